/*
 * Builds AdmobInterstitialOnStartExperimentManager from an experiments helper and one interstitial
 * config, each fetched from its Provider when get() runs. create() stores the two providers, get()
 * resolves them, and newInstance invokes the constructor.
 */
package mobi.garlavel.interstitial.onstart;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.interstitial.separatedActivity.admob.interstitial.AdmobInterstitialSeparatedActivityConfig;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdmobInterstitialOnStartExperimentManager_Factory implements Factory<AdmobInterstitialOnStartExperimentManager> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<AdmobInterstitialSeparatedActivityConfig> configProvider;

  public AdmobInterstitialOnStartExperimentManager_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<AdmobInterstitialSeparatedActivityConfig> configProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AdmobInterstitialOnStartExperimentManager get() {
    // The helper is resolved before the config. Each call returns a new manager, since nothing
    // here caches it, and an exception from the helper's provider means the config is never
    // requested.
    return newInstance(experimentsHelperProvider.get(), configProvider.get());
  }

  public static AdmobInterstitialOnStartExperimentManager_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<AdmobInterstitialSeparatedActivityConfig> configProvider) {
    return new AdmobInterstitialOnStartExperimentManager_Factory(experimentsHelperProvider, configProvider);
  }

  /**
   * Usable without providers when both values are already at hand.
   */
  public static AdmobInterstitialOnStartExperimentManager newInstance(
      GarlaVelAppExperimentsHelper experimentsHelper,
      AdmobInterstitialSeparatedActivityConfig config) {
    return new AdmobInterstitialOnStartExperimentManager(experimentsHelper, config);
  }
}
