/*
 * Dagger module that builds application-wide dependencies: configuration, preferences, regions and
 * server endpoints, installation tracking, image fetching, ad managers and loggers, and feature
 * criteria. Most final provide methods delegate to a protected create method, so a subclass can
 * change how an object is built while the annotated binding keeps its type, qualifier and scope.
 * Several providers choose between a real and a fake implementation by asking a config, criterion
 * or helper at provision time. The real one is taken through dagger.Lazy, so it is constructed
 * only when chosen. Scoped providers decide once per component; unscoped ones decide again on
 * every injection.
 */
package mobi.garlavel.di.module;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.UserManager;
import android.telephony.TelephonyManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.keys.KeysProvider;
import app.keys.OkAuthConfig;

import co.milavia.bricks.ads.headerbidding.logs.IHeaderBiddingLogger;
import co.milavia.bricks.ads.maxbanner.InnerMaxImpressionListener;
import co.milavia.bricks.art.bitmap.BitmapDecoder;
import co.milavia.bricks.art.bitmap.recycle.BitmapPoolProvider;
import co.milavia.bricks.extras.os.IntentsMonitor;
import co.milavia.bricks.extras.os.WeakHandler;
import co.milavia.bricks.nets.connection.ConnectivityMonitor;
import co.milavia.bricks.nets.connection.ConnectivityMonitorFactory;
import co.milavia.bricks.rx.Initializer;
import co.milavia.bricks.rx.RxActivityResultManager;
import co.milavia.bricks.utils.SdkUtil;

import com.arkivanov.mvikotlin.core.store.StoreFactory;
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory;
import com.google.gson.Gson;

import dagger.Binds;
import dagger.Lazy;
import dagger.Module;
import dagger.Provides;
import dagger.Reusable;

import javax.inject.Named;
import javax.inject.Singleton;

