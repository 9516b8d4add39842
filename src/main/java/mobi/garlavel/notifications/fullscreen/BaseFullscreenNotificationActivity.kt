/*
 * Base class for the fullscreen notification activities. It holds lazily injected services and
 * hands every lifecycle event, plus the back press, to a controller that each subclass assigns in
 * its own onCreate. The start, resume, pause, stop, new-intent and back handlers dereference that
 * controller with !!, so they throw if it was never set. Pause and stop reach the controller
 * before the framework call, while start and resume reach it after.
 */
package mobi.garlavel.notifications.fullscreen

import android.content.Intent

import javax.inject.Inject

import mobi.garlavel.analytics.inner.InnerAnalyticsHelper
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.AppOpenSourceController
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.audio.AudioController
import mobi.garlavel.notifications.criterions.NotificationBadgeCriterion
import mobi.garlavel.notifications.displayers.NotificationDisplayer
import mobi.garlavel.notifications.featured.PushNotificationsManager
import mobi.garlavel.push.register.PushRegisterManager

abstract class BaseFullscreenNotificationActivity : GarlaVelActivity() {

    /**
     * These are filled by injection, and each dagger.Lazy builds its instance only on the first
     * get() call.
     */
    @Inject
    lateinit var innerAnalyticsHelper: dagger.Lazy<InnerAnalyticsHelper>

    @Inject
    lateinit var appFeaturesHelper: dagger.Lazy<GarlaVelAppFeaturesHelper>

    @Inject
    lateinit var notificationDisplayer: dagger.Lazy<NotificationDisplayer>

    @Inject
    lateinit var pushNotificationsManager: dagger.Lazy<PushNotificationsManager>

    @Inject
    lateinit var pushRegisterManager: dagger.Lazy<PushRegisterManager>

    @Inject
    lateinit var appOpenSourceController: dagger.Lazy<AppOpenSourceController>

    @Inject
    lateinit var audioController: dagger.Lazy<AudioController>

    @Inject
    lateinit var innerEventsTracker: dagger.Lazy<InnerEventsTracker>

    @Inject
    lateinit var notificationBadgeCriterion: dagger.Lazy<NotificationBadgeCriterion>

    /**
     * Each subclass overrides this as a nullable var, then assigns and attaches it in onCreate.
     */
    internal abstract var fullscreenNotificationController: FullscreenNotificationController?

    override fun onDestroy() {
        // These are safe calls, unlike in the other handlers, because a subclass whose onCreate
        // finished early on bad params never sets the controller.
        fullscreenNotificationController?.activityDestroy()
        fullscreenNotificationController?.detach()
        fullscreenNotificationController = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        fullscreenNotificationController!!.activityNewIntent(intent)
    }

    override fun onPause() {
        fullscreenNotificationController!!.activityPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        fullscreenNotificationController!!.activityResume()
    }

    override fun onStart() {
        super.onStart()
        fullscreenNotificationController!!.activityStart()
    }

    override fun onStop() {
        fullscreenNotificationController!!.activityStop()
        super.onStop()
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so back does not close the activity unless the
        // controller does so.
        fullscreenNotificationController!!.backPressed()
    }
}
