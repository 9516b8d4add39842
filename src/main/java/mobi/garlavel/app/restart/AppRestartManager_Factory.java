/*
 * Builds AppRestartManager objects for Dagger's object graph from five stored providers. The graph
 * calls create once with the providers, then calls get whenever an AppRestartManager is needed.
 * get pulls one value from each provider and hands them to newInstance, which only calls the
 * constructor. newInstance is static and takes ready values, so code can also use it directly
 * without any providers.
 */
package mobi.garlavel.app.restart;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.app.settings.analytics.GarlaVelExperimentsAnalytics;
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade;
import mobi.garlavel.interstitial.separatedActivity.warmmanager.AdOnStartCooldownManager;

/**
 * The Singleton scope is only recorded here as metadata. get caches nothing and builds a new
 * AppRestartManager on every call, so any single shared instance has to come from whatever wraps
 * this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"mobi.garlavel.app.settings.di.annotations.Experiments"})
@DaggerGenerated
public final class AppRestartManager_Factory implements Factory<AppRestartManager> {
  // The constructor stores providers rather than resolved values, so no dependency is created
  // until get runs.
  private final Provider<RestartAfterBackgroundCriterion> restartCriterionProvider;

  private final Provider<GarlaVelExperimentsAnalytics> experimentsAnalyticsProvider;

  private final Provider<InnerAnalytic> innerAnalyticProvider;

  private final Provider<AppSettingsManagerFacade> settingsFacadeProvider;

  private final Provider<AdOnStartCooldownManager> cooldownManagerProvider;

  public AppRestartManager_Factory(Provider<RestartAfterBackgroundCriterion> restartCriterionProvider,
      Provider<GarlaVelExperimentsAnalytics> experimentsAnalyticsProvider,
      Provider<InnerAnalytic> innerAnalyticProvider,
      Provider<AppSettingsManagerFacade> settingsFacadeProvider,
      Provider<AdOnStartCooldownManager> cooldownManagerProvider) {
    this.restartCriterionProvider = restartCriterionProvider;
    this.experimentsAnalyticsProvider = experimentsAnalyticsProvider;
    this.innerAnalyticProvider = innerAnalyticProvider;
    this.settingsFacadeProvider = settingsFacadeProvider;
    this.cooldownManagerProvider = cooldownManagerProvider;
  }

  @Override
  public AppRestartManager get() {
    // Values are pulled in the constructor's parameter order, and each provider's get runs once
    // per call. A dependency that is unscoped in the graph is therefore created anew for each
    // AppRestartManager.
    return newInstance(restartCriterionProvider.get(), experimentsAnalyticsProvider.get(), innerAnalyticProvider.get(), settingsFacadeProvider.get(), cooldownManagerProvider.get());
  }

  public static AppRestartManager_Factory create(
      Provider<RestartAfterBackgroundCriterion> restartCriterionProvider,
      Provider<GarlaVelExperimentsAnalytics> experimentsAnalyticsProvider,
      Provider<InnerAnalytic> innerAnalyticProvider,
      Provider<AppSettingsManagerFacade> settingsFacadeProvider,
      Provider<AdOnStartCooldownManager> cooldownManagerProvider) {
    return new AppRestartManager_Factory(restartCriterionProvider, experimentsAnalyticsProvider, innerAnalyticProvider, settingsFacadeProvider, cooldownManagerProvider);
  }

  public static AppRestartManager newInstance(RestartAfterBackgroundCriterion restartCriterion,
      GarlaVelExperimentsAnalytics experimentsAnalytics, InnerAnalytic inner,
      AppSettingsManagerFacade settingsFacade, AdOnStartCooldownManager cooldownManager) {
    return new AppRestartManager(restartCriterion, experimentsAnalytics, inner, settingsFacade, cooldownManager);
  }
}