import mobi.garlavel.R;
import mobi.garlavel.ads.antifraud.di.ProtectiveNetworkModule;
import mobi.garlavel.ads.criterions.MaxBannerMediationCriterion;
import mobi.garlavel.ads.max.FakeMaxImpressionListener;
import mobi.garlavel.ads.max.RealMaxImpressionListener;
import mobi.garlavel.analytics.flyer.AppsFlyerFactory;
import mobi.garlavel.analytics.flyer.ProdAppsFlyerProvider;
import mobi.garlavel.analytics.inner.InnerStatIntervalManager;
import mobi.garlavel.analytics.inner.InnerStatIntervalManagerFake;
import mobi.garlavel.analytics.inner.InnerStatIntervalManagerReal;
import mobi.garlavel.analytics.inner.monetization.AdInnerEventsTracker;
import mobi.garlavel.analytics.install_referrer.InstallReferrerManager;
import mobi.garlavel.analytics.install_referrer.data.InstallReferrerRepository;
import mobi.garlavel.analytics.logs.ads.AdsInfoWatcher;
import mobi.garlavel.analytics.logs.headerbidding.HeaderBiddingLogger;
import mobi.garlavel.app.GarlaVelApplication;
import mobi.garlavel.app.WebViewConfigurator;
import mobi.garlavel.app.features.params.RecyclerPoolAdjustmentParams;
import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.app.installation.DeviceIdProvider;
import mobi.garlavel.app.installation.Installation;
import mobi.garlavel.app.installation.InstallationRepository;
import mobi.garlavel.app.prefs.DefaultPrefs;
import mobi.garlavel.app.prefs.PermissionPrefs;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.app.settings.analytics.GarlaVelExperimentsAnalytics;
import mobi.garlavel.app.start.AppStartupController;
import mobi.garlavel.common.ComponentsFactory;
import mobi.garlavel.common.mobi.garlavel.cache.params.AppCacheConfig;
import mobi.garlavel.common.mobi.garlavel.cache.params.AppCacheConfigFactory;
import mobi.garlavel.common.mobi.garlavel.extraElements.supported.SupportedExtraElementsProvider;
import mobi.garlavel.common.mobi.garlavel.extraElements.supported.SupportedExtraElementsProviderImpl;
import mobi.garlavel.common.mobi.garlavel.installation.FirstInstallationRepository;
import mobi.garlavel.common.mobi.garlavel.installation.FirstInstallationRepositoryImpl;
import mobi.garlavel.config.Config;
import mobi.garlavel.config.NewConfigProvider;
import mobi.garlavel.config.ServerEndpointsImpl;
import mobi.garlavel.di.service.AppServiceLocator;
import mobi.garlavel.extraElements.criterions.ExtraElementVerticalFeedCriterion;
import mobi.garlavel.extraElements.session.ExtraElementsRepository;
import mobi.garlavel.extraElements.session.FakeExtraElementsRepository;
import mobi.garlavel.extraElements.session.RealExtraElementsRepository;
import mobi.garlavel.gallery.cache.DownloadManager;
import mobi.garlavel.gallery.cache.GalleryContentFetcher;
import mobi.garlavel.gallery.cache.GalleryHttpCallOptionsFactory;
import mobi.garlavel.gallery.cache.IDownloadManager;
import mobi.garlavel.gallery.cache.ThumbContentFetcher;
import mobi.garlavel.gallery.collective.ab.HideCollectiveCriterion;
import mobi.garlavel.gallery.download.IFetcher;
import mobi.garlavel.gallery.items.elements.smile.FakeUserSmiledManager;
import mobi.garlavel.gallery.items.elements.smile.UserSmiledManager;
import mobi.garlavel.gallery.items.elements.smile.UserSmiledSessionManager;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.gallery.unreadprogress.source.FeaturedUnreadDataSource;
import mobi.garlavel.gallery.unreadprogress.source.RecommendedUnreadDataSource;
import mobi.garlavel.gallery.unreadprogress.source.UnreadDataSource;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.inapp.BillingClientFactory;
import mobi.garlavel.inapp.ProdBillingClientFactory;
import mobi.garlavel.international.LocalRegionProvider;
import mobi.garlavel.international.chooser.IRegionChooser;
import mobi.garlavel.international.chooser.RegionChooser;
import mobi.garlavel.international.domain.RegionRepository;
import mobi.garlavel.international.manager.RegionManager;
import mobi.garlavel.interstitial.onstart.AdmobAppOpenExperimentManager;
import mobi.garlavel.interstitial.onstart.model.appopen.AdmobAppOpenAdSaver;
import mobi.garlavel.interstitial.onstart.model.appopen.FakeAdmobAppOpenAdSaver;
import mobi.garlavel.interstitial.onstart.model.appopen.RealAdmobAppOpenAdSaver;
import mobi.garlavel.interstitial.onstart.model.interstitial.max.FakeMaxInterstitialAdSaver;
import mobi.garlavel.interstitial.onstart.model.interstitial.max.MaxInterstitialAdSaver;
import mobi.garlavel.interstitial.onstart.model.interstitial.max.RealMaxInterstitialAdSaver;
import mobi.garlavel.interstitial.separatedActivity.admob.appopen.AppOpenSeparatedActivityConfig;
import mobi.garlavel.interstitial.separatedActivity.admob.interstitial.AdmobInterstitialSeparatedActivityConfig;
import mobi.garlavel.interstitial.separatedActivity.max.MaxInterstitialSeparatedActivityConfig;
import mobi.garlavel.interstitial.separatedActivity.warmmanager.AdOnStartCooldownManager;
import mobi.garlavel.interstitial.separatedActivity.warmmanager.FakeAdOnStartCooldownManager;
import mobi.garlavel.interstitial.separatedActivity.warmmanager.RealAdOnStartCooldownManager;
import mobi.garlavel.location.LocationManager;
import mobi.garlavel.main.ComponentFactoryImpl;
import mobi.garlavel.map.GeoCriterion;
import mobi.garlavel.map.cache.MapsPrefsCache;
import mobi.garlavel.onboarding.gender.criterion.StoreSafeModeCriterion;
import mobi.garlavel.onboarding.main.OnboardingCriterion;
import mobi.garlavel.onboarding.main.feature.OnboardingFeatureControllersProvider;
import mobi.garlavel.orm.dao.CountersDao;
import mobi.garlavel.privacy.AppPrivacyHelper;
import mobi.garlavel.privacy.PrivacyController;
import mobi.garlavel.privacy.gdpr.GdprConsentController;
import mobi.garlavel.privacy.gdpr.IabGdprConsentController;
import mobi.garlavel.rest.changeDomain.ChangeDomainObservable;
import mobi.garlavel.rest.changeDomain.DomainObservable;
import mobi.garlavel.rest.gson.GsonFactoryKt;
import mobi.garlavel.rest.logging.DWHCompressCriterion;
import mobi.garlavel.rest.otherside.YoutubeApiConfig;
import mobi.garlavel.rest.retrofit.ServerEndpoints;
import mobi.garlavel.safenet.AttestationRepository;
import mobi.garlavel.safenet.PlayIntegrityRepository;
import mobi.garlavel.social.auth.WelcomeToastController;
import mobi.garlavel.storage.FilesManipulator;
import mobi.garlavel.storage.ModernFilesManipulator;
import mobi.garlavel.storage.OlderFilesManipulator;
import mobi.garlavel.studio.ab.StudioCriterion;
import mobi.garlavel.util.coroutines.CoroutinesDispatcherProviderImpl;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;
import mobi.garlavel.util.resources.ResourcesProvider;
import mobi.garlavel.util.resources.ResourcesProviderImpl;

/**
 * Including ProtectiveNetworkModule means any component that installs this module also receives
 * that module's bindings.
 */
@Module(includes = ProtectiveNetworkModule.class)
public class AppModule {
    public static final String NAME_APP_VERSION = "app_version";
    public static final String NAME_APPLICATION_LIFECYCLE = "application";
    public static final String NAME_IS_PORTRAIT = "is_portrait";
    public static final String NAME_IS_TABLET = "is_tablet";
    public static final String NAME_GALLERY_CONTENT_FETCHER = "gallery_content_fetcher";
    public static final String NAME_THUMB_CONTENT_FETCHER = "thumb_content_fetcher";
    public static final String APP_SING_HASH = "app_sign_hash";
    public static final String TWITTER_INITIALIZER = "twitter_initializer";
    /**
     * There are five logger qualifiers, one for each IHeaderBiddingLogger.Type that the matching
     * provider below passes to HeaderBiddingLogger.
     */
    public static final String NAME_INTERSTITIAL_HEADER_BIDDING_LOGGER = "interstitial_header_bidding_logger";
    public static final String NAME_NATIVE_HEADER_BIDDING_LOGGER = "native_header_bidding_logger";
    public static final String NAME_BANNER_HEADER_BIDDING_LOGGER = "banner_header_bidding_logger";
    public static final String NAME_PRIMARY_NATIVE_HEADER_BIDDING_LOGGER = "primary_native_header_bidding_logger";
    public static final String NAME_SECONDARY_NATIVE_HEADER_BIDDING_LOGGER = "secondary_native_header_bidding_logger";

