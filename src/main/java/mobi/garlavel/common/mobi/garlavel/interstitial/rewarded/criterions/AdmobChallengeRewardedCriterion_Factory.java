/*
 * Creates AdmobChallengeRewardedCriterion objects for Dagger, wrapping one ChallengesCriterion
 * provider. get resolves that provider and hands the value to newInstance. newInstance can also be
 * called directly with a ready ChallengesCriterion, bypassing the provider entirely.
 */
package mobi.garlavel.common.mobi.garlavel.interstitial.rewarded.criterions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.challenges.ChallengesCriterion;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AdmobChallengeRewardedCriterion_Factory implements Factory<AdmobChallengeRewardedCriterion> {
  private final Provider<ChallengesCriterion> criterionProvider;

  public AdmobChallengeRewardedCriterion_Factory(Provider<ChallengesCriterion> criterionProvider) {
    this.criterionProvider = criterionProvider;
  }

  @Override
  public AdmobChallengeRewardedCriterion get() {
    // Each call resolves the provider afresh and builds a new criterion object; no instance is
    // kept in this factory.
    return newInstance(criterionProvider.get());
  }

  public static AdmobChallengeRewardedCriterion_Factory create(
      Provider<ChallengesCriterion> criterionProvider) {
    return new AdmobChallengeRewardedCriterion_Factory(criterionProvider);
  }

  public static AdmobChallengeRewardedCriterion newInstance(ChallengesCriterion criterion) {
    return new AdmobChallengeRewardedCriterion(criterion);
  }
}
