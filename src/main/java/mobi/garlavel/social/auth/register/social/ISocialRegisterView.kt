/*
 * View contract for social registration; next to the email view it has no phone or password
 * errors, but it exposes its Lifecycle and can hide the email field.
 */
package mobi.garlavel.social.auth.register.social

import androidx.lifecycle.Lifecycle
import co.`milavia`.auth.util.AuthHelper
import io.reactivex.functions.Consumer
import mobi.garlavel.social.auth.register.IRegisterView

interface ISocialRegisterView : IRegisterView {
    /**
     * Holders of the view can read and observe its androidx Lifecycle through this property.
     */
    val lifecycle: Lifecycle
    fun showRegisterProgress()
    fun showEmailError(errorType: AuthHelper.AuthErrorType)
    fun showTermAccpetanceError(errorType: AuthHelper.AuthErrorType)
    fun showNickError(errorType: AuthHelper.AuthErrorType)
    fun hideEmailView()
    fun onAuthInfoValidityChanged(isValid: Boolean)
    fun getVerificationErrorConsumer(): Consumer<String>
}
