package mobi.garlavel.app.start

import android.os.StrictMode
import mobi.garlavel.BuildConfig

/**
 * Turns StrictMode on in debug builds only: violations are logged, never fatal.
 */
class StrictModeManager : IStrictModeManager {

    override fun init() {
        if (!BuildConfig.DEBUG) return
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build())
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build())
    }
}
