/*
 * Contract for the email registration screen: progress display, per-field errors typed by
 * AuthHelper.AuthErrorType and one overall validity flag, on top of IRegisterView.
 */
package mobi.garlavel.social.auth.register.email

import co.`milavia`.auth.util.AuthHelper
import io.reactivex.functions.Consumer
import mobi.garlavel.social.auth.register.IRegisterView

interface IEmailRegisterView : IRegisterView {
    fun showRegisterProgress()
    fun showEmailError(errorType: AuthHelper.AuthErrorType)
    fun showPhoneError(errorType: AuthHelper.AuthErrorType)
    fun showPasswordError(errorType: AuthHelper.AuthErrorType)
    fun showTermAccpetanceError(errorType: AuthHelper.AuthErrorType)
    fun showNickError(errorType: AuthHelper.AuthErrorType)
    fun onAuthInfoValidityChanged(isValid: Boolean)
    /**
     * Verification errors arrive as String text through an RxJava Consumer, not as an
     * AuthErrorType.
     */
    fun getVerificationErrorConsumer(): Consumer<String>
}
