/*
 * Takes a raw push data map and dispatches its handling.
 */
package mobi.garlavel.notifications.handlers

interface PushHandlerDelegate {
    fun handle(data: Map<String, String>, isDebugPush: Boolean = false)
}
