/*
 * Supplies a ChallengesRewardedControllerProvider by resolving a RewardedInterstitialController
 * and an AdmobChallengeRewardedCriterion and passing both to
 * ChallengesActivityModule.provideChallengesRewardedControllerProvider. Both dependencies are
 * fetched eagerly on each get, controller first and criterion second. The static helper turns a
 * null module result into a NullPointerException. The binding carries activity scope.
 */
package mobi.garlavel.common.mobi.garlavel.di.module.challenges;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedControllerProvider;
import mobi.garlavel.common.mobi.garlavel.interstitial.rewarded.criterions.AdmobChallengeRewardedCriterion;
import mobi.garlavel.interstitial.rewarded.RewardedInterstitialController;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengesActivityModule_ProvideChallengesRewardedControllerProviderFactory implements Factory<ChallengesRewardedControllerProvider> {
  private final ChallengesActivityModule module;

  private final Provider<RewardedInterstitialController> rewardedInterstitialControllerProvider;

  private final Provider<AdmobChallengeRewardedCriterion> admobChallengeRewardedCriterionProvider;

  public ChallengesActivityModule_ProvideChallengesRewardedControllerProviderFactory(
      ChallengesActivityModule module,
      Provider<RewardedInterstitialController> rewardedInterstitialControllerProvider,
      Provider<AdmobChallengeRewardedCriterion> admobChallengeRewardedCriterionProvider) {
    this.module = module;
    this.rewardedInterstitialControllerProvider = rewardedInterstitialControllerProvider;
    this.admobChallengeRewardedCriterionProvider = admobChallengeRewardedCriterionProvider;
  }

  @Override
  public ChallengesRewardedControllerProvider get() {
    // Each call builds a new provider from freshly resolved dependencies unless the component
    // caches this scoped binding.
    return provideChallengesRewardedControllerProvider(module, rewardedInterstitialControllerProvider.get(), admobChallengeRewardedCriterionProvider.get());
  }

  public static ChallengesActivityModule_ProvideChallengesRewardedControllerProviderFactory create(
      ChallengesActivityModule module,
      Provider<RewardedInterstitialController> rewardedInterstitialControllerProvider,
      Provider<AdmobChallengeRewardedCriterion> admobChallengeRewardedCriterionProvider) {
    return new ChallengesActivityModule_ProvideChallengesRewardedControllerProviderFactory(module, rewardedInterstitialControllerProvider, admobChallengeRewardedCriterionProvider);
  }

  public static ChallengesRewardedControllerProvider provideChallengesRewardedControllerProvider(
      ChallengesActivityModule module,
      RewardedInterstitialController rewardedInterstitialController,
      AdmobChallengeRewardedCriterion admobChallengeRewardedCriterion) {
    return Preconditions.checkNotNull(module.provideChallengesRewardedControllerProvider(rewardedInterstitialController, admobChallengeRewardedCriterion), "Cannot return null from a non-@Nullable @Provides method");
  }
}
