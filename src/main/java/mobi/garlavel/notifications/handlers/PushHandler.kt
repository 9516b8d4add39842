/*
 * A single push action, run through handle with no arguments.
 */
package mobi.garlavel.notifications.handlers

interface PushHandler {

    fun handle()
}
