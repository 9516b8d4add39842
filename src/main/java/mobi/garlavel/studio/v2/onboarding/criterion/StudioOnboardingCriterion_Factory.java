/*
 * Creates a StudioOnboardingCriterion from Prefs. get() resolves the Prefs provider on every call
 * and calls the constructor through newInstance, so each call yields a new criterion that shares
 * only the Prefs object it is given.
 */
package mobi.garlavel.studio.v2.onboarding.criterion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudioOnboardingCriterion_Factory implements Factory<StudioOnboardingCriterion> {
  private final Provider<Prefs> prefsProvider;

  public StudioOnboardingCriterion_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public StudioOnboardingCriterion get() {
    return newInstance(prefsProvider.get());
  }

  /**
   * Wraps the provider without resolving it, so Prefs is not read until get() runs.
   */
  public static StudioOnboardingCriterion_Factory create(Provider<Prefs> prefsProvider) {
    return new StudioOnboardingCriterion_Factory(prefsProvider);
  }

  public static StudioOnboardingCriterion newInstance(Prefs prefs) {
    return new StudioOnboardingCriterion(prefs);
  }
}
