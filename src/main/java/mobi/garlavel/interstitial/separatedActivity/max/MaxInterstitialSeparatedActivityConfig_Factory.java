/*
 * Creates the MAX interstitial separated-activity config from the experiments helper and prefs,
 * each drawn from its provider only when get() is called. The scope metadata is empty, so every
 * get() returns a distinct config. This factory also feeds the AdMob config, the MAX need-show
 * manager and the cooldown manager.
 */
package mobi.garlavel.interstitial.separatedActivity.max;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MaxInterstitialSeparatedActivityConfig_Factory implements Factory<MaxInterstitialSeparatedActivityConfig> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<Prefs> prefsProvider;

  public MaxInterstitialSeparatedActivityConfig_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider, Provider<Prefs> prefsProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public MaxInterstitialSeparatedActivityConfig get() {
    // Resolves the experiments helper first, then prefs, and constructs a new config each time.
    return newInstance(experimentsHelperProvider.get(), prefsProvider.get());
  }

  public static MaxInterstitialSeparatedActivityConfig_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider, Provider<Prefs> prefsProvider) {
    return new MaxInterstitialSeparatedActivityConfig_Factory(experimentsHelperProvider, prefsProvider);
  }

  /**
   * Builds the config from given instances without touching any provider.
   */
  public static MaxInterstitialSeparatedActivityConfig newInstance(
      GarlaVelAppExperimentsHelper experimentsHelper, Prefs prefs) {
    return new MaxInterstitialSeparatedActivityConfig(experimentsHelper, prefs);
  }
}
