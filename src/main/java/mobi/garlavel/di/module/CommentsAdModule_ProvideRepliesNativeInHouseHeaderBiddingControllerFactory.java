/*
 * Supplies the named INativeInHouseHeaderBiddingLoaderController for comment replies. It takes a
 * NativeHeaderBiddingControllerV3 from its provider and lets CommentsAdModule return the object
 * exposed under this interface. The flow is a single step: resolve the V3 controller, call the
 * module method, then reject a null result.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.headerbidding.controllers.INativeInHouseHeaderBiddingLoaderController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.headerbidding.engine_v3.NativeHeaderBiddingControllerV3;

/**
 * Empty scope metadata: this binding is unscoped, so each request through it reaches the module
 * again and keeps nothing.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CommentsAdModule_ProvideRepliesNativeInHouseHeaderBiddingControllerFactory implements Factory<INativeInHouseHeaderBiddingLoaderController> {
  private final CommentsAdModule module;

  private final Provider<NativeHeaderBiddingControllerV3> headerBiddingControllerProvider;

  public CommentsAdModule_ProvideRepliesNativeInHouseHeaderBiddingControllerFactory(
      CommentsAdModule module,
      Provider<NativeHeaderBiddingControllerV3> headerBiddingControllerProvider) {
    this.module = module;
    this.headerBiddingControllerProvider = headerBiddingControllerProvider;
  }

  @Override
  public INativeInHouseHeaderBiddingLoaderController get() {
    // The V3 controller is resolved on each call. If its own binding is unscoped, each call gets a
    // different controller.
    return provideRepliesNativeInHouseHeaderBiddingController(module, headerBiddingControllerProvider.get());
  }

  public static CommentsAdModule_ProvideRepliesNativeInHouseHeaderBiddingControllerFactory create(
      CommentsAdModule module,
      Provider<NativeHeaderBiddingControllerV3> headerBiddingControllerProvider) {
    return new CommentsAdModule_ProvideRepliesNativeInHouseHeaderBiddingControllerFactory(module, headerBiddingControllerProvider);
  }

  public static INativeInHouseHeaderBiddingLoaderController provideRepliesNativeInHouseHeaderBiddingController(
      CommentsAdModule module, NativeHeaderBiddingControllerV3 headerBiddingController) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so the
    // failure appears at injection time instead of at first use.
    return Preconditions.checkNotNullFromProvides(module.provideRepliesNativeInHouseHeaderBiddingController(headerBiddingController));
  }
}
