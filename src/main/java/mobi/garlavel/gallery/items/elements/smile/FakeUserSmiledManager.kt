package mobi.garlavel.gallery.items.elements.smile

/**
 * Used when a smile does not stop the ask-to-smile element: it never remembers one.
 */
class FakeUserSmiledManager : UserSmiledManager {

    override val isUserSmiled: Boolean = false

    override fun onUserSmiled() {}
}
