/*
 * Inflates a row of two buttons, each of which starts a system settings screen from the given
 * activity. The module keeps no state and saves nothing.
 */
package mobi.garlavel.debugpanel.modules

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import io.palaima.debugdrawer.base.DebugModuleAdapter
import mobi.garlavel.R

/**
 * Debug panel buttons that open the system settings of the app and the developer options.
 */
class SettingsModule(private val activity: Activity) : DebugModuleAdapter() {

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View =
        inflater.inflate(R.layout.dp_settings_module, parent, false).apply {
            findViewById<Button>(R.id.debugAppSettingsButton).setOnClickListener {
                // Uri.fromParts builds a package: URI from this app's package name, which tells
                // the details screen which app to show.
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                )
            }
            findViewById<Button>(R.id.debugDeveloperSettingsButton).setOnClickListener {
                // This settings intent carries no data.
                activity.startActivity(Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))
            }
        }
}
