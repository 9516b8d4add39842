/*
 * Dagger factory for AppIconDialogController in the gallery scope. It holds three providers: the
 * view model, the onboarding controller and the intro manager. On each get it resolves all three
 * and passes them to the controller's constructor through newInstance. The factory keeps no
 * instance; the gallery scope is only annotation metadata for the component, so get alone builds a
 * new controller on every call.
 */
package mobi.garlavel.gallery.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.icon.AppIconViewModel;
import mobi.garlavel.app.icon.controller.AppIconOnBoardingController;
import mobi.garlavel.gallery.tutorials.intro.IntroManager;

@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppIconDialogController_Factory implements Factory<AppIconDialogController> {
  // Each provider is called only inside get, so a dependency is not created until a controller is
  // requested.
  private final Provider<AppIconViewModel> viewModelProvider;

  private final Provider<AppIconOnBoardingController> onBoardingControllerProvider;

  private final Provider<IntroManager> introManagerProvider;

  public AppIconDialogController_Factory(Provider<AppIconViewModel> viewModelProvider,
      Provider<AppIconOnBoardingController> onBoardingControllerProvider,
      Provider<IntroManager> introManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.onBoardingControllerProvider = onBoardingControllerProvider;
    this.introManagerProvider = introManagerProvider;
  }

  @Override
  public AppIconDialogController get() {
    // The providers resolve in argument order: view model, then onboarding controller, then intro
    // manager. This order matters if one of them has side effects on creation.
    return newInstance(viewModelProvider.get(), onBoardingControllerProvider.get(), introManagerProvider.get());
  }

  // Creates the factory without resolving any provider; this happens only later, in get.
  public static AppIconDialogController_Factory create(
      Provider<AppIconViewModel> viewModelProvider,
      Provider<AppIconOnBoardingController> onBoardingControllerProvider,
      Provider<IntroManager> introManagerProvider) {
    return new AppIconDialogController_Factory(viewModelProvider, onBoardingControllerProvider, introManagerProvider);
  }

  // Builds the controller directly from resolved instances. The arguments must keep the
  // constructor's order.
  public static AppIconDialogController newInstance(AppIconViewModel viewModel,
      AppIconOnBoardingController onBoardingController, IntroManager introManager) {
    return new AppIconDialogController(viewModel, onBoardingController, introManager);
  }
}
