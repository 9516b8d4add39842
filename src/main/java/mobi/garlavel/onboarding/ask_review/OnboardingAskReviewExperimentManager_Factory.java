/*
 * Creates OnboardingAskReviewExperimentManager for Dagger from an experiments helper and prefs.
 * The class carries the Reusable scope, which the ask-review component honors by wrapping this
 * factory in SingleCheck.
 */
package mobi.garlavel.onboarding.ask_review;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class OnboardingAskReviewExperimentManager_Factory implements Factory<OnboardingAskReviewExperimentManager> {
  /**
   * The order is experiments helper first and prefs second, in both the constructor and create,
   * matching the manager's constructor.
   */
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<Prefs> prefsProvider;

  public OnboardingAskReviewExperimentManager_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider, Provider<Prefs> prefsProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public OnboardingAskReviewExperimentManager get() {
    // Both providers are resolved on every call and a new manager is built. Reuse comes only from
    // the SingleCheck wrapper, which may still build more than one manager if first calls run
    // concurrently.
    return newInstance(experimentsHelperProvider.get(), prefsProvider.get());
  }

  public static OnboardingAskReviewExperimentManager_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider, Provider<Prefs> prefsProvider) {
    return new OnboardingAskReviewExperimentManager_Factory(experimentsHelperProvider, prefsProvider);
  }

  public static OnboardingAskReviewExperimentManager newInstance(
      GarlaVelAppExperimentsHelper experimentsHelper, Prefs prefs) {
    return new OnboardingAskReviewExperimentManager(experimentsHelper, prefs);
  }
}
