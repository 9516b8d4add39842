/*
 * Builds ViewsVisibilityPresenter objects that receive a KeyboardController from a Provider.
 * create wraps the provider; get resolves the controller and passes it to newInstance, which calls
 * the constructor. The fragment scope on the class is recorded for the injection graph, while this
 * factory makes a new presenter on each get.
 */
package mobi.garlavel.social.auth.register.ab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.KeyboardController;

/**
 * Fragment scope here pairs with NewFragmentRegisterPresenter_Factory, which takes a Provider of
 * this presenter; reuse within one fragment depends on the graph wrapping this factory.
 */
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class ViewsVisibilityPresenter_Factory implements Factory<ViewsVisibilityPresenter> {
  /**
   * Stored unresolved, so the keyboard controller is obtained only when a presenter is requested.
   */
  private final Provider<KeyboardController> keyboardControllerProvider;

  public ViewsVisibilityPresenter_Factory(Provider<KeyboardController> keyboardControllerProvider) {
    this.keyboardControllerProvider = keyboardControllerProvider;
  }

  @Override
  public ViewsVisibilityPresenter get() {
    // A failure inside the keyboard provider propagates unchanged and no presenter is returned.
    return newInstance(keyboardControllerProvider.get());
  }

  public static ViewsVisibilityPresenter_Factory create(
      Provider<KeyboardController> keyboardControllerProvider) {
    return new ViewsVisibilityPresenter_Factory(keyboardControllerProvider);
  }

  /**
   * Constructs directly with the given controller and performs no validation of it.
   */
  public static ViewsVisibilityPresenter newInstance(KeyboardController keyboardController) {
    return new ViewsVisibilityPresenter(keyboardController);
  }
}
