/*
 * Builds the gallery's NativeAdsPlacer for GalleryAdapterItem lists by giving
 * NewGalleryAdModule.provideNativeAdsPlacer an experiments helper, two criteria, a double-native
 * config and a Lazy GarlaVelNativeAdsPlacer. create() stores the module and five providers. get()
 * fetches four of them, wraps the placer provider, and calls the static provideNativeAdsPlacer,
 * which forwards to the module and rejects a null result. Because the concrete placer arrives as
 * Lazy, deciding whether it is ever constructed is left to the module.
 */
package mobi.garlavel.di.module;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.double_native.DoubleNativeConfig;
import mobi.garlavel.ads.max.nativeads.MaxNativeAdsCriterion;
import mobi.garlavel.app.inHouseNative.InHouseNativeCriterion;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.comments.nativeads.nativeplacer.GarlaVelNativeAdsPlacer;
import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacer;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;

/**
 * GalleryScope is recorded for the component, but this factory caches nothing, so any scoping
 * comes from how the component wraps it.
 */
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
public final class NewGalleryAdModule_ProvideNativeAdsPlacerFactory implements Factory<NativeAdsPlacer<GalleryAdapterItem>> {
  private final NewGalleryAdModule module;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<MaxNativeAdsCriterion> maxNativeAdsCriterionProvider;

  private final Provider<InHouseNativeCriterion> inHouseNativeCriterionProvider;

  /**
   * The GalleryAdapterItem type argument is part of the binding key, so a GarlaVelNativeAdsPlacer
   * bound for another item type does not satisfy this provider.
   */
  private final Provider<GarlaVelNativeAdsPlacer<GalleryAdapterItem>> garlaVelNativeAdsPlacerProvider;

  private final Provider<DoubleNativeConfig> doubleNativeConfigProvider;

  /**
   * The constructor only stores the providers; no dependency is created until get() runs.
   */
  public NewGalleryAdModule_ProvideNativeAdsPlacerFactory(NewGalleryAdModule module,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<MaxNativeAdsCriterion> maxNativeAdsCriterionProvider,
      Provider<InHouseNativeCriterion> inHouseNativeCriterionProvider,
      Provider<GarlaVelNativeAdsPlacer<GalleryAdapterItem>> garlaVelNativeAdsPlacerProvider,
      Provider<DoubleNativeConfig> doubleNativeConfigProvider) {
    this.module = module;
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.maxNativeAdsCriterionProvider = maxNativeAdsCriterionProvider;
    this.inHouseNativeCriterionProvider = inHouseNativeCriterionProvider;
    this.garlaVelNativeAdsPlacerProvider = garlaVelNativeAdsPlacerProvider;
    this.doubleNativeConfigProvider = doubleNativeConfigProvider;
  }

  @Override
  public NativeAdsPlacer<GalleryAdapterItem> get() {
    // GarlaVelNativeAdsPlacer goes in as Lazy, so it is requested only if the module reads it, and
    // at most once per Lazy. The other four arguments are requested first, in argument order, even
    // if the module ends up not using them.
    return provideNativeAdsPlacer(module, experimentsHelperProvider.get(), maxNativeAdsCriterionProvider.get(), inHouseNativeCriterionProvider.get(), DoubleCheck.lazy(garlaVelNativeAdsPlacerProvider), doubleNativeConfigProvider.get());
  }

  /**
   * Parameter order mirrors the constructor's. The placer provider is the fourth argument after
   * the module, between the in-house criterion and the double-native config.
   */
  public static NewGalleryAdModule_ProvideNativeAdsPlacerFactory create(
      NewGalleryAdModule module,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<MaxNativeAdsCriterion> maxNativeAdsCriterionProvider,
      Provider<InHouseNativeCriterion> inHouseNativeCriterionProvider,
      Provider<GarlaVelNativeAdsPlacer<GalleryAdapterItem>> garlaVelNativeAdsPlacerProvider,
      Provider<DoubleNativeConfig> doubleNativeConfigProvider) {
    return new NewGalleryAdModule_ProvideNativeAdsPlacerFactory(module, experimentsHelperProvider, maxNativeAdsCriterionProvider, inHouseNativeCriterionProvider, garlaVelNativeAdsPlacerProvider, doubleNativeConfigProvider);
  }

  public static NativeAdsPlacer<GalleryAdapterItem> provideNativeAdsPlacer(
      NewGalleryAdModule instance, GarlaVelAppExperimentsHelper experimentsHelper,
      MaxNativeAdsCriterion maxNativeAdsCriterion,
      InHouseNativeCriterion inHouseNativeCriterion,
      Lazy<GarlaVelNativeAdsPlacer<GalleryAdapterItem>> garlaVelNativeAdsPlacer,
      DoubleNativeConfig doubleNativeConfig) {
    // The module receives the Lazy itself rather than a placer, and its return value is
    // null-checked before it reaches code expecting NativeAdsPlacer<GalleryAdapterItem>.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeAdsPlacer(experimentsHelper, maxNativeAdsCriterion, inHouseNativeCriterion, garlaVelNativeAdsPlacer, doubleNativeConfig));
  }
}
