/*
 * Produces a ChallengePrefsProvider from Prefs, a Gson instance and a lazily resolved
 * AuthSessionManager, and forwards them to ChallengeProviderModule.provideChallengePrefsProvider.
 * Prefs and Gson are fetched immediately on get. The session manager is wrapped so that it is
 * created only when the prefs provider first asks for it, and it is then reused.
 */
package mobi.garlavel.common.mobi.garlavel.di.module;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.challenges.api.di.ChallengePrefsProvider;
import mobi.garlavel.social.auth.AuthSessionManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengeProviderModule_ProvideChallengePrefsProviderFactory implements Factory<ChallengePrefsProvider> {
  private final ChallengeProviderModule module;

  private final Provider<Prefs> prefsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  public ChallengeProviderModule_ProvideChallengePrefsProviderFactory(
      ChallengeProviderModule module, Provider<Prefs> prefsProvider, Provider<Gson> gsonProvider,
      Provider<AuthSessionManager> authSessionManagerProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.gsonProvider = gsonProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
  }

  @Override
  public ChallengePrefsProvider get() {
    // DoubleCheck.lazy does not call authSessionManagerProvider.get() until Lazy.get is called. It
    // then caches the value using double-checked locking. Each get here wraps a new Lazy, so that
    // cache belongs to the single ChallengePrefsProvider being returned.
    return provideChallengePrefsProvider(module, prefsProvider.get(), gsonProvider.get(), DoubleCheck.lazy(authSessionManagerProvider));
  }

  public static ChallengeProviderModule_ProvideChallengePrefsProviderFactory create(
      ChallengeProviderModule module, Provider<Prefs> prefsProvider, Provider<Gson> gsonProvider,
      Provider<AuthSessionManager> authSessionManagerProvider) {
    return new ChallengeProviderModule_ProvideChallengePrefsProviderFactory(module, prefsProvider, gsonProvider, authSessionManagerProvider);
  }

  public static ChallengePrefsProvider provideChallengePrefsProvider(ChallengeProviderModule module,
      Prefs prefs, Gson gson, Lazy<AuthSessionManager> authSessionManagerLazy) {
    return Preconditions.checkNotNull(module.provideChallengePrefsProvider(prefs, gson, authSessionManagerLazy), "Cannot return null from a non-@Nullable @Provides method");
  }
}
