/*
 * Gathers a bidding experiment helper, the features and experiments helpers, the in-house and MAX
 * native ad criteria, an in-house native comments config and a double native config, and
 * constructs MiteZaProductParamsStartup.Init from them. The constructor and create() only store
 * providers. get() resolves them all in one expression and passes the results to newInstance().
 * None of them is wrapped in a Lazy, so every one is built before Init's constructor runs.
 */
package mobi.garlavel.app.start.regular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.double_native.DoubleNativeConfig;
import mobi.garlavel.ads.max.nativeads.MaxNativeAdsCriterion;
import mobi.garlavel.app.ab.ads.BiddingExperimentHelper;
import mobi.garlavel.app.inHouseNative.InHouseNativeCommentsConfig;
import mobi.garlavel.app.inHouseNative.InHouseNativeCriterion;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

/**
 * Supplies MiteZaProductParamsStartup.Init with seven ad and experiment inputs. It is unscoped, so
 * each get() makes a new Init.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MiteZaProductParamsStartup_Init_Factory implements Factory<MiteZaProductParamsStartup.Init> {
  // These final Provider fields are assigned once in the constructor and read only inside get().
  private final Provider<BiddingExperimentHelper> biddingExperimentHelperProvider;

  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<InHouseNativeCriterion> inHouseNativeCriterionProvider;

  private final Provider<MaxNativeAdsCriterion> maxNativeAdsCriterionProvider;

  private final Provider<InHouseNativeCommentsConfig> inHouseNativeCommentsConfigProvider;

  private final Provider<DoubleNativeConfig> doubleNativeConfigProvider;

  public MiteZaProductParamsStartup_Init_Factory(
      Provider<BiddingExperimentHelper> biddingExperimentHelperProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<InHouseNativeCriterion> inHouseNativeCriterionProvider,
      Provider<MaxNativeAdsCriterion> maxNativeAdsCriterionProvider,
      Provider<InHouseNativeCommentsConfig> inHouseNativeCommentsConfigProvider,
      Provider<DoubleNativeConfig> doubleNativeConfigProvider) {
    // Each provider is stored untouched and nothing is resolved here, so an unavailable dependency
    // shows up only when get() is called.
    this.biddingExperimentHelperProvider = biddingExperimentHelperProvider;
    this.featuresHelperProvider = featuresHelperProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.inHouseNativeCriterionProvider = inHouseNativeCriterionProvider;
    this.maxNativeAdsCriterionProvider = maxNativeAdsCriterionProvider;
    this.inHouseNativeCommentsConfigProvider = inHouseNativeCommentsConfigProvider;
    this.doubleNativeConfigProvider = doubleNativeConfigProvider;
  }

  @Override
  public MiteZaProductParamsStartup.Init get() {
    // Arguments are evaluated left to right, so biddingExperimentHelper is resolved first and
    // doubleNativeConfig last. If any provider throws, the remaining ones are not called and no
    // Init is returned. Values are forwarded as given, with no null checks in this factory.
    return newInstance(biddingExperimentHelperProvider.get(), featuresHelperProvider.get(), experimentsHelperProvider.get(), inHouseNativeCriterionProvider.get(), maxNativeAdsCriterionProvider.get(), inHouseNativeCommentsConfigProvider.get(), doubleNativeConfigProvider.get());
  }

  // Static counterpart of the constructor with the same parameter order. It adds no checks or
  // caching, so two create() calls give two independent factories sharing the same providers.
  public static MiteZaProductParamsStartup_Init_Factory create(
      Provider<BiddingExperimentHelper> biddingExperimentHelperProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<InHouseNativeCriterion> inHouseNativeCriterionProvider,
      Provider<MaxNativeAdsCriterion> maxNativeAdsCriterionProvider,
      Provider<InHouseNativeCommentsConfig> inHouseNativeCommentsConfigProvider,
      Provider<DoubleNativeConfig> doubleNativeConfigProvider) {
    return new MiteZaProductParamsStartup_Init_Factory(biddingExperimentHelperProvider, featuresHelperProvider, experimentsHelperProvider, inHouseNativeCriterionProvider, maxNativeAdsCriterionProvider, inHouseNativeCommentsConfigProvider, doubleNativeConfigProvider);
  }

  // Lets a caller that already holds the seven objects build an Init without providers. get() also
  // goes through here, so the Init constructor is invoked from a single place in this factory.
  public static MiteZaProductParamsStartup.Init newInstance(
      BiddingExperimentHelper biddingExperimentHelper, GarlaVelAppFeaturesHelper featuresHelper,
      GarlaVelAppExperimentsHelper experimentsHelper,
      InHouseNativeCriterion inHouseNativeCriterion, MaxNativeAdsCriterion maxNativeAdsCriterion,
      InHouseNativeCommentsConfig inHouseNativeCommentsConfig,
      DoubleNativeConfig doubleNativeConfig) {
    return new MiteZaProductParamsStartup.Init(biddingExperimentHelper, featuresHelper, experimentsHelper, inHouseNativeCriterion, maxNativeAdsCriterion, inHouseNativeCommentsConfig, doubleNativeConfig);
  }
}
