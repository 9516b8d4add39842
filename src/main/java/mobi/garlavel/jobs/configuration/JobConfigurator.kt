package mobi.garlavel.jobs.configuration

import mobi.garlavel.jobs.runner.WorkRunner

/**
 * Sets up the job engine and gives the runner that schedules the app's jobs on it.
 */
interface JobConfigurator {

    fun configure(): WorkRunner
}
