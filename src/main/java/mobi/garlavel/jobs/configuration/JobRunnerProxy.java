package mobi.garlavel.jobs.configuration;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.jobs.runner.WorkRunner;

/**
 * Holds the runner that JobConfigurationManager sets up, so callers can be built before the jobs
 * are configured.
 */
@Singleton
public class JobRunnerProxy {

    private volatile WorkRunner jobRunner;

    @Inject
    public JobRunnerProxy() {
    }

    public WorkRunner getJobRunner() {
        WorkRunner runner = jobRunner;
        if (runner == null) {
            throw new IllegalStateException("Jobs are not configured yet");
        }
        return runner;
    }

    void setJobRunner(WorkRunner jobRunner) {
        this.jobRunner = jobRunner;
    }
}
