/*
 * Builds the app's advertising object graph for Dagger. Each provider reads feature flags,
 * experiment helpers or criteria and returns either a working implementation or a fake that takes
 * its place when the feature is off. getAdInitializer assembles the startup chain of SDK
 * initializers into one composite. provideInitializerProvider hands the lazily started SDKs to
 * LazySdkInitializationControllerInitializer, which sits inside that chain. The GoogleInitializer
 * bound under GOOGLE_INITIALIZER is a singleton reached by the startup chain, the lazy provider
 * and the rewarded controller, and most bindings are singletons, so the flag values seen at first
 * injection decide the implementation for the life of the component.
 */
package mobi.garlavel.di.module

import android.app.Application
import android.content.Context

import co.`milavia`.bricks.ads.IUserDataProvider
import co.`milavia`.bricks.ads.double_native.DoubleNativeManagerConfig
import co.`milavia`.bricks.ads.headerbidding.storage.BidsComparator
import co.`milavia`.bricks.ads.headerbidding.storage.NativeBidsStorage
import co.`milavia`.bricks.ads.in_house_native.TestModeExtrasProvider
import co.`milavia`.bricks.ads.network.MiteZaConnectionInfoProvider
import co.`milavia`.bricks.ads.util.init.InitializerProvider
import co.`milavia`.bricks.ads.util.init.SimpleInitializerProvider
import co.`milavia`.bricks.ads.util.init.SingletonCompositeInitializer
import co.`milavia`.bricks.ads.util.init.global.MiteZaInitializer
import co.`milavia`.bricks.ads.util.init.global.LazySdkInitializationControllerInitializer
import co.`milavia`.bricks.ads.util.init.global.MaxInitializer
import co.`milavia`.bricks.ads.util.init.lazy.FacebookBiddingTokenInitializer
import co.`milavia`.bricks.ads.util.init.lazy.GoogleInitializer
import co.`milavia`.bricks.app.logs.logAdOnStart
import co.`milavia`.bricks.rx.Initializer

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import mobi.garlavel.ads.AdsSoundStateProvider
import mobi.garlavel.ads.MiteZaImpressionListenerProvider
import mobi.garlavel.ads.UserDataProvider
import mobi.garlavel.ads.WatchdogInterstitialAndRewardedAdManager
import mobi.garlavel.ads.antifraud.FakeAntifraudController
import mobi.garlavel.ads.antifraud.ProtectiveAdController
import mobi.garlavel.ads.antifraud.ProtectiveAdControllerImpl
import mobi.garlavel.ads.criterions.ApplovinBannersMediationV2Criterion
import mobi.garlavel.ads.criterions.MaxBannerMediationCriterion
import mobi.garlavel.ads.criterions.PrebidUserAgentFsCriterion
import mobi.garlavel.ads.double_native.DoubleNativeConfig
import mobi.garlavel.ads.max.nativeads.MaxNativeAdsCriterion
import mobi.garlavel.analytics.inner.AdmobAdapterStatusTrackerImpl
import mobi.garlavel.analytics.inner.SdkInitializationTimeTrackerImpl
import mobi.garlavel.analytics.logs.MiteZaTechEventsLogger
import mobi.garlavel.app.inHouseNative.InHouseNativeCriterion
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.app.settings.entities.experiments.adblocker.AdBlockerAnalyticsController
import mobi.garlavel.app.settings.entities.experiments.adblocker.AdBlockerAnalyticsCriterion
import mobi.garlavel.app.settings.entities.experiments.adblocker.FakeAdBlockerAnalyticsController
import mobi.garlavel.app.settings.entities.experiments.adblocker.RealAdBlockerAnalyticsController
import mobi.garlavel.common.mobi.garlavel.interstitial.action.main.interfaces.InterstitialFullScreenHelper
import mobi.garlavel.common.mobi.garlavel.interstitial.action.utils.VivoFullScreenHelper
import mobi.garlavel.common.mobi.garlavel.interstitial.rewarded.criterions.AdmobOpenStudioRewardedCriterion
import mobi.garlavel.common.mobi.garlavel.interstitial.rewarded.criterions.AdmobRewardedCriterion
import mobi.garlavel.config.Project
import mobi.garlavel.debugpanel.DebugPanelCriterion
import mobi.garlavel.debugpanel.ads.AdsTestModeManager
import mobi.garlavel.di.ads.LazyInitializersFactory
import mobi.garlavel.di.ads.LazyInitializersFactoryIdp
import mobi.garlavel.di.ads.LazyInitializersFactoryIfn
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.interstitial.AdOnStartManager
import mobi.garlavel.interstitial.AdmobAdAnalytics
import mobi.garlavel.interstitial.action.criterions.InterstitialActionCriterion
import mobi.garlavel.interstitial.action.main.fake.FakeContentCounterController
import mobi.garlavel.interstitial.action.main.fake.FakeInterstitialActionClickController
import mobi.garlavel.interstitial.action.main.fake.FakeInterstitialActionLoadingController
import mobi.garlavel.interstitial.action.main.interfaces.ContentCounterController
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionClickController
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionLoadingController
import mobi.garlavel.interstitial.action.main.real.RealContentCounterController
import mobi.garlavel.interstitial.action.main.real.RealInterstitialActionClickController
import mobi.garlavel.interstitial.action.main.real.RealInterstitialActionLoadingController
import mobi.garlavel.interstitial.onbutton.InterstitialOnButtonCriterion
import mobi.garlavel.interstitial.onbutton.main.FakeOnButtonBlurController
import mobi.garlavel.interstitial.onbutton.main.OnButtonBlurController
import mobi.garlavel.interstitial.onbutton.main.RealOnButtonBlurController
import mobi.garlavel.interstitial.onstart.InterstitialOnStartWithFacebookCriterion
import mobi.garlavel.interstitial.onstart.loader.cache.AdOnStartCacheLoader
import mobi.garlavel.interstitial.onstart.loader.cache.AppOpenAdmobCacheLoader
import mobi.garlavel.interstitial.onstart.loader.cache.FakeAdOnStartCacheLoader
import mobi.garlavel.interstitial.onstart.loader.cache.InterstitialAdmobCacheLoader
import mobi.garlavel.interstitial.onstart.loader.cache.InterstitialMaxCacheLoader
import mobi.garlavel.interstitial.onstart.model.appopen.AdmobAppOpenAdSaver
import mobi.garlavel.interstitial.onstart.model.interstitial.admob.AdmobInterstitialAdSaver
import mobi.garlavel.interstitial.onstart.model.interstitial.admob.FakeAdmobInterstitialAdSaver
import mobi.garlavel.interstitial.onstart.model.interstitial.admob.RealAdmobInterstitialAdSaver
import mobi.garlavel.interstitial.onstart.model.interstitial.max.MaxInterstitialAdSaver
import mobi.garlavel.interstitial.rewarded.FakeRewardedController
import mobi.garlavel.interstitial.rewarded.RealRewardedController
import mobi.garlavel.interstitial.rewarded.RewardedInterstitialController
import mobi.garlavel.interstitial.separatedActivity.admob.appopen.AppOpenSeparatedActivityConfig
import mobi.garlavel.interstitial.separatedActivity.admob.interstitial.AdmobInterstitialSeparatedActivityConfig
import mobi.garlavel.interstitial.separatedActivity.max.MaxInterstitialSeparatedActivityConfig
import mobi.garlavel.interstitial.separatedActivity.warmmanager.AdOnStartCooldownManager
import mobi.garlavel.map.LastGeoLocationHolder
import mobi.garlavel.privacy.PrivacyController
import mobi.garlavel.privacy.gdpr.GdprConsentController
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.studio.ab.StudioCriterion
import mobi.garlavel.util.DeviceManufacturers
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

