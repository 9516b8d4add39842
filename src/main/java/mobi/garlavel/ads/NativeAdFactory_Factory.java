/*
 * Builds NativeAdFactory objects for Dagger from sixteen injected providers. create() wraps the
 * providers in a factory. get() resolves each provider and hands the values to newInstance(),
 * which calls the NativeAdFactory constructor in the same argument order. Fourteen dependencies
 * are resolved eagerly on every get(). The plain MiteZa repository and the AdMob repository are
 * passed as Lazy wrappers, so they are only obtained when NativeAdFactory first asks for them. The
 * empty ScopeMetadata marks the binding as unscoped, so no instance is cached here.
 */
package mobi.garlavel.ads;

import co.milavia.bricks.ads.admob_native.AdmobNativeAdAnalytic;
import co.milavia.bricks.ads.admob_native.AdmobNativeRepository;
import co.milavia.bricks.ads.double_native.DoubleNativeAdManagerFactory;
import co.milavia.bricks.ads.native_ad.NativeAdManagerFactory;
import co.milavia.bricks.rx.Initializer;

import com.common.interfaces.NativeAdSourceType;
import com.miteza.native_ad.NativeAdMiteZaRepository;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.admob_native.AdmobNativeConfig;
import mobi.garlavel.ads.double_native.DoubleNativeConfig;
import mobi.garlavel.ads.ids.NativeAdParamsProvider;
import mobi.garlavel.ads.max.nativeads.MaxNativeAdsCriterion;
import mobi.garlavel.debugpanel.ads.FacebookNativeAdTypeManager;
import mobi.garlavel.interstitial.onbutton.InterstitialOnButtonCriterion;
import mobi.garlavel.main.ad.MaxNativeWaterfallAnalytics;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NativeAdFactory_Factory implements Factory<NativeAdFactory> {
  /**
   * Each field holds the provider for one constructor argument. The factory keeps the providers
   * rather than their values, so every get() call asks them afresh.
   */
  private final Provider<Initializer> initializerProvider;

  private final Provider<NativeAdManagerFactory> adManagerFactoryProvider;

  private final Provider<NativeAdParamsProvider> paramsProvider;

  /**
   * get() passes this provider through DoubleCheck.lazy instead of calling it, so building a
   * NativeAdFactory does not create this repository.
   */
  private final Provider<NativeAdMiteZaRepository> miteZaRepositoryProvider;

  /**
   * This provider is wrapped lazily in get() in the same way as miteZaRepositoryProvider.
   */
  private final Provider<AdmobNativeRepository> admobRepositoryProvider;

  private final Provider<NativeAdSourceType> sourceTypeProvider;

  private final Provider<MaxNativeWaterfallAnalytics> maxWaterfallAnalyticsProvider;

  private final Provider<AdmobNativeConfig> admobConfigProvider;

  private final Provider<AdmobNativeAdAnalytic> admobAnalyticProvider;

  private final Provider<MaxNativeAdsCriterion> maxAdsCriterionProvider;

  private final Provider<DoubleNativeConfig> doubleConfigProvider;

  private final Provider<DoubleNativeAdManagerFactory> doubleAdManagerFactoryProvider;

  /**
   * Unlike miteZaRepositoryProvider, the primary and secondary MiteZa providers are resolved
   * eagerly, each by its own get() call.
   */
  private final Provider<NativeAdMiteZaRepository> primaryMiteZaRepositoryProvider;

  private final Provider<NativeAdMiteZaRepository> secondaryMiteZaRepositoryProvider;

  private final Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterionProvider;

  private final Provider<FacebookNativeAdTypeManager> facebookAdTypeManagerProvider;

  /**
   * Parameter order here must match create() and the field assignments. The two plain
   * NativeAdMiteZaRepository providers have the same type, so a swap would not be caught by the
   * compiler.
   */
  public NativeAdFactory_Factory(Provider<Initializer> initializerProvider,
      Provider<NativeAdManagerFactory> adManagerFactoryProvider,
      Provider<NativeAdParamsProvider> paramsProvider,
      Provider<NativeAdMiteZaRepository> miteZaRepositoryProvider,
      Provider<AdmobNativeRepository> admobRepositoryProvider,
      Provider<NativeAdSourceType> sourceTypeProvider,
      Provider<MaxNativeWaterfallAnalytics> maxWaterfallAnalyticsProvider,
      Provider<AdmobNativeConfig> admobConfigProvider,
      Provider<AdmobNativeAdAnalytic> admobAnalyticProvider,
      Provider<MaxNativeAdsCriterion> maxAdsCriterionProvider,
      Provider<DoubleNativeConfig> doubleConfigProvider,
      Provider<DoubleNativeAdManagerFactory> doubleAdManagerFactoryProvider,
      Provider<NativeAdMiteZaRepository> primaryMiteZaRepositoryProvider,
      Provider<NativeAdMiteZaRepository> secondaryMiteZaRepositoryProvider,
      Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterionProvider,
      Provider<FacebookNativeAdTypeManager> facebookAdTypeManagerProvider) {
    // The constructor only stores the providers and does not reject a null provider.
    this.initializerProvider = initializerProvider;
    this.adManagerFactoryProvider = adManagerFactoryProvider;
    this.paramsProvider = paramsProvider;
    this.miteZaRepositoryProvider = miteZaRepositoryProvider;
    this.admobRepositoryProvider = admobRepositoryProvider;
    this.sourceTypeProvider = sourceTypeProvider;
    this.maxWaterfallAnalyticsProvider = maxWaterfallAnalyticsProvider;
    this.admobConfigProvider = admobConfigProvider;
    this.admobAnalyticProvider = admobAnalyticProvider;
    this.maxAdsCriterionProvider = maxAdsCriterionProvider;
    this.doubleConfigProvider = doubleConfigProvider;
    this.doubleAdManagerFactoryProvider = doubleAdManagerFactoryProvider;
    this.primaryMiteZaRepositoryProvider = primaryMiteZaRepositoryProvider;
    this.secondaryMiteZaRepositoryProvider = secondaryMiteZaRepositoryProvider;
    this.interstitialOnButtonCriterionProvider = interstitialOnButtonCriterionProvider;
    this.facebookAdTypeManagerProvider = facebookAdTypeManagerProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the eager providers are called in parameter
   * order, from initializerProvider to facebookAdTypeManagerProvider. A provider that throws stops
   * get() before the later providers run and before any NativeAdFactory exists.
   */
  @Override
  public NativeAdFactory get() {
    // DoubleCheck.lazy returns a Lazy that calls the wrapped provider on its first get() and
    // caches that value for later calls. Each NativeAdFactory therefore gets at most one
    // repository of each lazy kind, while two factories from two get() calls hold separate Lazy
    // wrappers.
    return newInstance(initializerProvider.get(), adManagerFactoryProvider.get(), paramsProvider.get(), DoubleCheck.lazy(miteZaRepositoryProvider), DoubleCheck.lazy(admobRepositoryProvider), sourceTypeProvider.get(), maxWaterfallAnalyticsProvider.get(), admobConfigProvider.get(), admobAnalyticProvider.get(), maxAdsCriterionProvider.get(), doubleConfigProvider.get(), doubleAdManagerFactoryProvider.get(), primaryMiteZaRepositoryProvider.get(), secondaryMiteZaRepositoryProvider.get(), interstitialOnButtonCriterionProvider.get(), facebookAdTypeManagerProvider.get());
  }

  /**
   * This static entry point only wraps the providers, and none of them is called until get().
   */
  public static NativeAdFactory_Factory create(Provider<Initializer> initializerProvider,
      Provider<NativeAdManagerFactory> adManagerFactoryProvider,
      Provider<NativeAdParamsProvider> paramsProvider,
      Provider<NativeAdMiteZaRepository> miteZaRepositoryProvider,
      Provider<AdmobNativeRepository> admobRepositoryProvider,
      Provider<NativeAdSourceType> sourceTypeProvider,
      Provider<MaxNativeWaterfallAnalytics> maxWaterfallAnalyticsProvider,
      Provider<AdmobNativeConfig> admobConfigProvider,
      Provider<AdmobNativeAdAnalytic> admobAnalyticProvider,
      Provider<MaxNativeAdsCriterion> maxAdsCriterionProvider,
      Provider<DoubleNativeConfig> doubleConfigProvider,
      Provider<DoubleNativeAdManagerFactory> doubleAdManagerFactoryProvider,
      Provider<NativeAdMiteZaRepository> primaryMiteZaRepositoryProvider,
      Provider<NativeAdMiteZaRepository> secondaryMiteZaRepositoryProvider,
      Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterionProvider,
      Provider<FacebookNativeAdTypeManager> facebookAdTypeManagerProvider) {
    // The argument order mirrors the constructor, which stores each provider in the field of the
    // same name.
    return new NativeAdFactory_Factory(initializerProvider, adManagerFactoryProvider, paramsProvider, miteZaRepositoryProvider, admobRepositoryProvider, sourceTypeProvider, maxWaterfallAnalyticsProvider, admobConfigProvider, admobAnalyticProvider, maxAdsCriterionProvider, doubleConfigProvider, doubleAdManagerFactoryProvider, primaryMiteZaRepositoryProvider, secondaryMiteZaRepositoryProvider, interstitialOnButtonCriterionProvider, facebookAdTypeManagerProvider);
  }

  /**
   * Arguments are passed positionally to the NativeAdFactory constructor. Three of them share the
   * NativeAdMiteZaRepository type: miteZaRepository (lazy), primary and secondary. Reordering the
   * primary and secondary pair still compiles but silently swaps the repositories, so keep this
   * order in step with the constructor.
   */
  public static NativeAdFactory newInstance(Initializer initializer,
      NativeAdManagerFactory adManagerFactory, NativeAdParamsProvider paramsProvider,
      Lazy<NativeAdMiteZaRepository> miteZaRepository,
      Lazy<AdmobNativeRepository> admobRepository, NativeAdSourceType sourceType,
      MaxNativeWaterfallAnalytics maxWaterfallAnalytics, AdmobNativeConfig admobConfig,
      AdmobNativeAdAnalytic admobAnalytic, MaxNativeAdsCriterion maxNativeAdsCriterion,
      DoubleNativeConfig doubleNativeConfig,
      DoubleNativeAdManagerFactory doubleNativeAdManagerFactory,
      NativeAdMiteZaRepository primaryMiteZaRepository,
      NativeAdMiteZaRepository secondaryMiteZaRepository,
      InterstitialOnButtonCriterion interstitialOnButtonCriterion,
      FacebookNativeAdTypeManager facebookNativeAdTypeManager) {
    // newInstance() does no injection of its own. A caller that already holds the sixteen values
    // can build a NativeAdFactory directly, supplying the two lazy arguments as Lazy objects.
    return new NativeAdFactory(initializer, adManagerFactory, paramsProvider, miteZaRepository, admobRepository, sourceType, maxWaterfallAnalytics, admobConfig, admobAnalytic, maxNativeAdsCriterion, doubleNativeConfig, doubleNativeAdManagerFactory, primaryMiteZaRepository, secondaryMiteZaRepository, interstitialOnButtonCriterion, facebookNativeAdTypeManager);
  }
}
