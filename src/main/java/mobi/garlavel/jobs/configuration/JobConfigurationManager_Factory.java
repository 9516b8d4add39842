/*
 * Creates the job configuration manager from a job configurator and a job runner proxy, each taken
 * from its provider when get() runs. The binding is unscoped, so every get() returns a new
 * manager.
 */
package mobi.garlavel.jobs.configuration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class JobConfigurationManager_Factory implements Factory<JobConfigurationManager> {
  private final Provider<JobConfigurator> configuratorProvider;

  private final Provider<JobRunnerProxy> runnerProxyProvider;

  public JobConfigurationManager_Factory(Provider<JobConfigurator> configuratorProvider,
      Provider<JobRunnerProxy> runnerProxyProvider) {
    this.configuratorProvider = configuratorProvider;
    this.runnerProxyProvider = runnerProxyProvider;
  }

  @Override
  public JobConfigurationManager get() {
    // The configurator is resolved before the runner proxy, and both are resolved on every call.
    return newInstance(configuratorProvider.get(), runnerProxyProvider.get());
  }

  public static JobConfigurationManager_Factory create(
      Provider<JobConfigurator> configuratorProvider, Provider<JobRunnerProxy> runnerProxyProvider) {
    return new JobConfigurationManager_Factory(configuratorProvider, runnerProxyProvider);
  }

  /**
   * Direct construction from ready instances, with no provider lookup.
   */
  public static JobConfigurationManager newInstance(JobConfigurator configurator,
      JobRunnerProxy runnerProxy) {
    return new JobConfigurationManager(configurator, runnerProxy);
  }
}
