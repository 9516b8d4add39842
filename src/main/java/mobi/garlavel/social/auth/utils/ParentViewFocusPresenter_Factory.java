/*
 * Supplies ParentViewFocusPresenter objects to Dagger from two providers, a KeyboardController and
 * a FragmentAppearedProvider, calling both on every get() and keeping no built instance.
 */
package mobi.garlavel.social.auth.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.main.FragmentAppearedProvider;

@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@DaggerGenerated
@QualifierMetadata
public final class ParentViewFocusPresenter_Factory implements Factory<ParentViewFocusPresenter> {
  private final Provider<KeyboardController> keyboardControllerProvider;

  private final Provider<FragmentAppearedProvider> fragmentAppearedProvider;

  public ParentViewFocusPresenter_Factory(Provider<KeyboardController> keyboardControllerProvider,
      Provider<FragmentAppearedProvider> fragmentAppearedProvider) {
    this.keyboardControllerProvider = keyboardControllerProvider;
    this.fragmentAppearedProvider = fragmentAppearedProvider;
  }

  @Override
  public ParentViewFocusPresenter get() {
    // Arguments are evaluated left to right, so the KeyboardController provider is called before
    // the FragmentAppearedProvider one, and newInstance receives them in the constructor's
    // positions.
    return newInstance(keyboardControllerProvider.get(), fragmentAppearedProvider.get());
  }

  /**
   * create() and the constructor take the providers in the same order; swapping them would not
   * compile, because the two Provider types differ.
   */
  public static ParentViewFocusPresenter_Factory create(
      Provider<KeyboardController> keyboardControllerProvider,
      Provider<FragmentAppearedProvider> fragmentAppearedProvider) {
    return new ParentViewFocusPresenter_Factory(keyboardControllerProvider, fragmentAppearedProvider);
  }

  public static ParentViewFocusPresenter newInstance(KeyboardController keyboardController,
      FragmentAppearedProvider fragmentAppearedProvider) {
    return new ParentViewFocusPresenter(keyboardController, fragmentAppearedProvider);
  }
}
