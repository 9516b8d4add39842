/*
 * Wraps AuthModule.provideAppleAuthenticator() as a Dagger factory for the SocialAuthenticator
 * bound under the AppleAuthenticator qualifier in activity scope. The module method takes no
 * arguments, so the factory holds only the module instance.
 */
package mobi.garlavel.social.auth.injection;

import co.milavia.auth.social.token.SocialAuthenticator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata("mobi.garlavel.social.auth.injection.AppleAuthenticator")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthModule_ProvideAppleAuthenticatorFactory implements Factory<SocialAuthenticator> {
  private final AuthModule module;

  public AuthModule_ProvideAppleAuthenticatorFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public SocialAuthenticator get() {
    return provideAppleAuthenticator(module);
  }

  public static AuthModule_ProvideAppleAuthenticatorFactory create(AuthModule module) {
    return new AuthModule_ProvideAppleAuthenticatorFactory(module);
  }

  public static SocialAuthenticator provideAppleAuthenticator(AuthModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because a provides method that is not marked nullable may not produce null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppleAuthenticator());
  }
}
