/*
 * Produces the Experiments-qualified GarlaVelAppSettingsParser. Each get() pulls a Gson, the
 * experiments analytics and the experiments helper from their providers, in that order. It then
 * forwards them through the static helper to the module, which builds the parser. The binding
 * records no scope and no instance is stored here, so each call returns whatever the module
 * produces for it.
 */
package mobi.garlavel.app.settings.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.analytics.GarlaVelExperimentsAnalytics;
import mobi.garlavel.app.settings.backend.GarlaVelAppSettingsParser;

/**
 * @see AppSettingsModule#provideExperimentsGarlaVelAppSettingsParser(Gson, GarlaVelExperimentsAnalytics, GarlaVelAppExperimentsHelper)
 */
@ScopeMetadata
@QualifierMetadata("mobi.garlavel.app.settings.di.annotations.Experiments")
@DaggerGenerated
public final class AppSettingsModule_ProvideExperimentsGarlaVelAppSettingsParserFactory implements Factory<GarlaVelAppSettingsParser> {
  private final AppSettingsModule module;

  /**
   * Gson the module uses to construct the parser; it is fetched anew on each get() rather than
   * captured when the factory is built.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<GarlaVelExperimentsAnalytics> analyticsProvider;

  private final Provider<GarlaVelAppExperimentsHelper> helperProvider;

  public AppSettingsModule_ProvideExperimentsGarlaVelAppSettingsParserFactory(AppSettingsModule module,
      Provider<Gson> gsonProvider, Provider<GarlaVelExperimentsAnalytics> analyticsProvider,
      Provider<GarlaVelAppExperimentsHelper> helperProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.analyticsProvider = analyticsProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public GarlaVelAppSettingsParser get() {
    // A failure in any provider stops the call before the module is invoked, and a later provider
    // is not reached.
    return provideExperimentsGarlaVelAppSettingsParser(module, gsonProvider.get(), analyticsProvider.get(), helperProvider.get());
  }

  public static AppSettingsModule_ProvideExperimentsGarlaVelAppSettingsParserFactory create(
      AppSettingsModule module, Provider<Gson> gsonProvider,
      Provider<GarlaVelExperimentsAnalytics> analyticsProvider,
      Provider<GarlaVelAppExperimentsHelper> helperProvider) {
    return new AppSettingsModule_ProvideExperimentsGarlaVelAppSettingsParserFactory(module, gsonProvider, analyticsProvider, helperProvider);
  }

  /**
   * Callers that already have resolved values can use this static method directly. A null parser
   * from the module becomes a NullPointerException through checkNotNullFromProvides.
   */
  public static GarlaVelAppSettingsParser provideExperimentsGarlaVelAppSettingsParser(
      AppSettingsModule instance, Gson gson, GarlaVelExperimentsAnalytics analytics,
      GarlaVelAppExperimentsHelper helper) {
    return Preconditions.checkNotNullFromProvides(instance.provideExperimentsGarlaVelAppSettingsParser(gson, analytics, helper));
  }
}
