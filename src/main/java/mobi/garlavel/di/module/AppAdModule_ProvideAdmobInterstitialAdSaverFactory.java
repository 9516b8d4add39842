/*
 * Supplies an AdmobInterstitialAdSaver from AppAdModule.provideAdmobInterstitialAdSaver. It passes
 * the Admob interstitial separated-activity config and the on-start criterion, both resolved on
 * each get(). The same saver type is one of the inputs that the AdOnStartCacheLoader factory here
 * requests.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.interstitial.onstart.InterstitialOnStartWithFacebookCriterion;
import mobi.garlavel.interstitial.onstart.model.interstitial.admob.AdmobInterstitialAdSaver;
import mobi.garlavel.interstitial.separatedActivity.admob.interstitial.AdmobInterstitialSeparatedActivityConfig;

/**
 * Singleton is metadata only, and each get() asks the module for a saver again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppAdModule_ProvideAdmobInterstitialAdSaverFactory implements Factory<AdmobInterstitialAdSaver> {
  private final AppAdModule module;

  private final Provider<AdmobInterstitialSeparatedActivityConfig> configProvider;

  /**
   * The criterion is resolved together with the config on every get(), not deferred.
   */
  private final Provider<InterstitialOnStartWithFacebookCriterion> criterionProvider;

  public AppAdModule_ProvideAdmobInterstitialAdSaverFactory(AppAdModule module,
      Provider<AdmobInterstitialSeparatedActivityConfig> configProvider,
      Provider<InterstitialOnStartWithFacebookCriterion> criterionProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.criterionProvider = criterionProvider;
  }

  @Override
  public AdmobInterstitialAdSaver get() {
    // The config is resolved before the criterion. Their types differ, so passing them in the
    // wrong order fails to compile.
    return provideAdmobInterstitialAdSaver(module, configProvider.get(), criterionProvider.get());
  }

  public static AppAdModule_ProvideAdmobInterstitialAdSaverFactory create(AppAdModule module,
      Provider<AdmobInterstitialSeparatedActivityConfig> configProvider,
      Provider<InterstitialOnStartWithFacebookCriterion> criterionProvider) {
    return new AppAdModule_ProvideAdmobInterstitialAdSaverFactory(module, configProvider, criterionProvider);
  }

  public static AdmobInterstitialAdSaver provideAdmobInterstitialAdSaver(AppAdModule instance,
      AdmobInterstitialSeparatedActivityConfig config,
      InterstitialOnStartWithFacebookCriterion criterion) {
    // Throws a NullPointerException if the module returns null, so callers never receive a null
    // saver.
    return Preconditions.checkNotNullFromProvides(instance.provideAdmobInterstitialAdSaver(config, criterion));
  }
}