    @Named(APP_SING_HASH)
    @Provides
    @Singleton
    public final String provideAppSingHash() {
        // Returns a fixed literal held in code rather than a value computed at run time. As a
        // singleton, the same String goes to every @Named(APP_SING_HASH) injection, and changing
        // it means editing this literal.
        return "8E16F4751388194DA1F7F5FEAFEA5E86AD0424CC394E61F78B87DD328FDEBEBD";
    }

    /**
     * Unscoped, so each injection receives a new DWHCompressCriterion from the overridable
     * createDWHCompressCriterion hook.
     */
    @Provides
    public final DWHCompressCriterion provideDWHCompressCriterion(GarlaVelAppFeaturesHelper garlaVelAppFeaturesHelper) {
        return createDWHCompressCriterion(garlaVelAppFeaturesHelper);
    }

    @Named(TWITTER_INITIALIZER)
    @Provides
    @Singleton
    public final Initializer provideTwitterInitializer(Application application, OkAuthConfig okAuthConfig, Config config) {
        // The initializer comes from the ads initializers of whichever Config provideProjectConfig
        // selected, so its implementation follows that choice. As a singleton it is built once,
        // with the application and OkAuthConfig.
        return config.getAds().getInitializers().twitterInitializer(application, okAuthConfig);
    }

    @Provides
    public final StoreSafeModeCriterion provideStoreSafeModeCriterion(GarlaVelAppFeaturesHelper garlaVelAppFeaturesHelper) {
        return createStoreSafeModeCriterion(garlaVelAppFeaturesHelper);
    }

    @Provides
    @Singleton
    public final Installation provideInstallation(Context context, InstallationRepository installationRepository, DeviceIdProvider deviceIdProvider, Config config, PrivacyController privacyController) {
        // Installation is built once and then passed to provideAppInstallationManager, so the
        // manager and every other consumer see the same instance.
        return createInstallation(context, installationRepository, deviceIdProvider, config, privacyController);
    }

    @Provides
    @Singleton
    public final AppInstallationManager provideAppInstallationManager(Installation installation) {
        return createAppInstallationManager(installation);
    }

    @Provides
    @Singleton
    public final AppsFlyerFactory provideAppsFlyerFactory(Application application, OkAuthConfig okAuthConfig, InstallationRepository installationRepository) {
        // Delegates to createAppsFlyerFactory, which returns ProdAppsFlyerProvider unless a
        // subclass overrides it; the factory is kept for the component's lifetime.
        return createAppsFlyerFactory(application, okAuthConfig, installationRepository);
    }

    /**
     * This provider is unscoped and not final. Every injection asks AppPrivacyHelper again through
     * createPrivacyController, and a subclass may override the provider itself.
     */
    @Provides
    public PrivacyController providePrivacyController() {
        return createPrivacyController();
    }

    @Provides
    @Singleton
    public final KeysProvider provideKeysProvider(NewConfigProvider configProvider) {
        // KeysProvider and Config both come from the injected NewConfigProvider. Because both are
        // singletons, provideKeysProvider and selectConfig are each called at most once per
        // component, and every later consumer sees that first result.
        return configProvider.provideKeysProvider();
    }

    @Provides
    @Singleton
    public final Config provideProjectConfig(NewConfigProvider configProvider) {
        return configProvider.selectConfig();
    }

    @Provides
    @Singleton
    public final FilesManipulator provideFilesManipulator(Context context, Config config) {
        // When SdkUtil.geQ() returns true, ModernFilesManipulator receives both context and
        // config; otherwise OlderFilesManipulator is built from config alone. The check runs once,
        // because the binding is a singleton.
        return SdkUtil.geQ() ? new ModernFilesManipulator(context, config) : new OlderFilesManipulator(config);
    }

    @Provides
    @Singleton
    public final RegionRepository provideRegionRepository(Prefs prefs) {
        return createRegionRepository(prefs);
    }

    @Provides
    @Singleton
    public final AttestationRepository provideAttestationRepository(Lazy<PlayIntegrityRepository> playIntegrityRepo) {
        // AttestationRepository is served by PlayIntegrityRepository. The Lazy defers building it
        // until this provider first runs, which happens on the first request for
        // AttestationRepository.
        return playIntegrityRepo.get();
    }

    /**
     * Overridable hook for provideRegionRepository. Each call makes a new repository, but the
     * singleton provider calls it only once per component.
     */
    protected RegionRepository createRegionRepository(Prefs prefs) {
        return new RegionRepository(prefs);
    }

    @Provides
    @Singleton
    public final RegionManager provideRegionManager(Lazy<RegionRepository> repositoryLazy, Context context) {
        // RegionManager receives its repository as a Lazy, so constructing the manager does not by
        // itself force the repository to be built.
        return createRegionManager(repositoryLazy, context);
    }

    protected RegionManager createRegionManager(Lazy<RegionRepository> repositoryLazy, Context context) {
        return new RegionManager(repositoryLazy, context);
    }

