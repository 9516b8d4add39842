/*
 * Exposes a NativeHeaderBiddingControllerV3 as the named INativeHeaderBiddingLoaderController for
 * comment replies. get() resolves the V3 controller, and CommentsAdModule chooses what to return
 * for the interface; a null result is rejected. The scope metadata is empty, so the module method
 * runs on every get().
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

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CommentsAdModule_ProvideRepliesNativeHeaderBiddingControllerFactory implements Factory<INativeHeaderBiddingLoaderController> {
  private final CommentsAdModule module;

  private final Provider<NativeHeaderBiddingControllerV3> headerBiddingControllerProvider;

  public CommentsAdModule_ProvideRepliesNativeHeaderBiddingControllerFactory(
      CommentsAdModule module,
      Provider<NativeHeaderBiddingControllerV3> headerBiddingControllerProvider) {
    this.module = module;
    this.headerBiddingControllerProvider = headerBiddingControllerProvider;
  }

  @Override
  public INativeHeaderBiddingLoaderController get() {
    // Whether this binding and the in-house controller binding end up with one shared V3
    // controller depends on how NativeHeaderBiddingControllerV3 itself is bound, not on this
    // factory.
    return provideRepliesNativeHeaderBiddingController(module, headerBiddingControllerProvider.get());
  }

  public static CommentsAdModule_ProvideRepliesNativeHeaderBiddingControllerFactory create(
      CommentsAdModule module,
      Provider<NativeHeaderBiddingControllerV3> headerBiddingControllerProvider) {
    return new CommentsAdModule_ProvideRepliesNativeHeaderBiddingControllerFactory(module, headerBiddingControllerProvider);
  }

  public static INativeHeaderBiddingLoaderController provideRepliesNativeHeaderBiddingController(
      CommentsAdModule module, NativeHeaderBiddingControllerV3 headerBiddingController) {
    // Any null returned by the module fails here with NullPointerException. Loader-controller
    // consumers therefore never receive a missing instance.
    return Preconditions.checkNotNullFromProvides(module.provideRepliesNativeHeaderBiddingController(headerBiddingController));
  }
}
