/*
 * Supplies the activity-scoped NeedShowAdOnStartManager to Dagger by passing ten dependencies to
 * ActivityAdModule.provideNeedShowAdOnStart. Five of them are resolved eagerly on every get(): the
 * criterion, the app-open experiment manager and the three separated-activity configs. The five
 * manager implementations are handed over as Lazy wrappers instead, so a manager is built only if
 * the module's code asks for it. The static create and provideNeedShowAdOnStart methods give
 * callers two entry points: one returns a reusable Provider, and the other calls the module
 * directly with ready-made arguments. A null result from the module is rejected before it reaches
 * any caller.
 */
package mobi.garlavel.di.module;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.interstitial.NeedShowAdOnStartManager;
import mobi.garlavel.interstitial.onstart.AdmobAppOpenExperimentManager;
import mobi.garlavel.interstitial.onstart.AppOpenNeedShowAdOnStartManager;
import mobi.garlavel.interstitial.onstart.InterstitialNeedShowAdOnStartManager;
import mobi.garlavel.interstitial.onstart.InterstitialOnStartWithFacebookCriterion;
import mobi.garlavel.interstitial.separatedActivity.admob.appopen.AppOpenSeparatedActivityConfig;
import mobi.garlavel.interstitial.separatedActivity.admob.appopen.SeparatedActivityAppOpenNeedShowAdOnStartManager;
import mobi.garlavel.interstitial.separatedActivity.admob.interstitial.AdmobInterstitialSeparatedActivityConfig;
import mobi.garlavel.interstitial.separatedActivity.admob.interstitial.SeparatedActivityInterstitialNeedShowAdOnStartManager;
import mobi.garlavel.interstitial.separatedActivity.max.MaxInterstitialNeedShowManager;
import mobi.garlavel.interstitial.separatedActivity.max.MaxInterstitialSeparatedActivityConfig;

