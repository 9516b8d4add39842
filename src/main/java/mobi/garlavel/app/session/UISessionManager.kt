package mobi.garlavel.app.session

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import mobi.garlavel.interstitial.separatedActivity.warmmanager.AdOnStartCooldownManager
import mobi.garlavel.social.auth.AuthSessionBase
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * Keeps the UI session over the application's lifecycle: the session pauses when the app goes to
 * the background and resumes when it comes back. A session that stayed in the background too long
 * (see [UISession]) expires, its data managers hear it and a new session starts; every foreground
 * start validates the session. A log-in or a log-out expires and validates it with isFromAuth.
 */
@Singleton
class UISessionManager @Inject constructor(
    @Named("application") private val lifecycle: Lifecycle,
    private val authSessionManager: AuthSessionManager,
    private val dataManagersProvider: UISessionDataManagersProvider,
    private val cooldownManager: AdOnStartCooldownManager,
) {

    private var session = UISession()
    private var started = false

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) = onAppStarted()

        override fun onStop(owner: LifecycleOwner) {
            session.pause()
            cooldownManager.onStopped()
        }
    }

    private val authCallback = object : AuthSessionBase.AuthSessionCallback {
        override fun onSessionUpdate(session: AuthSessionBase) {
            // The session changes on whatever thread signed in or out; the managers work on the main one.
            AndroidSchedulers.mainThread().scheduleDirect {
                val managers = dataManagersProvider.dataManagers
                managers.forEach { it.onSessionExpired(true) }
                managers.forEach { it.onSessionValidated(true) }
            }
        }
    }

    /** Starts following the application's lifecycle and the auth session; once, on the main thread. */
    fun start() {
        if (started) return
        started = true
        authSessionManager.authSession.addCallback(authCallback)
        // An already started lifecycle dispatches onStart right away, so the first start is not missed.
        lifecycle.addObserver(lifecycleObserver)
    }

    private fun onAppStarted() {
        cooldownManager.onStarted()
        session.resume()
        val managers = dataManagersProvider.dataManagers
        if (session.isExpired) {
            managers.forEach { it.onSessionExpired(false) }
            session = UISession()
        }
        managers.forEach { it.onSessionValidated(false) }
    }
}
