/*
 * Lists what the sign-up form's view layer calls on its presenter. These are attach and detach
 * around the view's life, one callback per field change with a flag for showing errors, captcha
 * and state save/restore hooks, and a request to re-send the current validity.
 */
package mobi.garlavel.social.auth.register.email

import android.os.Bundle
import mobi.garlavel.social.auth.register.IRegisterPresenter

interface IEmailRegisterPresenter : IRegisterPresenter {
    val phone: String
    fun attach(view: IEmailRegisterView)
    fun detach()
    fun onConfirmPasswordChanged(pass: String, confirmPass: String, showError: Boolean)
    fun onEmailChanged(email: String, showError: Boolean)
    fun onNickChanged(nick: String, showError: Boolean)
    fun onPasswordChanged(pass: String, showError: Boolean)
    fun onPhoneChanged(phone: String, showError: Boolean)
    fun onRegisterAfterCaptcha()
    fun onRestoreState(outState: Bundle)

    fun onSaveState(outState: Bundle)
    fun onTermsAcceptanceChanged(isAccepted: Boolean, showError: Boolean)
    fun requestIsDataValid()
}
