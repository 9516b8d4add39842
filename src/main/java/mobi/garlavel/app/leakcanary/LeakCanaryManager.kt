package mobi.garlavel.app.leakcanary

import android.app.Application
import mobi.garlavel.app.prefs.Prefs
import timber.log.Timber

/**
 * LeakCanary is a debug-only tool and is not part of this build, so installing it only records
 * that it is absent.
 */
class LeakCanaryManager(
    private val prefs: Prefs,
    private val application: Application
) : ILeakCanaryManager {

    override fun installLeakCanary() {
        Timber.tag("LeakCanary").i("LeakCanary is not part of this build")
    }
}
