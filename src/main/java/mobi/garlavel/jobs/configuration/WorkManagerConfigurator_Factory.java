/*
 * Creates the WorkManager configurator from an Android Context and the WorkRunner provider. Unlike
 * the other factories here, only the Context is resolved in get(). The WorkRunner provider itself
 * is handed to the configurator, which decides when a runner is obtained.
 */
package mobi.garlavel.jobs.configuration;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.jobs.runner.WorkRunner;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WorkManagerConfigurator_Factory implements Factory<WorkManagerConfigurator> {
  private final Provider<Context> contextProvider;

  private final Provider<WorkRunner> workRunnerProvider;

  public WorkManagerConfigurator_Factory(Provider<Context> contextProvider,
      Provider<WorkRunner> workRunnerProvider) {
    this.contextProvider = contextProvider;
    this.workRunnerProvider = workRunnerProvider;
  }

  @Override
  public WorkManagerConfigurator get() {
    // The WorkRunner provider is passed through unresolved, so no WorkRunner is created while the
    // configurator is built. Each call the configurator later makes to that provider resolves one
    // then.
    return newInstance(contextProvider.get(), workRunnerProvider);
  }

  public static WorkManagerConfigurator_Factory create(Provider<Context> contextProvider,
      Provider<WorkRunner> workRunnerProvider) {
    return new WorkManagerConfigurator_Factory(contextProvider, workRunnerProvider);
  }

  /**
   * Takes a Provider rather than a WorkRunner, so a caller building the configurator directly must
   * also supply a provider.
   */
  public static WorkManagerConfigurator newInstance(Context context,
      Provider<WorkRunner> workRunner) {
    return new WorkManagerConfigurator(context, workRunner);
  }
}
