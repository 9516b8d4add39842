/*
 * Reports whether the device looks rooted. init only installs a lazy check, and the check itself
 * (the build tag and the file probes) runs on the first isDeviceRooted call after it, on the
 * caller's thread; before init, that call returns null.
 */
package mobi.garlavel.analytics.inner.rootstatus

import android.os.Build

import androidx.annotation.WorkerThread

import java.io.File

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds whether the device looks rooted, for the analytics context. Stays null until init runs.
 */
@Singleton
class RootStatusHolder @Inject constructor() {

    private var deviceRooted: Lazy<Boolean>? = null

    @WorkerThread
    fun init() {
        deviceRooted = lazy {
            // True when the build tags contain test-keys or any listed path exists; the file
            // probes are skipped once the tag matches.
            Build.TAGS?.contains("test-keys") == true || SU_PATHS.any { File(it).exists() }
        }
    }

    fun isDeviceRooted() = deviceRooted?.value

    private companion object {
        val SU_PATHS = listOf(
            "/system/bin/su",
            "/system/xbin/su",
            "/sbin/su",
            "/system/app/Superuser.apk",
            "/data/local/xbin/su",
            "/data/local/bin/su"
        )
    }
}
