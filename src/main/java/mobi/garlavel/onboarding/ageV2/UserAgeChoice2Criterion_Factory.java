/*
 * Builds UserAgeChoice2Criterion objects for Dagger from a Prefs provider and an experiments
 * helper provider. The component calls create once to hold the two providers, and each later get
 * pulls a current value from both and passes them, in constructor order, to newInstance.
 */
package mobi.garlavel.onboarding.ageV2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserAgeChoice2Criterion_Factory implements Factory<UserAgeChoice2Criterion> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public UserAgeChoice2Criterion_Factory(Provider<Prefs> prefsProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.prefsProvider = prefsProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public UserAgeChoice2Criterion get() {
    // Nothing is cached here: every call constructs a fresh criterion, so any sharing must come
    // from a scoping wrapper placed around this factory.
    return newInstance(prefsProvider.get(), experimentsHelperProvider.get());
  }

  public static UserAgeChoice2Criterion_Factory create(Provider<Prefs> prefsProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new UserAgeChoice2Criterion_Factory(prefsProvider, experimentsHelperProvider);
  }

  public static UserAgeChoice2Criterion newInstance(Prefs prefs,
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return new UserAgeChoice2Criterion(prefs, experimentsHelper);
  }
}
