/*
 * Builds a ChallengesAuthInformationProvider by taking an AuthSessionManager and an
 * RxActivityResultManager from their providers and passing both to
 * ChallengeProviderModule.provideAuthInformation. The component calls create once to wire the
 * factory, then calls get each time the binding is needed. get resolves both dependencies eagerly,
 * session manager first, before the module method runs. The static provideAuthInformation can also
 * be called directly with ready instances, and it throws NullPointerException if the module
 * returns null.
 */
package mobi.garlavel.common.mobi.garlavel.di.module;

import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.challenges.api.di.ChallengesAuthInformationProvider;
import mobi.garlavel.social.auth.AuthSessionManager;

/**
 * The Singleton scope metadata marks this binding as one instance per component. Any caching is
 * done by the component, not by this class, which builds a new result on every get.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengeProviderModule_ProvideAuthInformationFactory implements Factory<ChallengesAuthInformationProvider> {
  private final ChallengeProviderModule module;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

  public ChallengeProviderModule_ProvideAuthInformationFactory(ChallengeProviderModule module,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider) {
    this.module = module;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
  }

  @Override
  public ChallengesAuthInformationProvider get() {
    return provideAuthInformation(module, authSessionManagerProvider.get(), rxActivityResultManagerProvider.get());
  }

  public static ChallengeProviderModule_ProvideAuthInformationFactory create(
      ChallengeProviderModule module, Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider) {
    return new ChallengeProviderModule_ProvideAuthInformationFactory(module, authSessionManagerProvider, rxActivityResultManagerProvider);
  }

  public static ChallengesAuthInformationProvider provideAuthInformation(
      ChallengeProviderModule module, AuthSessionManager authSessionManager,
      RxActivityResultManager rxActivityResultManager) {
    return Preconditions.checkNotNull(module.provideAuthInformation(authSessionManager, rxActivityResultManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
