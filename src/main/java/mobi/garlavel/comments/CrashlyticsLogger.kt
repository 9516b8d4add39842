package mobi.garlavel.comments

import mobi.garlavel.util.crashlytics.CrashesTrackers

/**
 * Breadcrumbs of a screen for the crash reports, each prefixed with the screen's [tag]. Nothing is
 * written while [isEnabled] is false.
 */
class CrashlyticsLogger(private val isEnabled: Boolean, private val tag: String) {

    fun log(message: String) {
        if (isEnabled) {
            CrashesTrackers.log("[$tag] $message")
        }
    }
}
