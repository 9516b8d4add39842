/*
 * Wires UISessionManager objects from a Lifecycle, an AuthSessionManager, a
 * UISessionDataManagersProvider and an AdOnStartCooldownManager, each supplied through a stored
 * provider. create builds the factory once. get resolves all four providers on every call and
 * passes the values, in constructor order, to newInstance.
 */
package mobi.garlavel.app.session;

import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.interstitial.separatedActivity.warmmanager.AdOnStartCooldownManager;
import mobi.garlavel.social.auth.AuthSessionManager;

/**
 * The Singleton scope and the Named qualifier appear only as metadata. get keeps no instance, so
 * any sharing of one UISessionManager comes from outside this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class UISessionManager_Factory implements Factory<UISessionManager> {
  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<UISessionDataManagersProvider> dataManagersProviderProvider;

  private final Provider<AdOnStartCooldownManager> cooldownManagerProvider;

  public UISessionManager_Factory(Provider<Lifecycle> lifecycleProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<UISessionDataManagersProvider> dataManagersProviderProvider,
      Provider<AdOnStartCooldownManager> cooldownManagerProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.dataManagersProviderProvider = dataManagersProviderProvider;
    this.cooldownManagerProvider = cooldownManagerProvider;
  }

  @Override
  public UISessionManager get() {
    // The UISessionDataManagersProvider comes through its own provider, so whether it is new on
    // each call depends on how that binding is scoped.
    return newInstance(lifecycleProvider.get(), authSessionManagerProvider.get(), dataManagersProviderProvider.get(), cooldownManagerProvider.get());
  }

  public static UISessionManager_Factory create(Provider<Lifecycle> lifecycleProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<UISessionDataManagersProvider> dataManagersProviderProvider,
      Provider<AdOnStartCooldownManager> cooldownManagerProvider) {
    return new UISessionManager_Factory(lifecycleProvider, authSessionManagerProvider, dataManagersProviderProvider, cooldownManagerProvider);
  }

  public static UISessionManager newInstance(Lifecycle lifecycle,
      AuthSessionManager authSessionManager, UISessionDataManagersProvider dataManagersProvider,
      AdOnStartCooldownManager cooldownManager) {
    return new UISessionManager(lifecycle, authSessionManager, dataManagersProvider, cooldownManager);
  }
}
