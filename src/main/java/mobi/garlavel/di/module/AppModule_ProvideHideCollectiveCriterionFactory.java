/*
 * Builds the HideCollectiveCriterion binding from three dependencies: Prefs, the experiments
 * helper and the features helper. Each is pulled from its provider when get() runs and passed in
 * that order to AppModule's provideHideCollectiveCriterion, and the result is checked for null
 * before it is returned. The factory itself keeps no cached instance; its singleton scope marker
 * tells the Dagger component to wrap it so that the module method runs once per component.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.gallery.collective.ab.HideCollectiveCriterion;

/**
 * The javax.inject.Singleton scope is enforced by the component's wrapper, not by this class, so
 * calling get() on a bare factory builds a new criterion each time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideHideCollectiveCriterionFactory implements Factory<HideCollectiveCriterion> {
  private final AppModule module;

  private final Provider<Prefs> prefsProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  public AppModule_ProvideHideCollectiveCriterionFactory(
      AppModule module,
      Provider<Prefs> prefsProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.featuresHelperProvider = featuresHelperProvider;
  }

  @Override
  public HideCollectiveCriterion get() {
    // Each get() resolves all three providers before the module method runs, so a failure in any
    // of them surfaces here and the module is never called.
    return provideHideCollectiveCriterion(
        module, prefsProvider.get(), experimentsHelperProvider.get(), featuresHelperProvider.get());
  }

  public static AppModule_ProvideHideCollectiveCriterionFactory create(
      AppModule module,
      Provider<Prefs> prefsProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    return new AppModule_ProvideHideCollectiveCriterionFactory(
        module, prefsProvider, experimentsHelperProvider, featuresHelperProvider);
  }

  public static HideCollectiveCriterion provideHideCollectiveCriterion(
      AppModule instance,
      Prefs prefs,
      GarlaVelAppExperimentsHelper experimentsHelper,
      GarlaVelAppFeaturesHelper featuresHelper) {
    // Throws NullPointerException if the module method returns null, so a null criterion never
    // reaches the graph.
    return Preconditions.checkNotNullFromProvides(
        instance.provideHideCollectiveCriterion(prefs, experimentsHelper, featuresHelper));
  }
}
