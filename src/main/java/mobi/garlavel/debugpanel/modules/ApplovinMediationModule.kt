/*
 * Inflates a one-button row for the debug panel. A tap opens the AppLovin mediation debugger. It
 * keeps the base no-op save, so the panel has nothing to store for it.
 */
package mobi.garlavel.debugpanel.modules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.applovin.sdk.AppLovinSdk
import mobi.garlavel.debugpanel.view.GarlaVelDebugModule
import mobi.garlavel.R

/**
 * Debug panel button that opens AppLovin's mediation debugger.
 */
class ApplovinMediationModule : GarlaVelDebugModule() {

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View =
        inflater.inflate(R.layout.dp_applovin_mediation_module, parent, false).apply {
            // The SDK instance is looked up on each tap, from the button's own context.
            findViewById<Button>(R.id.debugApplovinMediationDebuggerButton).setOnClickListener { button ->
                AppLovinSdk.getInstance(button.context).showMediationDebugger()
            }
        }
}
