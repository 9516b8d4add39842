/*
 * Exposes a DefaultContentSharePopupViewController as a ContentSharePopupViewController by routing
 * it through NewGalleryModule's provideContentSharePopupViewController method. get asks the
 * provider for the default controller each time and passes it to the static method. The static
 * method makes the module call and rejects a null result. GalleryScope is recorded in the
 * metadata; the factory itself stores no controller.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.social.share.view.content.ContentSharePopupViewController;
import mobi.garlavel.social.share.view.content.DefaultContentSharePopupViewController;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewGalleryModule_ProvideContentSharePopupViewControllerFactory implements Factory<ContentSharePopupViewController> {
  private final NewGalleryModule module;

  // Yields the concrete default controller; the module decides what is returned under the
  // ContentSharePopupViewController type.
  private final Provider<DefaultContentSharePopupViewController> controllerProvider;

  public NewGalleryModule_ProvideContentSharePopupViewControllerFactory(NewGalleryModule module,
      Provider<DefaultContentSharePopupViewController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public ContentSharePopupViewController get() {
    // The provider is called on every get, so the controller's construction happens here and not
    // in the factory's constructor.
    return provideContentSharePopupViewController(module, controllerProvider.get());
  }

  public static NewGalleryModule_ProvideContentSharePopupViewControllerFactory create(
      NewGalleryModule module,
      Provider<DefaultContentSharePopupViewController> controllerProvider) {
    return new NewGalleryModule_ProvideContentSharePopupViewControllerFactory(module, controllerProvider);
  }

  // controllerProvider here is the resolved DefaultContentSharePopupViewController, not a
  // Provider; it goes straight to the module.
  public static ContentSharePopupViewController provideContentSharePopupViewController(
      NewGalleryModule instance, DefaultContentSharePopupViewController controllerProvider) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideContentSharePopupViewController(controllerProvider));
  }
}
