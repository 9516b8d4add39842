/*
 * Supplies an InHouseBidFloorProvider for the gallery scope by passing both vertical feed
 * criteria, the MAX native ads criterion and three bid floor providers to
 * NewGalleryAdModule.provideBidFloorProvider. The criteria are resolved on each get(). The
 * in-house native, AppLovin native mediation and in-house vertical feed bid floor providers arrive
 * as Lazy handles, so only those the built object calls get() on are resolved. It shares these
 * inputs with the ApplovinEntryProvider binding but takes no experiments helper, user data, source
 * type or test mode manager.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.in_house_mediation.InHouseBidFloorProvider;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.in_house_mediation.banner.ApplovinNativeMediationBidFloorProvider;
import mobi.garlavel.ads.in_house_mediation.native_ad.InHouseNativeBidFloorProvider;
import mobi.garlavel.ads.in_house_mediation.native_ad.InHouseNativeVerticalFeedBidFloorProvider;
import mobi.garlavel.ads.max.nativeads.MaxNativeAdsCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;

/**
 * The gallery scope and the empty qualifier list are metadata only; each get() calls the module
 * method again.
 */
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
public final class NewGalleryAdModule_ProvideBidFloorProviderFactory implements Factory<InHouseBidFloorProvider> {
  private final NewGalleryAdModule module;

  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  private final Provider<InHouseNativeBidFloorProvider> inHouseNativeBidFloorProvider;

  private final Provider<ApplovinNativeMediationBidFloorProvider> applovinNativeBidFloorProvider;

  /**
   * Resolved eagerly, unlike the bid floor providers around it.
   */
  private final Provider<MaxNativeAdsCriterion> maxNativeAdsCriterionProvider;

  private final Provider<InHouseNativeVerticalFeedBidFloorProvider> inHouseVerticalFeedBidFloorProvider;

  /**
   * The constructor places the MAX criterion between the AppLovin and vertical feed bid floor
   * providers, and get() keeps that order. Because the types differ, a misplaced argument fails to
   * compile.
   */
  public NewGalleryAdModule_ProvideBidFloorProviderFactory(NewGalleryAdModule module,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<InHouseNativeBidFloorProvider> inHouseNativeBidFloorProvider,
      Provider<ApplovinNativeMediationBidFloorProvider> applovinNativeBidFloorProvider,
      Provider<MaxNativeAdsCriterion> maxNativeAdsCriterionProvider,
      Provider<InHouseNativeVerticalFeedBidFloorProvider> inHouseVerticalFeedBidFloorProvider) {
    this.module = module;
    this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
    this.inHouseNativeBidFloorProvider = inHouseNativeBidFloorProvider;
    this.applovinNativeBidFloorProvider = applovinNativeBidFloorProvider;
    this.maxNativeAdsCriterionProvider = maxNativeAdsCriterionProvider;
    this.inHouseVerticalFeedBidFloorProvider = inHouseVerticalFeedBidFloorProvider;
  }

  @Override
  public InHouseBidFloorProvider get() {
    // The order is: two criteria values, a Lazy for in-house native, a Lazy for AppLovin, the MAX
    // criterion value, then a Lazy for vertical feed. Each Lazy is new on every call and resolves
    // its provider once, on its own first get().
    return provideBidFloorProvider(module, verticalFeedCriterionProvider.get(), verticalFeedBarrelCriterionProvider.get(), DoubleCheck.lazy(inHouseNativeBidFloorProvider), DoubleCheck.lazy(applovinNativeBidFloorProvider), maxNativeAdsCriterionProvider.get(), DoubleCheck.lazy(inHouseVerticalFeedBidFloorProvider));
  }

  public static NewGalleryAdModule_ProvideBidFloorProviderFactory create(
      NewGalleryAdModule module, Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<InHouseNativeBidFloorProvider> inHouseNativeBidFloorProvider,
      Provider<ApplovinNativeMediationBidFloorProvider> applovinNativeBidFloorProvider,
      Provider<MaxNativeAdsCriterion> maxNativeAdsCriterionProvider,
      Provider<InHouseNativeVerticalFeedBidFloorProvider> inHouseVerticalFeedBidFloorProvider) {
    // Stores the providers without querying any of them.
    return new NewGalleryAdModule_ProvideBidFloorProviderFactory(module, verticalFeedCriterionProvider, verticalFeedBarrelCriterionProvider, inHouseNativeBidFloorProvider, applovinNativeBidFloorProvider, maxNativeAdsCriterionProvider, inHouseVerticalFeedBidFloorProvider);
  }

  /**
   * verticalFeedBidFloorProvider here is the value from the field named
   * inHouseVerticalFeedBidFloorProvider; only their position links them.
   */
  public static InHouseBidFloorProvider provideBidFloorProvider(NewGalleryAdModule instance,
      VerticalFeedCriterion verticalFeedCriterion,
      VerticalFeedBarrelCriterion verticalFeedBarrelCriterion,
      Lazy<InHouseNativeBidFloorProvider> inHouseNativeBidFloorProvider,
      Lazy<ApplovinNativeMediationBidFloorProvider> applovinNativeBidFloorProvider,
      MaxNativeAdsCriterion maxNativeAdsCriterion,
      Lazy<InHouseNativeVerticalFeedBidFloorProvider> verticalFeedBidFloorProvider) {
    // The result is null-checked, so a null from the module method throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBidFloorProvider(verticalFeedCriterion, verticalFeedBarrelCriterion, inHouseNativeBidFloorProvider, applovinNativeBidFloorProvider, maxNativeAdsCriterion, verticalFeedBidFloorProvider));
  }
}
