/*
 * Initializes Firebase in every process, then turns crash tracking on only in the main process.
 * Analytics setup and crash custom keys follow there as well.
 */
package mobi.garlavel.app.start.forerunners

import android.app.Application
import android.os.Build
import co.`milavia`.start.Startup
import com.google.firebase.FirebaseApp
import java.util.Locale
import mobi.garlavel.analytics.answers.AnalyticsWrapper
import mobi.garlavel.analytics.firebase.FirebaseManager
import mobi.garlavel.app.ProcessTypeProvider
import mobi.garlavel.util.crashlytics.CrashesTrackers

class FirebaseStartup(private val application: Application) : Startup {

    override suspend fun initialize() {
        // The default app is initialized only when no FirebaseApp exists yet for this context.
        if (FirebaseApp.getApps(application).isEmpty()) {
            FirebaseApp.initializeApp(application)
        }
        FirebaseManager.setupFirebase(application)

        val isMainProcess = ProcessTypeProvider.isMainProcess(application)

        // Passes false in secondary processes, so crash tracking is turned off there.
        CrashesTrackers.setEnabled(isMainProcess)

        if (isMainProcess) {
            AnalyticsWrapper.setup(application)
            CrashesTrackers.setCustomKeys(
                buildMap(2) {
                    // Joins the device ABIs with commas, e.g. "arm64-v8a,armeabi-v7a".
                    put(KEY_SUPPORTED_ABIS, Build.SUPPORTED_ABIS.joinToString(","))
                    // Uses the locale's toString form, e.g. "en_US".
                    put(KEY_DEFAULT_LOCALE, Locale.getDefault().toString())
                }
            )
        }
    }

    companion object {
        private const val KEY_SUPPORTED_ABIS = "supported_abis"
        private const val KEY_DEFAULT_LOCALE = "default_locale"
    }
}
