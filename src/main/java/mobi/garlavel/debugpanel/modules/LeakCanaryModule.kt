/*
 * Inflates a one-button row that asks the injected ILeakCanaryManager to install LeakCanary when
 * tapped.
 */
package mobi.garlavel.debugpanel.modules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import io.palaima.debugdrawer.base.DebugModuleAdapter
import mobi.garlavel.R
import mobi.garlavel.app.leakcanary.ILeakCanaryManager

/**
 * Debug panel button that installs LeakCanary in the running app.
 */
class LeakCanaryModule(private val leakCanaryManager: ILeakCanaryManager) : DebugModuleAdapter() {

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View =
        inflater.inflate(R.layout.dp_leak_canary_module, parent, false).apply {
            findViewById<Button>(R.id.debugLeakCanaryInstallButton).setOnClickListener {
                // This runs on every tap, and nothing here blocks a second tap, so the manager
                // decides what a repeated install does.
                leakCanaryManager.installLeakCanary()
            }
        }
}
