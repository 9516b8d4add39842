/*
 * Supplies AdmobAppOpenExperimentManager instances from four providers: the experiments helper and
 * three separated-activity configs. create() wraps the providers, get() resolves them, and
 * newInstance passes the values to the manager's constructor. The same manager type is a
 * dependency of the on-start criterion factories later in this document. Those factories take it
 * only as a Provider, so they never construct it themselves.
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
public final class AdmobAppOpenExperimentManager_Factory implements Factory<AdmobAppOpenExperimentManager> {
  /**
   * Providers stay unresolved until get(), so building the factory never touches the experiments
   * helper or any config.
   */
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<AdmobInterstitialSeparatedActivityConfig> admobInterstitialConfigProvider;

  private final Provider<AppOpenSeparatedActivityConfig> appOpenConfigProvider;

  private final Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider;

  public AdmobAppOpenExperimentManager_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<AdmobInterstitialSeparatedActivityConfig> admobInterstitialConfigProvider,
      Provider<AppOpenSeparatedActivityConfig> appOpenConfigProvider,
      Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.admobInterstitialConfigProvider = admobInterstitialConfigProvider;
    this.appOpenConfigProvider = appOpenConfigProvider;
    this.maxInterstitialConfigProvider = maxInterstitialConfigProvider;
  }

  @Override
  public AdmobAppOpenExperimentManager get() {
    // Queries the helper first, then the interstitial, app-open and max configs, matching the
    // constructor's parameter order. Each call yields a fresh manager, because nothing here keeps
    // the previous one.
    return newInstance(experimentsHelperProvider.get(), admobInterstitialConfigProvider.get(), appOpenConfigProvider.get(), maxInterstitialConfigProvider.get());
  }

  public static AdmobAppOpenExperimentManager_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<AdmobInterstitialSeparatedActivityConfig> admobInterstitialConfigProvider,
      Provider<AppOpenSeparatedActivityConfig> appOpenConfigProvider,
      Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider) {
    return new AdmobAppOpenExperimentManager_Factory(experimentsHelperProvider, admobInterstitialConfigProvider, appOpenConfigProvider, maxInterstitialConfigProvider);
  }

  /**
   * Direct construction path with no providers involved. The argument order must match the
   * manager's constructor, and each parameter type differs, so a swap would not compile.
   */
  public static AdmobAppOpenExperimentManager newInstance(
      GarlaVelAppExperimentsHelper experimentsHelper,
      AdmobInterstitialSeparatedActivityConfig admobInterstitialConfig,
      AppOpenSeparatedActivityConfig appOpenConfig,
      MaxInterstitialSeparatedActivityConfig maxInterstitialConfig) {
    return new AdmobAppOpenExperimentManager(experimentsHelper, admobInterstitialConfig, appOpenConfig, maxInterstitialConfig);
  }
}
