/*
 * Runs the inherited deferred startup only when ProcessTypeProvider reports the main process;
 * other processes skip it entirely.
 */
package mobi.garlavel.app.start.commons

import android.content.Context
import co.`milavia`.start.commons.DeferredStartup
import mobi.garlavel.app.ProcessTypeProvider

open class DeferredMainProcessOnlyStartup(private val context: Context) : DeferredStartup() {

    override suspend fun initialize() {
        // The superclass work is skipped rather than replaced, so subclasses still inherit all
        // other DeferredStartup behaviour.
        if (ProcessTypeProvider.isMainProcess(context)) {
            super.initialize()
        }
    }
}
