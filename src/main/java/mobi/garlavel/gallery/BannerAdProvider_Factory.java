/*
 * Builds BannerAdProvider objects for Dagger. The three providers are stored at construction. get
 * asks each one for a value in the order ad controller, keyboard controller, double-native config,
 * and newInstance forwards them to the public constructor in that same order. The gallery scope
 * annotation is metadata only, and this factory creates a new BannerAdProvider on every get call.
 */
package mobi.garlavel.gallery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.ads.double_native.DoubleNativeConfig;
import mobi.garlavel.main.ad.BannerAdController;

@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
public final class BannerAdProvider_Factory implements Factory<BannerAdProvider> {
  /**
   * The three provider fields mirror BannerAdProvider's constructor parameters one to one.
   */
  private final Provider<BannerAdController> bannerAdControllerProvider;

  private final Provider<KeyboardController> keyboardControllerProvider;

  private final Provider<DoubleNativeConfig> doubleNativeConfigProvider;

  public BannerAdProvider_Factory(Provider<BannerAdController> bannerAdControllerProvider,
      Provider<KeyboardController> keyboardControllerProvider,
      Provider<DoubleNativeConfig> doubleNativeConfigProvider) {
    this.bannerAdControllerProvider = bannerAdControllerProvider;
    this.keyboardControllerProvider = keyboardControllerProvider;
    this.doubleNativeConfigProvider = doubleNativeConfigProvider;
  }

  @Override
  public BannerAdProvider get() {
    // Every provider is asked again on each call, so the factory holds no BannerAdProvider of its
    // own.
    return newInstance(bannerAdControllerProvider.get(), keyboardControllerProvider.get(), doubleNativeConfigProvider.get());
  }

  public static BannerAdProvider_Factory create(
      Provider<BannerAdController> bannerAdControllerProvider,
      Provider<KeyboardController> keyboardControllerProvider,
      Provider<DoubleNativeConfig> doubleNativeConfigProvider) {
    // Arguments keep the constructor's order, matching the parameter order that newInstance uses.
    return new BannerAdProvider_Factory(bannerAdControllerProvider, keyboardControllerProvider, doubleNativeConfigProvider);
  }

  public static BannerAdProvider newInstance(BannerAdController bannerAdController,
      KeyboardController keyboardController, DoubleNativeConfig doubleNativeConfig) {
    return new BannerAdProvider(bannerAdController, keyboardController, doubleNativeConfig);
  }
}
