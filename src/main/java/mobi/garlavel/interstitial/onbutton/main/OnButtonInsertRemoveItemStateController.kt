package mobi.garlavel.interstitial.onbutton.main

/**
 * Whether the interstitial-on-button item is in the feed, and whether a removal was tried while it
 * was not the current page (then it is removed on the next try).
 */
interface OnButtonInsertRemoveItemStateController {
    fun isButtonItemInsert(): Boolean

    fun setButtonItemInsert(isInserted: Boolean)

    fun isButtonTryRemoved(): Boolean

    fun setButtonTryRemovedState(isTried: Boolean)

    /** Back to the start: the item is not in the feed and no removal was tried. */
    fun setDefault()
}
