/*
 * Decides whether this is the app's main process, caching the process name after the first
 * non-null lookup.
 */
package mobi.garlavel.app

import android.content.Context
import co.`milavia`.bricks.extras.utils.SystemUtils

object ProcessTypeProvider {

    private var processName: String? = null

    @Synchronized
    private fun loadProcessName(context: Context) {
        if (processName == null) {
            processName = SystemUtils.getProcessName(context)
        }
    }

    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        // Process "mobi.x:sync" with package "mobi.x" gives false; "mobi.x" gives true.
        loadProcessName(context)
        // An unknown process name is treated as the main process
        return processName == context.packageName || processName.isNullOrEmpty()
    }
}
