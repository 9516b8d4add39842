package mobi.garlavel.debugpanel.modules

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import cn.zalrilin.breakpad.BreakpadManager
import io.palaima.debugdrawer.base.DebugModuleAdapter
import mobi.garlavel.R
import mobi.garlavel.debugpanel.DebugParams

/**
 * Debug panel buttons to test crash reporting: a crash of the app, and a crash of the banner ad's
 * WebView the next time the main screen resumes; it shows the folder native crash dumps go to.
 */
class CrashTestModule(
    private val activity: Activity,
    private val breakpadManager: BreakpadManager,
    private val debugParams: DebugParams
) : DebugModuleAdapter() {

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View =
        inflater.inflate(R.layout.dp_crash_test_module, parent, false).apply {
            findViewById<Button>(R.id.debugCrashAppButton).setOnClickListener {
                throw RuntimeException("Crash test from the debug panel")
            }
            findViewById<TextView>(R.id.debugNativeDumpsFolderText).text = breakpadManager.dumpDirectory.absolutePath
            findViewById<Button>(R.id.debugCrashWebViewButton).setOnClickListener {
                debugParams.isBannerWebViewCrashRequested = true
                Toast.makeText(activity, R.string.dp_crash_webview_requested, Toast.LENGTH_SHORT).show()
            }
        }
}
