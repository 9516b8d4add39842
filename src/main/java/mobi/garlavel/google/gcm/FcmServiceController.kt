/*
 * Runs Firebase message and token work only once app initialization has finished for this service.
 * An incoming call runs at once when the app is inited and the controller has reached CREATED.
 * Otherwise it is queued through awaitAppInitAtState, with its argument captured in the lambda.
 * After app init, onCreateAfterAppInit injects the service, filling the lazy dependencies that the
 * handlers read.
 */
package mobi.garlavel.google.gcm

import androidx.annotation.WorkerThread
import androidx.lifecycle.Lifecycle
import co.`milavia`.bricks.Assert
import com.google.firebase.messaging.RemoteMessage
import mobi.garlavel.app.controllers.ServiceAppInitAwaitController
import mobi.garlavel.app.start.AppInitWatcher
import mobi.garlavel.di.Injector
import mobi.garlavel.notifications.PushCauseHelper
import timber.log.Timber

/**
 * An implementation of Firebase message handling.
 *
 * - Implements business logic of a backend message receiving & transforming.
 * - Implements business logic of push registration runner, called on new token receiving.
 */
class FcmServiceController(private val fcmService: FcmService) : ServiceAppInitAwaitController() {

    private val pushHandlerDelegate get() = fcmService.pushHandlerDelegate.get()

    /**
     * Resolved on first use and cached from then on, unlike pushHandlerDelegate, which calls get()
     * on every access.
     */
    private val pushRegisterManagerLazy = lazy { fcmService.pushRegisterManager.get() }
    private val pushRegisterManager by pushRegisterManagerLazy

    @WorkerThread
    fun messageReceived(message: RemoteMessage) {
        when {
            AppInitWatcher.isAppInited() && isInitedAtState(Lifecycle.State.CREATED) ->
                handleMessage(message)
            else ->
                awaitAppInitAtState(Lifecycle.State.CREATED) { handleMessage(message) }
        }
    }

    @WorkerThread
    fun newToken(token: String) {
        when {
            AppInitWatcher.isAppInited() && isInitedAtState(Lifecycle.State.CREATED) ->
                handleNewToken(token)
            else ->
                awaitAppInitAtState(Lifecycle.State.CREATED) { handleNewToken(token) }
        }
    }

    override fun onCreateAfterAppInit() {
        super.onCreateAfterAppInit()
        // Fills the service's lateinit fields; reading them before this runs throws
        // UninitializedPropertyAccessException.
        Injector.getAppComponent().inject(fcmService)
    }

    @WorkerThread
    private fun handleMessage(message: RemoteMessage) = with(message) {
        Timber.tag("FCM").d("Received push: %s", message)
        // Priority is stored as a string (1 becomes "1") before PushCauseHelper is asked, so the
        // helper already sees it; cause is put only when the helper returns non-null.
        val data = data.apply {
            put("priority", priority.toString())
            PushCauseHelper.getPushCause(this)?.let { put("cause", it) }
        }

        try {
            pushHandlerDelegate.handle(data)
        } catch (e: Exception) {
            // Handler failures are reported here and not rethrown, so the callback still returns
            // normally.
            Assert.fail(e)
        }
    }

    @WorkerThread
    private fun handleNewToken(token: String) {
        pushRegisterManager.onNewToken(token)
    }
}
