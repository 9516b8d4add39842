package mobi.garlavel.app.logs

import timber.log.Timber

/**
 * Logcat output, while LoggingController.isLoggingEnabled allows it.
 */
class DebugTree : Timber.DebugTree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean = LoggingController.isLoggingEnabled
}
