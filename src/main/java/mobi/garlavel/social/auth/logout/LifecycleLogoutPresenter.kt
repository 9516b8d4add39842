/*
 * Starts the interactor's log-out on the io scheduler and handles its result on the main thread,
 * where success clears the session and an error is reported. Either way the screen closes and
 * GarlaVelLogoutController is told. The presenter registers itself with the Lifecycle it is given,
 * so it needs no teardown call from its screen. onDestroy disposes any running log-out and
 * unregisters.
 */
package mobi.garlavel.social.auth.logout

import co.`milavia`.auth.entities.LogoutError
import co.`milavia`.auth.logout.ILogoutInteractor
import co.`milavia`.bricks.utils.safeDispose
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * Runs the log-out while its screen lives: the network's log-out (which revokes the app's token),
 * then the app's session is cleared and the auth flow is told. A log-out still running when the
 * screen is destroyed is dropped.
 */
class LifecycleLogoutPresenter(
    private val logoutController: GarlaVelLogoutController,
    private val logoutView: ILogoutView,
    private val logoutInteractor: ILogoutInteractor,
    private val authSessionManager: AuthSessionManager,
    private val prefs: Prefs,
    lifecycle: Lifecycle
) : ILogoutPresenter, DefaultLifecycleObserver {

    /**
     * The running log-out. cancelLogout disposes it and sets it to null.
     */
    private var logoutDisposable: Disposable? = null

    init {
        // Registering here means onDestroy arrives without the screen forwarding it.
        lifecycle.addObserver(this)
    }

    override fun performLogout() {
        // Disposing the previous subscription first means a repeated call restarts the log-out
        // instead of running two side by side.
        logoutDisposable.safeDispose()
        logoutView.showLogoutProgress()
        logoutDisposable = logoutInteractor.performLogout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onLogoutSuccess()
            }, { error ->
                onLogoutError(error)
            })
    }

    override fun cancelLogout() {
        logoutDisposable.safeDispose()
        logoutDisposable = null
    }

    private fun onLogoutSuccess() {
        // The session and the onboarding flag are cleared before the controller emits, so whoever
        // reacts to the emission already finds the user signed out.
        authSessionManager.authSession.clear()
        prefs.remove(Prefs.LOGGED_VIA_ONBOARDING)
        logoutView.hideLogoutProgress()
        logoutController.onLogoutSuccess()
        logoutView.close()
    }

    private fun onLogoutError(error: Throwable) {
        logoutView.hideLogoutProgress()
        // The lambda gives the error's localized message, or an empty string when there is none.
        val logoutError = LogoutError.fromThrowable(error) { error.localizedMessage.orEmpty() }
        logoutView.showLogoutError(logoutError.errorDescription)
        // This ends the controller's subject with an error. The screen still closes, just as it
        // does on success.
        logoutController.onLogoutError(logoutError)
        logoutView.close()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Dropping the subscription here means no callback reaches a destroyed view.
        cancelLogout()
        owner.lifecycle.removeObserver(this)
    }
}
