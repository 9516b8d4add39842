/*
 * Supplies ExperimentsSwapStartup.Init with an AppSettingsSwapper, an UnknownABExperimentsManager
 * and a GarlaVelAppExperimentsHelper. get() resolves the three providers and forwards the results
 * to newInstance(), which calls the Init constructor with them in the same order. The qualifier
 * metadata names the Experiments annotation, so at least one of these parameters is the binding
 * qualified with it. The binding is unscoped, so every get() builds a new Init.
 */
package mobi.garlavel.app.start.regular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.analytics.unknown.UnknownABExperimentsManager;
import mobi.garlavel.app.settings.facade.AppSettingsSwapper;

@ScopeMetadata
@QualifierMetadata("mobi.garlavel.app.settings.di.annotations.Experiments")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExperimentsSwapStartup_Init_Factory implements Factory<ExperimentsSwapStartup.Init> {
  private final Provider<AppSettingsSwapper> appSettingsSwapperProvider;

  private final Provider<UnknownABExperimentsManager> unknownABExperimentsManagerProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public ExperimentsSwapStartup_Init_Factory(
      Provider<AppSettingsSwapper> appSettingsSwapperProvider,
      Provider<UnknownABExperimentsManager> unknownABExperimentsManagerProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.appSettingsSwapperProvider = appSettingsSwapperProvider;
    this.unknownABExperimentsManagerProvider = unknownABExperimentsManagerProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public ExperimentsSwapStartup.Init get() {
    // The providers are resolved left to right: the swapper first, then the experiments manager,
    // then the helper. An exception from any one of them stops the rest, and no Init is built.
    return newInstance(appSettingsSwapperProvider.get(), unknownABExperimentsManagerProvider.get(), experimentsHelperProvider.get());
  }

  public static ExperimentsSwapStartup_Init_Factory create(
      Provider<AppSettingsSwapper> appSettingsSwapperProvider,
      Provider<UnknownABExperimentsManager> unknownABExperimentsManagerProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new ExperimentsSwapStartup_Init_Factory(appSettingsSwapperProvider, unknownABExperimentsManagerProvider, experimentsHelperProvider);
  }

  public static ExperimentsSwapStartup.Init newInstance(AppSettingsSwapper appSettingsSwapper,
      UnknownABExperimentsManager unknownABExperimentsManager,
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return new ExperimentsSwapStartup.Init(appSettingsSwapper, unknownABExperimentsManager, experimentsHelper);
  }
}
