package mobi.garlavel.app.start.regular

import android.app.Application
import android.os.Build
import co.`milavia`.start.Startup
import mobi.garlavel.app.stability.AnrManager
import mobi.garlavel.app.start.commons.MainProcessOnlyStartup

/**
 * Reports the main thread trace of an ANR that ended the previous run (API 30+ only).
 */
class AnrManagerStartup(private val application: Application) : MainProcessOnlyStartup(application) {

    override val dependencies: List<Class<out Startup>> = listOf(AppInitStartup::class.java)

    override suspend fun doInitialize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            AnrManager(application).checkLastAppExitReasonForAnr()
        }
    }
}