/**
 * Provider methods are instance members, but the class has no constructor arguments or fields, so
 * Dagger can create it on its own; the only member that is not a provider is resolveMaxSdkKey.
 */
@Module
class AppAdModule {

    /**
     * Returns the single startup Initializer. Because the result is a singleton, each flag is read
     * only once here, and a flag that changes later neither adds nor removes an SDK from this
     * chain.
     */
    @Provides
    @Singleton
    fun getAdInitializer(
        application: Application,
        initializerProvider: InitializerProvider,
        gdprConsentController: GdprConsentController,
        adsSoundStateProvider: AdsSoundStateProvider,
        miteZaTechEventsLogger: MiteZaTechEventsLogger,
        appExperimentsHelper: GarlaVelAppExperimentsHelper,
        appFeaturesHelper: GarlaVelAppFeaturesHelper,
        maxBannerMediationCriterion: MaxBannerMediationCriterion,
        applovinBannersMediationV2Criterion: ApplovinBannersMediationV2Criterion,
        applovinNativeAdsCriterion: MaxNativeAdsCriterion,
        miteZaImpressionListenerProvider: MiteZaImpressionListenerProvider,
        miteZaConnectionInfoProvider: MiteZaConnectionInfoProvider,
        @Named(GOOGLE_INITIALIZER) googleInitializer: GoogleInitializer,
        maxInterstitialConfig: MaxInterstitialSeparatedActivityConfig,
        admobRewardedCriterion: AdmobRewardedCriterion
    ): Initializer {
        // Initializers are collected in the order added. MiteZa and the lazy SDK controller are
        // always present; MAX, Google and the Facebook bidding token are conditional.
        val initializers = mutableListOf<Initializer>().apply {
            // MiteZaInitializer receives the consent state taken from GdprConsentController rather
            // than the controller itself, plus the impression listener, sound state, tech event
            // logger and connection info.
            add(
                MiteZaInitializer(
                    application,
                    gdprConsentController.gdprState,
                    miteZaImpressionListenerProvider.impressionListener,
                    adsSoundStateProvider,
                    miteZaTechEventsLogger,
                    miteZaConnectionInfoProvider
                )
            )
            // Starts the controller that later runs the SDKs listed by the InitializerProvider;
            // adding it second queues it right after MiteZaInitializer in the composite.
            add(LazySdkInitializationControllerInitializer(initializerProvider))

            // MAX is initialized when any one of four consumers is on: legacy banner mediation,
            // native ads, banner mediation V2 or the MAX interstitial. For example, with only the
            // legacy banner criterion enabled the block still runs, and the key comes from the
            // else branch of resolveMaxSdkKey.
            if (maxBannerMediationCriterion.isMediationEnabled() ||
                applovinNativeAdsCriterion.isMaxNativeEnabled() ||
                applovinBannersMediationV2Criterion.isMediationEnabled() ||
                maxInterstitialConfig.isMaxInterstitialEnabled
            ) {
                // The key is chosen by a fixed precedence, not by whichever criterion opened this
                // block.
                val sdkKey = resolveMaxSdkKey(
                    applovinBannersMediationV2Criterion,
                    applovinNativeAdsCriterion,
                    appExperimentsHelper,
                    maxInterstitialConfig
                )
                add(
                    MaxInitializer(
                        application,
                        gdprConsentController.gdprState,
                        sdkKey
                    )
                )
            }

            // The shared GoogleInitializer joins the startup chain only when AdMob rewarded ads
            // are enabled; the same instance is also handed to the lazy factories in
            // provideInitializerProvider and to RealRewardedController.
            if (admobRewardedCriterion.isRewardedEnabled())
                add(googleInitializer)

            // Either the remote feature parameters or the prebid experiment is enough to turn
            // Facebook bidding on; only both false leaves the token initializer out.
            val isFacebookBiddingEnabled =
                appFeaturesHelper.prebidNativeHeaderBiddingParams.isFacebookBiddingEnabled
                        || appExperimentsHelper.facebookPrebidBidding.isExperimentEnabled

            if (isFacebookBiddingEnabled) {
                add(FacebookBiddingTokenInitializer(application))
            }
        }
        // The wrapped list holds the two unconditional entries plus zero to three conditional
        // ones, so two to five initializers in all.
        return SingletonCompositeInitializer(initializers)
    }

