/*
 * Declares the presenter's contract for the email and phone login form: field changes with an
 * error-display flag, captcha-deferred login, password reset and phone state saving.
 */
package mobi.garlavel.social.auth.login.email

import android.os.Bundle
import mobi.garlavel.social.auth.login.ILoginPresenter

interface IEmailLoginPresenter : ILoginPresenter {
    val phone: String

    fun onPasswordChanged(pass: String, showError: Boolean)

    fun onPassResetRequested()

    fun onEmailChanged(email: String, showError: Boolean)

    fun onLoginAfterCaptcha()

    fun onPhoneChanged(phone: String, showError: Boolean)

    fun onRestoreState(outState: Bundle)

    fun onSaveState(outState: Bundle)

    fun requestIsDataValid()
}
