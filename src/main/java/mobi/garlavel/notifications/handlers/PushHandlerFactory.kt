/*
 * Maps a raw push data map to a handler, or null.
 */
package mobi.garlavel.notifications.handlers

interface PushHandlerFactory {

    fun create(data: Map<String, String>): PushHandler?
}
