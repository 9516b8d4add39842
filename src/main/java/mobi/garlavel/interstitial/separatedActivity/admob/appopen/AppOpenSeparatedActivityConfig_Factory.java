/*
 * Creates AppOpenSeparatedActivityConfig objects from an experiments helper, preferences and a
 * MaxInterstitialSeparatedActivityConfig. get resolves the three providers and passes them to
 * newInstance, which is the only constructor call.
 */
package mobi.garlavel.interstitial.separatedActivity.admob.appopen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.interstitial.separatedActivity.max.MaxInterstitialSeparatedActivityConfig;

/**
 * Singleton scope is only recorded as metadata. The factory itself makes a new config on every
 * get, so a single shared instance depends on the component caching it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppOpenSeparatedActivityConfig_Factory implements Factory<AppOpenSeparatedActivityConfig> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<MaxInterstitialSeparatedActivityConfig> maxConfigProvider;

  public AppOpenSeparatedActivityConfig_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider, Provider<Prefs> prefsProvider,
      Provider<MaxInterstitialSeparatedActivityConfig> maxConfigProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.prefsProvider = prefsProvider;
    this.maxConfigProvider = maxConfigProvider;
  }

  @Override
  public AppOpenSeparatedActivityConfig get() {
    // Each of the three providers is asked once per call: the experiments helper first, then
    // prefs, then the Max config.
    return newInstance(experimentsHelperProvider.get(), prefsProvider.get(), maxConfigProvider.get());
  }

  public static AppOpenSeparatedActivityConfig_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider, Provider<Prefs> prefsProvider,
      Provider<MaxInterstitialSeparatedActivityConfig> maxConfigProvider) {
    return new AppOpenSeparatedActivityConfig_Factory(experimentsHelperProvider, prefsProvider, maxConfigProvider);
  }

  public static AppOpenSeparatedActivityConfig newInstance(
      GarlaVelAppExperimentsHelper experimentsHelper, Prefs prefs,
      MaxInterstitialSeparatedActivityConfig maxConfig) {
    // This method works without Dagger: passing the three values directly builds a config with no
    // provider lookups.
    return new AppOpenSeparatedActivityConfig(experimentsHelper, prefs, maxConfig);
  }
}