    @Provides
    @Singleton
    public final LocalRegionProvider provideLocalRegionProvider(TelephonyManager telephonyManager) {
        return createLocalRegionProvider(telephonyManager);
    }

    @Provides
    @Singleton
    public IRegionChooser provideRegionChooser(final Lazy<RegionChooser> regionChooserLazy) {
        // Not final. The chooser is the concrete RegionChooser taken from its Lazy when this
        // singleton provider first runs, and it is then cached under the IRegionChooser type.
        return regionChooserLazy.get();
    }

    @Provides
    @Singleton
    public final ServerEndpoints provideServerEndpoints(RegionManager manager, Prefs prefs, UserManager userManager) {
        // Endpoints combine RegionManager, Prefs and UserManager. The resulting instance is built
        // once and shared by all consumers for the component's lifetime.
        return createServerEndpoints(manager, prefs, userManager);
    }

    protected ServerEndpoints createServerEndpoints(RegionManager regionManager, Prefs prefs, UserManager userManager) {
        // Overridable hook that returns ServerEndpointsImpl; a subclass can supply another
        // ServerEndpoints without touching the scoped binding.
        return new ServerEndpointsImpl(regionManager, prefs, userManager);
    }

    @Provides
    @Singleton
    public final OnboardingCriterion provideOnboardingCriterion(OnboardingFeatureControllersProvider onboardingFeatureControllersProvider) {
        // Singleton built through createOnboardingCriterion from the onboarding feature
        // controllers provider.
        return createOnboardingCriterion(onboardingFeatureControllersProvider);
    }

    @Provides
    @Named(NAME_APP_VERSION)
    @Singleton
    public int provideAppVersion() {
        // Returns a fixed integer literal. It is not read from the package at run time, so it must
        // be edited here whenever it has to change.
        return 1161501;
    }

    @Provides
    @Singleton
    public Prefs providePrefs() {
        // Prefs, DefaultPrefs, PermissionPrefs, WebViewConfigurator, IntentsMonitor, BitmapDecoder
        // and BitmapPoolProvider are obtained from static accessors on their classes rather than
        // constructed here, so the graph hands out those objects instead of building its own.
        return Prefs.instance();
    }

    @Provides
    @Singleton
    public DefaultPrefs provideDefaultPrefs() {
        return DefaultPrefs.Companion.getINSTANCE();
    }

    @Provides
    @Singleton
    public PermissionPrefs providePermissionPrefs() {
        return PermissionPrefs.Companion.getINSTANCE();
    }

    @Provides
    @Singleton
    public final WebViewConfigurator provideWebViewConfigurator() {
        return WebViewConfigurator.Companion.get();
    }

    @Provides
    @Singleton
    public IntentsMonitor provideIntentsMonitor() {
        return IntentsMonitor.getInstance();
    }

    @Provides
    @Singleton
    public Handler provideHandler(WeakHandler weakHandler) {
        // Handler requests are answered with the WeakHandler singleton, so injecting Handler or
        // WeakHandler yields the same object, bound to the main looper.
        return weakHandler;
    }

    @Provides
    @Singleton
    public WeakHandler provideWeakHandler() {
        // Built on Looper.getMainLooper(), so messages posted through it run on the main thread.
        return new WeakHandler(Looper.getMainLooper());
    }

    @Provides
    @Singleton
    public BitmapDecoder provideBitmapDecoder() {
        return BitmapDecoder.get();
    }

    @Provides
    @Singleton
    public final BitmapPoolProvider provideBitmapPoolProvider() {
        return BitmapPoolProvider.INSTANCE;
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        // One Gson built by GsonFactoryKt.createGson is shared app-wide. Code that needs that same
        // configuration should inject it rather than calling new Gson().
        return GsonFactoryKt.createGson();
    }

    @Provides
    @Singleton
    public RxActivityResultManager provideRxActivityResultManager() {
        return new RxActivityResultManager();
    }

    @Provides
    @Singleton
    public static StoreFactory provideStoreFactory() {
        // Static provider, so Dagger can call it without a module instance; one
        // DefaultStoreFactory serves every MVIKotlin store created through the graph.
        return new DefaultStoreFactory();
    }

    @Provides
    @Singleton
    public final ConnectivityMonitor provideConnectivityMonitor(Context context, ConnectivityManager connectivityManager, Lazy<TelephonyManager> telephonyManager) {
        // TelephonyManager is passed as a Lazy, which leaves it to ConnectivityMonitorFactory
        // whether that service is ever resolved.
        return ConnectivityMonitorFactory.getConnectivityMonitor(context, connectivityManager, telephonyManager);
    }

    @Named(NAME_IS_TABLET)
    @Provides
    public boolean provideIsTablet(Resources resources) {
        // Unscoped: the boolean resource is read on every injection, so it reflects the resource
        // configuration current at that moment rather than at startup. The qualifier separates it
        // from the other boolean binding below.
        return resources.getBoolean(R.bool.isTablet);
    }

    @Named(NAME_IS_PORTRAIT)
    @Provides
    public boolean provideIsPortrait(Resources resources) {
        // Same as the tablet flag: read per injection from R.bool.isPortrait, so
        // orientation-dependent resources give the value valid when the consumer is created.
        return resources.getBoolean(R.bool.isPortrait);
    }