/**
 * ActivityScope is recorded here only as metadata. This class keeps no cached instance, so each
 * get() asks the module again, and reuse within one activity does not come from this class itself.
 */
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityAdModule_ProvideNeedShowAdOnStartFactory implements Factory<NeedShowAdOnStartManager> {
  // Module instance that builds the result. The same instance is used by every get() call on this
  // factory.
  private final ActivityAdModule module;

  // Resolved eagerly: get() calls this provider every time a manager is requested, so its value is
  // built even if the module ends up not using it.
  private final Provider<InterstitialOnStartWithFacebookCriterion> criterionProvider;

  private final Provider<AdmobAppOpenExperimentManager> admobAppOpenManagerProvider;

  private final Provider<AdmobInterstitialSeparatedActivityConfig> admobInterstitialConfigProvider;

  private final Provider<AppOpenSeparatedActivityConfig> appOpenConfigProvider;

  // First of the five providers that get() wraps in DoubleCheck.lazy instead of calling. Nothing
  // is obtained from it until the module calls get() on the wrapper.
  private final Provider<InterstitialNeedShowAdOnStartManager> interstitialManagerProvider;

  private final Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider;

  private final Provider<MaxInterstitialNeedShowManager> maxInterstitialManagerProvider;

  private final Provider<AppOpenNeedShowAdOnStartManager> appOpenManagerProvider;

  private final Provider<SeparatedActivityInterstitialNeedShowAdOnStartManager> separatedInterstitialManagerProvider;

  private final Provider<SeparatedActivityAppOpenNeedShowAdOnStartManager> separatedAppOpenManagerProvider;

  // Stores the module and the providers without calling any of them, so building the factory
  // touches no dependency until get() runs. Providers are not null-checked here, so a null one
  // only fails when get() runs.
  public ActivityAdModule_ProvideNeedShowAdOnStartFactory(ActivityAdModule module,
      Provider<InterstitialOnStartWithFacebookCriterion> criterionProvider,
      Provider<AdmobAppOpenExperimentManager> admobAppOpenManagerProvider,
      Provider<AdmobInterstitialSeparatedActivityConfig> admobInterstitialConfigProvider,
      Provider<AppOpenSeparatedActivityConfig> appOpenConfigProvider,
      Provider<InterstitialNeedShowAdOnStartManager> interstitialManagerProvider,
      Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider,
      Provider<MaxInterstitialNeedShowManager> maxInterstitialManagerProvider,
      Provider<AppOpenNeedShowAdOnStartManager> appOpenManagerProvider,
      Provider<SeparatedActivityInterstitialNeedShowAdOnStartManager> separatedInterstitialManagerProvider,
      Provider<SeparatedActivityAppOpenNeedShowAdOnStartManager> separatedAppOpenManagerProvider) {
    this.module = module;
    this.criterionProvider = criterionProvider;
    this.admobAppOpenManagerProvider = admobAppOpenManagerProvider;
    this.admobInterstitialConfigProvider = admobInterstitialConfigProvider;
    this.appOpenConfigProvider = appOpenConfigProvider;
    this.interstitialManagerProvider = interstitialManagerProvider;
    this.maxInterstitialConfigProvider = maxInterstitialConfigProvider;
    this.maxInterstitialManagerProvider = maxInterstitialManagerProvider;
    this.appOpenManagerProvider = appOpenManagerProvider;
    this.separatedInterstitialManagerProvider = separatedInterstitialManagerProvider;
    this.separatedAppOpenManagerProvider = separatedAppOpenManagerProvider;
  }

  @Override
  public NeedShowAdOnStartManager get() {
    // Java evaluates the arguments left to right, so the five eager providers are called in that
    // order before the module runs. Each call makes new DoubleCheck wrappers, so a lazy dependency
    // is cached only inside the wrapper passed in this call. For example, if the module calls
    // appOpenManager.get() twice, appOpenManagerProvider.get() runs once, and the other four lazy
    // providers are never called unless the module reads them.
    return provideNeedShowAdOnStart(module, criterionProvider.get(), admobAppOpenManagerProvider.get(), admobInterstitialConfigProvider.get(), appOpenConfigProvider.get(), DoubleCheck.lazy(interstitialManagerProvider), maxInterstitialConfigProvider.get(), DoubleCheck.lazy(maxInterstitialManagerProvider), DoubleCheck.lazy(appOpenManagerProvider), DoubleCheck.lazy(separatedInterstitialManagerProvider), DoubleCheck.lazy(separatedAppOpenManagerProvider));
  }

  // Does the same as the constructor, with the identical parameter order, so callers can obtain
  // the factory through a static method.
  public static ActivityAdModule_ProvideNeedShowAdOnStartFactory create(ActivityAdModule module,
      Provider<InterstitialOnStartWithFacebookCriterion> criterionProvider,
      Provider<AdmobAppOpenExperimentManager> admobAppOpenManagerProvider,
      Provider<AdmobInterstitialSeparatedActivityConfig> admobInterstitialConfigProvider,
      Provider<AppOpenSeparatedActivityConfig> appOpenConfigProvider,
      Provider<InterstitialNeedShowAdOnStartManager> interstitialManagerProvider,
      Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider,
      Provider<MaxInterstitialNeedShowManager> maxInterstitialManagerProvider,
      Provider<AppOpenNeedShowAdOnStartManager> appOpenManagerProvider,
      Provider<SeparatedActivityInterstitialNeedShowAdOnStartManager> separatedInterstitialManagerProvider,
      Provider<SeparatedActivityAppOpenNeedShowAdOnStartManager> separatedAppOpenManagerProvider) {
    return new ActivityAdModule_ProvideNeedShowAdOnStartFactory(module, criterionProvider, admobAppOpenManagerProvider, admobInterstitialConfigProvider, appOpenConfigProvider, interstitialManagerProvider, maxInterstitialConfigProvider, maxInterstitialManagerProvider, appOpenManagerProvider, separatedInterstitialManagerProvider, separatedAppOpenManagerProvider);
  }

  // Lets callers that already hold the resolved values and Lazy wrappers invoke the module without
  // a factory instance. get() also goes through here, so both paths share the same null check.
  public static NeedShowAdOnStartManager provideNeedShowAdOnStart(ActivityAdModule module,
      InterstitialOnStartWithFacebookCriterion criterion,
      AdmobAppOpenExperimentManager admobAppOpenManager,
      AdmobInterstitialSeparatedActivityConfig admobInterstitialConfig,
      AppOpenSeparatedActivityConfig appOpenConfig,
      Lazy<InterstitialNeedShowAdOnStartManager> interstitialManager,
      MaxInterstitialSeparatedActivityConfig maxInterstitialConfig,
      Lazy<MaxInterstitialNeedShowManager> maxInterstitialManager,
      Lazy<AppOpenNeedShowAdOnStartManager> appOpenManager,
      Lazy<SeparatedActivityInterstitialNeedShowAdOnStartManager> separatedInterstitialManager,
      Lazy<SeparatedActivityAppOpenNeedShowAdOnStartManager> separatedAppOpenManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of this method never receive a null manager.
    return Preconditions.checkNotNullFromProvides(module.provideNeedShowAdOnStart(criterion, admobAppOpenManager, admobInterstitialConfig, appOpenConfig, interstitialManager, maxInterstitialConfig, maxInterstitialManager, appOpenManager, separatedInterstitialManager, separatedAppOpenManager));
  }
}
