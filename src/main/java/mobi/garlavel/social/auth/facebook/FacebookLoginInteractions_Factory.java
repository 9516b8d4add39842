/*
 * Produces FacebookLoginInteractions from an AuthController, the onboarding screen interactions,
 * an inner events tracker and preferences. Each get call resolves all four providers in
 * declaration order and passes the values to newInstance, which calls the constructor with the
 * same argument order. Nothing is cached here, so repeated get calls build separate interactions
 * objects. Those objects may still share dependencies if the dependencies' own bindings are
 * scoped.
 */
package mobi.garlavel.social.auth.facebook;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions;
import mobi.garlavel.social.auth.home.AuthController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FacebookLoginInteractions_Factory implements Factory<FacebookLoginInteractions> {
  // AuthController_Factory records ActivityScope for AuthController. Within one activity, this
  // provider can therefore hand the same controller to every interactions object.
  private final Provider<AuthController> authControllerProvider;

  private final Provider<OnboardingScreenInteractions> onboardingInteractionsProvider;

  private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

  private final Provider<Prefs> prefsProvider;

  public FacebookLoginInteractions_Factory(Provider<AuthController> authControllerProvider,
      Provider<OnboardingScreenInteractions> onboardingInteractionsProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider, Provider<Prefs> prefsProvider) {
    this.authControllerProvider = authControllerProvider;
    this.onboardingInteractionsProvider = onboardingInteractionsProvider;
    this.innerEventsTrackerProvider = innerEventsTrackerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public FacebookLoginInteractions get() {
    // If any provider throws, the exception leaves get and no interactions object is created.
    // Providers earlier in the list have already been called by then.
    return newInstance(authControllerProvider.get(), onboardingInteractionsProvider.get(), innerEventsTrackerProvider.get(), prefsProvider.get());
  }

  public static FacebookLoginInteractions_Factory create(
      Provider<AuthController> authControllerProvider,
      Provider<OnboardingScreenInteractions> onboardingInteractionsProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider, Provider<Prefs> prefsProvider) {
    return new FacebookLoginInteractions_Factory(authControllerProvider, onboardingInteractionsProvider, innerEventsTrackerProvider, prefsProvider);
  }

  // The parameter order here is the one the constructor expects. The instance
  // FacebookLoginPresenter_Factory receives through its interactionsProvider comes from this path.
  public static FacebookLoginInteractions newInstance(AuthController authController,
      OnboardingScreenInteractions onboardingInteractions, InnerEventsTracker innerEventsTracker,
      Prefs prefs) {
    return new FacebookLoginInteractions(authController, onboardingInteractions, innerEventsTracker, prefs);
  }
}
