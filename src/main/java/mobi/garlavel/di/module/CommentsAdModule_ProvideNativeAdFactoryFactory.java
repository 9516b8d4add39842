/*
 * Assembles the NativeAdFactory under a @Named qualifier and CommentsScope from the module and
 * eighteen dependencies held as Providers. get() resolves them and forwards them in one fixed
 * order to CommentsAdModule.provideNativeAdFactory. The MiteZa and AdMob native repositories go in
 * as Lazy handles and the rest as ready instances. The factory holds only the module and these
 * providers, and it stores no NativeAdFactory between calls.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.admob_native.AdmobNativeAdAnalytic;
import co.milavia.bricks.ads.admob_native.AdmobNativeRepository;
import co.milavia.bricks.ads.double_native.DoubleNativeAdManagerFactory;
import co.milavia.bricks.ads.native_ad.DefaultNativeAdManagerFactory;
import co.milavia.bricks.rx.Initializer;

import com.common.interfaces.NativeAdSourceType;
import com.miteza.native_ad.NativeAdMiteZaRepository;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.NativeAdFactory;
import mobi.garlavel.ads.NativeRendererRegister;
import mobi.garlavel.ads.admob_native.AdmobNativeConfig;
import mobi.garlavel.ads.double_native.DoubleNativeConfig;
import mobi.garlavel.ads.ids.NativeAdParamsProvider;
import mobi.garlavel.ads.max.nativeads.MaxNativeAdsCriterion;
import mobi.garlavel.app.inHouseNative.InHouseNativeCommentsConfig;
import mobi.garlavel.app.inHouseNative.InHouseNativeCriterion;
import mobi.garlavel.debugpanel.ads.AdsTestModeManager;
import mobi.garlavel.debugpanel.ads.FacebookNativeAdTypeManager;
import mobi.garlavel.interstitial.onbutton.InterstitialOnButtonCriterion;
import mobi.garlavel.main.ad.MaxNativeWaterfallAnalytics;

@ScopeMetadata("mobi.garlavel.di.scope.CommentsScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CommentsAdModule_ProvideNativeAdFactoryFactory implements Factory<NativeAdFactory> {
  /**
   * This is the module whose provideNativeAdFactory does the real construction, and it is the only
   * field that is not a Provider.
   */
  private final CommentsAdModule module;

  /**
   * Each Provider field is final and set once in the constructor, so the dependencies seen by
   * get() stay fixed for the factory's lifetime.
   */
  private final Provider<Initializer> initializerProvider;

  private final Provider<DefaultNativeAdManagerFactory> defaultNativeAdManagerFactoryProvider;

  /**
   * This field is a Provider of NativeAdParamsProvider, and get() calls it once per
   * NativeAdFactory it builds.
   */
  private final Provider<NativeAdParamsProvider> nativeAdParamsProvider;

  private final Provider<NativeRendererRegister> nativeRendererRegisterProvider;

  private final Provider<AdsTestModeManager> adsTestModeManagerProvider;

  /**
   * If this provider were called with an eager get() instead of being wrapped, each
   * NativeAdFactory creation would build the repository up front.
   */
  private final Provider<NativeAdMiteZaRepository> nativeAdMiteZaRepositoryProvider;

  private final Provider<AdmobNativeRepository> admobNativeRepositoryProvider;

  private final Provider<AdmobNativeAdAnalytic> admobNativeAdAnalyticProvider;

  /**
   * NativeAdSourceType is resolved eagerly here, while the Applovin entry factory receives the
   * same type lazily.
   */
  private final Provider<NativeAdSourceType> nativeAdSourceTypeProvider;

  private final Provider<InHouseNativeCommentsConfig> inHouseNativeCommentsConfigProvider;

  private final Provider<InHouseNativeCriterion> inHouseNativeCriterionProvider;

  private final Provider<MaxNativeWaterfallAnalytics> maxNativeWaterfallAnalyticsProvider;

  private final Provider<AdmobNativeConfig> admobNativeConfigProvider;

  private final Provider<MaxNativeAdsCriterion> maxNativeAdsCriterionProvider;

  private final Provider<DoubleNativeConfig> doubleNativeConfigProvider;

  private final Provider<DoubleNativeAdManagerFactory> doubleNativeAdManagerFactoryProvider;

  private final Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterionProvider;

  /**
   * This is the last provider get() calls. If it fails, the other fifteen eager dependencies have
   * already been resolved and both Lazy handles created for that call, and no NativeAdFactory is
   * returned.
   */
  private final Provider<FacebookNativeAdTypeManager> facebookNativeAdTypeManagerProvider;

  /**
   * Parameter order matches the field order and the order get() forwards. Every Provider has a
   * distinct type argument, so swapping two arguments here or in create fails to compile instead
   * of miswiring silently.
   */
  public CommentsAdModule_ProvideNativeAdFactoryFactory(CommentsAdModule module,
      Provider<Initializer> initializerProvider,
      Provider<DefaultNativeAdManagerFactory> defaultNativeAdManagerFactoryProvider,
      Provider<NativeAdParamsProvider> nativeAdParamsProvider,
      Provider<NativeRendererRegister> nativeRendererRegisterProvider,
      Provider<AdsTestModeManager> adsTestModeManagerProvider,
      Provider<NativeAdMiteZaRepository> nativeAdMiteZaRepositoryProvider,
      Provider<AdmobNativeRepository> admobNativeRepositoryProvider,
      Provider<AdmobNativeAdAnalytic> admobNativeAdAnalyticProvider,
      Provider<NativeAdSourceType> nativeAdSourceTypeProvider,
      Provider<InHouseNativeCommentsConfig> inHouseNativeCommentsConfigProvider,
      Provider<InHouseNativeCriterion> inHouseNativeCriterionProvider,
      Provider<MaxNativeWaterfallAnalytics> maxNativeWaterfallAnalyticsProvider,
      Provider<AdmobNativeConfig> admobNativeConfigProvider,
      Provider<MaxNativeAdsCriterion> maxNativeAdsCriterionProvider,
      Provider<DoubleNativeConfig> doubleNativeConfigProvider,
      Provider<DoubleNativeAdManagerFactory> doubleNativeAdManagerFactoryProvider,
      Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterionProvider,
      Provider<FacebookNativeAdTypeManager> facebookNativeAdTypeManagerProvider) {
    // The constructor only stores references and calls no provider, so building the factory
    // creates none of the eighteen dependencies; they are first requested inside get().
    this.module = module;
    this.initializerProvider = initializerProvider;
    this.defaultNativeAdManagerFactoryProvider = defaultNativeAdManagerFactoryProvider;
    this.nativeAdParamsProvider = nativeAdParamsProvider;
    this.nativeRendererRegisterProvider = nativeRendererRegisterProvider;
    this.adsTestModeManagerProvider = adsTestModeManagerProvider;
    this.nativeAdMiteZaRepositoryProvider = nativeAdMiteZaRepositoryProvider;
    this.admobNativeRepositoryProvider = admobNativeRepositoryProvider;
    this.admobNativeAdAnalyticProvider = admobNativeAdAnalyticProvider;
    this.nativeAdSourceTypeProvider = nativeAdSourceTypeProvider;
    this.inHouseNativeCommentsConfigProvider = inHouseNativeCommentsConfigProvider;
    this.inHouseNativeCriterionProvider = inHouseNativeCriterionProvider;
    this.maxNativeWaterfallAnalyticsProvider = maxNativeWaterfallAnalyticsProvider;
    this.admobNativeConfigProvider = admobNativeConfigProvider;
    this.maxNativeAdsCriterionProvider = maxNativeAdsCriterionProvider;
    this.doubleNativeConfigProvider = doubleNativeConfigProvider;
    this.doubleNativeAdManagerFactoryProvider = doubleNativeAdManagerFactoryProvider;
    this.interstitialOnButtonCriterionProvider = interstitialOnButtonCriterionProvider;
    this.facebookNativeAdTypeManagerProvider = facebookNativeAdTypeManagerProvider;
  }

  /**
   * Adding or removing a dependency means changing the fields, the constructor, create, this call
   * and provideNativeAdFactory together, with the same position in each.
   */
  @Override
  public NativeAdFactory get() {
    // Sixteen of the eighteen dependencies are resolved eagerly, left to right, before the module
    // method runs. An exception from any of them aborts this get(), and dependencies to its left
    // may already have been built. Only the MiteZa and AdMob native repositories are wrapped in
    // DoubleCheck.lazy. A NativeAdFactory that never calls Lazy.get() on one of them never creates
    // that repository. Once created, the repository is reused by that Lazy handle. Each get()
    // makes new handles, so the cached repository is not shared with the next NativeAdFactory
    // unless its own binding is scoped.
    return provideNativeAdFactory(module, initializerProvider.get(), defaultNativeAdManagerFactoryProvider.get(), nativeAdParamsProvider.get(), nativeRendererRegisterProvider.get(), adsTestModeManagerProvider.get(), DoubleCheck.lazy(nativeAdMiteZaRepositoryProvider), DoubleCheck.lazy(admobNativeRepositoryProvider), admobNativeAdAnalyticProvider.get(), nativeAdSourceTypeProvider.get(), inHouseNativeCommentsConfigProvider.get(), inHouseNativeCriterionProvider.get(), maxNativeWaterfallAnalyticsProvider.get(), admobNativeConfigProvider.get(), maxNativeAdsCriterionProvider.get(), doubleNativeConfigProvider.get(), doubleNativeAdManagerFactoryProvider.get(), interstitialOnButtonCriterionProvider.get(), facebookNativeAdTypeManagerProvider.get());
  }

  /**
   * This is the static entry point for building the factory. It forwards its nineteen arguments,
   * the module plus eighteen providers, to the constructor in the same order.
   */
  public static CommentsAdModule_ProvideNativeAdFactoryFactory create(CommentsAdModule module,
      Provider<Initializer> initializerProvider,
      Provider<DefaultNativeAdManagerFactory> defaultNativeAdManagerFactoryProvider,
      Provider<NativeAdParamsProvider> nativeAdParamsProvider,
      Provider<NativeRendererRegister> nativeRendererRegisterProvider,
      Provider<AdsTestModeManager> adsTestModeManagerProvider,
      Provider<NativeAdMiteZaRepository> nativeAdMiteZaRepositoryProvider,
      Provider<AdmobNativeRepository> admobNativeRepositoryProvider,
      Provider<AdmobNativeAdAnalytic> admobNativeAdAnalyticProvider,
      Provider<NativeAdSourceType> nativeAdSourceTypeProvider,
      Provider<InHouseNativeCommentsConfig> inHouseNativeCommentsConfigProvider,
      Provider<InHouseNativeCriterion> inHouseNativeCriterionProvider,
      Provider<MaxNativeWaterfallAnalytics> maxNativeWaterfallAnalyticsProvider,
      Provider<AdmobNativeConfig> admobNativeConfigProvider,
      Provider<MaxNativeAdsCriterion> maxNativeAdsCriterionProvider,
      Provider<DoubleNativeConfig> doubleNativeConfigProvider,
      Provider<DoubleNativeAdManagerFactory> doubleNativeAdManagerFactoryProvider,
      Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterionProvider,
      Provider<FacebookNativeAdTypeManager> facebookNativeAdTypeManagerProvider) {
    return new CommentsAdModule_ProvideNativeAdFactoryFactory(module, initializerProvider, defaultNativeAdManagerFactoryProvider, nativeAdParamsProvider, nativeRendererRegisterProvider, adsTestModeManagerProvider, nativeAdMiteZaRepositoryProvider, admobNativeRepositoryProvider, admobNativeAdAnalyticProvider, nativeAdSourceTypeProvider, inHouseNativeCommentsConfigProvider, inHouseNativeCriterionProvider, maxNativeWaterfallAnalyticsProvider, admobNativeConfigProvider, maxNativeAdsCriterionProvider, doubleNativeConfigProvider, doubleNativeAdManagerFactoryProvider, interstitialOnButtonCriterionProvider, facebookNativeAdTypeManagerProvider);
  }

  /**
   * This static form of the provision takes already-resolved values plus the two Lazy handles, so
   * a component can invoke the module without a factory instance.
   */
  public static NativeAdFactory provideNativeAdFactory(CommentsAdModule instance,
      Initializer initializer, DefaultNativeAdManagerFactory defaultNativeAdManagerFactory,
      NativeAdParamsProvider nativeAdParamsProvider,
      NativeRendererRegister nativeRendererRegister, AdsTestModeManager adsTestModeManager,
      Lazy<NativeAdMiteZaRepository> nativeAdMiteZaRepositoryLazy,
      Lazy<AdmobNativeRepository> admobNativeRepositoryLazy,
      AdmobNativeAdAnalytic admobNativeAdAnalytic, NativeAdSourceType nativeAdSourceType,
      InHouseNativeCommentsConfig inHouseNativeCommentsConfig,
      InHouseNativeCriterion inHouseNativeCriterion,
      MaxNativeWaterfallAnalytics maxNativeWaterfallAnalytics, AdmobNativeConfig admobNativeConfig,
      MaxNativeAdsCriterion maxNativeAdsCriterion, DoubleNativeConfig doubleNativeConfig,
      DoubleNativeAdManagerFactory doubleNativeAdManagerFactory,
      InterstitialOnButtonCriterion interstitialOnButtonCriterion,
      FacebookNativeAdTypeManager facebookNativeAdTypeManager) {
    // The eighteen arguments pass straight through in declaration order. If the module returns a
    // null NativeAdFactory, checkNotNullFromProvides throws NullPointerException, so callers never
    // see null.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeAdFactory(initializer, defaultNativeAdManagerFactory, nativeAdParamsProvider, nativeRendererRegister, adsTestModeManager, nativeAdMiteZaRepositoryLazy, admobNativeRepositoryLazy, admobNativeAdAnalytic, nativeAdSourceType, inHouseNativeCommentsConfig, inHouseNativeCriterion, maxNativeWaterfallAnalytics, admobNativeConfig, maxNativeAdsCriterion, doubleNativeConfig, doubleNativeAdManagerFactory, interstitialOnButtonCriterion, facebookNativeAdTypeManager));
  }
}
