/*
 * Binds the gallery's INativeHeaderBiddingLoaderController by letting
 * NewGalleryAdModule.provideNativeHeaderBiddingController take a NativeHeaderBiddingControllerV3
 * and return the interface type. get() fetches the V3 controller eagerly, passes it to the module,
 * and rejects a null result. Code that injects the interface therefore receives whatever the
 * module returns for that V3 input.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.headerbidding.controllers.INativeHeaderBiddingLoaderController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.headerbidding.engine_v3.NativeHeaderBiddingControllerV3;

@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
public final class NewGalleryAdModule_ProvideNativeHeaderBiddingControllerFactory implements Factory<INativeHeaderBiddingLoaderController> {
  private final NewGalleryAdModule module;

  /**
   * This is fetched on every get(), before the module is called, so any cost of building the V3
   * controller is paid even if the module returns a different object.
   */
  private final Provider<NativeHeaderBiddingControllerV3> nativeHeaderBiddingControllerV3Provider;

  public NewGalleryAdModule_ProvideNativeHeaderBiddingControllerFactory(
      NewGalleryAdModule module,
      Provider<NativeHeaderBiddingControllerV3> nativeHeaderBiddingControllerV3Provider) {
    this.module = module;
    this.nativeHeaderBiddingControllerV3Provider = nativeHeaderBiddingControllerV3Provider;
  }

  @Override
  public INativeHeaderBiddingLoaderController get() {
    // No Lazy is used here, unlike several sibling factories, so the controller is always resolved
    // before the module runs.
    return provideNativeHeaderBiddingController(module, nativeHeaderBiddingControllerV3Provider.get());
  }

  public static NewGalleryAdModule_ProvideNativeHeaderBiddingControllerFactory create(
      NewGalleryAdModule module,
      Provider<NativeHeaderBiddingControllerV3> nativeHeaderBiddingControllerV3Provider) {
    return new NewGalleryAdModule_ProvideNativeHeaderBiddingControllerFactory(module, nativeHeaderBiddingControllerV3Provider);
  }

  public static INativeHeaderBiddingLoaderController provideNativeHeaderBiddingController(
      NewGalleryAdModule instance,
      NativeHeaderBiddingControllerV3 nativeHeaderBiddingControllerV3) {
    // A NullPointerException is thrown here if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeHeaderBiddingController(nativeHeaderBiddingControllerV3));
  }
}
