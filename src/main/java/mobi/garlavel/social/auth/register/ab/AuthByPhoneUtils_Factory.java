/*
 * Builds AuthByPhoneUtils objects around a RegionManager obtained from a Provider. create wraps
 * the provider in a factory, get resolves the RegionManager on each call, and newInstance passes
 * it straight to the constructor.
 */
package mobi.garlavel.social.auth.register.ab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.international.manager.RegionManager;

/**
 * Unscoped: two get calls yield two distinct AuthByPhoneUtils objects.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthByPhoneUtils_Factory implements Factory<AuthByPhoneUtils> {
  private final Provider<RegionManager> regionManagerProvider;

  public AuthByPhoneUtils_Factory(Provider<RegionManager> regionManagerProvider) {
    this.regionManagerProvider = regionManagerProvider;
  }

  @Override
  public AuthByPhoneUtils get() {
    // The RegionManager is fetched per call, so a scoped provider can hand back the same manager
    // to several utils objects.
    return newInstance(regionManagerProvider.get());
  }

  public static AuthByPhoneUtils_Factory create(Provider<RegionManager> regionManagerProvider) {
    return new AuthByPhoneUtils_Factory(regionManagerProvider);
  }

  /**
   * Plain constructor call with no checks on the argument.
   */
  public static AuthByPhoneUtils newInstance(RegionManager regionManager) {
    return new AuthByPhoneUtils(regionManager);
  }
}
