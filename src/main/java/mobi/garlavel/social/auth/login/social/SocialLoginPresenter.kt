package mobi.garlavel.social.auth.login.social

import android.content.res.Resources
import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.entities.LoginError
import co.`milavia`.auth.entities.LoginResult
import co.`milavia`.auth.login.social.ISocialLoginInteractor
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.bricks.nets.NetError
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import mobi.garlavel.R
import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.social.auth.home.SocialAuthErrorManager
import mobi.garlavel.social.auth.login.GarlaVelLoginController

/**
 * Runs the log-in through [authSystem]: the network's sign-in and the app's token, then the app's
 * session starts (a result that still needs a sign-up starts none). The result goes to the view and
 * to the auth flow (loginController); a failure also tells the auth screens (authErrorManager). A
 * sign-in the user cancelled closes the screen and tells the auth screens too (the onboarding's
 * log-in step then offers to skip).
 */
class SocialLoginPresenter(
    private val view: ISocialLoginView,
    private val interactor: ISocialLoginInteractor,
    private val sessionUpdateInteractor: SocialLoginSessionUpdateInteractor,
    private val loginController: GarlaVelLoginController,
    private val requestErrorConsumer: RequestErrorConsumer,
    private val authErrorManager: SocialAuthErrorManager,
    private val authSystem: AuthSystem,
    resources: Resources
) : ISocialLoginPresenter {

    private var loginDisposable: Disposable? = null

    init {
        requestErrorConsumer.netErrorConsumer = Consumer { _: NetError ->
            showLoginError(LoginError.error(resources.getString(R.string.error_connection_general)))
        }
        requestErrorConsumer.restErrorConsumer = Consumer { e: FunCorpRestError ->
            showLoginError(LoginError.error(e.error, e.errorDescription))
        }
        requestErrorConsumer.generalErrorConsumer = Consumer { e: Throwable ->
            if (e is SocialSignInCancelledException) {
                onLoginCancelled()
                authErrorManager.dispatchError(e)
                view.close()
            } else {
                showLoginError(e as? LoginError ?: LoginError.fromThrowable(e))
            }
        }
    }

    override fun startLogin() {
        if (!canStartLogin()) return
        view.showLoginProgress()
        loginDisposable = interactor.performLogin(AuthInfo(authSystem))
            .concatMap { sessionUpdateInteractor.updateSession(authSystem, it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onLoginSuccess(it) }, requestErrorConsumer)
    }

    /** One log-in at a time. */
    override fun canStartLogin(): Boolean = loginDisposable?.isDisposed ?: true

    override fun onLoginCancelled() {
        loginDisposable.safeDispose()
        loginDisposable = null
    }

    override fun detach() {
        onLoginCancelled()
    }

    private fun onLoginSuccess(result: LoginResult) {
        loginDisposable = null
        view.hideLoginProgress()
        view.showSuccessLogin()
        loginController.onLoginSuccess(result)
    }

    private fun showLoginError(loginError: LoginError) {
        loginDisposable = null
        view.hideLoginProgress()
        view.showLoginError(loginError)
        loginController.onLoginError(loginError)
        authErrorManager.dispatchError(loginError)
    }
}
