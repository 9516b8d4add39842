/*
 * Base for startups that run only in the main process: initialize checks the process and then
 * delegates to doInitialize.
 */
package mobi.garlavel.app.start.commons

import android.content.Context
import co.`milavia`.start.Startup
import mobi.garlavel.app.ProcessTypeProvider

abstract class MainProcessOnlyStartup(val context: Context) : Startup {

    /**
     * Final, so subclasses cannot bypass the process check and must put their work in
     * doInitialize.
     */
    final override suspend fun initialize() {
        if (ProcessTypeProvider.isMainProcess(context)) {
            doInitialize()
        }
    }

    protected abstract suspend fun doInitialize()
}
