/*
 * On Android R and later, reads the system's record of recent process exits and reports the
 * previous ANR's main-thread trace through SoftAssert. Records from processes with the filtered
 * suffix are dropped, and only the newest remaining record is checked. Reading and parsing run
 * once per instance on a background pool.
 */
package mobi.garlavel.app.stability

import android.annotation.TargetApi
import android.app.ActivityManager
import android.app.Application
import android.app.ApplicationExitInfo
import android.os.Build
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.extras.threads.BricksExecutors

@TargetApi(Build.VERSION_CODES.R)
class AnrManager(application: Application) {
    private var checked = false
    private val activityManager: ActivityManager = application.getSystemService(ActivityManager::class.java)

    private fun reportMainThreadTrace() {
        // A null package means this app's own package and pid 0 matches every process. At most
        // three records are returned, newest first.
        val exitReasons: List<ApplicationExitInfo> = activityManager.getHistoricalProcessExitReasons(
            CURRENT_PACKAGE,
            ALL_MATCHED_RECORDS,
            NUM_RECORDS
        )

        // filter out the Metrica process
        val withoutYandex: List<ApplicationExitInfo> = exitReasons.filter { !it.processName.endsWith(YANDEX_PROCESS_METRICA_SUFFIX) }

        // check only recent dismissed process
        val anrExitInfo = findAnrExitInfo(withoutYandex.take(1)) ?: return
        // if an anr happened, we have a trace dump
        val inputStream = anrExitInfo.traceInputStream ?: return

        inputStream.reader(Charsets.UTF_8).use {
            val errorLog = it.readText()
            // The trace dump names each thread in quotes. The substring runs from the main thread
            // to the end, so any later threads are included too.
            val mainThreadStartIndex = errorLog.indexOf("\"$MAIN_THREAD_NAME\"")
            // indexOf gives -1 when absent, so a match at index 0 still counts.
            if (mainThreadStartIndex > NOT_FOUND_INDEX) {
                val mainThreadLogs = errorLog.substring(mainThreadStartIndex)
                SoftAssert.fail(mainThreadLogs)
            }
        }
    }

    fun checkLastAppExitReasonForAnr() {
        if (checked) return
        // Set before submitting, so a second call never queues another read even if the first one
        // fails.
        checked = true

        BricksExecutors.COMPUTATION_THREAD_POOL_EXECUTOR.submit {
            reportMainThreadTrace()
        }
    }

    /**
     * Returns the first ANR record or null; with take(1) above, this is only the newest exit.
     */
    private fun findAnrExitInfo(history: List<ApplicationExitInfo>) = history.find { it.reason == ApplicationExitInfo.REASON_ANR }

    private companion object {
        const val ALL_MATCHED_RECORDS = 0
        const val NUM_RECORDS = 3
        const val YANDEX_PROCESS_METRICA_SUFFIX = ":Metrica"
        const val MAIN_THREAD_NAME = "main"
        const val NOT_FOUND_INDEX = -1

        /**
         * Typed Nothing?, so it can only ever be null.
         */
        private val CURRENT_PACKAGE: Nothing? = null
    }
}
