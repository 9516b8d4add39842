package mobi.garlavel.analytics.answers

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.util.crashlytics.CrashesTrackers

/**
 * Injectable access to the crash trackers: breadcrumbs, caught exceptions and custom keys.
 */
@Singleton
class CrashlyticsFacade @Inject constructor() {

    fun log(message: String) {
        CrashesTrackers.log(message)
    }

    fun logException(throwable: Throwable) {
        CrashesTrackers.logException(throwable)
    }

    fun setCustomKey(key: String, value: String) {
        CrashesTrackers.setCustomKey(key, value)
    }
}
