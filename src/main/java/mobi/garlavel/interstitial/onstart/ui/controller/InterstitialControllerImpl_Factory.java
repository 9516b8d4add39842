/*
 * Builds InterstitialControllerImpl instances for dependency injection from six providers:
 * coroutine dispatchers, an interstitial store factory, three ad configurations and a progress bar
 * criterion. The providers are stored at construction and resolved only when get() runs. get()
 * then forwards the six resolved values to newInstance, the single place that calls the
 * constructor. The class keeps no cached instance, so any scoping must come from whatever wraps
 * this factory.
 */
package mobi.garlavel.interstitial.onstart.ui.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.interstitial.onstart.InterstitialProgressBarCriterion;
import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStoreFactory;
import mobi.garlavel.interstitial.separatedActivity.admob.appopen.AppOpenSeparatedActivityConfig;
import mobi.garlavel.interstitial.separatedActivity.admob.interstitial.AdmobInterstitialSeparatedActivityConfig;
import mobi.garlavel.interstitial.separatedActivity.max.MaxInterstitialSeparatedActivityConfig;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterstitialControllerImpl_Factory implements Factory<InterstitialControllerImpl> {
  /**
   * Providers are kept unresolved so no dependency is fetched until get() is called, and each
   * get() asks every provider again.
   */
  private final Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider;

  private final Provider<InterstitialStoreFactory> storeFactoryProvider;

  private final Provider<AdmobInterstitialSeparatedActivityConfig> admobInterstitialConfigProvider;

  private final Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider;

  private final Provider<AppOpenSeparatedActivityConfig> appOpenConfigProvider;

  private final Provider<InterstitialProgressBarCriterion> progressBarCriterionProvider;

  public InterstitialControllerImpl_Factory(
      Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider,
      Provider<InterstitialStoreFactory> storeFactoryProvider,
      Provider<AdmobInterstitialSeparatedActivityConfig> admobInterstitialConfigProvider,
      Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider,
      Provider<AppOpenSeparatedActivityConfig> appOpenConfigProvider,
      Provider<InterstitialProgressBarCriterion> progressBarCriterionProvider) {
    this.coroutinesDispatchersProvider = coroutinesDispatchersProvider;
    this.storeFactoryProvider = storeFactoryProvider;
    this.admobInterstitialConfigProvider = admobInterstitialConfigProvider;
    this.maxInterstitialConfigProvider = maxInterstitialConfigProvider;
    this.appOpenConfigProvider = appOpenConfigProvider;
    this.progressBarCriterionProvider = progressBarCriterionProvider;
  }

  @Override
  public InterstitialControllerImpl get() {
    // Each argument is obtained in the constructor's parameter order, left to right, and every
    // call returns a new controller. If the constructor's parameters change, this line, create and
    // newInstance must change together.
    return newInstance(coroutinesDispatchersProvider.get(), storeFactoryProvider.get(), admobInterstitialConfigProvider.get(), maxInterstitialConfigProvider.get(), appOpenConfigProvider.get(), progressBarCriterionProvider.get());
  }

  /**
   * Static entry point for wiring code. It only stores the providers and resolves none of them, so
   * it has no side effects on the dependencies.
   */
  public static InterstitialControllerImpl_Factory create(
      Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider,
      Provider<InterstitialStoreFactory> storeFactoryProvider,
      Provider<AdmobInterstitialSeparatedActivityConfig> admobInterstitialConfigProvider,
      Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider,
      Provider<AppOpenSeparatedActivityConfig> appOpenConfigProvider,
      Provider<InterstitialProgressBarCriterion> progressBarCriterionProvider) {
    return new InterstitialControllerImpl_Factory(coroutinesDispatchersProvider, storeFactoryProvider, admobInterstitialConfigProvider, maxInterstitialConfigProvider, appOpenConfigProvider, progressBarCriterionProvider);
  }

  /**
   * Lets callers that already hold resolved values build the controller directly, skipping the
   * providers. No null checks are made here.
   */
  public static InterstitialControllerImpl newInstance(
      CoroutinesDispatchersProvider coroutinesDispatchersProvider,
      InterstitialStoreFactory storeFactory,
      AdmobInterstitialSeparatedActivityConfig admobInterstitialConfig,
      MaxInterstitialSeparatedActivityConfig maxInterstitialConfig,
      AppOpenSeparatedActivityConfig appOpenConfig,
      InterstitialProgressBarCriterion progressBarCriterion) {
    return new InterstitialControllerImpl(coroutinesDispatchersProvider, storeFactory, admobInterstitialConfig, maxInterstitialConfig, appOpenConfig, progressBarCriterion);
  }
}
