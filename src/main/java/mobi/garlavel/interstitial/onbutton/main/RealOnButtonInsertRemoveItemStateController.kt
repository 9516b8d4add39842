/*
 * Holds the on-button insert and tried-removal flags in two plain fields, so all callers sharing
 * one instance see the same values.
 */
package mobi.garlavel.interstitial.onbutton.main

class RealOnButtonInsertRemoveItemStateController : OnButtonInsertRemoveItemStateController {

    /**
     * Both flags start false, the same values setDefault puts back.
     */
    private var isInserted = false
    private var isTried = false

    override fun isButtonItemInsert(): Boolean = isInserted

    override fun setButtonItemInsert(isInserted: Boolean) {
        this.isInserted = isInserted
    }

    override fun isButtonTryRemoved(): Boolean = isTried

    override fun setButtonTryRemovedState(isTried: Boolean) {
        this.isTried = isTried
    }

    override fun setDefault() {
        isInserted = false
        isTried = false
    }
}
