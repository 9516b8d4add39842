/*
 * Supplies InterstitialOnStartWithFacebookCriterion objects built from the experiments helper, an
 * AdmobAppOpenExperimentManager and three separated-activity configs. The manager type is itself
 * built from the same helper and config types, so those values can reach the criterion twice: once
 * directly and once inside the manager. create() wraps the five providers, get() resolves them in
 * order, and newInstance calls the constructor. The resulting criterion is in turn a dependency of
 * the progress-bar criterion factory below.
 */
package mobi.garlavel.interstitial.onstart;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.interstitial.separatedActivity.admob.appopen.AppOpenSeparatedActivityConfig;
import mobi.garlavel.interstitial.separatedActivity.admob.interstitial.AdmobInterstitialSeparatedActivityConfig;
import mobi.garlavel.interstitial.separatedActivity.max.MaxInterstitialSeparatedActivityConfig;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterstitialOnStartWithFacebookCriterion_Factory implements Factory<InterstitialOnStartWithFacebookCriterion> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  /**
   * Resolved only in get(). Resolving it may in turn resolve its own helper and configs, so one
   * criterion build can query those bindings more than once.
   */
  private final Provider<AdmobAppOpenExperimentManager> managerProvider;

  private final Provider<AdmobInterstitialSeparatedActivityConfig> admobInterstitialConfigProvider;

  private final Provider<AppOpenSeparatedActivityConfig> appOpenConfigProvider;

  private final Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider;

  public InterstitialOnStartWithFacebookCriterion_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<AdmobAppOpenExperimentManager> managerProvider,
      Provider<AdmobInterstitialSeparatedActivityConfig> admobInterstitialConfigProvider,
      Provider<AppOpenSeparatedActivityConfig> appOpenConfigProvider,
      Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.managerProvider = managerProvider;
    this.admobInterstitialConfigProvider = admobInterstitialConfigProvider;
    this.appOpenConfigProvider = appOpenConfigProvider;
    this.maxInterstitialConfigProvider = maxInterstitialConfigProvider;
  }

  @Override
  public InterstitialOnStartWithFacebookCriterion get() {
    // Resolution order is helper, manager, then the interstitial, app-open and max configs. An
    // exception from any provider stops the build before the later ones run.
    return newInstance(experimentsHelperProvider.get(), managerProvider.get(), admobInterstitialConfigProvider.get(), appOpenConfigProvider.get(), maxInterstitialConfigProvider.get());
  }

  public static InterstitialOnStartWithFacebookCriterion_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<AdmobAppOpenExperimentManager> managerProvider,
      Provider<AdmobInterstitialSeparatedActivityConfig> admobInterstitialConfigProvider,
      Provider<AppOpenSeparatedActivityConfig> appOpenConfigProvider,
      Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider) {
    return new InterstitialOnStartWithFacebookCriterion_Factory(experimentsHelperProvider, managerProvider, admobInterstitialConfigProvider, appOpenConfigProvider, maxInterstitialConfigProvider);
  }

  /**
   * Callers that already hold a manager, a helper and the configs can build the criterion here
   * directly, bypassing all five providers.
   */
  public static InterstitialOnStartWithFacebookCriterion newInstance(
      GarlaVelAppExperimentsHelper experimentsHelper, AdmobAppOpenExperimentManager manager,
      AdmobInterstitialSeparatedActivityConfig admobInterstitialConfig,
      AppOpenSeparatedActivityConfig appOpenConfig,
      MaxInterstitialSeparatedActivityConfig maxInterstitialConfig) {
    return new InterstitialOnStartWithFacebookCriterion(experimentsHelper, manager, admobInterstitialConfig, appOpenConfig, maxInterstitialConfig);
  }
}
