package mobi.garlavel.app.logs

import android.util.Log
import mobi.garlavel.debugpanel.logs.model.LogsInteractor
import timber.log.Timber

/**
 * Hands every log line, with its stack trace if any, to the debug panel's logs, which the logs
 * screen shows.
 */
class DebugLogsActivityTree(private val logsInteractor: LogsInteractor) : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val text = if (t != null && !message.contains(Log.getStackTraceString(t))) {
            message + "\n" + Log.getStackTraceString(t)
        } else {
            message
        }
        logsInteractor.addLog(priority, tag, text)
    }
}
