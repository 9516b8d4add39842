/*
 * Builds GetRegionController instances for dependency injection from six providers. get() resolves
 * each provider and passes the values to newInstance(), which calls the controller constructor,
 * and create() is a static alias for the constructor. The controller constructor reads the config
 * and the region manager's SIM region, so building the controller resolves those values
 * immediately.
 */
package mobi.garlavel.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.config.Config;
import mobi.garlavel.international.chooser.IRegionChooser;
import mobi.garlavel.international.manager.RegionManager;
import mobi.garlavel.privacy.PrivacyController;

/**
 * Singleton scope is recorded only as metadata. The factory itself builds a new controller on
 * every get() call, so single-instance behaviour depends on the component that wraps it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GetRegionController_Factory implements Factory<GetRegionController> {
  private final Provider<RegionManager> regionManagerProvider;

  /**
   * Lacks the usual Provider suffix in its name, but like the other fields it holds a Provider,
   * here of SplashTimeoutProvider.
   */
  private final Provider<SplashTimeoutProvider> splashTimeoutProvider;

  private final Provider<PrivacyController> privacyControllerProvider;

  private final Provider<AppInstallationManager> appInstallationManagerProvider;

  private final Provider<IRegionChooser> regionChooserProvider;

  private final Provider<Config> configProvider;

  public GetRegionController_Factory(Provider<RegionManager> regionManagerProvider,
      Provider<SplashTimeoutProvider> splashTimeoutProvider,
      Provider<PrivacyController> privacyControllerProvider,
      Provider<AppInstallationManager> appInstallationManagerProvider,
      Provider<IRegionChooser> regionChooserProvider, Provider<Config> configProvider) {
    this.regionManagerProvider = regionManagerProvider;
    this.splashTimeoutProvider = splashTimeoutProvider;
    this.privacyControllerProvider = privacyControllerProvider;
    this.appInstallationManagerProvider = appInstallationManagerProvider;
    this.regionChooserProvider = regionChooserProvider;
    this.configProvider = configProvider;
  }

  /**
   * The argument order follows the constructor: region manager, timeout provider, privacy
   * controller, installation manager, region chooser, config.
   */
  @Override
  public GetRegionController get() {
    return newInstance(regionManagerProvider.get(), splashTimeoutProvider.get(), privacyControllerProvider.get(), appInstallationManagerProvider.get(), regionChooserProvider.get(), configProvider.get());
  }

  public static GetRegionController_Factory create(Provider<RegionManager> regionManagerProvider,
      Provider<SplashTimeoutProvider> splashTimeoutProvider,
      Provider<PrivacyController> privacyControllerProvider,
      Provider<AppInstallationManager> appInstallationManagerProvider,
      Provider<IRegionChooser> regionChooserProvider, Provider<Config> configProvider) {
    return new GetRegionController_Factory(regionManagerProvider, splashTimeoutProvider, privacyControllerProvider, appInstallationManagerProvider, regionChooserProvider, configProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies construct the controller without
   * providers.
   */
  public static GetRegionController newInstance(RegionManager regionManager,
      SplashTimeoutProvider splashTimeoutProvider, PrivacyController privacyController,
      AppInstallationManager appInstallationManager, IRegionChooser regionChooser, Config config) {
    return new GetRegionController(regionManager, splashTimeoutProvider, privacyController, appInstallationManager, regionChooser, config);
  }
}
