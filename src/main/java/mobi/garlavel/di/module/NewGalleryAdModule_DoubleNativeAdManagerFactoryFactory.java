/*
 * Supplies a DoubleNativeAdManagerFactory for the gallery scope by resolving a DoubleNativeConfig,
 * two native header-bidding loader controllers and a DoubleNativeManagerConfig, then passing them
 * to NewGalleryAdModule.doubleNativeAdManagerFactory. Both controllers share one interface type,
 * so which becomes the first and which the second is fixed only by parameter position. That
 * position must stay consistent through the constructor, create(), get() and the static helper.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.double_native.DoubleNativeAdManagerFactory;
import co.milavia.bricks.ads.double_native.DoubleNativeManagerConfig;
import co.milavia.bricks.ads.headerbidding.controllers.INativeInHouseHeaderBiddingLoaderController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.double_native.DoubleNativeConfig;

/**
 * GalleryScope and the Named qualifier are metadata only. This class keeps no instance, so no
 * caching within the gallery scope happens here.
 */
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NewGalleryAdModule_DoubleNativeAdManagerFactoryFactory implements Factory<DoubleNativeAdManagerFactory> {
  private final NewGalleryAdModule module;

  private final Provider<DoubleNativeConfig> doubleNativeConfigProvider;

  private final Provider<INativeInHouseHeaderBiddingLoaderController> headerBiddingControllerProvider;

  /**
   * This has the same type as headerBiddingControllerProvider. Swapping the two anywhere in this
   * class still compiles, but it exchanges the first and second controllers that the module
   * receives.
   */
  private final Provider<INativeInHouseHeaderBiddingLoaderController> secondHeaderBiddingControllerProvider;

  private final Provider<DoubleNativeManagerConfig> doubleNativeManagerConfigProvider;

  public NewGalleryAdModule_DoubleNativeAdManagerFactoryFactory(NewGalleryAdModule module,
      Provider<DoubleNativeConfig> doubleNativeConfigProvider,
      Provider<INativeInHouseHeaderBiddingLoaderController> headerBiddingControllerProvider,
      Provider<INativeInHouseHeaderBiddingLoaderController> secondHeaderBiddingControllerProvider,
      Provider<DoubleNativeManagerConfig> doubleNativeManagerConfigProvider) {
    this.module = module;
    this.doubleNativeConfigProvider = doubleNativeConfigProvider;
    this.headerBiddingControllerProvider = headerBiddingControllerProvider;
    this.secondHeaderBiddingControllerProvider = secondHeaderBiddingControllerProvider;
    this.doubleNativeManagerConfigProvider = doubleNativeManagerConfigProvider;
  }

  @Override
  public DoubleNativeAdManagerFactory get() {
    // Resolves all four dependencies on every call, in order and including both controllers,
    // before the module method runs.
    return doubleNativeAdManagerFactory(module, doubleNativeConfigProvider.get(), headerBiddingControllerProvider.get(), secondHeaderBiddingControllerProvider.get(), doubleNativeManagerConfigProvider.get());
  }

  public static NewGalleryAdModule_DoubleNativeAdManagerFactoryFactory create(
      NewGalleryAdModule module, Provider<DoubleNativeConfig> doubleNativeConfigProvider,
      Provider<INativeInHouseHeaderBiddingLoaderController> headerBiddingControllerProvider,
      Provider<INativeInHouseHeaderBiddingLoaderController> secondHeaderBiddingControllerProvider,
      Provider<DoubleNativeManagerConfig> doubleNativeManagerConfigProvider) {
    // Equivalent to calling the constructor; no provider is queried until get().
    return new NewGalleryAdModule_DoubleNativeAdManagerFactoryFactory(module, doubleNativeConfigProvider, headerBiddingControllerProvider, secondHeaderBiddingControllerProvider, doubleNativeManagerConfigProvider);
  }

  public static DoubleNativeAdManagerFactory doubleNativeAdManagerFactory(NewGalleryAdModule instance,
      DoubleNativeConfig doubleNativeConfig,
      INativeInHouseHeaderBiddingLoaderController headerBiddingController,
      INativeInHouseHeaderBiddingLoaderController secondHeaderBiddingController,
      DoubleNativeManagerConfig doubleNativeManagerConfig) {
    // The module method's result is null-checked, so a null becomes a NullPointerException instead
    // of an injected null.
    return Preconditions.checkNotNullFromProvides(instance.doubleNativeAdManagerFactory(doubleNativeConfig, headerBiddingController, secondHeaderBiddingController, doubleNativeManagerConfig));
  }
}
