/*
 * Returns an explicit intent to a Vivo background-startup settings screen. Three candidates across
 * two packages are tried in order. The first one the context reports as available is returned, or
 * null if none is.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.vivo

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import mobi.garlavel.common.extensions.isIntentAvailable

object VivoPermissionHelper {

    fun getAutoStartIntent(context: Context): Intent? {
        val autoStartIntents = listOf(
            createComponentIntent("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
            createComponentIntent("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
            createComponentIntent("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager")
        )

        // The bound reference calls context.isIntentAvailable on each candidate in list order.
        return autoStartIntents.firstOrNull(context::isIntentAvailable)
    }

    private fun createComponentIntent(packageName: String, componentPath: String): Intent {
        return Intent().apply {
            component = ComponentName(packageName, componentPath)
        }
    }
}
