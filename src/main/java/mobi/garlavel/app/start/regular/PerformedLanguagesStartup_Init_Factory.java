/*
 * Supplies PerformedLanguagesStartup.Init instances to Dagger by fetching an
 * OnboardingTongueExperimentManager and a CoroutinesDispatchersProvider from their providers and
 * passing both to the Init constructor. get() pulls fresh values on every call, create() wraps the
 * two providers in a factory, and newInstance builds an Init from instances already in hand.
 */
package mobi.garlavel.app.start.regular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.onboarding.tongue.OnboardingTongueExperimentManager;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PerformedLanguagesStartup_Init_Factory implements Factory<PerformedLanguagesStartup.Init> {
  private final Provider<OnboardingTongueExperimentManager> onboardingTongueExperimentManagerProvider;

  /**
   * This field is a Provider of CoroutinesDispatchersProvider, so calling get() on it yields the
   * dispatchers object itself and not another provider.
   */
  private final Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider;

  public PerformedLanguagesStartup_Init_Factory(
      Provider<OnboardingTongueExperimentManager> onboardingTongueExperimentManagerProvider,
      Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider) {
    this.onboardingTongueExperimentManagerProvider = onboardingTongueExperimentManagerProvider;
    this.coroutinesDispatchersProvider = coroutinesDispatchersProvider;
  }

  @Override
  public PerformedLanguagesStartup.Init get() {
    // Nothing is cached in this factory, so whether two Init objects share the same dependencies
    // depends only on the scope of the bindings behind the providers.
    return newInstance(onboardingTongueExperimentManagerProvider.get(), coroutinesDispatchersProvider.get());
  }

  public static PerformedLanguagesStartup_Init_Factory create(
      Provider<OnboardingTongueExperimentManager> onboardingTongueExperimentManagerProvider,
      Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider) {
    return new PerformedLanguagesStartup_Init_Factory(onboardingTongueExperimentManagerProvider, coroutinesDispatchersProvider);
  }

  public static PerformedLanguagesStartup.Init newInstance(
      OnboardingTongueExperimentManager onboardingTongueExperimentManager,
      CoroutinesDispatchersProvider coroutinesDispatchersProvider) {
    return new PerformedLanguagesStartup.Init(onboardingTongueExperimentManager, coroutinesDispatchersProvider);
  }
}
