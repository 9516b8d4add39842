package mobi.garlavel.app.stability

import cn.zalrilin.breakpad.BreakpadManager
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.jobs.configuration.JobRunnerProxy

/**
 * Looks, once per process, for the native crash dumps the last runs left and has them reported
 * by the native crashes job.
 */
@Singleton
class NativeCrashWatchdog @Inject constructor(
    private val jobRunnerProxy: JobRunnerProxy,
    private val breakpadManager: BreakpadManager
) {

    private val isChecked = AtomicBoolean(false)

    fun checkForCrashesOnce() {
        if (isChecked.compareAndSet(false, true)) {
            jobRunnerProxy.jobRunner.runCheckNativeCrashes(breakpadManager.dumpDirectory.absolutePath)
        }
    }
}