    /**
     * When the criterion is off, the dagger.Lazy is never resolved, so
     * RealAdBlockerAnalyticsController and its dependencies are not constructed; the fake is
     * created directly with no arguments.
     */
    @Provides
    @Singleton
    fun provideAdBlockerAnalyticsController(
        adBlockerAnalyticsController: dagger.Lazy<RealAdBlockerAnalyticsController>,
        adBlockerAnalyticsCriterion: AdBlockerAnalyticsCriterion
    ): AdBlockerAnalyticsController {
        return if (adBlockerAnalyticsCriterion.isAdBlockerAnalyticsEnabled) {
            adBlockerAnalyticsController.get()
        } else {
            FakeAdBlockerAnalyticsController()
        }
    }

    /**
     * Picks at most one cache loader for the ad shown on start. Every real loader gets the same
     * analytics, on-start manager, watchdog, dispatchers and cooldown manager and differs only in
     * its config and saver; with no cache flag on, FakeAdOnStartCacheLoader is returned.
     */
    @Provides
    @Singleton
    fun provideAdOnStartCacheLoader(
        maxInterstitialConfig: MaxInterstitialSeparatedActivityConfig,
        appOpenSeparatedActivityConfig: AppOpenSeparatedActivityConfig,
        admobInterstitialConfig: AdmobInterstitialSeparatedActivityConfig,
        admobInterstitialAdSaver: AdmobInterstitialAdSaver,
        interstitialOnStartManager: AdOnStartManager,
        admobAdAnalytics: AdmobAdAnalytics,
        watchdogAdManager: WatchdogInterstitialAndRewardedAdManager,
        dispatchersProvider: CoroutinesDispatchersProvider,
        maxInterstitialAdSaver: MaxInterstitialAdSaver,
        admobAppOpenAdSaver: AdmobAppOpenAdSaver,
        admobInterstitialSeparatedActivityConfig: AdmobInterstitialSeparatedActivityConfig,
        adOnStartCooldownManager: AdOnStartCooldownManager,
    ): AdOnStartCacheLoader {
        // Logs all three cache flags before choosing, so the log shows every flag that was on even
        // though only one loader is built.
        logAdOnStart("provideAdOnStartCacheLoader admob = ${admobInterstitialSeparatedActivityConfig.isCacheEnabled}, " +
                "max = ${maxInterstitialConfig.isCacheEnabled}, appopen ${appOpenSeparatedActivityConfig.isCacheEnabled}")
        // Branches are checked in order, so MAX beats app open and app open beats AdMob
        // interstitial: with MAX and app open both cache-enabled, only InterstitialMaxCacheLoader
        // is built. All three savers and configs are still constructed, because they are plain
        // parameters rather than dagger.Lazy.
        return when {
            maxInterstitialConfig.isCacheEnabled -> InterstitialMaxCacheLoader(
                maxInterstitialConfig,
                dispatchersProvider,
                admobAdAnalytics,
                interstitialOnStartManager,
                watchdogAdManager,
                maxInterstitialAdSaver,
                adOnStartCooldownManager
            )
            appOpenSeparatedActivityConfig.isCacheEnabled -> AppOpenAdmobCacheLoader(
                appOpenSeparatedActivityConfig,
                dispatchersProvider,
                admobAdAnalytics,
                interstitialOnStartManager,
                watchdogAdManager,
                admobAppOpenAdSaver,
                adOnStartCooldownManager
            )
            admobInterstitialSeparatedActivityConfig.isCacheEnabled -> InterstitialAdmobCacheLoader(
                admobInterstitialConfig,
                dispatchersProvider,
                admobAdAnalytics,
                interstitialOnStartManager,
                watchdogAdManager,
                admobInterstitialAdSaver,
                adOnStartCooldownManager
            )
            else -> FakeAdOnStartCacheLoader()
        }
    }

