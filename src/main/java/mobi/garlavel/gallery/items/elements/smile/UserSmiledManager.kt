package mobi.garlavel.gallery.items.elements.smile

/**
 * Remembers whether the user smiled something, which stops the ask-to-smile element.
 */
interface UserSmiledManager {

    val isUserSmiled: Boolean

    fun onUserSmiled()
}
