/*
 * Controller for the e-mail field that strips whitespace as it is entered and turns each
 * validation result into a state of the field. After the base class tracks analytics, REMOTE_CHECK
 * and NOT_CHECKED both show loading, an empty field shows the default look, and errors are shown
 * only once typing has ended, so a half-typed address is never flagged. A valid address is marked
 * as a success only when the disableEmailVerification feature is off.
 */
package mobi.garlavel.social.auth.validation

import android.text.InputFilter
import co.`milavia`.auth.util.AuthHelper.AuthErrorType
import co.`milavia`.bricks.utils.TextInputUtils
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider
import mobi.garlavel.view.MultifunctionalEditText

class MailController(
    private val authReasonProvider: AuthReasonProvider,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
    multifunctionalEditText: MultifunctionalEditText,
    authType: AuthType,
    listener: AuthViewController.AuthViewListener,
    fieldFiledChecker: AuthViewController.AuthViewFiledChecker,
    innerEventsTracker: InnerEventsTracker
) : AuthViewController(multifunctionalEditText, authType, listener, fieldFiledChecker, innerEventsTracker) {
    override val fieldName: String
        get() = "mail"
    override val reason: String
        get() = authReasonProvider.getAuthReason()

    init {
        // Replaces any filters already on the field.
        inputView.filters = arrayOf<InputFilter?>(TextInputUtils.NoWhitespacesInputFilter())
    }

    override fun onShowError(errorType: AuthErrorType, isTyping: Boolean) {
        super.onShowError(errorType, isTyping)
        // A remote check in progress shows loading and skips the mapping below.
        if (errorType == AuthErrorType.REMOTE_CHECK) {
            inputView.state = MultifunctionalEditText.State.LOADING
            return
        }
        inputView.state = when (errorType) {
            AuthErrorType.NULL, AuthErrorType.EMPTY ->
                MultifunctionalEditText.State.DEFAULT

            AuthErrorType.NONE ->
                if (!isTyping && !appFeaturesHelper.disableEmailVerification.isEnabled) {
                    MultifunctionalEditText.State.SUCCESS
                } else {
                    MultifunctionalEditText.State.DEFAULT
                }

            AuthErrorType.NOT_CHECKED -> MultifunctionalEditText.State.LOADING
            AuthErrorType.BUSY ->
                if (isTyping) {
                    MultifunctionalEditText.State.DEFAULT
                } else {
                    // The message text is set before the state is switched to ERROR.
                    inputView.setMessageText(R.string.sign_up_email_exists_error)
                    MultifunctionalEditText.State.ERROR
                }

            AuthErrorType.INVALID ->
                if (isTyping) {
                    MultifunctionalEditText.State.DEFAULT
                } else {
                    inputView.setMessageText(R.string.sign_up_email_format_error)
                    MultifunctionalEditText.State.ERROR
                }

            else ->
                if (isTyping) {
                    MultifunctionalEditText.State.DEFAULT
                } else {
                    inputView.setMessageText(R.string.sign_up_email_format_error)
                    MultifunctionalEditText.State.ERROR
                }
        }
    }

}