    /**
     * Returns the real saver when either the AdMob interstitial experiment or the
     * on-start-with-Facebook criterion is on; only both off gives the fake. For example,
     * experiment off and Facebook criterion on yields RealAdmobInterstitialAdSaver. This binding
     * feeds provideAdOnStartCacheLoader, so a fake here is what InterstitialAdmobCacheLoader
     * receives if that loader is chosen.
     */
    @Provides
    @Singleton
    fun provideAdmobInterstitialAdSaver(
        admobInterstitialSeparatedActivityConfig: AdmobInterstitialSeparatedActivityConfig,
        interstitialOnStartWithFacebookCriterion: InterstitialOnStartWithFacebookCriterion
    ): AdmobInterstitialAdSaver {
        return if (!admobInterstitialSeparatedActivityConfig.isExperimentEnabled &&
            !interstitialOnStartWithFacebookCriterion.isInterstitialOnStartWithFacebookEnabled) {
            FakeAdmobInterstitialAdSaver()
        } else {
            RealAdmobInterstitialAdSaver()
        }
    }

    @Provides
    fun provideAntifraudAdController(
        protectiveAdController: dagger.Lazy<ProtectiveAdControllerImpl>,
        appExperimentsHelper: GarlaVelAppExperimentsHelper
    ): ProtectiveAdController {
        return if (appExperimentsHelper.protectiveMediaExperiment.isAdProtectionEnabled) {
            protectiveAdController.get()
        } else {
            FakeAntifraudController()
        }
    }

