/*
 * Dagger factory for GalleryDialogsController, the gallery-scoped object that gathers the app-icon
 * and geo-permission dialog controllers, the dialog interactor, privacy and intro controllers, and
 * the hosting Fragment. The component creates it through create with six providers. Each get
 * resolves all six in declaration order and hands them to newInstance, which calls the controller
 * constructor. The two nested dialog controllers come from their own providers, so they are built
 * by their factories in this package and not here. The scope annotation is metadata only; get
 * itself always builds a fresh controller.
 */
package mobi.garlavel.gallery.dialog;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.tutorials.intro.IntroViewController;
import mobi.garlavel.privacy.PrivacyController;

@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalleryDialogsController_Factory implements Factory<GalleryDialogsController> {
  // Its provider may itself be an AppIconDialogController_Factory, or a scoped wrapper around one,
  // depending on how the component wires it.
  private final Provider<AppIconDialogController> appIconDialogControllerProvider;

  private final Provider<GeoPermissionDialogController> geoPermissionDialogControllerProvider;

  private final Provider<GalleryDialogInteractor> dialogInteractorProvider;

  private final Provider<PrivacyController> privacyControllerProvider;

  private final Provider<IntroViewController> introViewControllerProvider;

  // The Fragment is taken from the graph rather than created, so a controller is tied to whichever
  // fragment the gallery component binds.
  private final Provider<Fragment> fragmentProvider;

  public GalleryDialogsController_Factory(
      Provider<AppIconDialogController> appIconDialogControllerProvider,
      Provider<GeoPermissionDialogController> geoPermissionDialogControllerProvider,
      Provider<GalleryDialogInteractor> dialogInteractorProvider,
      Provider<PrivacyController> privacyControllerProvider,
      Provider<IntroViewController> introViewControllerProvider,
      Provider<Fragment> fragmentProvider) {
    this.appIconDialogControllerProvider = appIconDialogControllerProvider;
    this.geoPermissionDialogControllerProvider = geoPermissionDialogControllerProvider;
    this.dialogInteractorProvider = dialogInteractorProvider;
    this.privacyControllerProvider = privacyControllerProvider;
    this.introViewControllerProvider = introViewControllerProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GalleryDialogsController get() {
    // All six dependencies are resolved on every call, even if the controller later uses only some
    // of them. The order goes from app icon, geo permission, interactor and privacy through to
    // intro and then fragment.
    return newInstance(appIconDialogControllerProvider.get(), geoPermissionDialogControllerProvider.get(), dialogInteractorProvider.get(), privacyControllerProvider.get(), introViewControllerProvider.get(), fragmentProvider.get());
  }

  // Stores the providers without calling them. The parameter order must match the constructor's,
  // since the six types are all distinct and positional.
  public static GalleryDialogsController_Factory create(
      Provider<AppIconDialogController> appIconDialogControllerProvider,
      Provider<GeoPermissionDialogController> geoPermissionDialogControllerProvider,
      Provider<GalleryDialogInteractor> dialogInteractorProvider,
      Provider<PrivacyController> privacyControllerProvider,
      Provider<IntroViewController> introViewControllerProvider,
      Provider<Fragment> fragmentProvider) {
    return new GalleryDialogsController_Factory(appIconDialogControllerProvider, geoPermissionDialogControllerProvider, dialogInteractorProvider, privacyControllerProvider, introViewControllerProvider, fragmentProvider);
  }

  // Lets a caller that already holds resolved objects build the controller without providers. The
  // arguments are passed unchanged and in the same order.
  public static GalleryDialogsController newInstance(
      AppIconDialogController appIconDialogController,
      GeoPermissionDialogController geoPermissionDialogController,
      GalleryDialogInteractor dialogInteractor, PrivacyController privacyController,
      IntroViewController introViewController, Fragment fragment) {
    return new GalleryDialogsController(appIconDialogController, geoPermissionDialogController, dialogInteractor, privacyController, introViewController, fragment);
  }
}
