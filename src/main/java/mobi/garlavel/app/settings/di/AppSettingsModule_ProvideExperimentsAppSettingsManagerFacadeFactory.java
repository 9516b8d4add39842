/*
 * Turns the module's Experiments-qualified facade method into a Dagger Factory. The constructor or
 * create() stores the module and nine dependency providers. Each get() resolves eight of them at
 * once, wraps the debug-panel snapshot holder provider in a Lazy, and passes everything to the
 * static provide method, which delegates to the module and rejects a null result. Nothing is
 * cached here, so every get() builds a new facade even though the binding is recorded as
 * Singleton-scoped.
 */
package mobi.garlavel.app.settings.di;

import co.milavia.app_settings.analytics.AppSettingsAnalytics;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.backend.GarlaVelAppSettingsParser;
import mobi.garlavel.app.settings.backend.GarlaVelAppSettingsRequestProvider;
import mobi.garlavel.app.settings.backend.GarlaVelAppSettingsStorage;
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade;
import mobi.garlavel.app.settings.facade.logger.AppSettingsLogger;
import mobi.garlavel.debugpanel.DebugPanelCriterion;
import mobi.garlavel.debugpanel.app.settings.DebugPanelMutableSnapshotHolder;

/**
 * @see AppSettingsModule#provideExperimentsAppSettingsManagerFacade(DebugPanelCriterion, GarlaVelAppSettingsRequestProvider, GarlaVelAppExperimentsHelper, Lazy, GarlaVelAppSettingsParser, GarlaVelAppSettingsStorage, AppSettingsAnalytics, AppSettingsLogger, Prefs)
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("mobi.garlavel.app.settings.di.annotations.Experiments")
@DaggerGenerated
public final class AppSettingsModule_ProvideExperimentsAppSettingsManagerFacadeFactory implements Factory<AppSettingsManagerFacade> {
  /**
   * Module instance whose provide method does the actual construction; it is kept so that the same
   * module serves every get() call.
   */
  private final AppSettingsModule module;

  private final Provider<DebugPanelCriterion> criterionProvider;

  private final Provider<GarlaVelAppSettingsRequestProvider> requestProvider;

  private final Provider<GarlaVelAppExperimentsHelper> helperProvider;

  /**
   * Not resolved in get(): it is wrapped by DoubleCheck.lazy, so the snapshot holder is only
   * requested when the facade first calls get() on that Lazy, and the Lazy then returns that same
   * value.
   */
  private final Provider<DebugPanelMutableSnapshotHolder> snapshotHolderProvider;

  private final Provider<GarlaVelAppSettingsParser> parserProvider;

  private final Provider<GarlaVelAppSettingsStorage> storageProvider;

  private final Provider<AppSettingsAnalytics> analyticsProvider;

  private final Provider<AppSettingsLogger> loggerProvider;

  private final Provider<Prefs> prefsProvider;

  public AppSettingsModule_ProvideExperimentsAppSettingsManagerFacadeFactory(AppSettingsModule module,
      Provider<DebugPanelCriterion> criterionProvider,
      Provider<GarlaVelAppSettingsRequestProvider> requestProvider,
      Provider<GarlaVelAppExperimentsHelper> helperProvider,
      Provider<DebugPanelMutableSnapshotHolder> snapshotHolderProvider,
      Provider<GarlaVelAppSettingsParser> parserProvider,
      Provider<GarlaVelAppSettingsStorage> storageProvider,
      Provider<AppSettingsAnalytics> analyticsProvider,
      Provider<AppSettingsLogger> loggerProvider, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.criterionProvider = criterionProvider;
    this.requestProvider = requestProvider;
    this.helperProvider = helperProvider;
    this.snapshotHolderProvider = snapshotHolderProvider;
    this.parserProvider = parserProvider;
    this.storageProvider = storageProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AppSettingsManagerFacade get() {
    // Arguments are evaluated left to right, so the providers are resolved in parameter order, and
    // if any of them throws, the module method is never reached. Each call makes a fresh Lazy, so
    // two facades built here do not share a cached snapshot holder through it.
    return provideExperimentsAppSettingsManagerFacade(module, criterionProvider.get(), requestProvider.get(), helperProvider.get(), DoubleCheck.lazy(snapshotHolderProvider), parserProvider.get(), storageProvider.get(), analyticsProvider.get(), loggerProvider.get(), prefsProvider.get());
  }

  /**
   * Takes the same arguments as the constructor and only forwards them, so code that builds the
   * factory does not need to name the constructor.
   */
  public static AppSettingsModule_ProvideExperimentsAppSettingsManagerFacadeFactory create(
      AppSettingsModule module, Provider<DebugPanelCriterion> criterionProvider,
      Provider<GarlaVelAppSettingsRequestProvider> requestProvider,
      Provider<GarlaVelAppExperimentsHelper> helperProvider,
      Provider<DebugPanelMutableSnapshotHolder> snapshotHolderProvider,
      Provider<GarlaVelAppSettingsParser> parserProvider,
      Provider<GarlaVelAppSettingsStorage> storageProvider,
      Provider<AppSettingsAnalytics> analyticsProvider,
      Provider<AppSettingsLogger> loggerProvider, Provider<Prefs> prefsProvider) {
    return new AppSettingsModule_ProvideExperimentsAppSettingsManagerFacadeFactory(module, criterionProvider, requestProvider, helperProvider, snapshotHolderProvider, parserProvider, storageProvider, analyticsProvider, loggerProvider, prefsProvider);
  }

  /**
   * Static path usable without a factory instance, taking values that are already resolved.
   * checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
   * null facade is never handed to the graph.
   */
  public static AppSettingsManagerFacade provideExperimentsAppSettingsManagerFacade(
      AppSettingsModule instance, DebugPanelCriterion criterion,
      GarlaVelAppSettingsRequestProvider requestProvider, GarlaVelAppExperimentsHelper helper,
      Lazy<DebugPanelMutableSnapshotHolder> snapshotHolderLazy,
      GarlaVelAppSettingsParser parser, GarlaVelAppSettingsStorage storage,
      AppSettingsAnalytics analytics, AppSettingsLogger logger, Prefs prefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideExperimentsAppSettingsManagerFacade(criterion, requestProvider, helper, snapshotHolderLazy, parser, storage, analytics, logger, prefs));
  }
}
