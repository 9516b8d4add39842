/*
 * Wraps one Provider<AdOnStartManager> and turns it into AppOpenNeedShowAdOnStartManager
 * instances. get() resolves the provider and hands the result to newInstance, which calls the
 * constructor.
 */
package mobi.garlavel.interstitial.onstart;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.interstitial.AdOnStartManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppOpenNeedShowAdOnStartManager_Factory implements Factory<AppOpenNeedShowAdOnStartManager> {
  private final Provider<AdOnStartManager> managerProvider;

  public AppOpenNeedShowAdOnStartManager_Factory(Provider<AdOnStartManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public AppOpenNeedShowAdOnStartManager get() {
    // A new wrapper is built on every call. Whether the wrapped AdOnStartManager is shared across
    // wrappers depends on how managerProvider is bound.
    return newInstance(managerProvider.get());
  }

  public static AppOpenNeedShowAdOnStartManager_Factory create(
      Provider<AdOnStartManager> managerProvider) {
    return new AppOpenNeedShowAdOnStartManager_Factory(managerProvider);
  }

  public static AppOpenNeedShowAdOnStartManager newInstance(AdOnStartManager manager) {
    return new AppOpenNeedShowAdOnStartManager(manager);
  }
}
