/*
 * Supplies the secondary ApplovinEntryProvider. It passes bid floor and user data sources, the
 * double-native config, the ads test-mode manager and the native ad source type to
 * NewGalleryAdModule.provideSecondaryApplovinWaterfallEntryProvider. The bid floor and user data
 * sources go over as Lazy handles, built at most once and only when first read. The other three
 * are resolved on every get(). No result is cached here, and a null from the module fails at once.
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
import mobi.garlavel.ads.double_native.DoubleNativeConfig;
import mobi.garlavel.ads.in_house_mediation.native_ad.InHouseNativeBidFloorProvider;
import mobi.garlavel.debugpanel.ads.AdsTestModeManager;

@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewGalleryAdModule_ProvideSecondaryApplovinWaterfallEntryProviderFactory implements Factory<ApplovinEntryProvider> {
  private final NewGalleryAdModule module;

  // The concrete InHouseNativeBidFloorProvider. get() wraps it in a Lazy, so the bid floor source
  // is not built while the entry provider is being assembled.
  private final Provider<InHouseNativeBidFloorProvider> bidFloorProvider;

  // This is the concrete app UserDataProvider, unlike the IUserDataProvider interface that the
  // controller factories inject. It is also wrapped in a Lazy at get().
  private final Provider<UserDataProvider> userDataProvider;

  private final Provider<DoubleNativeConfig> doubleNativeConfigProvider;

  private final Provider<AdsTestModeManager> testModeManagerProvider;

  private final Provider<NativeAdSourceType> adSourceTypeProvider;

  public NewGalleryAdModule_ProvideSecondaryApplovinWaterfallEntryProviderFactory(
      NewGalleryAdModule module, Provider<InHouseNativeBidFloorProvider> bidFloorProvider,
      Provider<UserDataProvider> userDataProvider,
      Provider<DoubleNativeConfig> doubleNativeConfigProvider,
      Provider<AdsTestModeManager> testModeManagerProvider,
      Provider<NativeAdSourceType> adSourceTypeProvider) {
    this.module = module;
    this.bidFloorProvider = bidFloorProvider;
    this.userDataProvider = userDataProvider;
    this.doubleNativeConfigProvider = doubleNativeConfigProvider;
    this.testModeManagerProvider = testModeManagerProvider;
    this.adSourceTypeProvider = adSourceTypeProvider;
  }

  @Override
  public ApplovinEntryProvider get() {
    // Each get() creates new Lazy wrappers. Two entry providers built from this factory therefore
    // do not share memoized bid floor or user data instances, unless the underlying providers
    // already return the same object. The other three arguments are resolved immediately, in
    // order.
    return provideSecondaryApplovinWaterfallEntryProvider(module, DoubleCheck.lazy(bidFloorProvider), DoubleCheck.lazy(userDataProvider), doubleNativeConfigProvider.get(), testModeManagerProvider.get(), adSourceTypeProvider.get());
  }

  public static NewGalleryAdModule_ProvideSecondaryApplovinWaterfallEntryProviderFactory create(
      NewGalleryAdModule module, Provider<InHouseNativeBidFloorProvider> bidFloorProvider,
      Provider<UserDataProvider> userDataProvider,
      Provider<DoubleNativeConfig> doubleNativeConfigProvider,
      Provider<AdsTestModeManager> testModeManagerProvider,
      Provider<NativeAdSourceType> adSourceTypeProvider) {
    return new NewGalleryAdModule_ProvideSecondaryApplovinWaterfallEntryProviderFactory(module, bidFloorProvider, userDataProvider, doubleNativeConfigProvider, testModeManagerProvider, adSourceTypeProvider);
  }

  // The bid floor and user data arguments must already be Lazy. A direct caller decides when those
  // two are built.
  public static ApplovinEntryProvider provideSecondaryApplovinWaterfallEntryProvider(
      NewGalleryAdModule instance,
      Lazy<InHouseNativeBidFloorProvider> bidFloorProvider,
      Lazy<UserDataProvider> userDataProvider,
      DoubleNativeConfig doubleNativeConfig, AdsTestModeManager testModeManager,
      NativeAdSourceType adSourceType) {
    // Throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSecondaryApplovinWaterfallEntryProvider(bidFloorProvider, userDataProvider, doubleNativeConfig, testModeManager, adSourceType));
  }
}
