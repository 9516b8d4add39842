package mobi.garlavel.social.auth.validation

import co.`milavia`.auth.util.AuthHelper.AuthErrorType
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider
import mobi.garlavel.view.MultifunctionalEditText

/**
 * Password field of the log-in form. Only an empty password is an error here: the backend decides
 * whether the password is right.
 */
class LoginPassController(
    private val authReasonProvider: AuthReasonProvider,
    multifunctionalEditText: MultifunctionalEditText,
    listener: AuthViewController.AuthViewListener,
    fieldFiledChecker: AuthViewController.AuthViewFiledChecker,
    innerEventsTracker: InnerEventsTracker
) : AuthViewController(multifunctionalEditText, AuthType.LOGIN, listener, fieldFiledChecker, innerEventsTracker) {
    override val fieldName: String
        get() = "password"
    override val reason: String
        get() = authReasonProvider.getAuthReason()

    override fun onShowError(errorType: AuthErrorType, isTyping: Boolean) {
        // The super call must stay first so error analytics are still sent.
        super.onShowError(errorType, isTyping)
        inputView.state = MultifunctionalEditText.State.DEFAULT
    }
}
