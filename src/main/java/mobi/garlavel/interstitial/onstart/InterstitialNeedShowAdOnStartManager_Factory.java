/*
 * Turns a Provider<AdOnStartManager> into InterstitialNeedShowAdOnStartManager instances, with the
 * same shape as the app-open counterpart above. get() resolves the provider and passes the value
 * to newInstance.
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
public final class InterstitialNeedShowAdOnStartManager_Factory implements Factory<InterstitialNeedShowAdOnStartManager> {
  private final Provider<AdOnStartManager> managerProvider;

  public InterstitialNeedShowAdOnStartManager_Factory(Provider<AdOnStartManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public InterstitialNeedShowAdOnStartManager get() {
    // Each call constructs a fresh object around whatever the provider returns at that moment. A
    // null provider fails here, not in the factory's constructor.
    return newInstance(managerProvider.get());
  }

  public static InterstitialNeedShowAdOnStartManager_Factory create(
      Provider<AdOnStartManager> managerProvider) {
    return new InterstitialNeedShowAdOnStartManager_Factory(managerProvider);
  }

  public static InterstitialNeedShowAdOnStartManager newInstance(AdOnStartManager manager) {
    return new InterstitialNeedShowAdOnStartManager(manager);
  }
}
