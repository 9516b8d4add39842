/*
 * Detects main-thread freezes with the ANRWatchDog library and reports each one. setup starts at
 * most one watchdog per instance, and the instance is Singleton-scoped. On each freeze the
 * listener calls reportAnr. It logs an analytics marker, rewrites the error's cause so its stack
 * begins with a marked frame, and sends that to the crash trackers. It then builds a crash event
 * from the original error's stack text and passes it to the events processor.
 */
package mobi.garlavel.app.stability

import android.util.Log
import com.github.anrwatchdog.ANRError
import com.github.anrwatchdog.ANRWatchDog
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.answers.AnalyticsWrapper
import mobi.garlavel.analytics.logs.crash.CrashInfoCollector
import mobi.garlavel.analytics.logs.events.custom.CrashType
import mobi.garlavel.jobs.work.status.sender.AppCrashedEventsProcessor
import mobi.garlavel.util.crashlytics.CrashesTrackers
import timber.log.Timber

@Singleton
class ANRWatchdogManager @Inject constructor(
        private val crashInfoCollector: CrashInfoCollector,
        private val appCrashedEventsProcessor: AppCrashedEventsProcessor
) {
    private var started = false

    /**
     * Marks the cause's trace in place: top frame Foo.bar (Foo.kt:10) gains a new first frame with
     * class "ANRError Foo" and file "ANRError Foo.kt", keeping the method and line. The cause
     * itself is returned.
     */
    private fun prependAnrStackTrace(anrError: ANRError): Throwable {
        var newError: Throwable = anrError.cause
                ?.apply {
                    // This return leaves the whole function from inside the inline apply, so a
                    // cause with an empty stack yields a plain Exception rather than the cause.
                    val firstElement = stackTrace.firstOrNull() ?: return Exception(UNKNOWN_REASON)
                    val anrEntry = StackTraceElement(
                            ANR_ERROR_NAME + " " + firstElement.className,
                            firstElement.methodName,
                            ANR_ERROR_NAME + " " + firstElement.fileName,
                            firstElement.lineNumber
                    )
                    stackTrace = arrayOf(anrEntry) + stackTrace
                } ?: Exception(UNKNOWN_REASON)


        return newError
    }

    private fun reportAnr(e: ANRError) {
        AnalyticsWrapper.log("ANR")
        val preparedError = prependAnrStackTrace(e)
        CrashesTrackers.logException(preparedError)
        // Uses the original ANRError's full stack text, not the rewritten cause.
        val crashLogEvent = crashInfoCollector.collectCrashInfo(Log.getStackTraceString(e), CrashType.ANR)
        appCrashedEventsProcessor.process(crashLogEvent)
        Timber.tag("ANR").d(preparedError, "Anr happened")
    }

    fun setup() {
        // The flag is never reset, so repeated calls start no further watchdog threads.
        if (started) {
            return
        }

        started = true

        // A freeze is reported once the main thread fails to respond within 5500 ms.
        ANRWatchDog(ANR_INTERVAL)
                .setReportMainThreadOnly()
                .setANRListener { reportAnr(it) }
                .start()
    }

    private companion object {
        const val ANR_INTERVAL = 5500
        const val ANR_ERROR_NAME = "ANRError"
        const val UNKNOWN_REASON = "unknown_reason"
    }
}
