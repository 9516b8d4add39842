package mobi.garlavel.notifications.handlers.debug

/**
 * Used when the debug panel is off: pushes are not kept.
 */
class FakeDebugNotificationHandler : DebugNotificationHandler {

    override fun handlePush(data: Map<String, String>) = Unit
}
