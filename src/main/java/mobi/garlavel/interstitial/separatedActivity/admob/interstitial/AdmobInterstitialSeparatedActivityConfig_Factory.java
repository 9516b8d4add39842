/*
 * Builds the AdMob interstitial separated-activity config for Dagger from four providers: the
 * experiments helper, prefs, and the app-open and MAX interstitial configs. The constructor only
 * stores the providers, so none of them is resolved until get() runs. The class carries singleton
 * scope metadata, but the factory itself caches nothing. Each get() makes a new config, and
 * holding a single instance is left to the component that owns this binding.
 */
package mobi.garlavel.interstitial.separatedActivity.admob.interstitial;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.interstitial.separatedActivity.admob.appopen.AppOpenSeparatedActivityConfig;
import mobi.garlavel.interstitial.separatedActivity.max.MaxInterstitialSeparatedActivityConfig;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AdmobInterstitialSeparatedActivityConfig_Factory implements Factory<AdmobInterstitialSeparatedActivityConfig> {
  /**
   * Providers are kept instead of values so that dependencies are resolved on each get(). None is
   * checked for null here, so a null provider fails only when get() calls it.
   */
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<AppOpenSeparatedActivityConfig> appOpenConfigProvider;

  private final Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider;

  public AdmobInterstitialSeparatedActivityConfig_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider, Provider<Prefs> prefsProvider,
      Provider<AppOpenSeparatedActivityConfig> appOpenConfigProvider,
      Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.prefsProvider = prefsProvider;
    this.appOpenConfigProvider = appOpenConfigProvider;
    this.maxInterstitialConfigProvider = maxInterstitialConfigProvider;
  }

  @Override
  public AdmobInterstitialSeparatedActivityConfig get() {
    // Resolves the four providers left to right in constructor-argument order, then hands the
    // values to newInstance. Calling get() twice resolves all four twice and returns two distinct
    // configs.
    return newInstance(experimentsHelperProvider.get(), prefsProvider.get(), appOpenConfigProvider.get(), maxInterstitialConfigProvider.get());
  }

  /**
   * Same as calling the constructor, in the static form Dagger components use to wire this
   * binding.
   */
  public static AdmobInterstitialSeparatedActivityConfig_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider, Provider<Prefs> prefsProvider,
      Provider<AppOpenSeparatedActivityConfig> appOpenConfigProvider,
      Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider) {
    return new AdmobInterstitialSeparatedActivityConfig_Factory(experimentsHelperProvider, prefsProvider, appOpenConfigProvider, maxInterstitialConfigProvider);
  }

  /**
   * Builds the config straight from ready instances, with no provider involved. The arguments go
   * to the constructor in the order experiments helper, prefs, app-open config, MAX config.
   */
  public static AdmobInterstitialSeparatedActivityConfig newInstance(
      GarlaVelAppExperimentsHelper experimentsHelper, Prefs prefs,
      AppOpenSeparatedActivityConfig appOpenConfig,
      MaxInterstitialSeparatedActivityConfig maxInterstitialConfig) {
    return new AdmobInterstitialSeparatedActivityConfig(experimentsHelper, prefs, appOpenConfig, maxInterstitialConfig);
  }
}
