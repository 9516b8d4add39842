/*
 * Presenter for a registration form that validates email, nick and terms acceptance, combines them
 * into one validity flag pushed to the view, and runs the registration request. attach must come
 * first: it stores the view, routes the error consumer's callbacks into handleRegisterError and
 * registers a lifecycle observer; detach undoes all of that and disposes pending work. Field
 * callbacks run a local check, then a remote check through the interactor, and write the outcome
 * into the shared authInfo and the per-field flags. Each flag setter recomputes the combined flag
 * and notifies the view only on a change. A captcha flag makes the next onResume restart
 * registration with the remembered mailing choice.
 */
package mobi.garlavel.social.auth.register.social

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.entities.RegisterError
import co.`milavia`.auth.register.ISocialRegisterInteractor
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.util.AuthHelper
import co.`milavia`.auth.util.AuthHelper.AuthErrorType
import co.`milavia`.bricks.nets.NetError
import co.`milavia`.bricks.utils.safeDispose

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.social.auth.home.SocialAuthErrorManager
import mobi.garlavel.social.auth.login.util.CommonLoginActions
import mobi.garlavel.social.auth.register.GarlaVelRegisterController
import mobi.garlavel.social.auth.register.ab.SocialRegCriterion

class SocialRegisterPresenter(
    private val interactor: ISocialRegisterInteractor,
    private val authSessionManager: AuthSessionManager,
    private var registerController: GarlaVelRegisterController,
    private val requestErrorConsumer: RequestErrorConsumer,
    private val socialAuthErrorManager: SocialAuthErrorManager,
    private val socialRegCriterion: SocialRegCriterion
) : ISocialRegisterPresenter {

    private var attachedView: ISocialRegisterView? = null
    /**
     * Cached combined result, so the view hears only about transitions; it starts false, and that
     * initial value reaches the view only through requestIsDataValid.
     */
    private var isValid: Boolean = false
    private var emailValid: Boolean = false
    private var nickValid: Boolean = false
    private var termsAccepted: Boolean = false
    private var mailingAccepted: Boolean = false
    private var registerDisposable: Disposable? = null
    /**
     * Set by onRegisterAfterCaptcha and consumed by startPendingRegisterIfReady on the next
     * resume.
     */
    private var registerAfterCaptcha: Boolean = false
    private var nickDisposable: Disposable? = null
    private var emailDisposable: Disposable? = null
    /**
     * The single AuthInfo sent to performRegister; it starts as GOOGLE until setAuthSystem, and
     * email and nick are written into it even when they fail validation.
     */
    private val authInfo = AuthInfo(AuthSystem.GOOGLE)
    /**
     * Throws IllegalArgumentException whenever no view is attached, i.e. before attach or after
     * detach.
     */
    private val currentView: ISocialRegisterView
        get() = requireNotNull(attachedView)
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            startPendingRegisterIfReady()
        }
    }

    override fun attach(view: ISocialRegisterView) {
        attachedView = view
        requestErrorConsumer.setNetErrorConsumer { onNetError(it) }
        requestErrorConsumer.setRestErrorConsumer { onRestError(it) }
        requestErrorConsumer.setGeneralErrorConsumer { onGeneralError(it) }
        // The verification consumer comes from the view itself rather than from this presenter.
        requestErrorConsumer.setVerificationErrorConsumer(currentView.getVerificationErrorConsumer())
        currentView.lifecycle.addObserver(lifecycleObserver)
    }

    override fun detach() {
        requestErrorConsumer.setNetErrorConsumer(null)
        requestErrorConsumer.setRestErrorConsumer(null)
        requestErrorConsumer.setGeneralErrorConsumer(null)
        requestErrorConsumer.setVerificationErrorConsumer(null)
        // The view is read here, before attachedView is cleared on the last line, so detach needs
        // an attached view.
        currentView.lifecycle.removeObserver(lifecycleObserver)
        emailDisposable.safeDispose()
        nickDisposable.safeDispose()
        registerDisposable.safeDispose()
        attachedView = null
    }

    override fun onEmailChanged(email: String, showError: Boolean) {
        val isSocialRegEnabled = socialRegCriterion.isSocialRegEnabled()
        // With social registration the email from the provider is accepted without checks
        if (isSocialRegEnabled && email.isNotBlank()) {
            applyEmailResult(email, false, AuthErrorType.NONE)
        } else {
            // Drops the previous remote check so a slower, stale response cannot overwrite the
            // result for newer input.
            emailDisposable.safeDispose()
            val errorType = AuthHelper.checkMail(email)
            if (errorType == AuthErrorType.NONE) {
                // REMOTE_CHECK tells the view a server check is pending until one of the callbacks
                // below replaces it.
                currentView.showEmailError(AuthErrorType.REMOTE_CHECK)
                emailDisposable = interactor
                    .checkEmail(GarlaVelRestRequestRx.Users::checkMail, email)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        applyEmailResult(email, showError, AuthErrorType.NONE)
                    }, {
                        // A failed check is converted to a RegisterError, and its error type both
                        // marks the email invalid and is shown if requested.
                        val registerError = RegisterError.fromThrowable(it)
                        applyEmailResult(email, showError, registerError.authErrorType)
                    })
            } else {
                applyEmailResult(email, showError, errorType)
            }
        }
    }

    override fun onNickChanged(nick: String, showError: Boolean) {
        nickDisposable.safeDispose()
        val errorType = AuthHelper.checkNick(nick)
        if (errorType == AuthErrorType.NONE) {
            // Marking the nick invalid up front drops the combined flag while the server check
            // runs, so registration cannot look ready on an unchecked nick.
            setNickValid(false)
            currentView.showNickError(AuthErrorType.REMOTE_CHECK)
            nickDisposable = interactor.checkNick(GarlaVelRestRequestRx.Users::checkNick, nick).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { applyNickResult(nick, showError, AuthErrorType.NONE) },
                    {
                        val registerError = RegisterError.fromThrowable(it)
                        applyNickResult(nick, showError, registerError.authErrorType)
                    }
                )
        } else {
            applyNickResult(nick, showError, errorType)
        }
    }

    override fun onTermsAcceptanceChanged(isAccepted: Boolean, showError: Boolean) {
        setTermsAccepted(isAccepted)
        if (showError) {
            currentView.showTermAccpetanceError(if (isAccepted) AuthErrorType.NONE else AuthErrorType.INVALID)
        }
    }

    override fun onViewCreated(email: String) {
        // Hides the email field in exactly the case where onEmailChanged accepts the email without
        // checks.
        if (socialRegCriterion.isSocialRegEnabled() && email.isNotBlank()) {
            currentView.hideEmailView()
        }
    }

    override fun startRegister(isMailingAccepted: Boolean) {
        if (!canStartRegister()) {
            return
        }
        // Disposes any registration still running, so a repeated tap never leaves two requests in
        // flight.
        onRegisterCancelled()
        mailingAccepted = isMailingAccepted
        currentView.showRegisterProgress()
        // The session is cleared on the io scheduler, and only then does concatMap start the
        // register call; its failures go to requestErrorConsumer, which forwards them to the
        // handlers set in attach.
        registerDisposable = CommonLoginActions
            .clearSession(authSessionManager, Schedulers.io())
            .concatMap { interactor.performRegister(authInfo, isMailingAccepted) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                currentView.showSuccessRegister()
                registerController.onRegisterSuccess(it)
            }, requestErrorConsumer)
    }

    /**
     * Always true, so neither startRegister nor the pending captcha path is ever blocked by it.
     */
    override fun canStartRegister() = true

    override fun setAuthSystem(authSystem: AuthSystem) {
        authInfo.authSystem = authSystem
    }

    override fun onRegisterAfterCaptcha() {
        registerAfterCaptcha = true
    }

    override fun onRegisterCancelled() {
        registerDisposable.safeDispose()
    }

    override fun requestIsDataValid() {
        currentView.onAuthInfoValidityChanged(isValid)
    }

    private fun applyEmailResult(newEmail: String, onlyValid: Boolean, errorType: AuthErrorType) {
        authInfo.email = newEmail
        setEmailValid(errorType == AuthErrorType.NONE)
        // Receives the caller's showError flag; when it is false only the state is updated and
        // nothing is shown.
        if (onlyValid) {
            currentView.showEmailError(errorType)
        }
    }

    private fun applyNickResult(newNick: String, onlyValid: Boolean, errorType: AuthErrorType) {
        authInfo.nick = newNick
        setNickValid(errorType == AuthErrorType.NONE)
        if (onlyValid) {
            currentView.showNickError(errorType)
        }
    }

    private fun updateAuthInfoValidity() {
        // Example: email and nick valid with terms unaccepted gives false; accepting the terms
        // flips it to true, and the view is told once.
        setAuthInfoValid(emailValid && nickValid && termsAccepted)
    }

    private fun setAuthInfoValid(value: Boolean) {
        // Repeated equal values are ignored, so field callbacks can fire freely without spamming
        // the view.
        if (isValid != value) {
            isValid = value
            currentView.onAuthInfoValidityChanged(isValid)
        }
    }

    private fun setEmailValid(value: Boolean) {
        if (emailValid != value) {
            emailValid = value
            updateAuthInfoValidity()
        }
    }

    private fun setNickValid(value: Boolean) {
        if (nickValid != value) {
            nickValid = value
            updateAuthInfoValidity()
        }
    }

    private fun setTermsAccepted(value: Boolean) {
        if (termsAccepted != value) {
            termsAccepted = value
            updateAuthInfoValidity()
        }
    }

    private fun onNetError(error: NetError) {
        // The NetError details are not used; every network failure becomes the same generic
        // RegisterError.
        handleRegisterError(RegisterError.error())
    }

    private fun onRestError(error: FunCorpRestError) {
        handleRegisterError(RegisterError.error(error.errorDescription, error.error))
    }

    private fun onGeneralError(throwable: Throwable) {
        handleRegisterError(RegisterError.fromThrowable(throwable))
    }

    /**
     * Every register failure reaches three places: the view, the register controller and the
     * shared social auth error manager.
     */
    private fun handleRegisterError(registerError: RegisterError) {
        currentView.showRegisterError(registerError)
        registerController.onRegisterError(registerError)
        socialAuthErrorManager.dispatchError(registerError)
    }

    private fun startPendingRegisterIfReady() {
        if (registerAfterCaptcha && canStartRegister()) {
            startRegister(mailingAccepted)
            // The flag is cleared after the restart, so a later resume does not register again.
            registerAfterCaptcha = false
        }
    }
}