    /**
     * The real counter is backed by Prefs, and the fake takes no storage. The choice follows the
     * in-depth-with-Facebook check, not the isInterstitialActionEnabled check used by the click
     * and loading controllers.
     */
    @Provides
    @Singleton
    fun provideContentCounterController(
        interstitialActionCriterion: InterstitialActionCriterion,
        prefs: Prefs
    ): ContentCounterController =
        if (interstitialActionCriterion.isInterstitialInDepthWithFacebookEnabled()) {
            RealContentCounterController(prefs)
        } else {
            FakeContentCounterController()
        }

    /**
     * Reads the two values from DoubleNativeConfig once, at first injection, and passes them to
     * the DoubleNativeManagerConfig constructor.
     */
    @Provides
    @Singleton
    fun provideDoubleNativeManagerConfig(doubleNativeConfig: DoubleNativeConfig): DoubleNativeManagerConfig =
        DoubleNativeManagerConfig(
            doubleNativeConfig.isVideoEnabledInSecondaryPlacement,
            doubleNativeConfig.isFacebookEnabledInBothPlacements
        )

    /**
     * Injection sites must use the GOOGLE_INITIALIZER qualifier to get this object. As a
     * singleton, one GoogleInitializer serves the startup chain, the lazy initializer factories
     * and the rewarded controller, and building it also pulls in the AdMob adapter status and SDK
     * initialization time trackers.
     */
    @Provides
    @Singleton
    @Named(GOOGLE_INITIALIZER)
    fun provideGoogleInitializer(
        context: Context,
        gdprConsentController: GdprConsentController,
        appFeaturesHelper: GarlaVelAppFeaturesHelper,
        prefs: Prefs,
        admobAdapterStatusTrackerImpl: AdmobAdapterStatusTrackerImpl,
        sdkInitializationTimeTrackerImpl: SdkInitializationTimeTrackerImpl,
    ): GoogleInitializer {
        // The debug panel flag is read, but the initializer is always built without it
        prefs.getBoolean("prefs.debug_panel.adsDeubgPanel.google.enabled", false)

        // Arguments are positional: context, the current consent state, a null third argument, the
        // remote fixGoogleInitialization flag, then the two analytics trackers.
        return GoogleInitializer(
            context,
            gdprConsentController.gdprState,
            null,
            appFeaturesHelper.fixGoogleInitialization.isEnabled,
            admobAdapterStatusTrackerImpl,
            sdkInitializationTimeTrackerImpl
        )
    }

    /**
     * Builds the provider that the lazy SDK controller in the startup chain reads from; the
     * factory decides both which lazy initializers exist and which SDKs count as supported.
     */
    @Provides
    @Singleton
    fun provideInitializerProvider(
        application: Application,
        gdprConsentController: GdprConsentController,
        privacyController: PrivacyController,
        inHouseNativeCriterion: InHouseNativeCriterion,
        prebidUserAgentFsCriterion: PrebidUserAgentFsCriterion,
        @Named(GOOGLE_INITIALIZER) googleInitializer: GoogleInitializer
    ): InitializerProvider {
        // Only Project.IDP selects LazyInitializersFactoryIdp; every other project value falls to
        // LazyInitializersFactoryIfn.
        val lazyInitializerFactory: LazyInitializersFactory = when (Project.current) {
            Project.IDP -> LazyInitializersFactoryIdp()
            else -> LazyInitializersFactoryIfn()
        }
        // The initializer list and getSupportedSdk both come from the factory chosen above, so
        // switching projects changes both together.
        return SimpleInitializerProvider(
            lazyInitializerFactory.getLazyInitializers(
                application,
                gdprConsentController,
                privacyController,
                inHouseNativeCriterion,
                prebidUserAgentFsCriterion,
                googleInitializer
            ),
            lazyInitializerFactory.getSupportedSdk
        )
    }

    /**
     * Uses the same isInterstitialActionEnabled check as the loading controller below, so for a
     * given flag value both controllers are real or both are fake.
     */
    @Provides
    @Singleton
    fun provideInterstitialActionClickController(
        interstitialActionCriterion: InterstitialActionCriterion
    ): InterstitialActionClickController = if (interstitialActionCriterion.isInterstitialActionEnabled()) {
        RealInterstitialActionClickController()
    } else {
        FakeInterstitialActionClickController()
    }