    @Provides
    public static Resources provideResources(Context context) {
        // Resources come from the injected Context, which Bindings aliases to GarlaVelApplication.
        return context.getResources();
    }

    @Named(NAME_APPLICATION_LIFECYCLE)
    @Provides
    public static Lifecycle provideProcessLifecycle() {
        // Calls provideProcessLifecycleOwner directly instead of taking it as a parameter. Both
        // bindings share the NAME_APPLICATION_LIFECYCLE qualifier, which is allowed because their
        // types differ, and both resolve to the process-wide lifecycle from ProcessLifecycleOwner.
        return provideProcessLifecycleOwner().getLifecycle();
    }

    @Named(NAME_APPLICATION_LIFECYCLE)
    @Provides
    public static LifecycleOwner provideProcessLifecycleOwner() {
        return ProcessLifecycleOwner.get();
    }

    @Provides
    @Named(NAME_THUMB_CONTENT_FETCHER)
    @Singleton
    public IFetcher provideThumbContentFetcher(IDownloadManager downloadManager, BitmapDecoder bitmapDecoder) {
        // Two IFetcher bindings are told apart only by qualifier. The thumb fetcher uses the
        // download manager and decoder; the gallery fetcher below also takes
        // GalleryHttpCallOptionsFactory. Both are singletons and share the same BitmapDecoder.
        return new ThumbContentFetcher(downloadManager, bitmapDecoder);
    }

    @Provides
    @Named(NAME_GALLERY_CONTENT_FETCHER)
    @Singleton
    public IFetcher provideGalleryContentFetcher(IDownloadManager downloadManager, GalleryHttpCallOptionsFactory galleryHttpCallOptionsFactory, BitmapDecoder bitmapDecoder) {
        return new GalleryContentFetcher(downloadManager, galleryHttpCallOptionsFactory, bitmapDecoder);
    }

    @Singleton
    @Named(NAME_INTERSTITIAL_HEADER_BIDDING_LOGGER)
    @Provides
    public IHeaderBiddingLogger provideInterstitialHeaderBiddingLogger(AdsInfoWatcher adsInfoWatcher) {
        // Each header-bidding logger wraps the same AdsInfoWatcher with a different Type. The
        // @Named value is the only thing that selects one, so a wrong qualifier at an injection
        // site delivers a logger of another type without any error.
        return new HeaderBiddingLogger(adsInfoWatcher, IHeaderBiddingLogger.Type.INTERSTITIAL);
    }

    @Singleton
    @Named(NAME_NATIVE_HEADER_BIDDING_LOGGER)
    @Provides
    public IHeaderBiddingLogger provideNativeHeaderBiddingLogger(AdsInfoWatcher adsInfoWatcher) {
        return new HeaderBiddingLogger(adsInfoWatcher, IHeaderBiddingLogger.Type.NATIVE);
    }

    @Singleton
    @Named(NAME_BANNER_HEADER_BIDDING_LOGGER)
    @Provides
    public IHeaderBiddingLogger provideBannerHeaderBiddingLogger(AdsInfoWatcher adsInfoWatcher) {
        return new HeaderBiddingLogger(adsInfoWatcher, IHeaderBiddingLogger.Type.BANNER);
    }

    @Singleton
    @Named(NAME_PRIMARY_NATIVE_HEADER_BIDDING_LOGGER)
    @Provides
    public IHeaderBiddingLogger providePrimaryNativeHeaderBiddingLogger(AdsInfoWatcher adsInfoWatcher) {
        return new HeaderBiddingLogger(adsInfoWatcher, IHeaderBiddingLogger.Type.PRIMARY_NATIVE);
    }

    @Singleton
    @Named(NAME_SECONDARY_NATIVE_HEADER_BIDDING_LOGGER)
    @Provides
    public IHeaderBiddingLogger provideSecondaryNativeHeaderBiddingLogger(AdsInfoWatcher adsInfoWatcher) {
        return new HeaderBiddingLogger(adsInfoWatcher, IHeaderBiddingLogger.Type.SECONDARY_NATIVE);
    }

    @Provides
    @Singleton
    public static ResourcesProvider provideResourcesProvider(Context context) {
        // Static singleton provider wrapping the application Context in ResourcesProviderImpl.
        return new ResourcesProviderImpl(context);
    }

    @Provides
    public AppCacheConfig provideAppCacheConfig(AppCacheConfigFactory factory) {
        // Unscoped, so factory.create() runs on every injection and consumers may receive distinct
        // AppCacheConfig objects.
        return factory.create();
    }

    @Provides
    @Reusable
    public final SupportedExtraElementsProvider provideExtraElementsSupportedProvider(Config config, VerticalFeedBarrelCriterion verticalFeedBarrelCriterion) {
        // @Reusable lets Dagger cache the result but does not guarantee a single instance, so
        // consumers must not depend on object identity.
        return new SupportedExtraElementsProviderImpl(config, verticalFeedBarrelCriterion);
    }

    @Module
    public abstract static class Bindings {
        /**
         * GdprConsentController requests are answered by IabGdprConsentController, cached once by
         * the singleton scope.
         */
        @Binds
        @Singleton
        public abstract GdprConsentController provideGdprConsentController(IabGdprConsentController controller);

