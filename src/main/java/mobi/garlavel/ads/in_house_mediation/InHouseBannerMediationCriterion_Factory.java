/*
 * Supplies InHouseBannerMediationCriterion to Dagger from five banner mediation criteria plus the
 * experiments helper. The constructor and create only store six providers. get resolves each of
 * them once, in the order of the constructor parameters, and passes the values to newInstance,
 * which calls the constructor. The Singleton value in @ScopeMetadata records the binding's scope
 * for Dagger. The factory itself holds no instance, so calling get directly twice yields two
 * separate objects.
 */
package mobi.garlavel.ads.in_house_mediation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.criterions.AdmobBannerMediationCriterion;
import mobi.garlavel.ads.criterions.ApplovinBannersMediationV2Criterion;
import mobi.garlavel.ads.criterions.BannerAdmobTier3Criterion;
import mobi.garlavel.ads.criterions.BannerAdmobV2Criterion;
import mobi.garlavel.ads.criterions.MaxBannerMediationCriterion;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class InHouseBannerMediationCriterion_Factory implements Factory<InHouseBannerMediationCriterion> {
  /**
   * Providers for the five banner criteria. Each has a distinct type, so swapping two of them in
   * the positional calls below fails to compile rather than passing the wrong criterion.
   */
  private final Provider<MaxBannerMediationCriterion> maxBannerMediationCriterionProvider;

  private final Provider<BannerAdmobTier3Criterion> bannerAdmobTier3CriterionProvider;

  private final Provider<AdmobBannerMediationCriterion> admobBannerMediationCriterionProvider;

  private final Provider<BannerAdmobV2Criterion> bannerAdmobV2CriterionProvider;

  private final Provider<ApplovinBannersMediationV2Criterion> applovinBannersMediationV2CriterionProvider;

  /**
   * Passed last in every call below, matching the constructor's final parameter.
   */
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public InHouseBannerMediationCriterion_Factory(
      Provider<MaxBannerMediationCriterion> maxBannerMediationCriterionProvider,
      Provider<BannerAdmobTier3Criterion> bannerAdmobTier3CriterionProvider,
      Provider<AdmobBannerMediationCriterion> admobBannerMediationCriterionProvider,
      Provider<BannerAdmobV2Criterion> bannerAdmobV2CriterionProvider,
      Provider<ApplovinBannersMediationV2Criterion> applovinBannersMediationV2CriterionProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.maxBannerMediationCriterionProvider = maxBannerMediationCriterionProvider;
    this.bannerAdmobTier3CriterionProvider = bannerAdmobTier3CriterionProvider;
    this.admobBannerMediationCriterionProvider = admobBannerMediationCriterionProvider;
    this.bannerAdmobV2CriterionProvider = bannerAdmobV2CriterionProvider;
    this.applovinBannersMediationV2CriterionProvider = applovinBannersMediationV2CriterionProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public InHouseBannerMediationCriterion get() {
    // All six arguments are evaluated before newInstance runs. If any provider's get throws, no
    // criterion is constructed and the exception propagates to the caller.
    return newInstance(maxBannerMediationCriterionProvider.get(), bannerAdmobTier3CriterionProvider.get(), admobBannerMediationCriterionProvider.get(), bannerAdmobV2CriterionProvider.get(), applovinBannersMediationV2CriterionProvider.get(), experimentsHelperProvider.get());
  }

  /**
   * Static entry point that wraps the providers without resolving any of them; nothing is built
   * until get is called.
   */
  public static InHouseBannerMediationCriterion_Factory create(
      Provider<MaxBannerMediationCriterion> maxBannerMediationCriterionProvider,
      Provider<BannerAdmobTier3Criterion> bannerAdmobTier3CriterionProvider,
      Provider<AdmobBannerMediationCriterion> admobBannerMediationCriterionProvider,
      Provider<BannerAdmobV2Criterion> bannerAdmobV2CriterionProvider,
      Provider<ApplovinBannersMediationV2Criterion> applovinBannersMediationV2CriterionProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new InHouseBannerMediationCriterion_Factory(maxBannerMediationCriterionProvider, bannerAdmobTier3CriterionProvider, admobBannerMediationCriterionProvider, bannerAdmobV2CriterionProvider, applovinBannersMediationV2CriterionProvider, experimentsHelperProvider);
  }

  /**
   * Builds the criterion directly from already-resolved values, skipping the providers. get
   * delegates here, so both paths construct it the same way.
   */
  public static InHouseBannerMediationCriterion newInstance(
      MaxBannerMediationCriterion maxBannerMediationCriterion,
      BannerAdmobTier3Criterion bannerAdmobTier3Criterion,
      AdmobBannerMediationCriterion admobBannerMediationCriterion,
      BannerAdmobV2Criterion bannerAdmobV2Criterion,
      ApplovinBannersMediationV2Criterion applovinBannersMediationV2Criterion,
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return new InHouseBannerMediationCriterion(maxBannerMediationCriterion, bannerAdmobTier3Criterion, admobBannerMediationCriterion, bannerAdmobV2Criterion, applovinBannersMediationV2Criterion, experimentsHelper);
  }
}
