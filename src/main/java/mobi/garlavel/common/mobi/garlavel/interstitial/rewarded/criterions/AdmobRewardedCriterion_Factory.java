/*
 * Assembles an AdmobRewardedCriterion for Dagger from three inputs: the challenge criterion, the
 * open-studio criterion and a ShopCriterion. The first two are the types built by
 * AdmobChallengeRewardedCriterion_Factory and AdmobOpenStudioRewardedCriterion_Factory. get
 * resolves all three providers and passes the results to newInstance. newInstance also accepts
 * ready-made values directly, which is useful when a caller already has them.
 */
package mobi.garlavel.common.mobi.garlavel.interstitial.rewarded.criterions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.shop.ShopCriterion;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AdmobRewardedCriterion_Factory implements Factory<AdmobRewardedCriterion> {
  // The providers are held rather than their values, so no criterion is built until get is called.
  private final Provider<AdmobChallengeRewardedCriterion> challengeRewardedCriterionProvider;

  private final Provider<AdmobOpenStudioRewardedCriterion> openStudioRewardedCriterionProvider;

  private final Provider<ShopCriterion> shopCriterionProvider;

  public AdmobRewardedCriterion_Factory(
      Provider<AdmobChallengeRewardedCriterion> challengeRewardedCriterionProvider,
      Provider<AdmobOpenStudioRewardedCriterion> openStudioRewardedCriterionProvider,
      Provider<ShopCriterion> shopCriterionProvider) {
    this.challengeRewardedCriterionProvider = challengeRewardedCriterionProvider;
    this.openStudioRewardedCriterionProvider = openStudioRewardedCriterionProvider;
    this.shopCriterionProvider = shopCriterionProvider;
  }

  @Override
  public AdmobRewardedCriterion get() {
    // Java evaluates the arguments left to right, so the providers are resolved in the order
    // challenge, open studio, then shop. If the shop provider throws, the two criteria already
    // obtained are discarded and no result is produced.
    return newInstance(challengeRewardedCriterionProvider.get(), openStudioRewardedCriterionProvider.get(), shopCriterionProvider.get());
  }

  public static AdmobRewardedCriterion_Factory create(
      Provider<AdmobChallengeRewardedCriterion> challengeRewardedCriterionProvider,
      Provider<AdmobOpenStudioRewardedCriterion> openStudioRewardedCriterionProvider,
      Provider<ShopCriterion> shopCriterionProvider) {
    return new AdmobRewardedCriterion_Factory(challengeRewardedCriterionProvider, openStudioRewardedCriterionProvider, shopCriterionProvider);
  }

  public static AdmobRewardedCriterion newInstance(
      AdmobChallengeRewardedCriterion challengeRewardedCriterion,
      AdmobOpenStudioRewardedCriterion openStudioRewardedCriterion,
      ShopCriterion shopCriterion) {
    // The argument order must match the AdmobRewardedCriterion constructor. This factory stores no
    // instance, so every get call yields a new object.
    return new AdmobRewardedCriterion(challengeRewardedCriterion, openStudioRewardedCriterion, shopCriterion);
  }
}
