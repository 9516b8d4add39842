/*
 * Picks the first settings screen on the device that can handle a request, from fixed component
 * names, for two purposes: auto-start management and per-app battery saving. Each getter builds a
 * short ordered candidate list and returns null when no candidate is accepted.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.xiaomi

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import mobi.garlavel.common.extensions.isIntentAvailable

object XiaomiPermissionHelper {

    fun getAutoStartIntent(context: Context): Intent? {
        // The list has a single candidate, so the result is either that intent or null.
        return listOf(
            Intent().apply {
                component = ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
            }
        ).firstOrNull { context.isIntentAvailable(it) }
    }

    fun getAppBatterySaverIntent(context: Context): Intent? {
        // Candidates are tried in list order, so the screen that receives this package's extras
        // takes priority over the fallback screen without extras.
        return listOf<Intent>(
            Intent().setComponent(ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity")).apply {
                putExtra("package_name", context.packageName)
                putExtra("package_label", "FunXD")
            },
            Intent().setComponent(ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.PowerHideModeActivity"))
        ).firstOrNull { context.isIntentAvailable(it) }
    }
}