        /**
         * Application and Context both resolve to GarlaVelApplication, so an injected Context is the
         * application, not an Activity.
         */
        @Binds
        public abstract Application bindApplication(GarlaVelApplication app);

        @Binds
        public abstract Context bindContext(GarlaVelApplication app);

        @Singleton
        @Binds
        public abstract ComponentsFactory bindComponentFactory(ComponentFactoryImpl componentFactory);

        @Singleton
        @Binds
        public abstract DomainObservable bindDomainObservable(ChangeDomainObservable domainObservable);

        /**
         * Unscoped alias: each IDownloadManager request resolves DownloadManager through its own
         * binding, so whether fetchers share one instance depends on how DownloadManager itself is
         * scoped.
         */
        @Binds
        public abstract IDownloadManager bindIDownloadManager(DownloadManager downloadManager);

        @Binds
        @Singleton
        public abstract FirstInstallationRepository bindFirstInstallationRepository(FirstInstallationRepositoryImpl repository);

        /**
         * One dispatcher provider is shared through the interface, so coroutine code obtains
         * dispatchers from the same CoroutinesDispatcherProviderImpl.
         */
        @Binds
        @Singleton
        public abstract CoroutinesDispatchersProvider bindCoroutinesDispatchersProvider(CoroutinesDispatcherProviderImpl provider);
    }

    @Singleton
    @Provides
    public final AdOnStartCooldownManager provideAdOnStartCooldownManager(AdmobInterstitialSeparatedActivityConfig admobInterstitialConfig,
                                                                          MaxInterstitialSeparatedActivityConfig maxInterstitialConfig,
                                                                          AppOpenSeparatedActivityConfig appOpenConfig,
                                                                          Lazy<RealAdOnStartCooldownManager> realAdOnStartCooldownManager) {
        // The real cooldown manager is used if any of the three separated-activity configs reports
        // enabled. For example, Admob off, Max on and app-open off still selects the real one;
        // only all three off gives the fake. As a singleton, this choice is fixed after the first
        // request, and the real manager is never built if the fake is chosen.
        if (admobInterstitialConfig.isExperimentEnabled() || maxInterstitialConfig.isMaxInterstitialEnabled()
                || appOpenConfig.isExperimentEnabled()) {
            return realAdOnStartCooldownManager.get();
        }
        return new FakeAdOnStartCooldownManager();
    }

    @Singleton
    @Provides
    public final MaxInterstitialAdSaver provideMaxInterstitialAdSaver(MaxInterstitialSeparatedActivityConfig maxInterstitialConfig) {
        // The real saver is used only when Max interstitials are enabled; unlike the cooldown
        // manager, this check ignores the Admob and app-open configs. Both variants are created
        // with new here rather than taken from the graph.
        return maxInterstitialConfig.isMaxInterstitialEnabled() ? new RealMaxInterstitialAdSaver() : new FakeMaxInterstitialAdSaver();
    }

    @Singleton
    @Provides
    public final AdmobInterstitialSeparatedActivityConfig provideAdmobInterstitialSeparatedActivityConfig(GarlaVelAppExperimentsHelper garlaVelAppExperimentsHelper,
                                                                                                          Prefs prefs,
                                                                                                          AppOpenSeparatedActivityConfig appOpenConfig,
                                                                                                          MaxInterstitialSeparatedActivityConfig maxInterstitialConfig) {
        // This config depends on the app-open and Max configs, so those bindings must not depend
        // back on it, or Dagger would reject the cycle.
        return createAdmobInterstitialConfig(garlaVelAppExperimentsHelper, prefs, appOpenConfig, maxInterstitialConfig);
    }

    @Singleton
    @Provides
    public final WelcomeToastController provideWelcomeToastController(Application application) {
        // Singleton created through the overridable createWelcomeToastController hook with the
        // application.
        return createWelcomeToastController(application);
    }

    @Singleton
    @Provides
    public final AdmobAppOpenAdSaver provideAdmobAppOpenAdSaver(AdmobAppOpenExperimentManager admobAppOpenExperimentManager,
                                                                AppOpenSeparatedActivityConfig appOpenConfig) {
        // The real saver is used when either the app-open experiment manager or the app-open
        // config is enabled. For example, manager false and config true still yields
        // RealAdmobAppOpenAdSaver. The choice is made once per component.
        return admobAppOpenExperimentManager.isAppOpenExperimentEnabled() || appOpenConfig.isExperimentEnabled() ?
                new RealAdmobAppOpenAdSaver() : new FakeAdmobAppOpenAdSaver();
    }

    protected DWHCompressCriterion createDWHCompressCriterion(GarlaVelAppFeaturesHelper garlaVelAppFeaturesHelper) {
        return new DWHCompressCriterion(garlaVelAppFeaturesHelper);
    }

    @Provides
    @Singleton
    public final YoutubeApiConfig provideYoutubeApiConfig() {
        // Singleton built by createYoutubeApiConfig, which subclasses may override.
        return createYoutubeApiConfig();
    }

    @Provides
    public final AppStartupController provideGarlaVelStartupController(GarlaVelApplication garlaVelApplication) {
        // Unscoped, so each injection reads the controller from the application at that moment
        // rather than caching it.
        return garlaVelApplication.getAppStartupController();
    }

    @Singleton
    @Provides
    public final AppServiceLocator provideAppServiceLocator(GarlaVelApplication garlaVelApplication) {
        // Singleton, so whatever the application returns on the first request is cached and reused
        // for the component's lifetime.
        return garlaVelApplication.getAppServiceLocator();
    }

