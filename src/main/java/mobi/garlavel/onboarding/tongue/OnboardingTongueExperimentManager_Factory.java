/*
 * Builds OnboardingTongueExperimentManager objects for Dagger from three providers handed to
 * create. Each get call asks the Prefs and Retrofit providers for values right away. The
 * experiments helper is instead wrapped in a Lazy handle, so it is fetched only when the manager
 * first calls get on that handle. newInstance holds the bare constructor call so the component or
 * a caller can build the manager from values they already hold.
 */
package mobi.garlavel.onboarding.tongue;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.rest.retrofit.Retrofit;

/**
 * Dagger reads this recorded scope when it builds the component, which is why the component wraps
 * this factory in SingleCheck rather than DoubleCheck.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class OnboardingTongueExperimentManager_Factory implements Factory<OnboardingTongueExperimentManager> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<Retrofit> retrofitProvider;

  public OnboardingTongueExperimentManager_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider, Provider<Prefs> prefsProvider,
      Provider<Retrofit> retrofitProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.prefsProvider = prefsProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OnboardingTongueExperimentManager get() {
    // DoubleCheck.lazy makes a new Lazy on every get, and each Lazy caches the helper after its
    // own first call; Prefs and Retrofit are resolved eagerly.
    return newInstance(DoubleCheck.lazy(experimentsHelperProvider), prefsProvider.get(), retrofitProvider.get());
  }

  public static OnboardingTongueExperimentManager_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider, Provider<Prefs> prefsProvider,
      Provider<Retrofit> retrofitProvider) {
    return new OnboardingTongueExperimentManager_Factory(experimentsHelperProvider, prefsProvider, retrofitProvider);
  }

  public static OnboardingTongueExperimentManager newInstance(
      Lazy<GarlaVelAppExperimentsHelper> experimentsHelper, Prefs prefs, Retrofit retrofit) {
    return new OnboardingTongueExperimentManager(experimentsHelper, prefs, retrofit);
  }
}
