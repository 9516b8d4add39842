/*
 * Dagger factory for DisableAdsPanelStateController, whose one dependency is an
 * AdsDebugPanelManager supplied by a provider. get resolves the manager and passes it to
 * newInstance. The Singleton scope is only recorded as metadata, and get creates a new controller
 * each time.
 */
package mobi.garlavel.debugpanel.ads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DisableAdsPanelStateController_Factory implements Factory<DisableAdsPanelStateController> {
  private final Provider<AdsDebugPanelManager> managerProvider;

  public DisableAdsPanelStateController_Factory(Provider<AdsDebugPanelManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public DisableAdsPanelStateController get() {
    // Which manager instance arrives here depends on the provider passed to create.
    return newInstance(managerProvider.get());
  }

  public static DisableAdsPanelStateController_Factory create(
      Provider<AdsDebugPanelManager> managerProvider) {
    return new DisableAdsPanelStateController_Factory(managerProvider);
  }

  public static DisableAdsPanelStateController newInstance(AdsDebugPanelManager manager) {
    return new DisableAdsPanelStateController(manager);
  }
}
