/*
 * A background work job that, when run, launches the splash-reset intent from its context and
 * reports success.
 */
package mobi.garlavel.debugpanel

import android.content.Context

import androidx.work.Data
import androidx.work.WorkerParameters

import mobi.garlavel.app.Navigator
import mobi.garlavel.util.workmanager.BaseWork

/**
 * Restarts the app from the splash screen.
 */
class RestartAppWork(private val context: Context, params: WorkerParameters) :
    BaseWork(context, params) {

    companion object {
        const val TAG: String = "RestartAppWork"
    }

    override fun performJob(params: Data): Result {
        // Success is reported as soon as startActivity returns, without waiting for the new
        // screen.
        context.startActivity(Navigator.resetToSplash(context))
        return Result.success()
    }
}
