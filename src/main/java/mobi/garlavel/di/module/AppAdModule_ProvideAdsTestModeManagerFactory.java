/*
 * Supplies an AdsTestModeManager by handing Prefs and the DebugPanelCriterion to
 * AppAdModule.provideAdsTestModeManager. Both are resolved when get() runs, and the result is
 * checked for null.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.debugpanel.DebugPanelCriterion;
import mobi.garlavel.debugpanel.ads.AdsTestModeManager;

/**
 * Singleton is recorded as metadata, but this class stores no manager, so caching is left to
 * whatever holds the factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppAdModule_ProvideAdsTestModeManagerFactory implements Factory<AdsTestModeManager> {
  private final AppAdModule module;

  /**
   * Prefs is held as a Provider and resolved once per get(), never at construction.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<DebugPanelCriterion> criterionProvider;

  public AppAdModule_ProvideAdsTestModeManagerFactory(AppAdModule module,
      Provider<Prefs> prefsProvider, Provider<DebugPanelCriterion> criterionProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.criterionProvider = criterionProvider;
  }

  @Override
  public AdsTestModeManager get() {
    // Prefs is resolved before the criterion, so if the Prefs provider throws, the criterion
    // provider is never called.
    return provideAdsTestModeManager(module, prefsProvider.get(), criterionProvider.get());
  }

  public static AppAdModule_ProvideAdsTestModeManagerFactory create(AppAdModule module,
      Provider<Prefs> prefsProvider, Provider<DebugPanelCriterion> criterionProvider) {
    return new AppAdModule_ProvideAdsTestModeManagerFactory(module, prefsProvider, criterionProvider);
  }

  public static AdsTestModeManager provideAdsTestModeManager(AppAdModule instance, Prefs prefs,
      DebugPanelCriterion criterion) {
    // Throws a NullPointerException if the module returns null, so the manager handed out is
    // always non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideAdsTestModeManager(prefs, criterion));
  }
}
