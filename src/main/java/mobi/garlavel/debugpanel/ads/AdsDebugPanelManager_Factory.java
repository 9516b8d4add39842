/*
 * Dagger factory for AdsDebugPanelManager: get reads Prefs from its provider and builds the
 * manager through newInstance. The scope metadata names no scope, and each get returns a new
 * manager.
 */
package mobi.garlavel.debugpanel.ads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdsDebugPanelManager_Factory implements Factory<AdsDebugPanelManager> {
  private final Provider<Prefs> prefsProvider;

  public AdsDebugPanelManager_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AdsDebugPanelManager get() {
    return newInstance(prefsProvider.get());
  }

  public static AdsDebugPanelManager_Factory create(Provider<Prefs> prefsProvider) {
    return new AdsDebugPanelManager_Factory(prefsProvider);
  }

  // Lets a caller that already holds Prefs build the manager without a provider.
  public static AdsDebugPanelManager newInstance(Prefs prefs) {
    return new AdsDebugPanelManager(prefs);
  }
}
