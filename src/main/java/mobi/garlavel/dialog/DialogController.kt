package mobi.garlavel.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows one dialog fragment of a screen through the screen's fragment manager; a dialog the
 * manager restored (found by tag) is taken over instead of creating a second one.
 */
abstract class DialogController<T : DialogFragment> {

    private var fragmentManager: FragmentManager? = null

    protected var dialogFragment: T? = null
        private set

    protected abstract fun createDialog(): T

    protected abstract fun getDialogTag(): String

    fun attach(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
        @Suppress("UNCHECKED_CAST")
        dialogFragment = fragmentManager.findFragmentByTag(getDialogTag()) as? T
    }

    fun detach() {
        fragmentManager = null
        dialogFragment = null
    }

    /**
     * Makes the dialog if there is none yet.
     */
    protected fun prepareDialog() {
        if (dialogFragment == null) {
            dialogFragment = createDialog()
        }
    }

    /**
     * Nothing is shown while detached, when the dialog is already added, or after the manager saved
     * its state.
     */
    protected fun showDialog() {
        val manager = fragmentManager ?: return
        val dialog = dialogFragment ?: return
        if (!dialog.isAdded && !manager.isStateSaved) {
            dialog.show(manager, getDialogTag())
        }
    }

    fun isDialogShowing(): Boolean = dialogFragment?.isAdded == true

    fun dismiss() {
        dialogFragment?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        dialogFragment = null
    }
}
