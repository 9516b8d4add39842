/*
 * Builds SocialLoginSessionUpdateInteractor objects, reading the AuthSessionManager from the
 * stored provider each time get is called. get itself constructs a new interactor on every call.
 */
package mobi.garlavel.social.auth.login.social;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.social.auth.AuthSessionManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SocialLoginSessionUpdateInteractor_Factory implements Factory<SocialLoginSessionUpdateInteractor> {
  private final Provider<AuthSessionManager> authSessionManagerProvider;

  public SocialLoginSessionUpdateInteractor_Factory(
      Provider<AuthSessionManager> authSessionManagerProvider) {
    this.authSessionManagerProvider = authSessionManagerProvider;
  }

  @Override
  public SocialLoginSessionUpdateInteractor get() {
    return newInstance(authSessionManagerProvider.get());
  }

  public static SocialLoginSessionUpdateInteractor_Factory create(
      Provider<AuthSessionManager> authSessionManagerProvider) {
    return new SocialLoginSessionUpdateInteractor_Factory(authSessionManagerProvider);
  }

  /**
   * Lets a caller that already holds an AuthSessionManager build the interactor without a
   * provider, and get uses it too.
   */
  public static SocialLoginSessionUpdateInteractor newInstance(AuthSessionManager authSessionManager) {
    return new SocialLoginSessionUpdateInteractor(authSessionManager);
  }
}
