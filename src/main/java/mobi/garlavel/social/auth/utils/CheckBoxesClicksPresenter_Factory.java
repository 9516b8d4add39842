/*
 * Supplies CheckBoxesClicksPresenter objects to Dagger, building each one from a
 * KeyboardController taken from the held provider.
 */
package mobi.garlavel.social.auth.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.KeyboardController;

/**
 * Records the fragment scope name for Dagger, but the factory itself keeps no instance, so each
 * get() call constructs a new presenter.
 */
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@DaggerGenerated
@QualifierMetadata
public final class CheckBoxesClicksPresenter_Factory implements Factory<CheckBoxesClicksPresenter> {
  private final Provider<KeyboardController> keyboardControllerProvider;

  public CheckBoxesClicksPresenter_Factory(Provider<KeyboardController> keyboardControllerProvider) {
    this.keyboardControllerProvider = keyboardControllerProvider;
  }

  @Override
  public CheckBoxesClicksPresenter get() {
    // The provider is asked only here, on each get(), and never when the factory is constructed.
    return newInstance(keyboardControllerProvider.get());
  }

  public static CheckBoxesClicksPresenter_Factory create(
      Provider<KeyboardController> keyboardControllerProvider) {
    return new CheckBoxesClicksPresenter_Factory(keyboardControllerProvider);
  }

  public static CheckBoxesClicksPresenter newInstance(KeyboardController keyboardController) {
    return new CheckBoxesClicksPresenter(keyboardController);
  }
}
