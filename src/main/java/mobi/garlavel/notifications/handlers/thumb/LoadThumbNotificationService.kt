/*
 * An IntentService that delegates its whole lifecycle, start commands and intent handling to a
 * LoadThumbNotificationServiceController. That controller lives only between onCreate and
 * onDestroy. fillExtras packs NotificationParams into an intent under NOTIFICATION_PARAMS_KEY.
 */
package mobi.garlavel.notifications.handlers.thumb

import android.app.IntentService
import android.content.Intent
import javax.inject.Inject
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.displayers.NotificationDisplayer
import mobi.garlavel.notifications.putNotificationParams

class LoadThumbNotificationService : IntentService("FeaturedNotificationService") {
    @Inject
    lateinit var loadThumbNotificationController: dagger.Lazy<LoadThumbNotificationController>

    @Inject
    lateinit var notificationDisplayer: dagger.Lazy<NotificationDisplayer>

    private var thumbServiceController: LoadThumbNotificationServiceController? = null

    /**
     * The controller is attached before super.onCreate and notified after it; onDestroy runs in
     * reverse. Every other override dereferences it with !!, so they must run between these two
     * calls.
     */
    override fun onCreate() {
        thumbServiceController = LoadThumbNotificationServiceController(this)
        thumbServiceController!!.attach()
        super.onCreate()
        thumbServiceController!!.serviceCreate()
    }

    override fun onDestroy() {
        thumbServiceController!!.serviceDestroy()
        thumbServiceController!!.detach()
        thumbServiceController = null
        super.onDestroy()
    }

    override fun onHandleIntent(intent: Intent?) {
        thumbServiceController!!.handleIntent(intent)
    }

    /**
     * The controller's return value is what the system receives for this start.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        return thumbServiceController!!.startCommand(intent, flags, startId)
    }

    companion object {
        const val NOTIFICATION_PARAMS_KEY =
            "mobi.garlavel.notifications.handlers.featured.FeaturedNotificationService.NOTIFICATION_PARAMS_KEY"
        const val LOADING_NOTIFICATION_ID = 853

        /**
         * Writes params into the given intent, or into a fresh one by default, and returns that
         * same intent.
         */
        fun fillExtras(params: NotificationParams, intent: Intent = Intent()): Intent {
            intent.putNotificationParams(NOTIFICATION_PARAMS_KEY, params)
            return intent
        }
    }
}
