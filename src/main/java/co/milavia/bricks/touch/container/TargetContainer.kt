/*
 * Adapts an activity, a dialog or a dialog fragment to one TargetContainer; each reads the decor
 * view of its window anew on every access instead of caching it.
 */
package co.`milavia`.bricks.touch.container

import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** The window a zoomed view is drawn over: its decor view hosts the zooming copy. */
interface TargetContainer {
    val decorView: ViewGroup?
}

class ActivityContainer(private val activity: Activity) : TargetContainer {
    override val decorView: ViewGroup?
        get() = activity.window?.decorView as? ViewGroup
}

class DialogContainer(private val dialog: Dialog) : TargetContainer {
    override val decorView: ViewGroup?
        get() = dialog.window?.decorView as? ViewGroup
}

/**
 * Null until the fragment has created its dialog, and also whenever the window is missing or its
 * decor view is not a ViewGroup.
 */
class DialogFragmentContainer(private val dialogFragment: DialogFragment) : TargetContainer {
    override val decorView: ViewGroup?
        get() = dialogFragment.dialog?.window?.decorView as? ViewGroup
}
