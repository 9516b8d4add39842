/*
 * Produces the SocialAuthenticator bound under the VkAuthenticator qualifier.
 * AuthModule.provideVkAuthenticator needs only an activity-result manager, so get() fetches that
 * one value, calls the module and rejects null.
 */
package mobi.garlavel.social.auth.injection;

import co.milavia.auth.social.token.SocialAuthenticator;
import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata("mobi.garlavel.social.auth.injection.VkAuthenticator")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthModule_ProvideVkAuthenticatorFactory implements Factory<SocialAuthenticator> {
  // The same module instance serves every call, so anything it holds is shared by all
  // authenticators made here.
  private final AuthModule module;

  private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

  public AuthModule_ProvideVkAuthenticatorFactory(AuthModule module,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider) {
    this.module = module;
    this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
  }

  @Override
  public SocialAuthenticator get() {
    return provideVkAuthenticator(module, rxActivityResultManagerProvider.get());
  }

  public static AuthModule_ProvideVkAuthenticatorFactory create(AuthModule module,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider) {
    return new AuthModule_ProvideVkAuthenticatorFactory(module, rxActivityResultManagerProvider);
  }

  // Static form that takes a ready RxActivityResultManager, which lets code bypass the provider
  // while keeping the null check.
  public static SocialAuthenticator provideVkAuthenticator(AuthModule instance,
      RxActivityResultManager rxActivityResultManager) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideVkAuthenticator(rxActivityResultManager));
  }
}