    @Provides
    @Singleton
    fun provideInterstitialActionLoadingController(
        interstitialActionCriterion: InterstitialActionCriterion
    ): InterstitialActionLoadingController = if (interstitialActionCriterion.isInterstitialActionEnabled()) {
        RealInterstitialActionLoadingController()
    } else {
        FakeInterstitialActionLoadingController()
    }

    /**
     * The choice depends on the device maker, not on a flag: VivoFullScreenHelper, built with the
     * vertical feed criterion, is used only when DeviceManufacturers matches "vivo".
     */
    @Provides
    @Singleton
    fun provideInterstitialFullscreenHelper(verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion): InterstitialFullScreenHelper =
        if (DeviceManufacturers.isManufacturer("vivo")) {
            VivoFullScreenHelper(verticalFeedBarrelCriterion)
        } else {
            // An object expression with an empty body compiles only because
            // InterstitialFullScreenHelper has no abstract members, so this instance uses the
            // interface's default behaviour throughout.
            object : InterstitialFullScreenHelper {}
        }

    /**
     * The real blur controller is used only when the criterion says the interstitial button
     * element can be shown; otherwise the fake is bound to the same interface.
     */
    @Provides
    @Singleton
    fun provideOnButtonBlurController(
        interstitialOnButtonCriterion: InterstitialOnButtonCriterion
    ): OnButtonBlurController = if (interstitialOnButtonCriterion.isInterstitialButtonElementCanBeShown()) {
        RealOnButtonBlurController()
    } else {
        FakeOnButtonBlurController()
    }

    /**
     * Injection sites must request this with OPEN_STUDIO_REWARDED_CONTROLLER. It is gated by
     * AdmobOpenStudioRewardedCriterion, not by the AdmobRewardedCriterion that decides whether
     * GoogleInitializer joins the startup chain. So with open studio on and the other criterion
     * off, the controller holds a GoogleInitializer that getAdInitializer did not add.
     */
    @Provides
    @Named(OPEN_STUDIO_REWARDED_CONTROLLER)
    @Singleton
    fun provideRewardedChallengeInterstitialController(
        rewardedCriterion: AdmobOpenStudioRewardedCriterion,
        experementsHelper: GarlaVelAppExperimentsHelper,
        @Named(GOOGLE_INITIALIZER) googleInitializer: GoogleInitializer,
        admobAdAnalytics: AdmobAdAnalytics,
        context: Context,
        studioCriterion: StudioCriterion
    ): RewardedInterstitialController {
        // Arguments are positional: the background-thread initialization flag, the shared
        // GoogleInitializer, analytics, context, then timeout in seconds, cache size and ad unit
        // from StudioCriterion, and a fixed string literal last.
        return if (rewardedCriterion.isRewardedEnabled())
            RealRewardedController(
                experementsHelper.backgroundThreadGoogleInitialization.isBackgroundThreadGoogleInitializationEnabled,
                googleInitializer,
                admobAdAnalytics,
                context,
                studioCriterion.adTimeoutSeconds ,
                studioCriterion.adCacheSize,
                studioCriterion.admobAdUnit,
                "on_publishing"
            )
        else FakeRewardedController()
    }

    /**
     * The return type is inferred as AdsTestModeManager; provideTestModeExtrasProvider relies on
     * this singleton to expose the same instance under another interface.
     */
    @Provides
    @Singleton
    fun provideAdsTestModeManager(
        prefs: Prefs,
        debugPanelCriterion: DebugPanelCriterion
    ) = AdsTestModeManager(
        prefs,
        debugPanelCriterion
    )

