/*
 * Picks an explicit intent for the auto-start settings screen: each candidate names a fixed
 * package and activity, and getAutoStartIntent returns the first one that isIntentAvailable
 * accepts for the given context.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.oppo

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import mobi.garlavel.common.extensions.isIntentAvailable

object OppoPermissionHelper {

    private fun createComponentIntent(packageName: String, componentName: String): Intent {
        val intent = Intent()
        intent.setComponent(ComponentName(packageName, componentName))
        return intent
    }

    fun getAutoStartIntent(context: Context): Intent? {
        // Order sets priority, so earlier candidates win when several resolve. Null comes back
        // when none resolves, and callers must handle that.
        return listOf(
            createComponentIntent("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
            createComponentIntent("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"),
            createComponentIntent("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"),
        ).firstOrNull { context.isIntentAvailable(it) }
    }
}
