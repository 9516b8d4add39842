/*
 * Builds FortuneShopCriterion objects by pulling an AuthSessionManager and a Prefs from the stored
 * providers on every get call and handing them to newInstance, which calls the constructor
 * directly.
 */
package mobi.garlavel.common.mobi.garlavel.extraElements.criterions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.social.auth.AuthSessionManager;

/**
 * Reusable is recorded here as metadata only. This factory creates a new criterion on each get,
 * and any caching is left to the component.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FortuneShopCriterion_Factory implements Factory<FortuneShopCriterion> {
  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<Prefs> prefsProvider;

  public FortuneShopCriterion_Factory(Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<Prefs> prefsProvider) {
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public FortuneShopCriterion get() {
    // Both dependencies are resolved eagerly, in this order, before the criterion exists. A
    // failure in either provider propagates out of get.
    return newInstance(authSessionManagerProvider.get(), prefsProvider.get());
  }

  public static FortuneShopCriterion_Factory create(
      Provider<AuthSessionManager> authSessionManagerProvider, Provider<Prefs> prefsProvider) {
    return new FortuneShopCriterion_Factory(authSessionManagerProvider, prefsProvider);
  }

  public static FortuneShopCriterion newInstance(AuthSessionManager authSessionManager, Prefs prefs) {
    return new FortuneShopCriterion(authSessionManager, prefs);
  }
}