    /**
     * Sets the precedence when several MAX features are on: interstitial config first, then banner
     * mediation V2, then native, then the legacy banner experiment. For example, with V2 and
     * native both enabled the V2 experiment key is used and the native key is ignored. From
     * getAdInitializer, the else branch is reached only when legacy banner mediation alone opened
     * the block.
     */
    private fun resolveMaxSdkKey(
        applovinBannersMediationV2Criterion: ApplovinBannersMediationV2Criterion,
        applovinNativeAdsCriterion: MaxNativeAdsCriterion,
        appExperimentsHelper: GarlaVelAppExperimentsHelper,
        maxInterstitialConfig: MaxInterstitialSeparatedActivityConfig,
    ): String = when {
        maxInterstitialConfig.isMaxInterstitialEnabled -> maxInterstitialConfig.maxSdkKey
        applovinBannersMediationV2Criterion.isMediationEnabled() -> appExperimentsHelper.maxAdsBannersV2Experiment.sdkKey
        applovinNativeAdsCriterion.isMaxNativeEnabled() -> applovinNativeAdsCriterion.sdkKey
        else -> appExperimentsHelper.maxAdsBannersExperiment.sdkKey
    }

    /**
     * Each of these six providers builds a separate NativeBidsStorage under its own name, all with
     * the injected BidsComparator. Without the qualifiers, Dagger would see six bindings of one
     * type and report duplicate bindings.
     */
    @Provides
    @Named(PRIMARY_NATIVE_BID_STORAGE)
    @Singleton
    fun providePrimaryNativeBidStorage(bidsComparator: BidsComparator) =
        NativeBidsStorage(bidsComparator)

    /**
     * This is a separate singleton from the primary storage. Requesting the wrong name gives
     * another storage instance rather than an error, since all six share one type.
     */
    @Provides
    @Named(SECONDARY_NATIVE_BID_STORAGE)
    @Singleton
    fun provideSecondaryNativeBidStorage(bidsComparator: BidsComparator) =
        NativeBidsStorage(bidsComparator)

    @Provides
    @Named(GALLERY_BIDS)
    @Singleton
    fun provideGalleryBidsStorage(bidsComparator: BidsComparator) =
        NativeBidsStorage(bidsComparator)

    /**
     * This is a different instance from GALLERY_BIDS despite the similar name.
     */
    @Provides
    @Named(NEW_GALLERY_BIDS)
    @Singleton
    fun provideNewGalleryBidsStorage(bidsComparator: BidsComparator) =
        NativeBidsStorage(bidsComparator)

    @Provides
    @Named(COMMENTS_BIDS)
    @Singleton
    fun provideCommentsBidsStorage(bidsComparator: BidsComparator) =
        NativeBidsStorage(bidsComparator)

    @Provides
    @Named(REPLIES_BIDS)
    @Singleton
    fun provideRepliesBidsStorage(bidsComparator: BidsComparator) =
        NativeBidsStorage(bidsComparator)

    /**
     * Binds the interface to the existing AdsTestModeManager singleton instead of creating a new
     * object, so the manager and TestModeExtrasProvider callers work on the same instance.
     */
    @Provides
    @Singleton
    fun provideTestModeExtrasProvider(
        adsTestModeManager: AdsTestModeManager
    ): TestModeExtrasProvider = adsTestModeManager

    /**
     * Combines the auth session and the last known location into the library's IUserDataProvider;
     * the component keeps one instance.
     */
    @Provides
    @Singleton
    fun provideUserDataProvider(
        authSessionManager: AuthSessionManager,
        lastGeoLocationHolder: LastGeoLocationHolder
    ): IUserDataProvider = UserDataProvider (authSessionManager, lastGeoLocationHolder)

    companion object {
        const val PRIMARY_NATIVE_BID_STORAGE = "primary_native_bid_storage"
        const val SECONDARY_NATIVE_BID_STORAGE = "secondary_native_bid_storage"
        const val GALLERY_BIDS = "GalleryBids"
        const val NEW_GALLERY_BIDS = "NewGalleryBids"
        const val COMMENTS_BIDS = "CommentsBids"
        const val REPLIES_BIDS = "RepliesBids"
        const val OPEN_STUDIO_REWARDED_CONTROLLER = "OPEN_STUDIO_REWARDED_CONTROLLER"
        // Appears on the provider and on every GoogleInitializer parameter in this module; an
        // unqualified GoogleInitializer request would not match this binding.
        const val GOOGLE_INITIALIZER = "app_google_initializer"
        const val PRIMARY_NATIVE_HEADER_BIDDING_FEATURES_LISTENER = "primary_native_header_bidding_features_listener"
        const val SECONDARY_NATIVE_HEADER_BIDDING_FEATURES_LISTENER = "secondary_native_header_bidding_features_listener"
    }
}
