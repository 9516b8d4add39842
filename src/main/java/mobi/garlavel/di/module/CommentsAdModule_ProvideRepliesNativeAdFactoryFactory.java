/*
 * Assembles the named NativeAdFactory for comment replies from eighteen dependencies plus
 * CommentsAdModule. The constructor or create() stores one Provider per dependency and resolves
 * none of them. get() turns them into values or Lazy handles and forwards them, in one fixed
 * order, to the static provideRepliesNativeAdFactory. That method calls the module and rejects a
 * null result. The binding carries CommentsScope metadata, but this class caches nothing, so
 * keeping one factory per scope falls to whatever wraps it.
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
public final class CommentsAdModule_ProvideRepliesNativeAdFactoryFactory implements Factory<NativeAdFactory> {
  /**
   * Held by reference, so any state the module keeps is seen by every get(). The module method
   * does the real construction; this class only gathers arguments for it.
   */
  private final CommentsAdModule module;

  private final Provider<Initializer> initializerProvider;

  private final Provider<DefaultNativeAdManagerFactory> defaultNativeAdManagerFactoryProvider;

  private final Provider<NativeAdParamsProvider> nativeAdParamsProvider;

  private final Provider<NativeRendererRegister> nativeRendererRegisterProvider;

  private final Provider<AdsTestModeManager> adsTestModeManagerProvider;

  /**
   * This provider and admobNativeRepositoryProvider are the only two never resolved inside this
   * class. They reach the module only as DoubleCheck wrappers.
   */
  private final Provider<NativeAdMiteZaRepository> nativeAdMiteZaRepositoryProvider;

  private final Provider<AdmobNativeRepository> admobNativeRepositoryProvider;

  /**
   * This and every later provider is resolved eagerly on each get(). An exception thrown while
   * building any of them escapes get() before the module method runs.
   */
  private final Provider<NativeAdSourceType> nativeAdSourceTypeProvider;

  private final Provider<AdmobNativeAdAnalytic> admobNativeAdAnalyticProvider;

  /**
   * The in-house config and criterion for comments are both built before the module is called. The
   * module therefore always receives ready instances and never has to deal with a null or Lazy
   * handle for either.
   */
  private final Provider<InHouseNativeCommentsConfig> nativeCommentsInHouseConfigProvider;

  private final Provider<InHouseNativeCriterion> nativeCommentsInHouseCriterionProvider;

  private final Provider<MaxNativeWaterfallAnalytics> maxNativeWaterfallAnalyticsProvider;

  private final Provider<AdmobNativeConfig> admobNativeConfigProvider;

  private final Provider<MaxNativeAdsCriterion> maxNativeAdsCriterionProvider;

  private final Provider<DoubleNativeConfig> doubleNativeConfigProvider;

  /**
   * The double-native manager factory and its config are separate inputs. The module gets both as
   * plain values and combines them itself.
   */
  private final Provider<DoubleNativeAdManagerFactory> doubleNativeAdManagerFactoryProvider;

  private final Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterionProvider;

  private final Provider<FacebookNativeAdTypeManager> facebookNativeAdTypeManagerProvider;

  /**
   * Only stores the nineteen references. No provider is called here, so costly builds and any
   * dependency cycle come into play only when get() first runs.
   */
  public CommentsAdModule_ProvideRepliesNativeAdFactoryFactory(CommentsAdModule module,
      Provider<Initializer> initializerProvider,
      Provider<DefaultNativeAdManagerFactory> defaultNativeAdManagerFactoryProvider,
      Provider<NativeAdParamsProvider> nativeAdParamsProvider,
      Provider<NativeRendererRegister> nativeRendererRegisterProvider,
      Provider<AdsTestModeManager> adsTestModeManagerProvider,
      Provider<NativeAdMiteZaRepository> nativeAdMiteZaRepositoryProvider,
      Provider<AdmobNativeRepository> admobNativeRepositoryProvider,
      Provider<NativeAdSourceType> nativeAdSourceTypeProvider,
      Provider<AdmobNativeAdAnalytic> admobNativeAdAnalyticProvider,
      Provider<InHouseNativeCommentsConfig> nativeCommentsInHouseConfigProvider,
      Provider<InHouseNativeCriterion> nativeCommentsInHouseCriterionProvider,
      Provider<MaxNativeWaterfallAnalytics> maxNativeWaterfallAnalyticsProvider,
      Provider<AdmobNativeConfig> admobNativeConfigProvider,
      Provider<MaxNativeAdsCriterion> maxNativeAdsCriterionProvider,
      Provider<DoubleNativeConfig> doubleNativeConfigProvider,
      Provider<DoubleNativeAdManagerFactory> doubleNativeAdManagerFactoryProvider,
      Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterionProvider,
      Provider<FacebookNativeAdTypeManager> facebookNativeAdTypeManagerProvider) {
    this.module = module;
    this.initializerProvider = initializerProvider;
    this.defaultNativeAdManagerFactoryProvider = defaultNativeAdManagerFactoryProvider;
    this.nativeAdParamsProvider = nativeAdParamsProvider;
    this.nativeRendererRegisterProvider = nativeRendererRegisterProvider;
    this.adsTestModeManagerProvider = adsTestModeManagerProvider;
    this.nativeAdMiteZaRepositoryProvider = nativeAdMiteZaRepositoryProvider;
    this.admobNativeRepositoryProvider = admobNativeRepositoryProvider;
    this.nativeAdSourceTypeProvider = nativeAdSourceTypeProvider;
    this.admobNativeAdAnalyticProvider = admobNativeAdAnalyticProvider;
    this.nativeCommentsInHouseConfigProvider = nativeCommentsInHouseConfigProvider;
    this.nativeCommentsInHouseCriterionProvider = nativeCommentsInHouseCriterionProvider;
    this.maxNativeWaterfallAnalyticsProvider = maxNativeWaterfallAnalyticsProvider;
    this.admobNativeConfigProvider = admobNativeConfigProvider;
    this.maxNativeAdsCriterionProvider = maxNativeAdsCriterionProvider;
    this.doubleNativeConfigProvider = doubleNativeConfigProvider;
    this.doubleNativeAdManagerFactoryProvider = doubleNativeAdManagerFactoryProvider;
    this.interstitialOnButtonCriterionProvider = interstitialOnButtonCriterionProvider;
    this.facebookNativeAdTypeManagerProvider = facebookNativeAdTypeManagerProvider;
  }

  /**
   * Each call resolves sixteen providers at once but wraps the MiteZa and Admob repositories in
   * DoubleCheck.lazy. Those two are therefore built only when the module's result first calls
   * Lazy.get(). Each Lazy then returns that same value.
   */
  @Override
  public NativeAdFactory get() {
    // Every argument has a distinct type, Lazy<NativeAdMiteZaRepository> and
    // Lazy<AdmobNativeRepository> included, so reordering this call fails to compile instead of
    // silently swapping values. Each call makes two new DoubleCheck wrappers. Two NativeAdFactory
    // results built by two get() calls therefore never share a memoized repository through these
    // handles; any sharing has to come from the underlying providers.
    return provideRepliesNativeAdFactory(module, initializerProvider.get(), defaultNativeAdManagerFactoryProvider.get(), nativeAdParamsProvider.get(), nativeRendererRegisterProvider.get(), adsTestModeManagerProvider.get(), DoubleCheck.lazy(nativeAdMiteZaRepositoryProvider), DoubleCheck.lazy(admobNativeRepositoryProvider), nativeAdSourceTypeProvider.get(), admobNativeAdAnalyticProvider.get(), nativeCommentsInHouseConfigProvider.get(), nativeCommentsInHouseCriterionProvider.get(), maxNativeWaterfallAnalyticsProvider.get(), admobNativeConfigProvider.get(), maxNativeAdsCriterionProvider.get(), doubleNativeConfigProvider.get(), doubleNativeAdManagerFactoryProvider.get(), interstitialOnButtonCriterionProvider.get(), facebookNativeAdTypeManagerProvider.get());
  }

  /**
   * Static entry point with the same parameter list and order as the constructor. It returns a new
   * factory each time and resolves nothing.
   */
  public static CommentsAdModule_ProvideRepliesNativeAdFactoryFactory create(
      CommentsAdModule module, Provider<Initializer> initializerProvider,
      Provider<DefaultNativeAdManagerFactory> defaultNativeAdManagerFactoryProvider,
      Provider<NativeAdParamsProvider> nativeAdParamsProvider,
      Provider<NativeRendererRegister> nativeRendererRegisterProvider,
      Provider<AdsTestModeManager> adsTestModeManagerProvider,
      Provider<NativeAdMiteZaRepository> nativeAdMiteZaRepositoryProvider,
      Provider<AdmobNativeRepository> admobNativeRepositoryProvider,
      Provider<NativeAdSourceType> nativeAdSourceTypeProvider,
      Provider<AdmobNativeAdAnalytic> admobNativeAdAnalyticProvider,
      Provider<InHouseNativeCommentsConfig> nativeCommentsInHouseConfigProvider,
      Provider<InHouseNativeCriterion> nativeCommentsInHouseCriterionProvider,
      Provider<MaxNativeWaterfallAnalytics> maxNativeWaterfallAnalyticsProvider,
      Provider<AdmobNativeConfig> admobNativeConfigProvider,
      Provider<MaxNativeAdsCriterion> maxNativeAdsCriterionProvider,
      Provider<DoubleNativeConfig> doubleNativeConfigProvider,
      Provider<DoubleNativeAdManagerFactory> doubleNativeAdManagerFactoryProvider,
      Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterionProvider,
      Provider<FacebookNativeAdTypeManager> facebookNativeAdTypeManagerProvider) {
    return new CommentsAdModule_ProvideRepliesNativeAdFactoryFactory(module, initializerProvider, defaultNativeAdManagerFactoryProvider, nativeAdParamsProvider, nativeRendererRegisterProvider, adsTestModeManagerProvider, nativeAdMiteZaRepositoryProvider, admobNativeRepositoryProvider, nativeAdSourceTypeProvider, admobNativeAdAnalyticProvider, nativeCommentsInHouseConfigProvider, nativeCommentsInHouseCriterionProvider, maxNativeWaterfallAnalyticsProvider, admobNativeConfigProvider, maxNativeAdsCriterionProvider, doubleNativeConfigProvider, doubleNativeAdManagerFactoryProvider, interstitialOnButtonCriterionProvider, facebookNativeAdTypeManagerProvider);
  }

  /**
   * Takes resolved values and Lazy handles instead of providers, so a caller that already holds
   * instances can skip get(). This layer adds nothing but the null check, and the argument order
   * is passed through unchanged.
   */
  public static NativeAdFactory provideRepliesNativeAdFactory(CommentsAdModule module,
      Initializer initializer, DefaultNativeAdManagerFactory defaultNativeAdManagerFactory,
      NativeAdParamsProvider nativeAdParamsProvider,
      NativeRendererRegister nativeRendererRegister, AdsTestModeManager adsTestModeManager,
      Lazy<NativeAdMiteZaRepository> nativeAdMiteZaRepository,
      Lazy<AdmobNativeRepository> admobNativeRepository, NativeAdSourceType nativeAdSourceType,
      AdmobNativeAdAnalytic admobNativeAdAnalytic, InHouseNativeCommentsConfig nativeCommentsInHouseConfig,
      InHouseNativeCriterion nativeCommentsInHouseCriterion,
      MaxNativeWaterfallAnalytics maxNativeWaterfallAnalytics, AdmobNativeConfig admobNativeConfig,
      MaxNativeAdsCriterion maxNativeAdsCriterion, DoubleNativeConfig doubleNativeConfig,
      DoubleNativeAdManagerFactory doubleNativeAdManagerFactory,
      InterstitialOnButtonCriterion interstitialOnButtonCriterion,
      FacebookNativeAdTypeManager facebookNativeAdTypeManager) {
    // A @Provides method may not return null unless it is marked nullable.
    // checkNotNullFromProvides enforces this by throwing NullPointerException right here, before
    // the bad value reaches a placer or renderer.
    return Preconditions.checkNotNullFromProvides(module.provideRepliesNativeAdFactory(initializer, defaultNativeAdManagerFactory, nativeAdParamsProvider, nativeRendererRegister, adsTestModeManager, nativeAdMiteZaRepository, admobNativeRepository, nativeAdSourceType, admobNativeAdAnalytic, nativeCommentsInHouseConfig, nativeCommentsInHouseCriterion, maxNativeWaterfallAnalytics, admobNativeConfig, maxNativeAdsCriterion, doubleNativeConfig, doubleNativeAdManagerFactory, interstitialOnButtonCriterion, facebookNativeAdTypeManager));
  }
}
