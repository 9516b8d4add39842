/*
 * Supplies OkHttpStatsCollector instances to Dagger and holds one provider for each of the three
 * dependencies. Nothing is cached: get() pulls a fresh value from every provider and constructs a
 * new collector each time.
 */
package mobi.garlavel.rest.logging;

import co.milavia.bricks.nets.connection.ConnectivityMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade;

@ScopeMetadata
@QualifierMetadata("mobi.garlavel.app.settings.di.annotations.Features")
@DaggerGenerated
public final class OkHttpStatsCollector_Factory implements Factory<OkHttpStatsCollector> {
  private final Provider<AppSettingsManagerFacade> appSettingsManagerFacadeProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;

  public OkHttpStatsCollector_Factory(
      Provider<AppSettingsManagerFacade> appSettingsManagerFacadeProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
    this.appSettingsManagerFacadeProvider = appSettingsManagerFacadeProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.appFeaturesHelperProvider = appFeaturesHelperProvider;
  }

  @Override
  public OkHttpStatsCollector get() {
    // Queries the providers in constructor parameter order: settings facade, connectivity monitor,
    // features helper.
    return newInstance(appSettingsManagerFacadeProvider.get(), connectivityMonitorProvider.get(), appFeaturesHelperProvider.get());
  }

  /**
   * Only wraps the providers and does not call them, so the dependencies are resolved at the first
   * get().
   */
  public static OkHttpStatsCollector_Factory create(
      Provider<AppSettingsManagerFacade> appSettingsManagerFacadeProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
    return new OkHttpStatsCollector_Factory(appSettingsManagerFacadeProvider, connectivityMonitorProvider, appFeaturesHelperProvider);
  }

  public static OkHttpStatsCollector newInstance(AppSettingsManagerFacade appSettingsManagerFacade,
      ConnectivityMonitor connectivityMonitor, GarlaVelAppFeaturesHelper appFeaturesHelper) {
    return new OkHttpStatsCollector(appSettingsManagerFacade, connectivityMonitor, appFeaturesHelper);
  }
}
