package mobi.garlavel.interstitial.onbutton.main

/**
 * Interstitials on actions are off: the item is never in the feed.
 */
class FakeOnButtonInsertRemoveItemStateController : OnButtonInsertRemoveItemStateController {

    override fun isButtonItemInsert(): Boolean = false

    override fun setButtonItemInsert(isInserted: Boolean) {
        // do nothing
    }

    override fun isButtonTryRemoved(): Boolean = false

    override fun setButtonTryRemovedState(isTried: Boolean) {
        // do nothing
    }

    override fun setDefault() {
        // do nothing
    }
}
