/*
 * Creates AuthFirstStartCriterion objects. Each one receives the experiments helper as a resolved
 * object, and the preferences store and tutorial first-launch source as Lazy wrappers. Each get()
 * constructs a new criterion.
 */
package mobi.garlavel.social.auth;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.gallery.tutorials.TutorialFirstLaunchProvider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class AuthFirstStartCriterion_Factory implements Factory<AuthFirstStartCriterion> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<TutorialFirstLaunchProvider> tutorialFirstLaunchProviderProvider;

  public AuthFirstStartCriterion_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider, Provider<Prefs> prefsProvider,
      Provider<TutorialFirstLaunchProvider> tutorialFirstLaunchProviderProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.prefsProvider = prefsProvider;
    this.tutorialFirstLaunchProviderProvider = tutorialFirstLaunchProviderProvider;
  }

  @Override
  public AuthFirstStartCriterion get() {
    // The experiments helper is fetched now. The prefs and tutorial source are only built when the
    // criterion first calls get() on its Lazy, which then keeps returning that same value. New
    // wrappers are created on every get() here.
    return newInstance(experimentsHelperProvider.get(), DoubleCheck.lazy(prefsProvider), DoubleCheck.lazy(tutorialFirstLaunchProviderProvider));
  }

  public static AuthFirstStartCriterion_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider, Provider<Prefs> prefsProvider,
      Provider<TutorialFirstLaunchProvider> tutorialFirstLaunchProviderProvider) {
    return new AuthFirstStartCriterion_Factory(experimentsHelperProvider, prefsProvider, tutorialFirstLaunchProviderProvider);
  }

  /**
   * Takes Lazy arguments, so a caller outside this factory must wrap the values itself before
   * passing them.
   */
  public static AuthFirstStartCriterion newInstance(GarlaVelAppExperimentsHelper experimentsHelper,
      Lazy<Prefs> prefs, Lazy<TutorialFirstLaunchProvider> tutorialFirstLaunchProvider) {
    return new AuthFirstStartCriterion(experimentsHelper, prefs, tutorialFirstLaunchProvider);
  }
}
