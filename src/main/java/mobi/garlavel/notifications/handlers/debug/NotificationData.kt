package mobi.garlavel.notifications.handlers.debug

import co.`milavia`.bricks.DontObfuscate

/**
 * One received push as the debug history keeps it: its payload and when it came (epoch millis).
 */
@DontObfuscate
data class NotificationData(
    val notificationPayload: Map<String, String>,
    val timestamp: Long
)
