/*
 * Dagger factory for RegionHeaderProvider, which takes a RegionManager.
 */
package mobi.garlavel.rest.retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.international.manager.RegionManager;

/**
 * The empty scope marks the binding as unscoped, so every get() builds a new RegionHeaderProvider
 * and asks the provider for a RegionManager again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegionHeaderProvider_Factory implements Factory<RegionHeaderProvider> {
  private final Provider<RegionManager> regionManagerProvider;

  public RegionHeaderProvider_Factory(Provider<RegionManager> regionManagerProvider) {
    this.regionManagerProvider = regionManagerProvider;
  }

  @Override
  public RegionHeaderProvider get() {
    return newInstance(regionManagerProvider.get());
  }

  public static RegionHeaderProvider_Factory create(
      Provider<RegionManager> regionManagerProvider) {
    // Only stores the provider, and no RegionManager is requested until get().
    return new RegionHeaderProvider_Factory(regionManagerProvider);
  }

  public static RegionHeaderProvider newInstance(RegionManager regionManager) {
    return new RegionHeaderProvider(regionManager);
  }
}