    @Provides
    public final GeoCriterion provideGeoCriterion(MapsPrefsCache mapsPrefsCache, Context context, GarlaVelAppFeaturesHelper garlaVelAppFeaturesHelper, LocationManager locationManager) {
        // Unscoped: a new GeoCriterion is built through the hook on each injection.
        return createGeoCriterion(mapsPrefsCache, context, garlaVelAppFeaturesHelper, locationManager);
    }

    @Provides
    public final ExtraElementsRepository provideExtraElementsRepository(VerticalFeedCriterion verticalFeedCriterion,
                                                                        ExtraElementVerticalFeedCriterion extraElementVerticalFeedCriterion,
                                                                        Lazy<RealExtraElementsRepository> real) {
        // The fake repository is used in only one case: vertical feed on and extra elements in the
        // vertical feed off. Vertical feed off, or both on, gives the real repository. Because the
        // binding is unscoped, the criteria are evaluated again on every injection.
        if (verticalFeedCriterion.isVerticalFeedEnabled() && !extraElementVerticalFeedCriterion.isExtraElementVerticalFeedEnabled()) {
            return new FakeExtraElementsRepository();
        } else {
            return real.get();
        }
    }

    @Singleton
    @Provides
    public final InstallReferrerManager provideInstallReferrerManager(InstallReferrerRepository installReferrerRepository,
                                                                      FirstInstallationRepository firstInstallationRepository) {
        // Combines the referrer repository with FirstInstallationRepository, which Bindings maps
        // to FirstInstallationRepositoryImpl.
        return createInstallReferrerManager(installReferrerRepository, firstInstallationRepository);
    }

    @Singleton
    @Provides
    public final BillingClientFactory provideBillingClientFactory() {
        // The hook returns the production billing factory; overriding createBillingClientFactory
        // swaps it without touching the binding.
        return createBillingClientFactory();
    }

    @Provides
    public final StudioCriterion provideStudioCriterion(Context context, GarlaVelAppExperimentsHelper experimentsHelper) {
        return createStudioCriterion(context, experimentsHelper);
    }

    @Provides
    @Singleton
    public final HideCollectiveCriterion provideHideCollectiveCriterion(Prefs prefs,
                                                                         GarlaVelAppExperimentsHelper experimentsHelper,
                                                                         GarlaVelAppFeaturesHelper featuresHelper) {
        // Singleton, unlike most criteria here, so its constructor arguments are captured once for
        // the component.
        return createHideCollectiveCriterion(prefs, experimentsHelper, featuresHelper);
    }

    @Provides
    public RecyclerPoolAdjustmentParams provideRecyclerPoolParams(GarlaVelAppFeaturesHelper featuresHelper) {
        // Unscoped pass-through: the params are read from the features helper on every injection.
        return featuresHelper.getRecyclerPoolAdjustmentParams();
    }

    @Provides
    public final UnreadDataSource provideUnreadDataSource(RecommendedFeedCriterion criterion, Lazy<CountersDao> dao) {
        // With the recommended feed on, the counters-backed source is used and the DAO is resolved
        // from its Lazy. With it off, the featured source needs no DAO, so CountersDao is never
        // built on that path. The criterion is checked per injection.
        if (criterion.isRecommendedFeedEnabled()) {
            return new RecommendedUnreadDataSource(dao.get());
        } else {
            return new FeaturedUnreadDataSource();
        }
    }

    @Provides
    public final VerticalFeedCriterion provideVerticalFeedCriterion(GarlaVelAppExperimentsHelper garlaVelAppExperimentsHelper) {
        // Unscoped: each injection builds a new criterion from the experiments helper through the
        // hook.
        return createVerticalFeedCriterion(garlaVelAppExperimentsHelper);
    }

    @Provides
    public final VerticalFeedBarrelCriterion provideVerticalFeedBarrelCriterion(GarlaVelAppExperimentsHelper garlaVelAppExperimentsHelper,
                                                                                RecommendedFeedCriterion recommendedFeedCriterion) {
        return createVerticalFeedBarrelCriterion(garlaVelAppExperimentsHelper, recommendedFeedCriterion);
    }

    @Provides
    @Singleton
    public final UserSmiledManager provideUserSmiledManager(Lazy<UserSmiledSessionManager> sessionRealManager,
                                                            GarlaVelAppExperimentsHelper garlaVelAppExperimentsHelper) {
        // The session-backed manager is used only when the ask-to-smile periodicity reports it
        // disabled by a smile in the session. Otherwise the fake is returned and the session
        // manager is never constructed.
        return garlaVelAppExperimentsHelper.getAskToSmilePeriodicity().isAskToSmileDisabledBySmileInSession()
                ? sessionRealManager.get() : new FakeUserSmiledManager();
    }

    /**
     * In this class, each remaining protected create method is called only by its matching final
     * provider, whose scope decides how often it runs.
     */
    protected AppInstallationManager createAppInstallationManager(Installation installation) {
        return new AppInstallationManager(installation);
    }

