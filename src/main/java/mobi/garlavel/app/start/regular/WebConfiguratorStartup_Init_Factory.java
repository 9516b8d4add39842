/*
 * Supplies WebConfiguratorStartup.Init to Dagger by pairing a WebViewConfigurator with a
 * GarlaVelAppFeaturesHelper. get() routes the two resolved dependencies through newInstance.
 * Callers that already hold both objects can also call newInstance to get an Init without
 * providers. create() builds the factory from the two providers.
 */
package mobi.garlavel.app.start.regular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.WebViewConfigurator;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

/**
 * Factory for WebConfiguratorStartup.Init. WebViewConfigurator and GarlaVelAppFeaturesHelper are
 * both resolved on each get(), and this class holds only the providers, not the instances.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebConfiguratorStartup_Init_Factory implements Factory<WebConfiguratorStartup.Init> {
  private final Provider<WebViewConfigurator> webViewConfiguratorProvider;

  private final Provider<GarlaVelAppFeaturesHelper> garlaVelAppFeaturesHelperProvider;

  public WebConfiguratorStartup_Init_Factory(
      Provider<WebViewConfigurator> webViewConfiguratorProvider,
      Provider<GarlaVelAppFeaturesHelper> garlaVelAppFeaturesHelperProvider) {
    this.webViewConfiguratorProvider = webViewConfiguratorProvider;
    this.garlaVelAppFeaturesHelperProvider = garlaVelAppFeaturesHelperProvider;
  }

  @Override
  public WebConfiguratorStartup.Init get() {
    // The configurator provider is asked before the features helper provider because Java
    // evaluates arguments left to right, so any work done while building the configurator happens
    // first.
    return newInstance(webViewConfiguratorProvider.get(), garlaVelAppFeaturesHelperProvider.get());
  }

  public static WebConfiguratorStartup_Init_Factory create(
      Provider<WebViewConfigurator> webViewConfiguratorProvider,
      Provider<GarlaVelAppFeaturesHelper> garlaVelAppFeaturesHelperProvider) {
    return new WebConfiguratorStartup_Init_Factory(webViewConfiguratorProvider, garlaVelAppFeaturesHelperProvider);
  }

  /**
   * Arguments are forwarded by position to the Init constructor with no checks, so a null argument
   * reaches the Init unchanged.
   */
  public static WebConfiguratorStartup.Init newInstance(
      WebViewConfigurator webViewConfigurator, GarlaVelAppFeaturesHelper garlaVelAppFeaturesHelper) {
    return new WebConfiguratorStartup.Init(webViewConfigurator, garlaVelAppFeaturesHelper);
  }
}
