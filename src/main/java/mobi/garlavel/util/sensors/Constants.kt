/*
 * Fallback name for sensor handler threads when a sensor has none.
 */
package mobi.garlavel.util.sensors

object Constants {
    const val DEFAULT_HANDLER_THREAD_NAME = "DEFAULT_HANDLER_THREAD_NAME"
}
