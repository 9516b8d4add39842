/*
 * Builds a StudioOnboardingPresenter from a Context, a StudioOnboardingCriterion and Prefs. get()
 * resolves all three providers on every call, in the constructor's argument order, and passes them
 * to newInstance. No instance is cached, so each call creates a new presenter with whatever the
 * providers return at that moment.
 */
package mobi.garlavel.studio.v2.onboarding.presenter;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.studio.v2.onboarding.criterion.StudioOnboardingCriterion;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudioOnboardingPresenter_Factory implements Factory<StudioOnboardingPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<StudioOnboardingCriterion> criterionProvider;

  private final Provider<Prefs> prefsProvider;

  public StudioOnboardingPresenter_Factory(Provider<Context> contextProvider,
      Provider<StudioOnboardingCriterion> criterionProvider, Provider<Prefs> prefsProvider) {
    this.contextProvider = contextProvider;
    this.criterionProvider = criterionProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public StudioOnboardingPresenter get() {
    // In the pick component the criterion provider is unscoped, so each presenter built here
    // receives its own new criterion.
    return newInstance(contextProvider.get(), criterionProvider.get(), prefsProvider.get());
  }

  public static StudioOnboardingPresenter_Factory create(Provider<Context> contextProvider,
      Provider<StudioOnboardingCriterion> criterionProvider, Provider<Prefs> prefsProvider) {
    return new StudioOnboardingPresenter_Factory(contextProvider, criterionProvider, prefsProvider);
  }

  /**
   * Takes already resolved values, so callers that hold the objects can skip the providers.
   */
  public static StudioOnboardingPresenter newInstance(Context context,
      StudioOnboardingCriterion criterion, Prefs prefs) {
    return new StudioOnboardingPresenter(context, criterion, prefs);
  }
}
