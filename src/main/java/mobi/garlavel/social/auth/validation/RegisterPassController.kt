/*
 * Sets the sign-up password field's state from each check result once the base controller has
 * handled it. Empty input stays neutral, a valid password shows success once typing stops, and any
 * other error shows the password-rules message with the error state.
 */
package mobi.garlavel.social.auth.validation

import co.`milavia`.auth.util.AuthHelper.AuthErrorType
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider
import mobi.garlavel.view.MultifunctionalEditText

/**
 * Password field of the sign-up form: a too short or too simple password shows the password rules
 * once input ends; while typing the field stays neutral.
 */
class RegisterPassController(
    private val authReasonProvider: AuthReasonProvider,
    multifunctionalEditText: MultifunctionalEditText,
    listener: AuthViewController.AuthViewListener,
    fieldFiledChecker: AuthViewController.AuthViewFiledChecker,
    innerEventsTracker: InnerEventsTracker
) : AuthViewController(multifunctionalEditText, AuthType.REGISTRATION, listener, fieldFiledChecker, innerEventsTracker) {
    override val fieldName: String
        get() = "password"
    override val reason: String
        get() = authReasonProvider.getAuthReason()

    override fun onShowError(errorType: AuthErrorType, isTyping: Boolean) {
        // The state is assigned after super, so it wins over any state the base call sets.
        super.onShowError(errorType, isTyping)
        inputView.state = when (errorType) {
            // NULL and EMPTY stay DEFAULT even after typing ends, so a field left blank is not
            // marked wrong.
            AuthErrorType.NULL, AuthErrorType.EMPTY -> MultifunctionalEditText.State.DEFAULT
            AuthErrorType.NONE ->
                if (isTyping) MultifunctionalEditText.State.DEFAULT else MultifunctionalEditText.State.SUCCESS
            else ->
                if (isTyping) {
                    MultifunctionalEditText.State.DEFAULT
                } else {
                    // The message is set before the state is returned, so it is already there when
                    // the field switches to ERROR.
                    inputView.setMessageText(R.string.sign_up_invalid_password_error)
                    MultifunctionalEditText.State.ERROR
                }
        }
    }
}
