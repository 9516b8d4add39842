/*
 * Supplies a Named NativeAdFactory for the gallery by feeding sixteen dependencies into
 * NewGalleryAdModule.provideNativeAdFactory. create() stores the module and sixteen providers.
 * get() fetches fourteen of them right away, turns the first MiteZa repository and the AdMob
 * repository into Lazy wrappers, and hands all of them to the static provideNativeAdFactory, which
 * calls the module and rejects a null result. The fields are final and only read, so one factory
 * instance can serve repeated get() calls. Each call still builds a fresh argument set and asks
 * the module again.
 */
package mobi.garlavel.di.module;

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
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.NativeAdFactory;
import mobi.garlavel.ads.admob_native.AdmobNativeConfig;
import mobi.garlavel.ads.double_native.DoubleNativeConfig;
import mobi.garlavel.ads.ids.NativeAdParamsProvider;
import mobi.garlavel.ads.max.nativeads.MaxNativeAdsCriterion;
import mobi.garlavel.debugpanel.ads.FacebookNativeAdTypeManager;
import mobi.garlavel.interstitial.onbutton.InterstitialOnButtonCriterion;
import mobi.garlavel.main.ad.MaxNativeWaterfallAnalytics;

/**
 * The Named qualifier makes the binding key the type plus a name, so an unqualified request for
 * NativeAdFactory is not satisfied by this factory. GalleryScope is only recorded here; this class
 * does no caching of its own.
 */
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NewGalleryAdModule_ProvideNativeAdFactoryFactory implements Factory<NativeAdFactory> {
  /**
   * This is the module instance whose provideNativeAdFactory does the actual construction; this
   * class only gathers that method's arguments and checks its result.
   */
  private final NewGalleryAdModule module;

  private final Provider<Initializer> initializerProvider;

  private final Provider<NativeAdManagerFactory> nativeAdManagerFactoryProvider;

  private final Provider<NativeAdParamsProvider> nativeAdParamsProvider;

  /**
   * This provider is wrapped in a new DoubleCheck.lazy on every get(). Memoization therefore lasts
   * only for the Lazy passed in that one call and does not carry over to the next NativeAdFactory
   * built.
   */
  private final Provider<NativeAdMiteZaRepository> nativeAdMiteZaRepositoryProvider;

  /**
   * Like the first MiteZa repository, this is never fetched here directly; it reaches the module
   * only through the Lazy made in get().
   */
  private final Provider<AdmobNativeRepository> admobNativeRepositoryProvider;

  private final Provider<NativeAdSourceType> nativeAdSourceTypeProvider;

  private final Provider<MaxNativeWaterfallAnalytics> maxNativeWaterfallAnalyticsProvider;

  private final Provider<AdmobNativeConfig> admobNativeConfigProvider;

  private final Provider<AdmobNativeAdAnalytic> admobNativeAdAnalyticProvider;

  private final Provider<MaxNativeAdsCriterion> maxNativeAdsCriterionProvider;

  private final Provider<DoubleNativeConfig> doubleNativeConfigProvider;

  private final Provider<DoubleNativeAdManagerFactory> doubleNativeAdManagerFactoryProvider;

  /**
   * Three fields share the NativeAdMiteZaRepository type and differ only by position. Swapping
   * constructor or create() arguments still compiles but hands the module the wrong repository.
   */
  private final Provider<NativeAdMiteZaRepository> backupMiteZaRepositoryProvider;

  /**
   * This one is fetched eagerly, right after the backup repository and before the interstitial
   * criterion, matching its slot in the module method's parameter list.
   */
  private final Provider<NativeAdMiteZaRepository> secondaryMiteZaRepositoryProvider;

  private final Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterionProvider;

  private final Provider<FacebookNativeAdTypeManager> facebookNativeAdTypeManagerProvider;

  /**
   * The constructor only stores the providers and calls none of them, so building the factory
   * creates no dependency; all of that work waits until get().
   */
  public NewGalleryAdModule_ProvideNativeAdFactoryFactory(NewGalleryAdModule module,
      Provider<Initializer> initializerProvider,
      Provider<NativeAdManagerFactory> nativeAdManagerFactoryProvider,
      Provider<NativeAdParamsProvider> nativeAdParamsProvider,
      Provider<NativeAdMiteZaRepository> nativeAdMiteZaRepositoryProvider,
      Provider<AdmobNativeRepository> admobNativeRepositoryProvider,
      Provider<NativeAdSourceType> nativeAdSourceTypeProvider,
      Provider<MaxNativeWaterfallAnalytics> maxNativeWaterfallAnalyticsProvider,
      Provider<AdmobNativeConfig> admobNativeConfigProvider,
      Provider<AdmobNativeAdAnalytic> admobNativeAdAnalyticProvider,
      Provider<MaxNativeAdsCriterion> maxNativeAdsCriterionProvider,
      Provider<DoubleNativeConfig> doubleNativeConfigProvider,
      Provider<DoubleNativeAdManagerFactory> doubleNativeAdManagerFactoryProvider,
      Provider<NativeAdMiteZaRepository> backupMiteZaRepositoryProvider,
      Provider<NativeAdMiteZaRepository> secondaryMiteZaRepositoryProvider,
      Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterionProvider,
      Provider<FacebookNativeAdTypeManager> facebookNativeAdTypeManagerProvider) {
    this.module = module;
    this.initializerProvider = initializerProvider;
    this.nativeAdManagerFactoryProvider = nativeAdManagerFactoryProvider;
    this.nativeAdParamsProvider = nativeAdParamsProvider;
    this.nativeAdMiteZaRepositoryProvider = nativeAdMiteZaRepositoryProvider;
    this.admobNativeRepositoryProvider = admobNativeRepositoryProvider;
    this.nativeAdSourceTypeProvider = nativeAdSourceTypeProvider;
    this.maxNativeWaterfallAnalyticsProvider = maxNativeWaterfallAnalyticsProvider;
    this.admobNativeConfigProvider = admobNativeConfigProvider;
    this.admobNativeAdAnalyticProvider = admobNativeAdAnalyticProvider;
    this.maxNativeAdsCriterionProvider = maxNativeAdsCriterionProvider;
    this.doubleNativeConfigProvider = doubleNativeConfigProvider;
    this.doubleNativeAdManagerFactoryProvider = doubleNativeAdManagerFactoryProvider;
    this.backupMiteZaRepositoryProvider = backupMiteZaRepositoryProvider;
    this.secondaryMiteZaRepositoryProvider = secondaryMiteZaRepositoryProvider;
    this.interstitialOnButtonCriterionProvider = interstitialOnButtonCriterionProvider;
    this.facebookNativeAdTypeManagerProvider = facebookNativeAdTypeManagerProvider;
  }

  /**
   * Nothing from an earlier call is reused, including the Lazy wrappers, so two get() calls can
   * produce two distinct NativeAdFactory objects unless the component caches the result.
   */
  @Override
  public NativeAdFactory get() {
    // Every argument except the first MiteZa repository and the AdMob repository is requested
    // eagerly, left to right, on each get(). Any side effects of creating them therefore run in
    // argument order, whether or not the module uses the value. The two Lazy repositories are
    // requested only if the module calls get() on them, and at most once per Lazy. Unlike the
    // first MiteZa repository, the backup and secondary ones are requested eagerly.
    return provideNativeAdFactory(module, initializerProvider.get(), nativeAdManagerFactoryProvider.get(), nativeAdParamsProvider.get(), DoubleCheck.lazy(nativeAdMiteZaRepositoryProvider), DoubleCheck.lazy(admobNativeRepositoryProvider), nativeAdSourceTypeProvider.get(), maxNativeWaterfallAnalyticsProvider.get(), admobNativeConfigProvider.get(), admobNativeAdAnalyticProvider.get(), maxNativeAdsCriterionProvider.get(), doubleNativeConfigProvider.get(), doubleNativeAdManagerFactoryProvider.get(), backupMiteZaRepositoryProvider.get(), secondaryMiteZaRepositoryProvider.get(), interstitialOnButtonCriterionProvider.get(), facebookNativeAdTypeManagerProvider.get());
  }

  /**
   * This is the static entry point the component uses. It only forwards to the constructor, so its
   * parameter list must stay in the same order as the constructor's, slot by slot.
   */
  public static NewGalleryAdModule_ProvideNativeAdFactoryFactory create(
      NewGalleryAdModule module, Provider<Initializer> initializerProvider,
      Provider<NativeAdManagerFactory> nativeAdManagerFactoryProvider,
      Provider<NativeAdParamsProvider> nativeAdParamsProvider,
      Provider<NativeAdMiteZaRepository> nativeAdMiteZaRepositoryProvider,
      Provider<AdmobNativeRepository> admobNativeRepositoryProvider,
      Provider<NativeAdSourceType> nativeAdSourceTypeProvider,
      Provider<MaxNativeWaterfallAnalytics> maxNativeWaterfallAnalyticsProvider,
      Provider<AdmobNativeConfig> admobNativeConfigProvider,
      Provider<AdmobNativeAdAnalytic> admobNativeAdAnalyticProvider,
      Provider<MaxNativeAdsCriterion> maxNativeAdsCriterionProvider,
      Provider<DoubleNativeConfig> doubleNativeConfigProvider,
      Provider<DoubleNativeAdManagerFactory> doubleNativeAdManagerFactoryProvider,
      Provider<NativeAdMiteZaRepository> backupMiteZaRepositoryProvider,
      Provider<NativeAdMiteZaRepository> secondaryMiteZaRepositoryProvider,
      Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterionProvider,
      Provider<FacebookNativeAdTypeManager> facebookNativeAdTypeManagerProvider) {
    // Each call to create() returns a new factory; no factory instance is shared between callers
    // of create().
    return new NewGalleryAdModule_ProvideNativeAdFactoryFactory(module, initializerProvider, nativeAdManagerFactoryProvider, nativeAdParamsProvider, nativeAdMiteZaRepositoryProvider, admobNativeRepositoryProvider, nativeAdSourceTypeProvider, maxNativeWaterfallAnalyticsProvider, admobNativeConfigProvider, admobNativeAdAnalyticProvider, maxNativeAdsCriterionProvider, doubleNativeConfigProvider, doubleNativeAdManagerFactoryProvider, backupMiteZaRepositoryProvider, secondaryMiteZaRepositoryProvider, interstitialOnButtonCriterionProvider, facebookNativeAdTypeManagerProvider);
  }

  /**
   * Argument order must match the module method exactly; the types alone do not catch a mix-up of
   * the three MiteZa repositories. A null result throws NullPointerException.
   */
  public static NativeAdFactory provideNativeAdFactory(NewGalleryAdModule instance,
      Initializer initializer, NativeAdManagerFactory nativeAdManagerFactory,
      NativeAdParamsProvider nativeAdParamsProvider,
      Lazy<NativeAdMiteZaRepository> nativeAdMiteZaRepository,
      Lazy<AdmobNativeRepository> admobNativeRepository, NativeAdSourceType nativeAdSourceType,
      MaxNativeWaterfallAnalytics maxNativeWaterfallAnalytics,
      AdmobNativeConfig admobNativeConfig, AdmobNativeAdAnalytic admobNativeAdAnalytic,
      MaxNativeAdsCriterion maxNativeAdsCriterion, DoubleNativeConfig doubleNativeConfig,
      DoubleNativeAdManagerFactory doubleNativeAdManagerFactory,
      NativeAdMiteZaRepository backupMiteZaRepository,
      NativeAdMiteZaRepository secondaryMiteZaRepository,
      InterstitialOnButtonCriterion interstitialOnButtonCriterion,
      FacebookNativeAdTypeManager facebookNativeAdTypeManager) {
    // The Lazy and plain arguments are forwarded unchanged in the module method's order, and the
    // checked result is returned as-is without being stored anywhere in this class.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeAdFactory(initializer, nativeAdManagerFactory, nativeAdParamsProvider, nativeAdMiteZaRepository, admobNativeRepository, nativeAdSourceType, maxNativeWaterfallAnalytics, admobNativeConfig, admobNativeAdAnalytic, maxNativeAdsCriterion, doubleNativeConfig, doubleNativeAdManagerFactory, backupMiteZaRepository, secondaryMiteZaRepository, interstitialOnButtonCriterion, facebookNativeAdTypeManager));
  }
}
