/*
 * Provides the real ad-on-start cooldown manager from the AdMob interstitial, MAX interstitial and
 * app-open configs, the ad-on-start manager and the restart-after-background criterion. The five
 * providers are stored in the constructor and resolved together in get(), which forwards the
 * values to newInstance. The scope metadata is empty, so each get() builds a new cooldown manager.
 * The AdMob config already receives the app-open and MAX configs through its own factory, so this
 * manager gets both of them directly and also reaches them through the AdMob config.
 */
package mobi.garlavel.interstitial.separatedActivity.warmmanager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.restart.RestartAfterBackgroundCriterion;
import mobi.garlavel.interstitial.AdOnStartManager;
import mobi.garlavel.interstitial.separatedActivity.admob.appopen.AppOpenSeparatedActivityConfig;
import mobi.garlavel.interstitial.separatedActivity.admob.interstitial.AdmobInterstitialSeparatedActivityConfig;
import mobi.garlavel.interstitial.separatedActivity.max.MaxInterstitialSeparatedActivityConfig;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RealAdOnStartCooldownManager_Factory implements Factory<RealAdOnStartCooldownManager> {
  /**
   * The AdMob config's own factory draws on the MAX and app-open configs as well, so resolving
   * this provider can build those dependencies too.
   */
  private final Provider<AdmobInterstitialSeparatedActivityConfig> admobInterstitialConfigProvider;

  /**
   * The MAX config factory carries no scope. The instance resolved here is therefore fresh on each
   * get() through that factory and is not necessarily the one the AdMob config holds.
   */
  private final Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider;

  private final Provider<AppOpenSeparatedActivityConfig> appOpenConfigProvider;

  private final Provider<AdOnStartManager> adOnStartManagerProvider;

  private final Provider<RestartAfterBackgroundCriterion> restartCriterionProvider;

  public RealAdOnStartCooldownManager_Factory(
      Provider<AdmobInterstitialSeparatedActivityConfig> admobInterstitialConfigProvider,
      Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider,
      Provider<AppOpenSeparatedActivityConfig> appOpenConfigProvider,
      Provider<AdOnStartManager> adOnStartManagerProvider,
      Provider<RestartAfterBackgroundCriterion> restartCriterionProvider) {
    this.admobInterstitialConfigProvider = admobInterstitialConfigProvider;
    this.maxInterstitialConfigProvider = maxInterstitialConfigProvider;
    this.appOpenConfigProvider = appOpenConfigProvider;
    this.adOnStartManagerProvider = adOnStartManagerProvider;
    this.restartCriterionProvider = restartCriterionProvider;
  }

  @Override
  public RealAdOnStartCooldownManager get() {
    // Resolves the five providers in constructor order before constructing. An exception from any
    // provider leaves no manager built.
    return newInstance(admobInterstitialConfigProvider.get(), maxInterstitialConfigProvider.get(), appOpenConfigProvider.get(), adOnStartManagerProvider.get(), restartCriterionProvider.get());
  }

  /**
   * Static form of the constructor; the five providers must be passed in the same order.
   */
  public static RealAdOnStartCooldownManager_Factory create(
      Provider<AdmobInterstitialSeparatedActivityConfig> admobInterstitialConfigProvider,
      Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider,
      Provider<AppOpenSeparatedActivityConfig> appOpenConfigProvider,
      Provider<AdOnStartManager> adOnStartManagerProvider,
      Provider<RestartAfterBackgroundCriterion> restartCriterionProvider) {
    return new RealAdOnStartCooldownManager_Factory(admobInterstitialConfigProvider, maxInterstitialConfigProvider, appOpenConfigProvider, adOnStartManagerProvider, restartCriterionProvider);
  }

  /**
   * Wires given instances straight into the manager. Passing the same MAX or app-open config
   * objects that the AdMob config holds is how a caller can keep them identical.
   */
  public static RealAdOnStartCooldownManager newInstance(
      AdmobInterstitialSeparatedActivityConfig admobInterstitialConfig,
      MaxInterstitialSeparatedActivityConfig maxInterstitialConfig,
      AppOpenSeparatedActivityConfig appOpenConfig, AdOnStartManager adOnStartManager,
      RestartAfterBackgroundCriterion restartCriterion) {
    return new RealAdOnStartCooldownManager(admobInterstitialConfig, maxInterstitialConfig, appOpenConfig, adOnStartManager, restartCriterion);
  }
}
