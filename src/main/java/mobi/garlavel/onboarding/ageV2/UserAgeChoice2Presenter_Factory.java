/*
 * Supplies UserAgeChoice2Presenter instances to Dagger from six dependencies covering screen
 * interactions, user data, event tracking, version handling, prefs and a store safe mode
 * criterion. create keeps the six providers, get resolves each of them once per call, and
 * newInstance hands the values to the presenter constructor in the same fixed order.
 */
package mobi.garlavel.onboarding.ageV2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.controllers.VersionManager;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.onboarding.gender.criterion.StoreSafeModeCriterion;
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions;
import mobi.garlavel.onboarding.user.OnboardingUserDataManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserAgeChoice2Presenter_Factory implements Factory<UserAgeChoice2Presenter> {
  /**
   * These are held as providers rather than values, so nothing is resolved until get is called.
   */
  private final Provider<OnboardingScreenInteractions> interactionsProvider;

  private final Provider<OnboardingUserDataManager> userDataManagerProvider;

  private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

  private final Provider<VersionManager> versionManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<StoreSafeModeCriterion> storeSafeModeCriterionProvider;

  /**
   * The constructor only stores references and queries no provider, so building the factory has no
   * effect on the dependencies.
   */
  public UserAgeChoice2Presenter_Factory(Provider<OnboardingScreenInteractions> interactionsProvider,
      Provider<OnboardingUserDataManager> userDataManagerProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<VersionManager> versionManagerProvider, Provider<Prefs> prefsProvider,
      Provider<StoreSafeModeCriterion> storeSafeModeCriterionProvider) {
    this.interactionsProvider = interactionsProvider;
    this.userDataManagerProvider = userDataManagerProvider;
    this.innerEventsTrackerProvider = innerEventsTrackerProvider;
    this.versionManagerProvider = versionManagerProvider;
    this.prefsProvider = prefsProvider;
    this.storeSafeModeCriterionProvider = storeSafeModeCriterionProvider;
  }

  @Override
  public UserAgeChoice2Presenter get() {
    // Arguments are resolved left to right, so interactions is obtained first and the safe mode
    // criterion last. A provider that throws stops construction before the later providers are
    // touched. Nothing is cached, so each call yields a new presenter.
    return newInstance(interactionsProvider.get(), userDataManagerProvider.get(), innerEventsTrackerProvider.get(), versionManagerProvider.get(), prefsProvider.get(), storeSafeModeCriterionProvider.get());
  }

  public static UserAgeChoice2Presenter_Factory create(
      Provider<OnboardingScreenInteractions> interactionsProvider,
      Provider<OnboardingUserDataManager> userDataManagerProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<VersionManager> versionManagerProvider, Provider<Prefs> prefsProvider,
      Provider<StoreSafeModeCriterion> storeSafeModeCriterionProvider) {
    return new UserAgeChoice2Presenter_Factory(interactionsProvider, userDataManagerProvider, innerEventsTrackerProvider, versionManagerProvider, prefsProvider, storeSafeModeCriterionProvider);
  }

  /**
   * This takes ready values instead of providers, so code that already holds the six objects can
   * build a presenter without this factory. The parameters pass through unchanged in constructor
   * order.
   */
  public static UserAgeChoice2Presenter newInstance(OnboardingScreenInteractions interactions,
      OnboardingUserDataManager userDataManager, InnerEventsTracker innerEventsTracker,
      VersionManager versionManager, Prefs prefs, StoreSafeModeCriterion storeSafeModeCriterion) {
    return new UserAgeChoice2Presenter(interactions, userDataManager, innerEventsTracker, versionManager, prefs, storeSafeModeCriterion);
  }
}
