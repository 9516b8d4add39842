/*
 * Creates InterstitialProgressBarCriterion objects, the outermost type in the on-start chain shown
 * here. It takes the experiments helper, an InterstitialOnStartWithFacebookCriterion, an
 * AdmobAppOpenExperimentManager and the three separated-activity configs. The nested criterion is
 * itself built from the manager and the same helper and configs, so one get() can reach those
 * bindings along several paths. create() wraps six providers, and get() resolves them left to
 * right and forwards the values to newInstance, the only caller of the constructor here.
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
public final class InterstitialProgressBarCriterion_Factory implements Factory<InterstitialProgressBarCriterion> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  /**
   * Kept as a Provider so that the nested criterion, and everything it depends on, is built only
   * when get() runs.
   */
  private final Provider<InterstitialOnStartWithFacebookCriterion> criterionProvider;

  /**
   * Whether this manager is the same instance as the one inside the nested criterion depends on
   * how the two providers are bound, not on this class.
   */
  private final Provider<AdmobAppOpenExperimentManager> managerProvider;

  private final Provider<AdmobInterstitialSeparatedActivityConfig> admobInterstitialConfigProvider;

  private final Provider<AppOpenSeparatedActivityConfig> appOpenConfigProvider;

  private final Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider;

  public InterstitialProgressBarCriterion_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<InterstitialOnStartWithFacebookCriterion> criterionProvider,
      Provider<AdmobAppOpenExperimentManager> managerProvider,
      Provider<AdmobInterstitialSeparatedActivityConfig> admobInterstitialConfigProvider,
      Provider<AppOpenSeparatedActivityConfig> appOpenConfigProvider,
      Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.criterionProvider = criterionProvider;
    this.managerProvider = managerProvider;
    this.admobInterstitialConfigProvider = admobInterstitialConfigProvider;
    this.appOpenConfigProvider = appOpenConfigProvider;
    this.maxInterstitialConfigProvider = maxInterstitialConfigProvider;
  }

  @Override
  public InterstitialProgressBarCriterion get() {
    // Each call builds a new criterion and resolves all six providers again. The nested criterion
    // is requested before the manager, so any failure inside it stops the build before the manager
    // is fetched.
    return newInstance(experimentsHelperProvider.get(), criterionProvider.get(), managerProvider.get(), admobInterstitialConfigProvider.get(), appOpenConfigProvider.get(), maxInterstitialConfigProvider.get());
  }

  public static InterstitialProgressBarCriterion_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<InterstitialOnStartWithFacebookCriterion> criterionProvider,
      Provider<AdmobAppOpenExperimentManager> managerProvider,
      Provider<AdmobInterstitialSeparatedActivityConfig> admobInterstitialConfigProvider,
      Provider<AppOpenSeparatedActivityConfig> appOpenConfigProvider,
      Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider) {
    return new InterstitialProgressBarCriterion_Factory(experimentsHelperProvider, criterionProvider, managerProvider, admobInterstitialConfigProvider, appOpenConfigProvider, maxInterstitialConfigProvider);
  }

  /**
   * Direct constructor path for callers holding all six values. The argument order matches the one
   * get() uses.
   */
  public static InterstitialProgressBarCriterion newInstance(
      GarlaVelAppExperimentsHelper experimentsHelper,
      InterstitialOnStartWithFacebookCriterion criterion, AdmobAppOpenExperimentManager manager,
      AdmobInterstitialSeparatedActivityConfig admobInterstitialConfig,
      AppOpenSeparatedActivityConfig appOpenConfig,
      MaxInterstitialSeparatedActivityConfig maxInterstitialConfig) {
    return new InterstitialProgressBarCriterion(experimentsHelper, criterion, manager, admobInterstitialConfig, appOpenConfig, maxInterstitialConfig);
  }
}
