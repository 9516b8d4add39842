package mobi.garlavel.main

import android.app.Activity
import android.content.Intent

/**
 * Outside the main screen an intent without a target opens the main screen, which then shows the
 * requested screen.
 */
class NonMenuNavigationControllerProxy(
    private val activity: Activity
) : NavigationControllerProxy {

    override fun processStartIntent(intent: Intent) {
        if (intent.component == null) {
            intent.setClass(activity, MenuActivity::class.java)
        }
        activity.startActivity(intent)
    }
}
