/*
 * Drives the email-or-phone sign-up form: it checks each field as the user types, keeps one
 * validity flag per field, and starts registration when all required flags hold. Each field setter
 * changes its flag only on a real change and then recomputes the combined validity. That result is
 * pushed to the view and may start a register that was deferred after a captcha. The nick gets a
 * local check and then a remote one. Registration goes through the interactor, and its errors are
 * routed through the request error consumer set up in attach. attach must come before any field
 * callback, since the view is required; detach cancels running work and clears the view.
 */
package mobi.garlavel.social.auth.register.email

import android.content.res.Resources
import android.os.Bundle
import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.entities.RegisterError
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.util.AuthHelper
import co.`milavia`.bricks.nets.NetError
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import mobi.garlavel.R
import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.social.auth.register.GarlaVelRegisterController
import mobi.garlavel.social.auth.register.ab.AuthByPhoneUtils

class EmailRegisterPresenter(
    private val interactor: IEmailRegisterInteractor,
    private val registerController: GarlaVelRegisterController,
    private val requestErrorConsumer: RequestErrorConsumer,
    private val resources: Resources,
    private val authByPhoneUtils: AuthByPhoneUtils
) : IEmailRegisterPresenter {

    private var view: IEmailRegisterView? = null
    /**
     * Combined result of the field flags; only updateAuthInfoValidity changes it, through
     * setAuthInfoValid.
     */
    private var authInfoValid: Boolean = false
    private var emailValid: Boolean = false
    private var passwordValid: Boolean = false
    private var phoneValid: Boolean = false
    private var nickValid: Boolean = false
    private var termsAccepted: Boolean = false
    private var mailingAccepted: Boolean = false
    /**
     * Set by onRegisterAfterCaptcha. startPendingRegisterIfReady consumes it once a view is
     * attached and the form is valid, replaying startRegister with the mailing choice saved in
     * mailingAccepted.
     */
    private var pendingRegister: Boolean = false
    private var nickDisposable: Disposable? = null
    private var registerDisposable: Disposable? = null

    /**
     * Kept as typed and saved in the state bundle; the registration data holds the fake email
     * built from it instead.
     */
    override var phone: String = ""
        private set
    private val phoneKey: String = "phone"

    /**
     * Starts as EMAIL and switches to PHONE once onPhoneChanged is called; nothing here switches
     * it back.
     */
    private val authInfo = AuthInfo(AuthSystem.EMAIL)

    /**
     * Unlike the other flags this starts true, so the confirm field doesn't block validity until
     * onConfirmPasswordChanged reports on it.
     */
    private var confirmPassValid: Boolean = true

    /**
     * The flag is cleared only after a register starts. If the form is still invalid, the flag
     * stays set and waits for the next attach or validity change.
     */
    private fun startPendingRegisterIfReady() {
        if (pendingRegister && canStartRegister()) {
            startRegister(mailingAccepted)
            pendingRegister = false
        }
    }

    private fun validateEmail(newEmail: String, showError: Boolean) {
        val errorType = AuthHelper.checkMail(newEmail)
        setEmailValid(errorType === AuthHelper.AuthErrorType.NONE)
        authInfo.email = newEmail
        if (showError) {
            requireView().showEmailError(errorType)
        }
    }

    private fun validateNick(newNick: String,
                             showError: Boolean,
                             errorType: AuthHelper.AuthErrorType) {
        authInfo.nick = newNick
        setNickValid(errorType === AuthHelper.AuthErrorType.NONE)
        if (showError) {
            requireView().showNickError(errorType)
        }
    }

    /**
     * Acts only on a change, so the view is told once per flip. A flip to true is also the point
     * where a deferred register can start.
     */
    private fun setAuthInfoValid(valid: Boolean) {
        if (authInfoValid != valid) {
            authInfoValid = valid
            requireView().onAuthInfoValidityChanged(authInfoValid)
            startPendingRegisterIfReady()
        }
    }

    private fun setConfirmPassValid(valid: Boolean) {
        if (confirmPassValid != valid) {
            confirmPassValid = valid
            updateAuthInfoValidity()
        }
    }

    private fun setEmailValid(valid: Boolean) {
        if (emailValid != valid) {
            emailValid = valid
            updateAuthInfoValidity()
        }
    }

    private fun setNickValid(valid: Boolean) {
        if (nickValid != valid) {
            nickValid = valid
            updateAuthInfoValidity()
        }
    }

    private fun setPasswordValid(valid: Boolean) {
        if (passwordValid != valid) {
            passwordValid = valid
            updateAuthInfoValidity()
        }
    }

    private fun setPhoneValid(valid: Boolean) {
        if (phoneValid != valid) {
            phoneValid = valid
            updateAuthInfoValidity()
        }
    }

    private fun setTermsAccepted(accepted: Boolean) {
        if (termsAccepted != accepted) {
            termsAccepted = accepted
            updateAuthInfoValidity()
        }
    }

    private fun showRegisterFailure(registerError: RegisterError) {
        requireView().showRegisterError(registerError)
        registerController.onRegisterError(registerError)
    }

    private fun handleRegisterSuccess(authInfo: AuthInfo) {
        requireView().showSuccessRegister()
        registerController.onRegisterSuccess(authInfo)
    }

    override fun attach(view: IEmailRegisterView) {
        this.view = view
        startPendingRegisterIfReady()
        requestErrorConsumer.setNetErrorConsumer { handleNetError(it) }
        requestErrorConsumer.setVerificationErrorConsumer(requireView().getVerificationErrorConsumer())
        requestErrorConsumer.setRestErrorConsumer { handleRestError(it) }
        requestErrorConsumer.setGeneralErrorConsumer { handleGeneralError(it) }
    }

    /**
     * Disposing the subscriptions before dropping the view keeps late results from reaching
     * requireView, which throws when there is no view.
     */
    override fun detach() {
        onRegisterCancelled()
        requestErrorConsumer.setNetErrorConsumer(null)
        requestErrorConsumer.setVerificationErrorConsumer(null)
        requestErrorConsumer.setRestErrorConsumer(null)
        requestErrorConsumer.setGeneralErrorConsumer(null)
        view = null
    }

    override fun onConfirmPasswordChanged(pass: String, confirmPass: String, showError: Boolean) {
        val errorType = AuthHelper.checkConfirmPass(pass, confirmPass)
        // An empty confirm value counts as invalid even when checkConfirmPass passes.
        val valid = (errorType == AuthHelper.AuthErrorType.NONE) && confirmPass.isNotEmpty()
        setConfirmPassValid(valid)
    }

    override fun onNickChanged(nick: String, showError: Boolean) {
        // Only the newest nick's remote result is applied; an earlier check still in flight is
        // dropped.
        nickDisposable.safeDispose()
        val errorType = AuthHelper.checkNick(nick)
        if (errorType === AuthHelper.AuthErrorType.NONE) {
            // While the remote check runs, the view shows the REMOTE_CHECK state. nickValid is
            // cleared and authInfo.nick keeps its earlier value until a result arrives.
            setNickValid(false)
            requireView().showNickError(AuthHelper.AuthErrorType.REMOTE_CHECK)
            nickDisposable = interactor.checkNick(nick).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onNickCheckSuccess(nick, showError, it) },
                            { onNickCheckError(nick, showError, it) })
        } else {
            validateNick(nick, showError, errorType)
        }
    }

    override fun onPasswordChanged(pass: String, showError: Boolean) {
        val errorType = AuthHelper.checkPass(pass)
        setPasswordValid(errorType === AuthHelper.AuthErrorType.NONE)
        authInfo.password = pass
        if (showError) {
            requireView().showPasswordError(errorType)
        }
    }

    override fun onPhoneChanged(phone: String, showError: Boolean) {
        this.phone = phone
        // get error type using phone field
        var errorType = AuthHelper.checkPhone(this.phone)
        errorType = if (errorType !== AuthHelper.AuthErrorType.NONE) {
            errorType
        } else {
            null
        }

        // get error type of the fake email built from the phone
        val fakeEmail = authByPhoneUtils.getFakeEmailWithCountryCode(phone)
        val fakeEmailErrorType = AuthHelper.checkMail(fakeEmail)

        // if there's no phone error, use fake email error instead
        if (errorType == null) errorType = fakeEmailErrorType
        setPhoneValid(errorType === AuthHelper.AuthErrorType.NONE)
        // save the fake email as the phone of the authInfo model used for registration
        authInfo.phone = fakeEmail

        authInfo.authSystem = AuthSystem.PHONE

        if (showError) {
            requireView().showPhoneError(errorType)
        }
    }

    override fun onRegisterCancelled() {
        nickDisposable.safeDispose()
        registerDisposable.safeDispose()
    }

    override fun onTermsAcceptanceChanged(isAccepted: Boolean, showError: Boolean) {
        setTermsAccepted(isAccepted)
        if (showError) {
            requireView().showTermAccpetanceError(
                if (isAccepted) AuthHelper.AuthErrorType.NONE else AuthHelper.AuthErrorType.INVALID)
        }
    }

    override fun startRegister(isMailingAccepted: Boolean) {
        // Returns without feedback when the form isn't valid.
        if (!canStartRegister()) {
            return
        }

        mailingAccepted = isMailingAccepted
        requireView().showRegisterProgress()
        // Cancels the nick check and any earlier register, so two register requests never run at
        // once.
        onRegisterCancelled()
        // Errors go to requestErrorConsumer, which attach gave the net, verification, rest and
        // general handlers; the handlers here turn each into a RegisterError for the view and the
        // register controller.
        registerDisposable = interactor.performRegister(authInfo, isMailingAccepted)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ handleRegisterSuccess(it) }, requestErrorConsumer)
    }

    private fun handleNetError(error: NetError) {
        // Any network failure shows the same generic connection message; the NetError details are
        // not used.
        val generalErrorMessage = resources.getString(R.string.error_connection_general)
        showRegisterFailure(RegisterError.error(generalErrorMessage))
    }

    private fun handleRestError(e: FunCorpRestError) {
        showRegisterFailure(RegisterError.error(e.errorDescription, e.error))
    }

    private fun handleGeneralError(e: Throwable) {
        showRegisterFailure(RegisterError.fromThrowable(e))
    }

    /**
     * Either email or phone is enough. For example, a valid phone with a blank email still passes
     * if the password, nick, terms and confirm password are all valid.
     */
    private fun updateAuthInfoValidity() {
        setAuthInfoValid(
            (emailValid || phoneValid)
                    && passwordValid
                    && nickValid
                    && termsAccepted
                    && confirmPassValid
        )
    }

    /**
     * requireNotNull throws IllegalArgumentException, so field callbacks made before attach or
     * after detach fail.
     */
    private fun requireView(): IEmailRegisterView {
        return requireNotNull(view)
    }

    private fun onNickCheckSuccess(nick: String, showError: Boolean, value: Any?) {
        validateNick(nick, showError, AuthHelper.AuthErrorType.NONE)
    }

    /**
     * A failed remote check marks the nick invalid, using the error type carried by the
     * RegisterError.
     */
    private fun onNickCheckError(nick: String, showError: Boolean, e: Throwable) {
        val registerError = RegisterError.fromThrowable(e)
        validateNick(nick, showError, registerError.authErrorType)
    }

    override fun canStartRegister(): Boolean = authInfoValid

    override fun onEmailChanged(email: String, showError: Boolean) {
        validateEmail(email, showError)
    }

    override fun onRegisterAfterCaptcha() {
        pendingRegister = true
    }

    /**
     * Only the phone text is restored; the validity flags and authInfo start fresh.
     */
    override fun onRestoreState(outState: Bundle) {
        phone = outState.getString(phoneKey, "")
    }

    override fun onSaveState(outState: Bundle) {
        outState.putString(phoneKey, this.phone)
    }

    /**
     * Sends the current validity even when it hasn't changed, for a view that needs it again.
     */
    override fun requestIsDataValid() {
        requireView().onAuthInfoValidityChanged(authInfoValid)
    }
}
