/*
 * Builds the Experiments-qualified AppSettingsSwapper. It resolves the facade and the
 * experiments-activated analytics from their providers and passes both to the module's provide
 * method through the static helper. Unlike the facade factory, this binding records no scope. No
 * instance is kept here, so each get() yields whatever the module method returns for that call.
 */
package mobi.garlavel.app.settings.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade;
import mobi.garlavel.app.settings.facade.AppSettingsSwapper;
import mobi.garlavel.common.mobi.garlavel.app.settings.analytics.ExperimentsActivatedAnalytics;

/**
 * @see AppSettingsModule#provideExperimentsAppSettingsSwapper(AppSettingsManagerFacade, ExperimentsActivatedAnalytics)
 */
@ScopeMetadata
@QualifierMetadata("mobi.garlavel.app.settings.di.annotations.Experiments")
@DaggerGenerated
public final class AppSettingsModule_ProvideExperimentsAppSettingsSwapperFactory implements Factory<AppSettingsSwapper> {
  private final AppSettingsModule module;

  private final Provider<AppSettingsManagerFacade> facadeProvider;

  /**
   * Source of the analytics object that the module gives to the swapper alongside the facade.
   */
  private final Provider<ExperimentsActivatedAnalytics> analyticsProvider;

  public AppSettingsModule_ProvideExperimentsAppSettingsSwapperFactory(AppSettingsModule module,
      Provider<AppSettingsManagerFacade> facadeProvider,
      Provider<ExperimentsActivatedAnalytics> analyticsProvider) {
    this.module = module;
    this.facadeProvider = facadeProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AppSettingsSwapper get() {
    // The facade provider is resolved first, then the analytics provider, and both are fetched
    // again on every call.
    return provideExperimentsAppSettingsSwapper(module, facadeProvider.get(), analyticsProvider.get());
  }

  public static AppSettingsModule_ProvideExperimentsAppSettingsSwapperFactory create(
      AppSettingsModule module, Provider<AppSettingsManagerFacade> facadeProvider,
      Provider<ExperimentsActivatedAnalytics> analyticsProvider) {
    return new AppSettingsModule_ProvideExperimentsAppSettingsSwapperFactory(module, facadeProvider, analyticsProvider);
  }

  public static AppSettingsSwapper provideExperimentsAppSettingsSwapper(AppSettingsModule instance,
      AppSettingsManagerFacade facade, ExperimentsActivatedAnalytics analytics) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // rather than passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideExperimentsAppSettingsSwapper(facade, analytics));
  }
}
