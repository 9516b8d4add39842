/*
 * Debug drawer card with one button that flips ChuckManager's chuckEnabled flag. After the flip it
 * relabels the button, starts the splash screen and ends the process.
 */
package mobi.garlavel.debugpanel.modules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import io.palaima.debugdrawer.base.DebugModuleAdapter
import mobi.garlavel.R
import mobi.garlavel.app.Navigator
import mobi.garlavel.debugpanel.chuck.ChuckManager

class ChuckModule(private val chuckManager: ChuckManager) : DebugModuleAdapter() {

    private lateinit var chuckButton: Button

    /**
     * The order matters: the toggled value is stored on chuckManager before restartApp, because
     * that call ends the process and nothing after it runs.
     */
    private fun toggleChuck(view: View) {
        val enabledChuck = !chuckManager.chuckEnabled
        chuckManager.chuckEnabled = enabledChuck
        updateButtonText(enabledChuck)
        restartApp()
    }

    private fun restartApp() {
        // The context comes from chuckButton, so this works only after onCreateView has assigned
        // that lateinit field.
        val context = chuckButton.context.applicationContext
        context.startActivity(Navigator.resetToSplash(context))
        System.exit(0)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View =
            inflater.inflate(R.layout.dp_chuck_settings, parent, false).apply {
                chuckButton = findViewById(R.id.debug_chuck_button)
                updateButtonText(chuckManager.chuckEnabled)
                chuckButton.setOnClickListener(::toggleChuck)
            }

    private fun updateButtonText(chuckEnabled: Boolean) {
        chuckButton.setText(if (chuckEnabled) R.string.button_chuck_disable_text else R.string.button_chuck_enable_text)
    }
}
