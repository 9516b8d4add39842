/*
 * Supplies an ApplovinEntryProvider for the gallery scope by gathering ten inputs and passing them
 * to NewGalleryAdModule.provideApplovinWaterfallEntryProvider. Six are resolved on each get(): the
 * experiments helper, both vertical feed criteria, the native ad source type, the MAX criterion
 * and the test mode manager. The three bid floor providers and the user data provider are passed
 * as Lazy handles and are resolved only when the built entry provider first asks for them. The
 * static helper uses the same argument order and null-checks the result.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.in_house_mediation.waterfall.ApplovinEntryProvider;

import com.common.interfaces.NativeAdSourceType;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.UserDataProvider;
import mobi.garlavel.ads.in_house_mediation.banner.ApplovinNativeMediationBidFloorProvider;
import mobi.garlavel.ads.in_house_mediation.native_ad.InHouseNativeBidFloorProvider;
import mobi.garlavel.ads.in_house_mediation.native_ad.InHouseNativeVerticalFeedBidFloorProvider;
import mobi.garlavel.ads.max.nativeads.MaxNativeAdsCriterion;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.debugpanel.ads.AdsTestModeManager;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;

/**
 * Metadata only: no qualifier is listed, the gallery scope is recorded, and the class itself
 * caches no instance.
 */
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
public final class NewGalleryAdModule_ProvideApplovinWaterfallEntryProviderFactory implements Factory<ApplovinEntryProvider> {
  private final NewGalleryAdModule module;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  /**
   * Both vertical feed criteria are queried on every get(), whether or not the built entry
   * provider later uses them.
   */
  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  /**
   * This field is a javax.inject Provider of a type that is itself named a bid floor provider. It
   * supplies the InHouseNativeBidFloorProvider object, not a bid floor value.
   */
  private final Provider<InHouseNativeBidFloorProvider> inHouseNativeBidFloorProvider;

  private final Provider<ApplovinNativeMediationBidFloorProvider> applovinNativeBidFloorProvider;

  private final Provider<InHouseNativeVerticalFeedBidFloorProvider> inHouseVerticalFeedBidFloorProvider;

  /**
   * Supplies the UserDataProvider object, which reaches the module only through a Lazy.
   */
  private final Provider<UserDataProvider> userDataProvider;

  /**
   * NativeAdSourceType is resolved on each get() and passed as a plain value, not as a Lazy.
   */
  private final Provider<NativeAdSourceType> nativeAdSourceTypeProvider;

  private final Provider<MaxNativeAdsCriterion> maxNativeAdsCriterionProvider;

  private final Provider<AdsTestModeManager> adsTestModeManagerProvider;

  /**
   * There are eleven parameters in a fixed order that create() and get() repeat. The three bid
   * floor provider parameters have distinct types, so putting them in the wrong order is caught at
   * compile time.
   */
  public NewGalleryAdModule_ProvideApplovinWaterfallEntryProviderFactory(NewGalleryAdModule module,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<InHouseNativeBidFloorProvider> inHouseNativeBidFloorProvider,
      Provider<ApplovinNativeMediationBidFloorProvider> applovinNativeBidFloorProvider,
      Provider<InHouseNativeVerticalFeedBidFloorProvider> inHouseVerticalFeedBidFloorProvider,
      Provider<UserDataProvider> userDataProvider,
      Provider<NativeAdSourceType> nativeAdSourceTypeProvider,
      Provider<MaxNativeAdsCriterion> maxNativeAdsCriterionProvider,
      Provider<AdsTestModeManager> adsTestModeManagerProvider) {
    this.module = module;
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
    this.inHouseNativeBidFloorProvider = inHouseNativeBidFloorProvider;
    this.applovinNativeBidFloorProvider = applovinNativeBidFloorProvider;
    this.inHouseVerticalFeedBidFloorProvider = inHouseVerticalFeedBidFloorProvider;
    this.userDataProvider = userDataProvider;
    this.nativeAdSourceTypeProvider = nativeAdSourceTypeProvider;
    this.maxNativeAdsCriterionProvider = maxNativeAdsCriterionProvider;
    this.adsTestModeManagerProvider = adsTestModeManagerProvider;
  }

