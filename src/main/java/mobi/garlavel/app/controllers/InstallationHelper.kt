package mobi.garlavel.app.controllers

import mobi.garlavel.app.GarlaVelApplication

/**
 * Tells a fresh installation from an update of an older version, by the package's install and
 * update times.
 */
object InstallationHelper {

    private val packageInfo by lazy {
        val context = GarlaVelApplication.instance
        context.packageManager.getPackageInfo(context.packageName, 0)
    }

    /**
     * True while the installed version is the first one: the package was never updated.
     */
    @JvmStatic
    fun isNewInstallation(): Boolean = packageInfo.firstInstallTime == packageInfo.lastUpdateTime

    @JvmStatic
    fun isUpdatedFromOldVersion(): Boolean = !isNewInstallation()
}
