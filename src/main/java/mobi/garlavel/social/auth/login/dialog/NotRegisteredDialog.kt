/*
 * Shows a cancelable two-button alert and turns the user's choice into a one-shot Rx result.
 * Callers create it through instantiate, show it, and subscribe to observeRegister. The positive
 * button emits a value and completes, the negative button errors, and disposing the subscription
 * dismisses the dialog.
 */
package mobi.garlavel.social.auth.login.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import mobi.garlavel.R

class NotRegisteredDialog : DialogFragment() {

    /**
     * A PublishSubject only delivers events that occur after subscription, so observeRegister must
     * be subscribed before a button can be tapped. After onComplete or onError, further events are
     * ignored.
     */
    private val decisionSubject = PublishSubject.create<Any>()

    private val buttonListener = DialogInterface.OnClickListener { di, i -> onDecisionButtonClicked(di, i) }

    private var authSystem: AuthSystem? = null

    /**
     * Both buttons share this listener. It dismisses first and then signals. Back presses and
     * outside touches cancel without reaching it, so no event is emitted for them.
     */
    private fun onDecisionButtonClicked(di: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                dismissAllowingStateLoss()
                decisionSubject.onNext(ACTION_PERFORMED)
                decisionSubject.onComplete()
            }
            DialogInterface.BUTTON_NEGATIVE -> {
                dismissAllowingStateLoss()
                // Rejection arrives as an error, so subscribers need an onError handler or RxJava
                // passes it to its global error handler.
                decisionSubject.onError(IllegalStateException("Register rejected"))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The non-null cast throws if the argument is absent; instantiate always stores it.
            authSystem = it.getSerializable(ARG_AUTH_TYPE) as AuthSystem
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(activity)
                .setNegativeButton(R.string.general_not_now, buttonListener)
                .setPositiveButton(R.string.general_sure, buttonListener)
                .setMessage(R.string.sign_in_account_isnt_exists_alert_android)
                .create()
                .apply {
                    setCancelable(true)
                    setCanceledOnTouchOutside(true)
                }
    }

    private fun dismissOnDispose() {
        dismissAllowingStateLoss()
    }

    fun observeRegister(): Observable<Any> {
        // Disposing the returned stream dismisses the dialog.
        return decisionSubject.doOnDispose { dismissOnDispose() }
    }

    companion object {
        private const val ARG_AUTH_TYPE = "mobi.garlavel.social.auth.login.dialog.NotRegisteredDialog.ARG_AUTH_TYPE"

        /**
         * The value goes into the arguments Bundle, so it survives fragment recreation and is read
         * back in onCreate.
         */
        fun instantiate(authSystem: AuthSystem): NotRegisteredDialog {
            return NotRegisteredDialog()
                    .apply {
                        arguments = Bundle().apply {
                            putSerializable(ARG_AUTH_TYPE, authSystem)
                        }
                    }
        }
    }
}
