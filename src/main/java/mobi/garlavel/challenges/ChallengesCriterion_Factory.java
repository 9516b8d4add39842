/*
 * Creates ChallengesCriterion objects from two dependencies, an experiments helper and a store
 * safe-mode criterion. Each get() asks both providers for a value and passes them to newInstance,
 * which calls the constructor, so every call produces a new criterion.
 */
package mobi.garlavel.challenges;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.onboarding.gender.criterion.StoreSafeModeCriterion;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChallengesCriterion_Factory implements Factory<ChallengesCriterion> {
  private final Provider<GarlaVelAppExperimentsHelper> helperProvider;

  private final Provider<StoreSafeModeCriterion> criterionProvider;

  public ChallengesCriterion_Factory(Provider<GarlaVelAppExperimentsHelper> helperProvider,
      Provider<StoreSafeModeCriterion> criterionProvider) {
    this.helperProvider = helperProvider;
    this.criterionProvider = criterionProvider;
  }

  @Override
  public ChallengesCriterion get() {
    // Java evaluates the arguments left to right, so the helper provider is queried before the
    // criterion provider.
    return newInstance(helperProvider.get(), criterionProvider.get());
  }

  public static ChallengesCriterion_Factory create(
      Provider<GarlaVelAppExperimentsHelper> helperProvider,
      Provider<StoreSafeModeCriterion> criterionProvider) {
    return new ChallengesCriterion_Factory(helperProvider, criterionProvider);
  }

  public static ChallengesCriterion newInstance(GarlaVelAppExperimentsHelper helper,
      StoreSafeModeCriterion criterion) {
    // The argument order here must match the ChallengesCriterion constructor; the two types
    // differ, so a swap would not compile.
    return new ChallengesCriterion(helper, criterion);
  }
}
