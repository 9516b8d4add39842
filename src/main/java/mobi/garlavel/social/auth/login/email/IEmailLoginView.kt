/*
 * Declares the callbacks the presenter uses to drive the login screen: button enablement,
 * per-field errors, progress, password reset and a consumer for verification errors.
 */
package mobi.garlavel.social.auth.login.email

import co.`milavia`.auth.util.AuthHelper
import io.reactivex.functions.Consumer
import mobi.garlavel.social.auth.login.ILoginView

interface IEmailLoginView : ILoginView {
    fun onAuthInfoValidityChanged(isValid: Boolean)

    fun showPasswordError(errorType: AuthHelper.AuthErrorType)

    fun showPasswordResetting(password: String)

    fun showEmailError(errorType: AuthHelper.AuthErrorType)

    fun showLoginProgress()

    fun showPhoneError(errorType: AuthHelper.AuthErrorType)

    fun getVerificationErrorConsumer(): Consumer<String>
}
