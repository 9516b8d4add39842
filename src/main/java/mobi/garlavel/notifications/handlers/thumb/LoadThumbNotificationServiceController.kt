/*
 * Keeps a thumbnail-notification service in the foreground while its start intents are handled,
 * and turns each intent's NotificationParams into a loading notification followed by a show or
 * recreate call on LoadThumbNotificationController. Dependencies are read from the service's
 * injected fields through lazies, so injection in onCreateAfterAppInit has to run before their
 * first use. handleStartCommand counts each start. processIntentSafely decrements that shared
 * count and leaves the foreground when it reaches zero.
 */
package mobi.garlavel.notifications.handlers.thumb

import android.app.Service
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.lifecycle.Lifecycle
import co.`milavia`.bricks.Assert
import mobi.garlavel.app.controllers.ServiceAppInitAwaitController
import mobi.garlavel.app.start.AppInitWatcher
import mobi.garlavel.di.Injector
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.displayers.NotificationDisplayer
import mobi.garlavel.notifications.getNotificationParams
import java.util.concurrent.atomic.AtomicInteger

class LoadThumbNotificationServiceController(
    private val loadThumbNotificationService: LoadThumbNotificationService
) : ServiceAppInitAwaitController() {
    /**
     * Deferred so the service's field is read at first use, not when this controller is
     * constructed.
     */
    private val loadThumbNotificationControllerLazy =
        lazy {
            loadThumbNotificationService.loadThumbNotificationController.get()
        }
    private val notificationDisplayerLazy =
        lazy {
            loadThumbNotificationService.notificationDisplayer.get()
        }
    /**
     * Start commands whose intent has not finished processing; handleStartCommand increments it
     * and processIntentSafely decrements it.
     */
    private val pendingIntentCount = AtomicInteger(0)

    /**
     * Processes at once when app init is done and this controller is at CREATED; otherwise
     * awaitAppInitAtState runs the same processing later. A null intent still goes through, so its
     * pending count is still decremented.
     */
    fun handleIntent(intent: Intent?) {
        if (AppInitWatcher.isAppInited() && isInitedAtState(Lifecycle.State.CREATED)) {
            processIntentSafely(intent)
        } else {
            awaitAppInitAtState(Lifecycle.State.CREATED) {
                processIntentSafely(intent)
            }
        }
    }

    override fun onCreateAfterAppInit() {
        super.onCreateAfterAppInit()
        // Runs before startForegroundLoading, the first use of the lazies that read the service's
        // injected fields.
        Injector.getAppComponent().inject(loadThumbNotificationService)
        startForegroundLoading()
    }

    override fun onDestroyAfterAppInit() {
        stopForegroundLoading()
        super.onDestroyAfterAppInit()
    }

    override fun handleStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Each start command re-enters the foreground with the generic loading notification under
        // ID 853.
        pendingIntentCount.incrementAndGet()
        startForegroundLoading()
        loadThumbNotificationService.onStart(intent, startId)
        return super.handleStartCommand(intent, flags, startId)
    }

    /**
     * Failures are reported through Assert instead of being thrown. The foreground state and
     * notification 853 are cleared afterwards, even on failure, once no other intent is pending.
     */
    private fun processIntentSafely(intent: Intent?) {
        try {
            showThumbNotificationFromIntent(intent)
        } catch (throwable: Throwable) {
            Assert.fail(throwable)
        } finally {
            if (pendingIntentCount.decrementAndGet() <= 0) {
                stopForegroundLoading()
            }
        }
    }

    private fun showThumbNotificationFromIntent(intent: Intent?) {
        val notificationParams =
            intent?.getNotificationParams(NOTIFICATION_PARAMS_KEY_BUNDLE)
        if (notificationParams != null) {
            val loadingNotificationParams =
                loadThumbNotificationController.createLoadingNotificationParams(
                    notificationParams
                )

            // Posted under the foreground ID, so it replaces the generic loading notification with
            // one built from these params.
            val notificationBundle =
                notificationDisplayer.buildNotification(loadingNotificationParams)
            NotificationManagerCompat.from(loadThumbNotificationService)
                .notify(NOTIFICATION_ID_BUNDLE, notificationBundle.notification)

            // For example, countShown 1 takes the show path, while 2 or more takes the recreate
            // path.
            val isNotificationRecreate = notificationParams.countShown > 1
            val appContext = loadThumbNotificationService.applicationContext
            if (isNotificationRecreate) {
                loadThumbNotificationController.recreateNotificationWithThumb(
                    notificationParams,
                    appContext
                )
            } else {
                loadThumbNotificationController.showNotificationWithThumb(
                    notificationParams,
                    appContext
                )
            }
        } else {
            Assert.fail("notificationParams is empty")
        }
    }

    private fun startForegroundLoading() {
        // Null params give the generic loading notification used before any intent has been read.
        val loadingNotificationParams =
            loadThumbNotificationController.createLoadingNotificationParams(null)

        val notificationBundle = notificationDisplayer.buildNotification(loadingNotificationParams)
        loadThumbNotificationService.startForeground(NOTIFICATION_ID_BUNDLE, notificationBundle.notification)
    }

    private fun stopForegroundLoading() {
        // The explicit cancel also clears ID 853 when it was posted through notify.
        ServiceCompat.stopForeground(loadThumbNotificationService, ServiceCompat.STOP_FOREGROUND_REMOVE)
        NotificationManagerCompat.from(loadThumbNotificationService).cancel(NOTIFICATION_ID_BUNDLE)
    }

    /**
     * With START_REDELIVER_INTENT the system restarts the service with the same intent if it is
     * killed before that start is stopped.
     */
    override fun defaultStartCommandResult(): Int = Service.START_REDELIVER_INTENT

    private val loadThumbNotificationController: LoadThumbNotificationController
        get() = loadThumbNotificationControllerLazy.value

    private val notificationDisplayer: NotificationDisplayer
        get() = notificationDisplayerLazy.value

    private companion object {
        const val NOTIFICATION_ID_BUNDLE = 853
        const val NOTIFICATION_PARAMS_KEY_BUNDLE = "mobi.garlavel.notifications.handlers.featured.FeaturedNotificationService.NOTIFICATION_PARAMS_KEY"
    }
}
