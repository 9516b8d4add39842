package mobi.garlavel.jobs.configuration

import android.content.Context
import javax.inject.Inject
import javax.inject.Provider
import mobi.garlavel.jobs.runner.WorkRunner

/**
 * WorkManager itself is initialised by the application (WorkManagerInitializeStartup waits for it),
 * so configuring only builds the runner and schedules the periodic works.
 */
class WorkManagerConfigurator @Inject constructor(
    private val context: Context,
    private val workRunner: Provider<WorkRunner>
) : JobConfigurator {

    override fun configure(): WorkRunner {
        val runner = workRunner.get()
        runner.schedulePeriodicJobs()
        return runner
    }
}
