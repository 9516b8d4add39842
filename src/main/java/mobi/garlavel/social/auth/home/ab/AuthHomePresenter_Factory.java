/*
 * Creates AuthHomePresenter from a keyboard controller, the current Fragment and the experiments
 * helper. get resolves the three providers in order and forwards them to newInstance, which
 * invokes the constructor. The presenter's FragmentScope is recorded as metadata, and the factory
 * holds no built instance. NewAuthHomeFragment_MembersInjector receives the result through its
 * authHomePresenterProvider.
 */
package mobi.garlavel.social.auth.home.ab;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthHomePresenter_Factory implements Factory<AuthHomePresenter> {
  private final Provider<KeyboardController> keyboardControllerProvider;

  // The presenter takes a Fragment from the graph, so it can only be built in a component that
  // binds Fragment. That binding decides which fragment instance the presenter receives.
  private final Provider<Fragment> fragmentProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public AuthHomePresenter_Factory(Provider<KeyboardController> keyboardControllerProvider,
      Provider<Fragment> fragmentProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.keyboardControllerProvider = keyboardControllerProvider;
    this.fragmentProvider = fragmentProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public AuthHomePresenter get() {
    // The arguments are evaluated in the constructor's parameter order. An exception from any
    // provider propagates, and no presenter is created.
    return newInstance(keyboardControllerProvider.get(), fragmentProvider.get(), experimentsHelperProvider.get());
  }

  public static AuthHomePresenter_Factory create(
      Provider<KeyboardController> keyboardControllerProvider, Provider<Fragment> fragmentProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new AuthHomePresenter_Factory(keyboardControllerProvider, fragmentProvider, experimentsHelperProvider);
  }

  // Lets tests or other code supply the keyboard controller, fragment and experiments helper
  // directly.
  public static AuthHomePresenter newInstance(KeyboardController keyboardController,
      Fragment fragment, GarlaVelAppExperimentsHelper experimentsHelper) {
    return new AuthHomePresenter(keyboardController, fragment, experimentsHelper);
  }
}
