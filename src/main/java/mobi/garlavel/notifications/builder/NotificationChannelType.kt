/*
 * Holds the channel ids that initOngoingByChannel turns into ongoing notifications.
 */
package mobi.garlavel.notifications.builder

internal enum class NotificationChannelType(val channelId: String) {
    FUNXD_NEWS(channelId = "funxd_news")
}
