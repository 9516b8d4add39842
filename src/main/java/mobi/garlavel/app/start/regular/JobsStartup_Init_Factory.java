/*
 * Supplies JobsStartup.Init with a JobConfigurationManager and a JobRunnerProxy, both resolved
 * eagerly whenever get() runs. The constructor only stores the two providers. get() calls them
 * left to right, the configuration manager first, and hands the results to newInstance(), which
 * calls the Init constructor. If the first provider throws, the proxy is never requested. Because
 * the binding is unscoped, the factory returns a new Init on every get().
 */
package mobi.garlavel.app.start.regular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.jobs.configuration.JobConfigurationManager;
import mobi.garlavel.jobs.configuration.JobRunnerProxy;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JobsStartup_Init_Factory implements Factory<JobsStartup.Init> {
  private final Provider<JobConfigurationManager> jobConfigurationManagerProvider;

  private final Provider<JobRunnerProxy> jobRunnerProxyProvider;

  public JobsStartup_Init_Factory(
      Provider<JobConfigurationManager> jobConfigurationManagerProvider,
      Provider<JobRunnerProxy> jobRunnerProxyProvider) {
    this.jobConfigurationManagerProvider = jobConfigurationManagerProvider;
    this.jobRunnerProxyProvider = jobRunnerProxyProvider;
  }

  @Override
  public JobsStartup.Init get() {
    return newInstance(jobConfigurationManagerProvider.get(), jobRunnerProxyProvider.get());
  }

  public static JobsStartup_Init_Factory create(
      Provider<JobConfigurationManager> jobConfigurationManagerProvider,
      Provider<JobRunnerProxy> jobRunnerProxyProvider) {
    return new JobsStartup_Init_Factory(jobConfigurationManagerProvider, jobRunnerProxyProvider);
  }

  public static JobsStartup.Init newInstance(
      JobConfigurationManager jobConfigurationManager, JobRunnerProxy jobRunnerProxy) {
    return new JobsStartup.Init(jobConfigurationManager, jobRunnerProxy);
  }
}
