package mobi.garlavel.notifications.fullscreen

import androidx.core.app.NotificationCompat
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.ApplicationStateController
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.decorators.intent.content.factory.ContentPendingIntentFactory
import mobi.garlavel.notifications.getId

/**
 * Gives a fullscreen push its full-screen intent, which opens the fullscreen screen of its look over
 * a locked or idle device. While the app is on screen only a bubble look gets one: a whole-screen
 * push would cover what the user is doing.
 */
@Singleton
class FullscreenNotificationManager @Inject constructor(
    private val contentPendingIntentFactory: Lazy<ContentPendingIntentFactory>,
    private val applicationStateController: Lazy<ApplicationStateController>
) {

    fun setFullScreenIntentIfNeed(params: NotificationParams, builder: NotificationCompat.Builder) {
        if (!params.isFullscreen) return
        val isBubble = params.fullscreenContextData?.visualType?.notificationType?.isBubble() == true
        if (isAppOnScreen() && !isBubble) return
        val intent = contentPendingIntentFactory.get().createFullscreenPendingIntent(params.getId(), params) ?: return
        builder.setFullScreenIntent(intent, true)
    }

    private fun isAppOnScreen(): Boolean = applicationStateController.get().state == APP_STATE_FOREGROUND

    private companion object {
        /** ApplicationStateController's state while the app is visible. */
        const val APP_STATE_FOREGROUND = 1
    }
}