    @Provides
    public final InnerStatIntervalManager provideInnerStatIntervalManager(Lazy<InnerStatIntervalManagerReal> realManagerLazy,
                                                                          GarlaVelAppFeaturesHelper garlaVelAppFeaturesHelper) {
        // The real manager is used when analytics stats params are enabled. The binding is
        // unscoped, so the flag is read on every injection, while the real manager's own lifetime
        // follows its binding.
        return garlaVelAppFeaturesHelper.getAnalyticsStatsParams().isEnabled() ? realManagerLazy.get() :
                new InnerStatIntervalManagerFake();
    }

    @Provides
    @Singleton
    public final InnerMaxImpressionListener providerInnerMaxImpressionListener(Lazy<AdInnerEventsTracker> adInnerEventsTrackerLazy,
                                                                               Lazy<GarlaVelExperimentsAnalytics> experimentsAnalyticsLazy,
                                                                               MaxBannerMediationCriterion mediationCriterion) {
        // With mediation enabled, both trackers are pulled from their Lazy immediately, when the
        // listener is built. With it disabled, neither tracker is ever created. As a singleton,
        // this runs once.
        return mediationCriterion.isMediationEnabled() ? new RealMaxImpressionListener(adInnerEventsTrackerLazy.get(),
                experimentsAnalyticsLazy.get()) : new FakeMaxImpressionListener();
    }

    protected LocalRegionProvider createLocalRegionProvider(TelephonyManager telephonyManager) {
        return new LocalRegionProvider(telephonyManager);
    }

    protected Installation createInstallation(Context context, InstallationRepository installationRepository, DeviceIdProvider deviceIdProvider, Config config, PrivacyController privacyController) {
        // Receives whatever PrivacyController the unscoped provider returned when Installation was
        // first requested.
        return new Installation(context, installationRepository, deviceIdProvider, config, privacyController);
    }

    protected AdmobInterstitialSeparatedActivityConfig createAdmobInterstitialConfig(GarlaVelAppExperimentsHelper garlaVelAppExperimentsHelper,
                                                                                     Prefs prefs,
                                                                                     AppOpenSeparatedActivityConfig appOpenConfig,
                                                                                     MaxInterstitialSeparatedActivityConfig maxInterstitialConfig) {
        return new AdmobInterstitialSeparatedActivityConfig(garlaVelAppExperimentsHelper, prefs, appOpenConfig, maxInterstitialConfig);
    }

    protected OnboardingCriterion createOnboardingCriterion(OnboardingFeatureControllersProvider onboardingFeatureControllersProvider) {
        return new OnboardingCriterion(onboardingFeatureControllersProvider);
    }

    protected AppsFlyerFactory createAppsFlyerFactory(Application application, OkAuthConfig okAuthConfig, InstallationRepository installationRepository) {
        // Returns ProdAppsFlyerProvider built with the application, auth config and installation
        // repository.
        return new ProdAppsFlyerProvider(application, okAuthConfig, installationRepository);
    }

    protected YoutubeApiConfig createYoutubeApiConfig() {
        return new YoutubeApiConfig();
    }

    protected PrivacyController createPrivacyController() {
        // Delegates to the static AppPrivacyHelper; no controller is constructed here.
        return AppPrivacyHelper.getPrivacyController();
    }

    protected StoreSafeModeCriterion createStoreSafeModeCriterion(GarlaVelAppFeaturesHelper garlaVelAppFeaturesHelper) {
        return new StoreSafeModeCriterion(garlaVelAppFeaturesHelper);
    }

    protected WelcomeToastController createWelcomeToastController(Application application) {
        return new WelcomeToastController(application);
    }

    protected GeoCriterion createGeoCriterion(MapsPrefsCache mapsPrefsCache, Context context, GarlaVelAppFeaturesHelper garlaVelAppFeaturesHelper, LocationManager locationManager) {
        return new GeoCriterion(mapsPrefsCache, context, garlaVelAppFeaturesHelper, locationManager);
    }

    protected InstallReferrerManager createInstallReferrerManager(InstallReferrerRepository installReferrerRepository,
                                                                  FirstInstallationRepository firstInstallationRepository) {
        return new InstallReferrerManager(installReferrerRepository, firstInstallationRepository);
    }

    protected BillingClientFactory createBillingClientFactory() {
        return new ProdBillingClientFactory();
    }

    protected StudioCriterion createStudioCriterion(Context context, GarlaVelAppExperimentsHelper experimentsHelper) {
        return new StudioCriterion(context, experimentsHelper);
    }

    protected HideCollectiveCriterion createHideCollectiveCriterion(Prefs prefs,
                                                                    GarlaVelAppExperimentsHelper experimentsHelper,
                                                                    GarlaVelAppFeaturesHelper featuresHelper) {
        return new HideCollectiveCriterion(prefs, experimentsHelper, featuresHelper);
    }

    protected VerticalFeedCriterion createVerticalFeedCriterion(GarlaVelAppExperimentsHelper garlaVelAppExperimentsHelper) {
        return new VerticalFeedCriterion(garlaVelAppExperimentsHelper);
    }

    protected VerticalFeedBarrelCriterion createVerticalFeedBarrelCriterion(GarlaVelAppExperimentsHelper garlaVelAppExperimentsHelper,
                                                                            RecommendedFeedCriterion recommendedFeedCriterion) {
        // The constructor takes the recommended criterion first, the reverse of this method's
        // parameter order.
        return new VerticalFeedBarrelCriterion(recommendedFeedCriterion, garlaVelAppExperimentsHelper);
    }
}
