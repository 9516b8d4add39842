/*
 * Base controller that ties one MultifunctionalEditText on an auth screen to validation and
 * analytics. On construction it attaches a focus listener and an input listener to the field;
 * finishing input hands the field to the AuthViewFiledChecker, and the checker's results come back
 * through showError or setError. showError routes to onShowError, which subclasses override to set
 * the field's visual state and must chain to super so error-view analytics are sent. Call destroy
 * to detach both listeners when the field is no longer used.
 */
package mobi.garlavel.social.auth.validation

import android.text.Editable
import android.view.View
import androidx.annotation.CallSuper
import co.`milavia`.auth.util.AuthHelper.AuthErrorType
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.view.MultifunctionalEditText

abstract class AuthViewController(
    protected val inputView: MultifunctionalEditText,
    protected val type: AuthType,
    private val viewListener: AuthViewListener,
    protected val fieldChecker: AuthViewFiledChecker,
    protected val eventsTracker: InnerEventsTracker
) {

    /**
     * Last value passed to setError; starts as NULL before any check has run.
     */
    private var errorType = AuthErrorType.NULL

    /**
     * Runs on focus gain and focus loss alike; while the user is still typing, the error is reset
     * to NONE.
     */
    private val focusListener: View.OnFocusChangeListener = View.OnFocusChangeListener { _, _ ->
        viewListener.onFocusedViewChanged(inputView)
        if (!inputView.isInputEnded) {
            setError(AuthErrorType.NONE)
        }
    }

    private val inputListener: MultifunctionalEditText.OnInputListener =
        object : MultifunctionalEditText.OnInputListener() {

            // Empty until the first onInputEnd, so the first non-empty entry counts as the start
            // of typing.
            private var previousText: String = ""

            override fun onInputEnd(input: Editable) {

                // Fires for registration when the field goes from empty to non-empty, e.g. "" to
                // "a" tracks, "a" to "" does not, and a later "" to "b" tracks again.
                if (previousText.isEmpty() && input.isNotEmpty() && type == AuthType.REGISTRATION) {
                    eventsTracker.trackRegistrationTypeInStarted(
                        fieldName,
                        reason
                    )
                }

                previousText = input.toString()

                fieldChecker.checkView(inputView)
            }

            override fun onInputInProgress(editable: Editable) {
                // Marks the field as unchecked while input is still in progress.
                setError(AuthErrorType.NOT_CHECKED)
            }

        }

    init {
        inputView.addOnFocusChangeListener(focusListener)
        inputView.addOnInputListener(inputListener)
    }

    protected abstract val fieldName: String

    protected abstract val reason: String

    fun destroy() {
        inputView.removeOnFocusChangeListener(focusListener)
        inputView.removeOnInputListener(inputListener)
    }

    /**
     * Shows the error before storing it.
     */
    protected fun setError(validationError: AuthErrorType) {
        showError(validationError)
        errorType = validationError
    }

    /**
     * Subclasses must call this so error views are tracked; nothing is tracked while the user is
     * typing, or for types without an analytics value such as NONE or NOT_CHECKED.
     */
    @CallSuper
    protected open fun onShowError(errorType: AuthErrorType, isTyping: Boolean) {
        if (isTyping) {
            return
        }
        val errorValue = when (errorType) {
            AuthErrorType.INVALID -> "invalid"
            AuthErrorType.CONFIRM -> "confirmation_error"
            AuthErrorType.BUSY -> "already_used"
            AuthErrorType.TOO_SHORT -> "too_short"
            AuthErrorType.NO_DIGITS -> "no_digits"
            AuthErrorType.NO_LETTERS -> "no_letters"
            else -> return
        }
        eventsTracker.trackRegistrationErrorViewed(fieldName, errorValue, reason)
    }

    fun showError(errorType: AuthErrorType) {
        // Input counts as typing until the field reports that input has ended.
        onShowError(errorType, !inputView.isInputEnded)
    }

    interface AuthViewListener {
        fun onFocusedViewChanged(view: MultifunctionalEditText)
    }

    interface AuthViewFiledChecker {
        fun checkView(view: MultifunctionalEditText)
    }

}
