/*
 * Scans a crash-dump directory, removes the dumps and, when a new one is found, reports a native
 * crash event. doWork walks the files, tries to delete each one and renames any it cannot delete
 * with an "_ignored" suffix so later runs skip them. If any non-ignored dump was seen, it builds
 * either a WebView-detailed event from a saved snapshot and the process exit history or a plain
 * native crash event. It then hands that event to the crash events processor after a one-second
 * delay.
 */
package mobi.garlavel.jobs.coworkers

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.text.TextUtils
import androidx.annotation.WorkerThread
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.utils.SdkUtil
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mobi.garlavel.analytics.logs.crash.CrashInfoCollector
import mobi.garlavel.analytics.logs.events.custom.CrashLogEvent
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.jobs.work.status.sender.AppCrashedEventsProcessor

class CheckNativeCrashesCoworker @Inject constructor(
    private val crashInfoCollector: CrashInfoCollector,
    private val appCrashedEventsProcessor: AppCrashedEventsProcessor,
    private val prefs: Prefs,
    private val activityManager: ActivityManager,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
) : Coworker {

    @WorkerThread
    fun doWork(dirName: String?): CoworkResult {
        // A null or empty path means there is nothing to scan, and the result is Success, like
        // every other path through this method.
        if (TextUtils.isEmpty(dirName)) {
            return CoworkResult.Success
        }
        val dir = File(dirName!!)
        if (dir.isDirectory && dir.exists()) {
            val files = dir.listFiles() // may be null
            if (!files.isNullOrEmpty()) {
                var hasNative = false
                for (dump in files) {
                    val fileName = dump.absolutePath
                    // Dumps that already have the suffix are still deleted when possible but do
                    // not count as a new native crash.
                    val ignored = fileName.endsWith("_ignored")
                    if (!ignored) {
                        hasNative = true
                    }
                    // A SecurityException is reported through Assert.fail and treated as a failed
                    // delete.
                    val deleted = try {
                        deleteDump(dump)
                    } catch (e: SecurityException) {
                        Assert.fail(e)
                        false
                    }
                    if (!deleted && !ignored) {
                        try {
                            dump.renameTo(File(dump.absolutePath + "_ignored"))
                        } catch (e: SecurityException) {
                            Assert.fail(e)
                        }
                    }
                }
                if (hasNative) {
                    val logEvent = if (appFeaturesHelper.terminationWebViewAnalyticsParams.isEnabled) {
                        buildWebViewCrashEvent()
                    } else {
                        crashInfoCollector.collectNativeCrashInfo()
                    }
                    // Processing runs on GlobalScope after 1000 ms, so doWork returns Success
                    // before the event is processed.
                    GlobalScope.launch {
                        delay(1_000)
                        appCrashedEventsProcessor.process(logEvent)
                    }
                }
            }
        }
        return CoworkResult.Success
    }

    private fun deleteDump(dump: File): Boolean {
        return dump.delete()
    }

    private fun buildWebViewCrashEvent(): CrashLogEvent {
        val invalidatedClientsSnapshot = prefs.getString("mobi.garlavel.app.Prefs.PREF_INVALIDATED_WEBVIEW_CLIENTS_SNAPSHOT", "")
        // Total is the number of '!' characters; released is the '@' count plus one minus total,
        // or 0 for an empty snapshot. E.g. two '!' and two '@' give a total of 2 and a released
        // count of 1.
        val totalClientCount = invalidatedClientsSnapshot.count { ch -> ch == '!' }
        val releasedClientCount =
            if (invalidatedClientsSnapshot.isNotEmpty()) invalidatedClientsSnapshot.count { ch -> ch == '@' } + 1 - totalClientCount else 0
        val hasRepeatedCrashes = hasRepeatedWebViewCrashes()
        return crashInfoCollector.collectNativeCrashInfo(
            appFeaturesHelper.terminationApiParams.isEnabled,
            releasedClientCount,
            totalClientCount,
            hasRepeatedCrashes,
            invalidatedClientsSnapshot
        )
    }

    private fun hasRepeatedWebViewCrashes(): Boolean {
        if (SdkUtil.geR().not()) {
            return false
        }
        // Requests at most three recent exit records for this package, across all processes; fewer
        // than two records means a repeat cannot be judged.
        val last3Reasons = activityManager.getHistoricalProcessExitReasons(null, 0, 3).toList()
        if (last3Reasons.size < 2) {
            return false
        }
        // Records from processes ending in ":Metrica" are dropped before the first two remaining
        // ones are examined.
        val lastReasonsFromSameProcess = last3Reasons
            .filter { info -> !info.processName.endsWith(":Metrica") }
            .take(2)
        val hasNativeCrash = lastReasonsFromSameProcess.any { info -> info.reason == ApplicationExitInfo.REASON_CRASH_NATIVE }
        if (!hasNativeCrash) {
            return false
        }
        // Repeated means one of those two records is a native crash and one comes from a process
        // named with the WebView package prefix whose reason is neither REASON_EXIT_SELF nor
        // REASON_OTHER.
        return lastReasonsFromSameProcess
            .any { info ->
                info.processName.startsWith("com.google.android.webview") &&
                    info.reason != ApplicationExitInfo.REASON_EXIT_SELF &&
                    info.reason != ApplicationExitInfo.REASON_OTHER
            }
    }

    companion object
}
