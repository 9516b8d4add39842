/*
 * Creates AuthScreenManager objects from a keyboard controller. The ScopeMetadata records
 * ActivityScope for this binding, while get() itself builds a new manager on every call.
 */
package mobi.garlavel.social.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.KeyboardController;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
public final class AuthScreenManager_Factory implements Factory<AuthScreenManager> {
  private final Provider<KeyboardController> keyboardControllerProvider;

  public AuthScreenManager_Factory(Provider<KeyboardController> keyboardControllerProvider) {
    this.keyboardControllerProvider = keyboardControllerProvider;
  }

  @Override
  public AuthScreenManager get() {
    // The keyboard controller is resolved at the moment the manager is built and passed in as an
    // object, not as a provider.
    return newInstance(keyboardControllerProvider.get());
  }

  public static AuthScreenManager_Factory create(
      Provider<KeyboardController> keyboardControllerProvider) {
    return new AuthScreenManager_Factory(keyboardControllerProvider);
  }

  public static AuthScreenManager newInstance(KeyboardController keyboardController) {
    return new AuthScreenManager(keyboardController);
  }
}
