/*
 * Dialog helpers: one shows an AlertDialog and suspends until a button answers. The other stops a
 * dialog from being dismissed by the back key, an outside touch or cancel, and gives it a
 * transparent, undimmed window.
 */
package mobi.garlavel.common.extensions

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Resumes with true for the positive button and false for the negative one, and adds each button
 * only when its text is given. Cancelling the dialog cancels the caller, and cancelling the caller
 * dismisses the dialog.
 */
suspend fun AlertDialog.await(
    positiveText: String? = null,
    negativeText: String? = null,
    afterShowAction: (() -> Unit)? = null
) = suspendCancellableCoroutine<Boolean> { continuation ->
    val listener = DialogInterface.OnClickListener { _, which ->
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> continuation.safeResume(false)
            DialogInterface.BUTTON_POSITIVE -> continuation.safeResume(true)
        }
    }

    positiveText?.let {
        setButton(DialogInterface.BUTTON_POSITIVE, positiveText, listener)
    }

    negativeText?.let {
        setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, listener)
    }
    setOnCancelListener { continuation.cancel() }
    continuation.invokeOnCancellation { dismiss() }

    show()
    afterShowAction?.invoke()
}

fun Dialog.makeFullscreenImmutable(view: View?) {
    view?.isFocusableInTouchMode = true
    view?.requestFocus()

    setCancelable(false)
    setCanceledOnTouchOutside(false)
    // Swallows the back key release so the dialog cannot be closed
    setOnKeyListener { di, i, event ->
        when {
            i == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP -> true
            else -> false
        }
    }

    // Sets a transparent background and removes the dimming behind the window.
    window?.setBackgroundDrawable(ColorDrawable(0x00000000))
    window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
}