  @Override
  public ApplovinEntryProvider get() {
    // Eager and lazy inputs are interleaved: three values resolved now, four Lazy wrappers, then
    // three more values. Each call builds fresh Lazy wrappers, so their cached values are not
    // shared between the results of separate get() calls.
    return provideApplovinWaterfallEntryProvider(module, experimentsHelperProvider.get(), verticalFeedCriterionProvider.get(), verticalFeedBarrelCriterionProvider.get(), DoubleCheck.lazy(inHouseNativeBidFloorProvider), DoubleCheck.lazy(applovinNativeBidFloorProvider), DoubleCheck.lazy(inHouseVerticalFeedBidFloorProvider), DoubleCheck.lazy(userDataProvider), nativeAdSourceTypeProvider.get(), maxNativeAdsCriterionProvider.get(), adsTestModeManagerProvider.get());
  }

  public static NewGalleryAdModule_ProvideApplovinWaterfallEntryProviderFactory create(
      NewGalleryAdModule module,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<InHouseNativeBidFloorProvider> inHouseNativeBidFloorProvider,
      Provider<ApplovinNativeMediationBidFloorProvider> applovinNativeBidFloorProvider,
      Provider<InHouseNativeVerticalFeedBidFloorProvider> inHouseVerticalFeedBidFloorProvider,
      Provider<UserDataProvider> userDataProvider,
      Provider<NativeAdSourceType> nativeAdSourceTypeProvider,
      Provider<MaxNativeAdsCriterion> maxNativeAdsCriterionProvider,
      Provider<AdsTestModeManager> adsTestModeManagerProvider) {
    // No provider is queried here; resolution is deferred to get().
    return new NewGalleryAdModule_ProvideApplovinWaterfallEntryProviderFactory(module, experimentsHelperProvider, verticalFeedCriterionProvider, verticalFeedBarrelCriterionProvider, inHouseNativeBidFloorProvider, applovinNativeBidFloorProvider, inHouseVerticalFeedBidFloorProvider, userDataProvider, nativeAdSourceTypeProvider, maxNativeAdsCriterionProvider, adsTestModeManagerProvider);
  }

  /**
   * The parameter verticalFeedBidFloorProvider receives what the fields call
   * inHouseVerticalFeedBidFloorProvider. Position, not name, decides which binding arrives.
   */
  public static ApplovinEntryProvider provideApplovinWaterfallEntryProvider(
      NewGalleryAdModule instance, GarlaVelAppExperimentsHelper experimentsHelper,
      VerticalFeedCriterion verticalFeedCriterion,
      VerticalFeedBarrelCriterion verticalFeedBarrelCriterion,
      Lazy<InHouseNativeBidFloorProvider> inHouseNativeBidFloorProvider,
      Lazy<ApplovinNativeMediationBidFloorProvider> applovinNativeBidFloorProvider,
      Lazy<InHouseNativeVerticalFeedBidFloorProvider> verticalFeedBidFloorProvider,
      Lazy<UserDataProvider> userDataProvider, NativeAdSourceType nativeAdSourceType,
      MaxNativeAdsCriterion maxNativeAdsCriterion, AdsTestModeManager adsTestModeManager) {
    // A null from the module method raises a NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideApplovinWaterfallEntryProvider(experimentsHelper, verticalFeedCriterion, verticalFeedBarrelCriterion, inHouseNativeBidFloorProvider, applovinNativeBidFloorProvider, verticalFeedBidFloorProvider, userDataProvider, nativeAdSourceType, maxNativeAdsCriterion, adsTestModeManager));
  }
}
