/*
 * Wraps the intents from ContentNotificationIntentFactory in immutable activity PendingIntents
 * that use FLAG_UPDATE_CURRENT. There is one method each for a plain tap, an action button and a
 * fullscreen launch. A null intent passes through as a null PendingIntent.
 */
package mobi.garlavel.notifications.decorators.intent.content.factory

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import mobi.garlavel.notifications.NotificationParams

class ContentPendingIntentFactory @Inject constructor(
    private val context: Context,
    private val contentNotificationIntentFactory: ContentNotificationIntentFactory
) {

    /**
     * Push type "41" uses the chat name's hash, so every notification of one chat shares a request
     * code. With FLAG_UPDATE_CURRENT, a matching earlier PendingIntent then gets the newest
     * extras. Other push types take a fresh value on each call.
     */
    private fun getRequestCode(params: NotificationParams) = if (params.pushTypeId == "41") {
        params.chatName.hashCode()
    } else RequestCodeGenerator.next()

    private object RequestCodeGenerator {

        // Seeded with the current time truncated to Int and then incremented atomically, so
        // concurrent callers never receive the same code until the counter wraps.
        private val counter = AtomicInteger(System.currentTimeMillis().toInt())

        fun next() = counter.incrementAndGet()
    }

    fun createMockPendingIntent(): PendingIntent {
        return createPendingActivity(Intent(), MOCK_REQUEST_CODE)
    }

    private fun createPendingActivity(intent: Intent, requestCode: Int): PendingIntent {
        return PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun createPendingIntent(
        notificationId: Int,
        params: NotificationParams,
        isPushExpanded: Boolean? = null
    ): PendingIntent? {
        val intent = contentNotificationIntentFactory.createNotificationIntent(
            notificationId,
            params,
            isPushExpanded
        )
        return if (intent != null) {
            createPendingActivity(intent, getRequestCode(params))
        } else null
    }

    fun createActionPendingIntent(
        notificationId: Int,
        params: NotificationParams,
        action: String
    ): PendingIntent? {
        // Passing isPushExpanded as true stores the notification id in the intent alongside the
        // action.
        val intent = contentNotificationIntentFactory.createNotificationIntent(
            notificationId,
            params,
            isPushExpanded = true,
            action
        )
        return if (intent != null) {
            createPendingActivity(intent, getRequestCode(params))
        } else null
    }

    fun createFullscreenPendingIntent(
        notificationId: Int,
        params: NotificationParams
    ): PendingIntent? {
        // No expansion flag is passed, so the notification id is not added, and the fullscreen
        // activity class is chosen.
        val intent = contentNotificationIntentFactory.createNotificationIntent(
            notificationId,
            params,
            isPushExpanded = null,
            action = null,
            isFullscreen = true
        )
        return if (intent != null) {
            createPendingActivity(intent, getRequestCode(params))
        } else null
    }

    companion object {
        @Deprecated("")
        const val MOCK_REQUEST_CODE = 12398
    }
}
