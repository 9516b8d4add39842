package mobi.garlavel.notifications.handlers.debug

/**
 * Keeps received pushes for the debug panel's notification history.
 */
interface DebugNotificationHandler {

    fun handlePush(data: Map<String, String>)
}
