package mobi.garlavel.jobs.configuration

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class JobConfigurationManager @Inject constructor(
    private val configurator: JobConfigurator,
    private val runnerProxy: JobRunnerProxy
) {

    /**
     * Configures the jobs once and hands the runner to the proxy.
     */
    fun configure() {
        runnerProxy.setJobRunner(configurator.configure())
    }
}
