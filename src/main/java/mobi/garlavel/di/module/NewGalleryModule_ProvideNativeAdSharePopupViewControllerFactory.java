/*
 * Exposes DefaultNativeAdSharePopupViewController as NativeAdSharePopupViewController. It resolves
 * the concrete controller and passes it through the module's provider method, which returns the
 * interface type.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.social.share.view.nativead.DefaultNativeAdSharePopupViewController;
import mobi.garlavel.social.share.view.nativead.NativeAdSharePopupViewController;

/**
 * GalleryScope is only recorded; this class keeps no instance between calls.
 */
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewGalleryModule_ProvideNativeAdSharePopupViewControllerFactory implements Factory<NativeAdSharePopupViewController> {
  private final NewGalleryModule module;

  private final Provider<DefaultNativeAdSharePopupViewController> controllerProvider;

  public NewGalleryModule_ProvideNativeAdSharePopupViewControllerFactory(NewGalleryModule module,
      Provider<DefaultNativeAdSharePopupViewController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public NativeAdSharePopupViewController get() {
    // The concrete controller is resolved eagerly on every get, before the module method is
    // called.
    return provideNativeAdSharePopupViewController(module, controllerProvider.get());
  }

  public static NewGalleryModule_ProvideNativeAdSharePopupViewControllerFactory create(
      NewGalleryModule module,
      Provider<DefaultNativeAdSharePopupViewController> controllerProvider) {
    return new NewGalleryModule_ProvideNativeAdSharePopupViewControllerFactory(module, controllerProvider);
  }

  public static NativeAdSharePopupViewController provideNativeAdSharePopupViewController(
      NewGalleryModule instance, DefaultNativeAdSharePopupViewController controller) {
    // A null from the module method throws here rather than being handed to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeAdSharePopupViewController(controller));
  }
}
