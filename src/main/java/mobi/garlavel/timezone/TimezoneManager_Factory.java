/*
 * Wires a TimezoneManager from a TimezoneStorage and a JobRunnerProxy. Each get() asks both
 * providers, storage first, and hands the results to the constructor, so a new manager is produced
 * every time. The static newInstance offers the same construction without providers.
 */
package mobi.garlavel.timezone;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.jobs.configuration.JobRunnerProxy;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimezoneManager_Factory implements Factory<TimezoneManager> {
  private final Provider<TimezoneStorage> storageProvider;

  private final Provider<JobRunnerProxy> jobRunnerProxyProvider;

  public TimezoneManager_Factory(Provider<TimezoneStorage> storageProvider,
      Provider<JobRunnerProxy> jobRunnerProxyProvider) {
    this.storageProvider = storageProvider;
    this.jobRunnerProxyProvider = jobRunnerProxyProvider;
  }

  @Override
  public TimezoneManager get() {
    // Storage is resolved before the job runner proxy; if either provider throws, no manager is
    // built.
    return newInstance(storageProvider.get(), jobRunnerProxyProvider.get());
  }

  public static TimezoneManager_Factory create(Provider<TimezoneStorage> storageProvider,
      Provider<JobRunnerProxy> jobRunnerProxyProvider) {
    return new TimezoneManager_Factory(storageProvider, jobRunnerProxyProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies; nothing is fetched
   * from providers.
   */
  public static TimezoneManager newInstance(TimezoneStorage storage,
      JobRunnerProxy jobRunnerProxy) {
    return new TimezoneManager(storage, jobRunnerProxy);
  }
}
