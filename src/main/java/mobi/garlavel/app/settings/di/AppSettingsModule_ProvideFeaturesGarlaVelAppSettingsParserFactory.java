/*
 * Produces the Features-qualified GarlaVelAppSettingsParser. Each get() takes a Gson, the features
 * analytics and the features helper from their providers, in that order. It then forwards them
 * through the static helper to the module, which constructs the parser. No scope is recorded and
 * no instance is held, so each call yields whatever the module returns then.
 */
package mobi.garlavel.app.settings.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.app.settings.analytics.GarlaVelFeaturesAnalytics;
import mobi.garlavel.app.settings.backend.GarlaVelAppSettingsParser;

/**
 * @see AppSettingsModule#provideFeaturesGarlaVelAppSettingsParser(Gson, GarlaVelFeaturesAnalytics, GarlaVelAppFeaturesHelper)
 */
@ScopeMetadata
@QualifierMetadata("mobi.garlavel.app.settings.di.annotations.Features")
@DaggerGenerated
public final class AppSettingsModule_ProvideFeaturesGarlaVelAppSettingsParserFactory implements Factory<GarlaVelAppSettingsParser> {
  private final AppSettingsModule module;

  /**
   * Gson handed to the module for building the parser; it is resolved on each get() rather than
   * captured when the factory is constructed.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<GarlaVelFeaturesAnalytics> analyticsProvider;

  private final Provider<GarlaVelAppFeaturesHelper> helperProvider;

  public AppSettingsModule_ProvideFeaturesGarlaVelAppSettingsParserFactory(AppSettingsModule module,
      Provider<Gson> gsonProvider, Provider<GarlaVelFeaturesAnalytics> analyticsProvider,
      Provider<GarlaVelAppFeaturesHelper> helperProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.analyticsProvider = analyticsProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public GarlaVelAppSettingsParser get() {
    // If one provider throws, the later providers and the module method are not reached.
    return provideFeaturesGarlaVelAppSettingsParser(module, gsonProvider.get(), analyticsProvider.get(), helperProvider.get());
  }

  public static AppSettingsModule_ProvideFeaturesGarlaVelAppSettingsParserFactory create(
      AppSettingsModule module, Provider<Gson> gsonProvider,
      Provider<GarlaVelFeaturesAnalytics> analyticsProvider,
      Provider<GarlaVelAppFeaturesHelper> helperProvider) {
    return new AppSettingsModule_ProvideFeaturesGarlaVelAppSettingsParserFactory(module, gsonProvider, analyticsProvider, helperProvider);
  }

  /**
   * Static path for callers holding resolved values. A null parser from the module is converted
   * into a NullPointerException by checkNotNullFromProvides.
   */
  public static GarlaVelAppSettingsParser provideFeaturesGarlaVelAppSettingsParser(
      AppSettingsModule instance, Gson gson, GarlaVelFeaturesAnalytics analytics,
      GarlaVelAppFeaturesHelper helper) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeaturesGarlaVelAppSettingsParser(gson, analytics, helper));
  }
}
