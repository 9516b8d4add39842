package mobi.garlavel.app.logs

import mobi.garlavel.util.crashlytics.CrashesTrackers
import timber.log.Timber

/**
 * Hands the log lines of the levels LoggingController.crashlyticsLevels names, and their
 * exceptions, to the crash trackers, so that a crash report carries what led to it.
 */
class CrashlyticsTree : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean =
        priority in LoggingController.crashlyticsLevels

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        CrashesTrackers.log(if (tag != null) "$tag: $message" else message)
        t?.let { CrashesTrackers.logException(it) }
    }
}
