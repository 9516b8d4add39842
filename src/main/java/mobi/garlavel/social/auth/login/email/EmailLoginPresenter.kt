/*
 * Holds the login form state, validates each field as it changes and runs the login. Field
 * handlers set emailValid, phoneValid or passwordValid, which feed updateInputValidity and then
 * setInputValid. Only an actual change reaches the view and retries a login deferred by captcha.
 * startLogin sends the shared authInfo through the interactor and then the session update, and
 * delivers the result on the main thread. Errors go to requestErrorConsumer, whose consumers are
 * set in init and turn each error into a LoginError for both the view and loginController.
 */
package mobi.garlavel.social.auth.login.email

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.entities.LoginError
import co.`milavia`.auth.entities.LoginResult
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.util.AuthHelper
import co.`milavia`.bricks.nets.NetError
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import mobi.garlavel.R
import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.social.auth.AuthLifecycleObserverFactory
import mobi.garlavel.social.auth.login.GarlaVelLoginController
import mobi.garlavel.social.auth.login.social.SocialLoginSessionUpdateInteractor
import mobi.garlavel.social.auth.register.ab.AuthByPhoneUtils

/**
 * Login presenter
 */
class EmailLoginPresenter(
    emailILoginView: IEmailLoginView,
    private val loginInteractor: IEmailLoginInteractor,
    loginAuthSessionUpdateInteractor: SocialLoginSessionUpdateInteractor,
    private val loginController: GarlaVelLoginController,
    private val lifecycle: Lifecycle,
    private val requestErrorConsumer: RequestErrorConsumer,
    resources: Resources,
    authLifecycleObserverFactory: AuthLifecycleObserverFactory,
    private val authByPhoneUtils: AuthByPhoneUtils
) : IEmailLoginPresenter {
    private val view: IEmailLoginView = emailILoginView
    private val sessionUpdateInteractor: SocialLoginSessionUpdateInteractor = loginAuthSessionUpdateInteractor
    /**
     * Set by onLoginAfterCaptcha. The login then waits until the lifecycle observer or a validity
     * change calls continueAfterCaptchaIfNeeded, and the flag is cleared only once the login has
     * started.
     */
    private var pendingLogin = false
    private var loginDisposable: Disposable? = null
    /**
     * True when the password is valid and either the email or the phone is valid. It is the only
     * condition canStartLogin checks.
     */
    private var inputValid = false
    private var emailValid = false
    private var phoneValid = false
    private var passwordValid = false
    /**
     * Only saved to and restored from the Bundle. Restoring it does not revalidate it or update
     * authInfo.
     */
    override var phone: String = ""
        private set
    private val phoneKey = "phone"
    /**
     * One AuthInfo is shared by all handlers and sent with every login. It starts as EMAIL and
     * switches to PHONE on the first phone change, and nothing here switches it back.
     */
    private val authInfo: AuthInfo = AuthInfo(AuthSystem.EMAIL)

    init {
        view.onAuthInfoValidityChanged(inputValid)

        lifecycle.addObserver(
            authLifecycleObserverFactory.create(
                ::continueAfterCaptchaIfNeeded,
                ::onLoginCancelled)
        )
        // Each error kind becomes a LoginError. A network error always shows the generic
        // connection string, whatever the NetError holds.
        requestErrorConsumer.setNetErrorConsumer(
            Consumer { netError: NetError -> onNetError(resources, netError) }
        )
        requestErrorConsumer.setRestErrorConsumer(
            Consumer { restError -> this.onRestError(restError) })
        requestErrorConsumer.setGeneralErrorConsumer(
            Consumer { restError -> this.onGeneralError(restError) })
        requestErrorConsumer.setVerificationErrorConsumer(view.getVerificationErrorConsumer())
    }

    internal fun continueAfterCaptchaIfNeeded() {
        // The flag is cleared only after startLogin runs. If the input is still invalid the flag
        // stays set, so a later valid edit retries the login.
        if (pendingLogin && canStartLogin()) {
            startLogin()
            pendingLogin = false
        }
    }

    /**
     * Lets call view method to decide whether to disable or enable login button
     */
    private fun setInputValid(value: Boolean) {
        // The equality guard stops repeated identical results from re-notifying the view or
        // re-triggering a pending login.
        if (inputValid != value) {
            inputValid = value

            view.onAuthInfoValidityChanged(inputValid)
            this.continueAfterCaptchaIfNeeded()
        }
    }

    private fun setEmailValid(value: Boolean) {
        if (emailValid != value) {
            emailValid = value

            this.updateInputValidity()
        }
    }

    private fun setPasswordValid(value: Boolean) {
        if (passwordValid != value) {
            passwordValid = value

            this.updateInputValidity()
        }
    }

    private fun setPhoneValid(value: Boolean) {
        if (phoneValid != value) {
            phoneValid = value

            this.updateInputValidity()
        }
    }

    private fun showLoginError(loginError: LoginError) {
        view.showLoginError(loginError)
        loginController.onLoginError(loginError)
    }

    private fun onLoginSuccess(result: LoginResult) {
        view.showSuccessLogin()
        loginController.onLoginSuccess(result)
    }

    /**
     * Called every time the entered email changes and validates it as an email
     *
     * @param showError Determines whether the validation error should be shown
     */
    override fun onEmailChanged(email: String, showError: Boolean) {
        val res = AuthHelper.checkMail(email)

        setEmailValid(res == AuthHelper.AuthErrorType.NONE)
        authInfo.email = email

        if (showError) {
            view.showEmailError(res)
        }
    }

    /**
     * Password validation
     */
    override fun onPasswordChanged(pass: String, showError: Boolean) {
        val res = AuthHelper.checkCommonError(pass)

        setPasswordValid(res == AuthHelper.AuthErrorType.NONE)
        authInfo.password = pass

        if (showError) {
            view.showPasswordError(res)
        }
    }

    override fun onPhoneChanged(phone: String, showError: Boolean) {
        this.phone = phone
        val err = AuthHelper.checkPhone(phone)

        // A phone passes only when checkPhone returns NONE and the fake email built from it also
        // passes checkMail. An error from the phone check takes precedence. Example: a well-formed
        // number whose fake email fails checkMail still reports the mail error.
        val phoneError = if (err == AuthHelper.AuthErrorType.NONE) null else err
        val fakeEmail = authByPhoneUtils.getFakeEmailWithCountryCode(phone)
        val fakeErr = AuthHelper.checkMail(fakeEmail)
        val resErr = if (phoneError == null) fakeErr else phoneError

        this.setPhoneValid(resErr == AuthHelper.AuthErrorType.NONE)
        // The fake email, not the raw number, becomes the login sent for the PHONE system.
        authInfo.phone = fakeEmail
        authInfo.authSystem = AuthSystem.PHONE

        if (showError) {
            view.showPhoneError(resErr)
        }
    }

    override fun startLogin() {
        if (this.canStartLogin()) {
            // Disposes any running login first, so only the newest request's result reaches the
            // view.
            onLoginCancelled()
            view.showLoginProgress()

            loginDisposable.safeDispose()
            // performLogin already subscribes on io. The final result is observed on the main
            // thread because both callbacks touch the view.
            loginDisposable = loginInteractor.performLogin(authInfo)
                .flatMap { requestSessionUpdate(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { this.onLoginSuccess(it) },
                    requestErrorConsumer
                )
        }
    }

    private fun updateInputValidity() {
        // Example: emailValid false, phoneValid true and passwordValid true give inputValid true.
        val isPhOrEmailValid = emailValid || phoneValid
        setInputValid(isPhOrEmailValid && passwordValid)
    }

    private fun onNetError(resources: Resources, e: NetError) {
        val errorMessage = resources.getString(R.string.error_connection_general)
        showLoginError(LoginError.error(errorMessage))
    }

    private fun onRestError(e: FunCorpRestError) {
        showLoginError(LoginError.error(e.error, e.errorDescription))
    }

    private fun onGeneralError(e: Throwable) {
        showLoginError(LoginError.fromThrowable(e))
    }

    private fun requestSessionUpdate(result: LoginResult): ObservableSource<LoginResult> {
        return sessionUpdateInteractor.updateSession(authInfo.authSystem, result)
    }

    /**
     * This method shows whether presenter ready to call login and if button can be pressed
     */
    override fun canStartLogin(): Boolean {
        return inputValid
    }

    override fun onLoginAfterCaptcha() {
        pendingLogin = true
    }

    override fun onLoginCancelled() {
        loginDisposable.safeDispose()
    }

    /**
     * Opens password resetting for the entered email
     */
    override fun onPassResetRequested() {
        view.showPasswordResetting(authInfo.email)
    }

    override fun onRestoreState(outState: Bundle) {
        // Uses the same key as onSaveState. A missing entry restores an empty phone.
        phone = outState.getString(phoneKey, "")
    }

    override fun onSaveState(outState: Bundle) {
        outState.putString(phoneKey, phone)
    }

    /**
     * Re-sends the current validity without changing it, so the view can resync its login button.
     */
    override fun requestIsDataValid() {
        view.onAuthInfoValidityChanged(inputValid)
    }
}
