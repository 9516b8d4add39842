/*
 * Kinds of notification event that select the analytics event name.
 */
package mobi.garlavel.analytics.inner.helper

enum class NotificationEventType {
    SHOWN,
    RECEIVED,
    CHANNEL_DISABLED
}
