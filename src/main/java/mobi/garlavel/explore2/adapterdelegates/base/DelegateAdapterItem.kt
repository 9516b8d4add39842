package mobi.garlavel.explore2.adapterdelegates.base

/**
 * An item of the explore lists. id() tells whether two items are the same element, content()
 * whether it still shows the same thing.
 */
interface DelegateAdapterItem {
    fun id(): Any

    fun content(): Any
}
