package mobi.garlavel.analytics.answers

import android.app.Application
import mobi.garlavel.util.crashlytics.CrashesTrackers
import timber.log.Timber

/**
 * Light product analytics: events and user properties go to the crash trackers as breadcrumbs and
 * custom keys, so they stand beside a crash report. Nothing is sent before setup.
 */
object AnalyticsWrapper {

    @Volatile
    private var isSetUp = false

    @JvmStatic
    fun setup(application: Application) {
        isSetUp = true
        Timber.d("Analytics set up for %s", application.packageName)
    }

    @JvmStatic
    fun log(eventName: String) {
        if (!isSetUp) return
        CrashesTrackers.log(eventName)
    }

    @JvmStatic
    fun log(event: Event) {
        if (!isSetUp) return
        val params = event.params.keySet().sorted().joinToString { "$it=${event.params.get(it)}" }
        CrashesTrackers.log(if (params.isEmpty()) event.name else "${event.name} {$params}")
    }

    @JvmStatic
    fun setUserProperty(name: String, value: String) {
        if (!isSetUp) return
        CrashesTrackers.setCustomKey(name, value)
    }
}
