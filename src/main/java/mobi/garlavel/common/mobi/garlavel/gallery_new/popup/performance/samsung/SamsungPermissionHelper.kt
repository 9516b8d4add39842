/*
 * Finds a Samsung settings screen to open. It builds three explicit component intents in the
 * com.samsung.android.lool package, in a fixed order of preference. It returns the first one the
 * context reports as available, or null when none is.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.samsung

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import mobi.garlavel.common.extensions.isIntentAvailable

object SamsungPermissionHelper {

    fun getAutoStartIntent(context: Context): Intent? {
        val autoStartIntents = listOf(
            createComponentIntent("com.samsung.android.sm.ui.battery.BatteryActivity"),
            createComponentIntent("com.samsung.android.sm.battery.ui.usage.CheckableAppListActivity").apply {
                // Only the second candidate carries this extra.
                putExtra("activity_type", 2)
            },
            createComponentIntent("com.samsung.android.sm.battery.ui.BatteryActivity")
        )

        // Order decides the result: an earlier candidate wins even when later ones are also
        // available.
        return autoStartIntents.firstOrNull { intent ->
            context.isIntentAvailable(intent)
        }
    }

    private fun createComponentIntent(componentPath: String): Intent {
        return Intent().apply {
            component = ComponentName("com.samsung.android.lool", componentPath)
        }
    }
}
