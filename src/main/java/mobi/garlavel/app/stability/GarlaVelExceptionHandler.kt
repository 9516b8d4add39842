/*
 * Once init has installed it as the process-wide default, this handler sits in front of the
 * handler that was the default before. For each uncaught exception it builds a Java crash event
 * from the stack trace text and message, passes it to the crashed-events processor, and then
 * forwards the same thread and throwable to the saved handler.
 */
package mobi.garlavel.app.stability

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.logs.crash.CrashInfoCollector
import mobi.garlavel.analytics.logs.events.custom.CrashType
import mobi.garlavel.jobs.work.status.sender.AppCrashedEventsProcessor

/**
 * Records an app-crashed event for every uncaught exception, then hands the exception on to the
 * handler that was installed before (which ends the process as usual).
 */
@Singleton
class GarlaVelExceptionHandler @Inject constructor(
    private val crashInfoCollector: CrashInfoCollector,
    private val appCrashedEventsProcessor: AppCrashedEventsProcessor
) : Thread.UncaughtExceptionHandler {

    /**
     * This stays null until init runs, and also when no default handler existed before; in that
     * case a crash is only recorded.
     */
    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    fun init() {
        // Without this check, a second init would save this handler as its own previous one, and a
        // crash would then recurse through uncaughtException.
        if (Thread.getDefaultUncaughtExceptionHandler() === this) return
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            val crashLogEvent = crashInfoCollector.collectCrashInfo(
                Log.getStackTraceString(throwable),
                CrashType.Java,
                throwable.message
            )
            appCrashedEventsProcessor.process(crashLogEvent)
        } finally {
            // Because this is in finally, the saved handler still receives the original throwable
            // when collecting or processing the crash info throws.
            previousHandler?.uncaughtException(thread, throwable)
        }
    }
}
