/*
 * Wires the ad objects that live for one activity into Dagger: the banner analytics listener, the
 * banner controller, the on-start interstitial loader and its show-decision manager, the fraud
 * sensor, and the banner header-bidding controller. Most providers read criterion or config flags
 * and walk an ordered `when`, so the first enabled flag picks a real implementation and the rest
 * fall back to a fake one. The providers also feed each other: the named banner listener goes into
 * the banner controller, and the controller goes into the on-start loader. The fraud sensor init
 * helper feeds the fraud sensor manager, which the analytics receive lazily.
 */
package mobi.garlavel.di.module

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import co.`milavia`.bricks.ads.BannerAdListener
import co.`milavia`.bricks.ads.BannerAdManagerBase
import co.`milavia`.bricks.ads.IUserDataProvider
import co.`milavia`.bricks.ads.headerbidding.controllers.IBannerHeaderBiddingController
import co.`milavia`.bricks.ads.headerbidding.controllers.engine_v3.BannerHeaderBiddingControllerV3
import co.`milavia`.bricks.ads.headerbidding.logs.IHeaderBiddingLogger
import co.`milavia`.bricks.ads.headerbidding.price.PriceMapper
import co.`milavia`.bricks.ads.headerbidding.storage.BannerBidsStorage
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.banner.BannerKeywordsMapper
import co.`milavia`.bricks.ads.manager.FraudSensorManager
import co.`milavia`.bricks.ads.manager.IFraudSensorManager
import co.`milavia`.bricks.ads.manager.FraudSensorInitHelper

import com.google.gson.Gson

import dagger.Lazy
import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Provider

import mobi.garlavel.ads.AdditionalNativeRendererRegisterIdp
import mobi.garlavel.ads.AdditionalNativeRendererRegisterIfn
import mobi.garlavel.ads.IAdditionalNativeRendererRegister
import mobi.garlavel.ads.LogsBannerLogger
import mobi.garlavel.ads.UserDataProvider
import mobi.garlavel.ads.WatchdogBannerAdManager
import mobi.garlavel.ads.WatchdogInterstitialAndRewardedAdManager
import mobi.garlavel.ads.criterions.AdmobBannerMediationCriterion
import mobi.garlavel.ads.criterions.ApplovinBannersMediationV2Criterion
import mobi.garlavel.ads.criterions.BannerAdmobTier3Criterion
import mobi.garlavel.ads.criterions.BannerAdmobV2Criterion
import mobi.garlavel.ads.criterions.BannerHeaderBiddingCriterion
import mobi.garlavel.ads.criterions.BannerMediationCriterion
import mobi.garlavel.ads.criterions.FraudSensorCriterion
import mobi.garlavel.ads.criterions.MaxBannerMediationCriterion
import mobi.garlavel.ads.double_native.DoubleNativeConfig
import mobi.garlavel.ads.headerbidding.HeaderBiddingAnalyticsListener
import mobi.garlavel.ads.headerbidding.HeaderBiddingControllerLifecycleHandler
import mobi.garlavel.ads.headerbidding.engine_v3.BannerHeaderBiddingFeaturesListenerV3
import mobi.garlavel.ads.in_house_mediation.InHouseBannerMediationCriterion
import mobi.garlavel.ads.in_house_mediation.banner.InHouseBannerBidFloorProvider
import mobi.garlavel.analytics.inner.monetization.AdInnerEventsTracker
import mobi.garlavel.analytics.logs.LogsFacade
import mobi.garlavel.app.ab.ads.BiddingExperimentHelper
import mobi.garlavel.app.ads.HideAdBannerCriterion
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.app.settings.analytics.GarlaVelExperimentsAnalytics
import mobi.garlavel.app.settings.di.annotations.Features
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade
import mobi.garlavel.config.Project
import mobi.garlavel.debugpanel.ads.AdsTestModeManager
import mobi.garlavel.di.module.ads.CommentsNativeAdModule
import mobi.garlavel.di.module.ads.NewGalleryNativeAdModule
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.content.GalleryContentProvider
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.interstitial.AdOnStartManager
import mobi.garlavel.interstitial.AdmobAdAnalytics
import mobi.garlavel.interstitial.AdmobTimeoutBeforeInitializationCriterion
import mobi.garlavel.interstitial.FakeNeedShowAdOnStartManager
import mobi.garlavel.interstitial.NeedShowAdOnStartManager
import mobi.garlavel.interstitial.action.criterions.InterstitialActionCriterion
import mobi.garlavel.interstitial.action.main.fake.FakeInterstitialInActionAdController
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialInActionAdController
import mobi.garlavel.interstitial.action.main.real.RealInterstitialInActionAdController
import mobi.garlavel.interstitial.onbutton.main.FakeOnButtonInsertRemoveItemStateController
import mobi.garlavel.interstitial.onbutton.main.OnButtonInsertRemoveItemStateController
import mobi.garlavel.interstitial.onbutton.main.RealOnButtonInsertRemoveItemStateController
import mobi.garlavel.interstitial.onstart.AdmobAppOpenExperimentManager
import mobi.garlavel.interstitial.onstart.AdmobInterstitialOnStartExperimentManager
import mobi.garlavel.interstitial.onstart.AppOpenNeedShowAdOnStartManager
import mobi.garlavel.interstitial.onstart.InterstitialNeedShowAdOnStartManager
import mobi.garlavel.interstitial.onstart.InterstitialOnStartWithFacebookCriterion
import mobi.garlavel.interstitial.onstart.InterstitialProgressBarCriterion
import mobi.garlavel.interstitial.onstart.loader.interfaces.AdOnStartLoader
import mobi.garlavel.interstitial.onstart.loader.interfaces.FakeAdOnStartLoader
import mobi.garlavel.interstitial.onstart.loader.progress.AppOpenAdmobLoader
import mobi.garlavel.interstitial.onstart.loader.progress.InterstitialAdmobLoader
import mobi.garlavel.interstitial.onstart.loader.progress.InterstitialMaxLoader
import mobi.garlavel.interstitial.onstart.model.appopen.AdmobAppOpenAdSaver
import mobi.garlavel.interstitial.onstart.model.interstitial.admob.AdmobInterstitialAdSaver
import mobi.garlavel.interstitial.onstart.model.interstitial.max.MaxInterstitialAdSaver
import mobi.garlavel.interstitial.separatedActivity.admob.appopen.AppOpenSeparatedActivityConfig
import mobi.garlavel.interstitial.separatedActivity.admob.appopen.SeparatedActivityAppOpenNeedShowAdOnStartManager
import mobi.garlavel.interstitial.separatedActivity.admob.interstitial.AdmobInterstitialSeparatedActivityConfig
import mobi.garlavel.interstitial.separatedActivity.admob.interstitial.SeparatedActivityInterstitialNeedShowAdOnStartManager
import mobi.garlavel.interstitial.separatedActivity.max.MaxInterstitialNeedShowManager
import mobi.garlavel.interstitial.separatedActivity.max.MaxInterstitialSeparatedActivityConfig
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.main.ad.BannerAdController
import mobi.garlavel.main.ad.BannerAdSemaphore
import mobi.garlavel.main.ad.FakeBannerAdController
import mobi.garlavel.main.ad.GoogleBannerAdAnalytics
import mobi.garlavel.main.ad.InHouseBannerAdAnalytics
import mobi.garlavel.main.ad.MaxBannerAdAnalytics
import mobi.garlavel.main.ad.RealBannerAdController
import mobi.garlavel.privacy.gdpr.GdprConsentController
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

/**
 * Including the two native-ad modules makes their bindings available in any component that
 * installs this module. The class and several of its methods are open, so a subclass can replace
 * how the banner controller, the in-action interstitial controller and the need-show manager are
 * chosen.
 */
@Module(includes = [CommentsNativeAdModule::class, NewGalleryNativeAdModule::class])
open class ActivityAdModule {

    /**
     * The result is activity-scoped and published under the `BANNER_ANALYTICS_LISTENER` name,
     * which is how `provideBannerAdController` finds it. `gson` and `experimentsAnalytics` are
     * resolved only in the branches that build `GoogleBannerAdAnalytics`. `fraudSensorManager` is
     * handed on still wrapped in `Lazy`, so the activity-scoped `FraudSensorManager` is not built
     * here.
     */
    @Provides
    @Named(BANNER_ANALYTICS_LISTENER)
    @ActivityScope
    fun provideBannerAdAnalytics(
        maxBannerMediationCriterion: MaxBannerMediationCriterion,
        maxBannerV2MediationCriterion: ApplovinBannersMediationV2Criterion,
        adInnerEventsTracker: AdInnerEventsTracker,
        admobBannerMediationCriterion: AdmobBannerMediationCriterion,
        admobBannerAdmobTier3Criterion: BannerAdmobTier3Criterion,
        admobBannerV2Criterion: BannerAdmobV2Criterion,
        gson: Lazy<Gson>,
        experimentsAnalytics: Lazy<GarlaVelExperimentsAnalytics>,
        fraudSensorCriterion: FraudSensorCriterion,
        fraudSensorManager: Lazy<IFraudSensorManager>
    ): BannerAdListener {
        // Branch order decides the outcome when several mediation criteria are enabled at once.
        // For example, if both `admobBannerMediationCriterion` and `maxBannerMediationCriterion`
        // report enabled, the Admob branch is reached first and `GoogleBannerAdAnalytics` is
        // returned.
        return when {
            // Admob V2 and Admob tier 3 are checked together and, like the next branch, build
            // `GoogleBannerAdAnalytics` with the same five arguments.
            admobBannerV2Criterion.isMediationEnabled() || admobBannerAdmobTier3Criterion.isMediationEnabled() ->
                GoogleBannerAdAnalytics(
                    adInnerEventsTracker,
                    gson.get(),
                    experimentsAnalytics.get(),
                    fraudSensorCriterion,
                    fraudSensorManager
                )
            admobBannerMediationCriterion.isMediationEnabled() -> {
                GoogleBannerAdAnalytics(
                    adInnerEventsTracker,
                    gson.get(),
                    experimentsAnalytics.get(),
                    fraudSensorCriterion,
                    fraudSensorManager
                )
            }
            // The Applovin V2 criterion is tested before the plain Max one. If both are enabled,
            // the result is `InHouseBannerAdAnalytics`, not `MaxBannerAdAnalytics`.
            maxBannerV2MediationCriterion.isMediationEnabled() -> {
                InHouseBannerAdAnalytics(
                    adInnerEventsTracker,
                    fraudSensorCriterion,
                    fraudSensorManager
                )
            }
            // `MaxBannerAdAnalytics` is reached only when no Admob criterion and not the V2
            // criterion is enabled.
            maxBannerMediationCriterion.isMediationEnabled() -> {
                MaxBannerAdAnalytics(
                    adInnerEventsTracker,
                    fraudSensorCriterion,
                    fraudSensorManager
                )
            }
            else -> {
                // With no mediation criterion enabled, the in-house analytics are used. It is the
                // same class the Applovin V2 branch returns.
                InHouseBannerAdAnalytics(
                    adInnerEventsTracker,
                    fraudSensorCriterion,
                    fraudSensorManager
                )
            }
        }
    }

    /**
     * This provider has no scope, so every injection point receives a new `BannerKeywordsMapper`
     * built from the current user data provider and bid floor provider.
     */
    @Provides
    fun provideBannerKeywordsMapper(
        userDataProvider: IUserDataProvider,
        bidFloorProvider: InHouseBannerBidFloorProvider
    ) = BannerKeywordsMapper(userDataProvider, bidFloorProvider)

    /**
     * The manager, lifecycle, logger, watchdog and content dependencies arrive as `Provider`s, so
     * they are only created if `createBannerAdController` chooses the real controller. The
     * listener, criteria, config and `FragmentManager` are injected directly, so they are resolved
     * even when a fake controller results. Activity scope means this one instance is also the one
     * handed to `provideInterstitialOnStartAdLoader`.
     */
    @Provides
    @ActivityScope
    fun provideBannerAdController(
        bannerAdManagerBaseProvider: Provider<BannerAdManagerBase>,
        activityLifecycleProvider: Provider<Lifecycle>,
        logsBannerLoggerProvider: Provider<LogsBannerLogger>,
        watchdogProvider: Provider<WatchdogBannerAdManager>,
        @Named(BANNER_ANALYTICS_LISTENER) bannerAdListener: BannerAdListener,
        contentProvider: Provider<GalleryContentProvider>,
        hideAdBannerCriterion: HideAdBannerCriterion,
        bannerMediationCriterion: BannerMediationCriterion,
        doubleNativeConfig: DoubleNativeConfig,
        verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion,
        fragmentManager: FragmentManager
    ): BannerAdController = createBannerAdController(
        bannerAdManagerBaseProvider,
        activityLifecycleProvider,
        logsBannerLoggerProvider,
        watchdogProvider,
        bannerAdListener,
        contentProvider,
        hideAdBannerCriterion,
        bannerMediationCriterion,
        doubleNativeConfig,
        verticalFeedBarrelCriterion,
        fragmentManager
    )

    /**
     * This is the overridable decision behind `provideBannerAdController`. Two gates each
     * short-circuit to `FakeBannerAdController`, and only when both pass are the providers
     * resolved.
     */
    protected open fun createBannerAdController(
        bannerAdManagerBaseProvider: Provider<BannerAdManagerBase>,
        activityLifecycleProvider: Provider<Lifecycle>,
        logsBannerLoggerProvider: Provider<LogsBannerLogger>,
        watchdogProvider: Provider<WatchdogBannerAdManager>,
        bannerAdListener: BannerAdListener,
        contentProvider: Provider<GalleryContentProvider>,
        hideAdBannerCriterion: HideAdBannerCriterion,
        bannerMediationCriterion: BannerMediationCriterion,
        doubleNativeConfig: DoubleNativeConfig,
        verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion,
        fragmentManager: FragmentManager
    ): BannerAdController {
        // Hiding is tested first, so a permanently hidden banner yields a fake controller without
        // consulting the mediation criterion.
        if (hideAdBannerCriterion.isBannerAlwaysHidden()) {
            return FakeBannerAdController()
        }
        // When banner mediation is disabled, the result is also a fake controller, even if the
        // banner is not hidden.
        if (!bannerMediationCriterion.isMediationEnabled()) {
            return FakeBannerAdController()
        }
        // Each real controller receives its own new `BannerAdSemaphore`. Because the provider is
        // activity-scoped, that means one semaphore per activity component.
        // `hideAdBannerCriterion` is passed on as well, so the controller can still consult it
        // after the always-hidden check above.
        return RealBannerAdController(
            bannerAdManagerBaseProvider.get(),
            activityLifecycleProvider.get(),
            logsBannerLoggerProvider.get(),
            watchdogProvider.get(),
            BannerAdSemaphore(),
            bannerAdListener,
            contentProvider.get(),
            doubleNativeConfig,
            hideAdBannerCriterion,
            verticalFeedBarrelCriterion,
            fragmentManager
        )
    }

    /**
     * This provider is unscoped. The choice depends only on `Project.current`, so it stays the
     * same for a given build flavour.
     */
    @Provides
    fun provideAdditionalNativeRendererRegister(): IAdditionalNativeRendererRegister {
        // The IDP project gets a newly constructed register on each injection. Every other project
        // gets `AdditionalNativeRendererRegisterIfn`, which is referenced without a constructor
        // call and so is a single object instance shared by all callers.
        return when (Project.current) {
            Project.IDP -> AdditionalNativeRendererRegisterIdp()
            else -> AdditionalNativeRendererRegisterIfn
        }
    }

    /**
     * Within one activity component, the real or fake insert/remove state controller is fixed by
     * whatever `isInterstitialActionEnabled()` returned when it was first requested.
     */
    @Provides
    @ActivityScope
    fun provideOnButtonRemoveItemController(interstitialActionCriterion: InterstitialActionCriterion): OnButtonInsertRemoveItemStateController {
        // The same criterion drives `provideInterstitialInDepthAdController`. There, however, the
        // real path additionally requires a `MenuActivity`.
        return if (interstitialActionCriterion.isInterstitialActionEnabled()) {
            RealOnButtonInsertRemoveItemStateController()
        } else {
            FakeOnButtonInsertRemoveItemStateController()
        }
    }

    /**
     * The real controller arrives as `Lazy`, so it is only constructed when it is actually
     * selected.
     */
    @Provides
    @ActivityScope
    open fun provideInterstitialInDepthAdController(
        realInterstitialInDepthAdControllerLazy: Lazy<RealInterstitialInActionAdController>,
        interstitialActionCriterion: InterstitialActionCriterion,
        activity: Activity,
    ): InterstitialInActionAdController {
        // Both conditions must hold. Any activity other than `MenuActivity` gets
        // `FakeInterstitialInActionAdController` even when the criterion is enabled, and a
        // `MenuActivity` gets the fake too when the criterion is off.
        return if (activity is MenuActivity && interstitialActionCriterion.isInterstitialActionEnabled()) {
            realInterstitialInDepthAdControllerLazy.get()
        } else {
            FakeInterstitialInActionAdController()
        }
    }

    /**
     * Every branch receives the activity-scoped `BannerAdController`, so the loader and the banner
     * code in the same activity share one controller. Unlike the need-show provider, all
     * dependencies here are injected eagerly rather than through `Lazy`. They are therefore built
     * whichever loader is chosen.
     */
    @Provides
    @ActivityScope
    fun provideInterstitialOnStartAdLoader(
        maxInterstitialConfig: MaxInterstitialSeparatedActivityConfig,
        appOpenSeparatedActivityConfig: AppOpenSeparatedActivityConfig,
        admobInterstitialConfig: AdmobInterstitialSeparatedActivityConfig,
        admobInterstitialAdSaver: AdmobInterstitialAdSaver,
        admobTimeoutBeforeInitializationCriterion: AdmobTimeoutBeforeInitializationCriterion,
        interstitialProgressBarCriterion: InterstitialProgressBarCriterion,
        admobInterstitialOnStartExperimentManager: AdmobInterstitialOnStartExperimentManager,
        interstitialOnStartManager: AdOnStartManager,
        admobAdAnalytics: AdmobAdAnalytics,
        watchdogAdManager: WatchdogInterstitialAndRewardedAdManager,
        dispatchersProvider: CoroutinesDispatchersProvider,
        maxInterstitialAdSaver: MaxInterstitialAdSaver,
        admobAppOpenAdSaver: AdmobAppOpenAdSaver,
        admobAppOpenExperimentManager: AdmobAppOpenExperimentManager,
        bannerAdController: BannerAdController,
        activity: FragmentActivity
    ): AdOnStartLoader {
        // Selection order is Max interstitial, then Admob app-open, then Admob interstitial, and
        // otherwise the fake loader. For example, with both the app-open and the Admob
        // interstitial configs enabled and Max disabled, `AppOpenAdmobLoader` is returned.
        return when {
            // The Max loader is the only real loader that does not take
            // `admobTimeoutBeforeInitializationCriterion` or an Admob experiment manager.
            maxInterstitialConfig.isMaxInterstitialEnabled -> InterstitialMaxLoader(
                maxInterstitialConfig,
                interstitialOnStartManager,
                dispatchersProvider,
                watchdogAdManager,
                maxInterstitialAdSaver,
                interstitialProgressBarCriterion,
                admobAdAnalytics,
                bannerAdController,
                activity
            )
            // The app-open loader pairs `admobAppOpenExperimentManager` with
            // `admobAppOpenAdSaver`. The interstitial branch below uses the interstitial
            // counterparts in the same argument positions.
            appOpenSeparatedActivityConfig.isExperimentEnabled -> AppOpenAdmobLoader(
                admobAppOpenExperimentManager,
                dispatchersProvider,
                admobAdAnalytics,
                interstitialOnStartManager,
                watchdogAdManager,
                admobAppOpenAdSaver,
                interstitialProgressBarCriterion,
                admobTimeoutBeforeInitializationCriterion,
                bannerAdController,
                activity
            )
            // Reached only when neither the Max config nor the app-open separated-activity config
            // is enabled.
            admobInterstitialConfig.isExperimentEnabled -> InterstitialAdmobLoader(
                admobInterstitialOnStartExperimentManager,
                dispatchersProvider,
                admobAdAnalytics,
                interstitialOnStartManager,
                watchdogAdManager,
                admobInterstitialAdSaver,
                interstitialProgressBarCriterion,
                admobTimeoutBeforeInitializationCriterion,
                bannerAdController,
                activity
            )
            else -> FakeAdOnStartLoader(
                dispatchersProvider,
                interstitialProgressBarCriterion,
                admobAdAnalytics,
                bannerAdController,
                activity
            )
        }
    }

    /**
     * `fraudSensorCriterion::getClientId` is passed as a bound function reference. The client id
     * is therefore read whenever `FraudSensorManager` invokes it, not captured once here. This
     * activity-scoped manager is the one that `provideBannerAdAnalytics` receives through `Lazy`.
     */
    @Provides
    @ActivityScope
    fun provideFraudSenseManager(
        context: Context,
        fraudSensorCriterion: FraudSensorCriterion,
        initHelper: FraudSensorInitHelper,
        @Named("is_tablet") isTablet: Boolean
    ): IFraudSensorManager = FraudSensorManager(
            context,
            fraudSensorCriterion::getClientId,
            initHelper,
            isTablet
    )

    /**
     * `gdprConsentController.gdprState` is evaluated while this provider runs, so the helper
     * receives whatever value that property holds when the activity component first needs the
     * helper.
     */
    @Provides
    @ActivityScope
    fun provideFraudSensorInitHelper(
        activity: Activity,
        gdprConsentController: GdprConsentController
    ) = FraudSensorInitHelper(
            activity,
            gdprConsentController.gdprState
    )

    /**
     * Besides returning the controller, this provider registers a lifecycle observer as a side
     * effect. The activity scope ensures that happens once per component rather than on every
     * injection. `bidsStorage` is resolved immediately, while `priceMapper` and `logsFacade` are
     * passed on still wrapped in `Lazy`.
     */
    @Provides
    @ActivityScope
    fun provideBannerHeaderBiddingController(
        context: Context,
        headerBiddingAnalyticsListener: HeaderBiddingAnalyticsListener,
        @Named("activity") lifecycle: Lifecycle,
        @Features featuresManager: AppSettingsManagerFacade,
        userDataProvider: UserDataProvider,
        bidsStorage: Lazy<BannerBidsStorage>,
        adsTestModeManager: AdsTestModeManager,
        @Named("banner_header_bidding_logger")
        headerBiddingLogger: IHeaderBiddingLogger,
        priceMapper: Lazy<PriceMapper>,
        logsFacade: Lazy<LogsFacade>,
        biddingExperimentHelper: BiddingExperimentHelper,
        appFeaturesHelper: GarlaVelAppFeaturesHelper,
        appExperimentsHelper: GarlaVelAppExperimentsHelper,
        bannerHeaderBiddingCriterion: BannerHeaderBiddingCriterion,
        admobBannerMediationCriterion: AdmobBannerMediationCriterion,
        inHouseBannerMediationCriterion: InHouseBannerMediationCriterion,
        applovinBannersMediationV2Criterion: ApplovinBannersMediationV2Criterion
    ): IBannerHeaderBiddingController {
        // The controller is built first because the features listener below takes it as a
        // constructor argument.
        val bannerHeaderBiddingController = BannerHeaderBiddingControllerV3(
                userDataProvider,
                headerBiddingLogger,
                bidsStorage.get()
        )
        // All four mediation and header-bidding criteria, the feature and experiment helpers and
        // the test-mode manager go only to this listener, not to the controller itself.
        val featuresListener = BannerHeaderBiddingFeaturesListenerV3(
                context,
                featuresManager,
                bannerHeaderBiddingController,
                adsTestModeManager,
                biddingExperimentHelper,
                logsFacade,
                priceMapper,
                appFeaturesHelper,
                appExperimentsHelper,
                bannerHeaderBiddingCriterion,
                admobBannerMediationCriterion,
                inHouseBannerMediationCriterion,
                applovinBannersMediationV2Criterion
        )

        // The handler ties the listener, the controller and the analytics listener to the
        // lifecycle qualified as `"activity"`. With androidx `Lifecycle`, an observer added after
        // the owner has already advanced is still sent the events needed to catch up to the
        // current state.
        lifecycle.addObserver(
            HeaderBiddingControllerLifecycleHandler(
                featuresListener,
                bannerHeaderBiddingController,
                headerBiddingAnalyticsListener
            )
        )
        // Only the controller is returned. The features listener stays reachable solely through
        // the observer held by the lifecycle.
        return bannerHeaderBiddingController
    }

    /**
     * The candidate managers are injected as `Lazy`, so only the one that
     * `selectNeedShowAdOnStartManager` picks is ever constructed. The argument order of this call
     * differs from the parameter order above, so the parameters are matched by name and type
     * rather than position.
     */
    @Provides
    @ActivityScope
    fun provideNeedShowAdOnStart(
        interstitialOnStartWithFacebookCriterion: InterstitialOnStartWithFacebookCriterion,
        admobAppOpenExperimentManager: AdmobAppOpenExperimentManager,
        admobInterstitialSeparatedActivityConfig: AdmobInterstitialSeparatedActivityConfig,
        appOpenSeparatedActivityConfig: AppOpenSeparatedActivityConfig,
        interstitialNeedShowAdOnStartCriterion: Lazy<InterstitialNeedShowAdOnStartManager>,
        maxInterstitialSeparatedActivityConfig: MaxInterstitialSeparatedActivityConfig,
        maxInterstitialNeedShowManager: Lazy<MaxInterstitialNeedShowManager>,
        appOpenNeedShowAdOnStartCriterion: Lazy<AppOpenNeedShowAdOnStartManager>,
        separatedDefaultInterstitialNeedShowAdOnStartCriterion: Lazy<SeparatedActivityInterstitialNeedShowAdOnStartManager>,
        separatedDefaultAppOpenNeedShowAdOnStartCriterion: Lazy<SeparatedActivityAppOpenNeedShowAdOnStartManager>
    ): NeedShowAdOnStartManager {
        // The choice is delegated to an open method, so a subclass can change the order or the
        // outcome while keeping this binding and its scope.
        return selectNeedShowAdOnStartManager(
            interstitialOnStartWithFacebookCriterion,
            admobAppOpenExperimentManager,
            admobInterstitialSeparatedActivityConfig,
            maxInterstitialSeparatedActivityConfig,
            appOpenSeparatedActivityConfig,
            maxInterstitialNeedShowManager,
            interstitialNeedShowAdOnStartCriterion,
            appOpenNeedShowAdOnStartCriterion,
            separatedDefaultInterstitialNeedShowAdOnStartCriterion,
            separatedDefaultAppOpenNeedShowAdOnStartCriterion
        )
    }

    /**
     * The five flags are tested in a fixed order and the first true one wins. For example, if the
     * Facebook criterion and the Max config are both enabled, the interstitial need-show manager
     * is returned and the Max manager is never created.
     */
    protected open fun selectNeedShowAdOnStartManager(
        interstitialOnStartWithFacebookCriterion: InterstitialOnStartWithFacebookCriterion,
        admobAppOpenExperimentManager: AdmobAppOpenExperimentManager,
        admobInterstitialSeparatedActivityConfig: AdmobInterstitialSeparatedActivityConfig,
        maxInterstitialSeparatedActivityConfig: MaxInterstitialSeparatedActivityConfig,
        appOpenSeparatedActivityConfig: AppOpenSeparatedActivityConfig,
        maxInterstitialNeedShowManager: Lazy<MaxInterstitialNeedShowManager>,
        interstitialNeedShowAdOnStartCriterion: Lazy<InterstitialNeedShowAdOnStartManager>,
        appOpenNeedShowAdOnStartCriterion: Lazy<AppOpenNeedShowAdOnStartManager>,
        separatedDefaultInterstitialNeedShowAdOnStartCriterion: Lazy<SeparatedActivityInterstitialNeedShowAdOnStartManager>,
        separatedDefaultAppOpenNeedShowAdOnStartCriterion: Lazy<SeparatedActivityAppOpenNeedShowAdOnStartManager>
    ): NeedShowAdOnStartManager {
        // Order: Facebook on-start interstitial, Admob app-open experiment, Max separated
        // activity, Admob interstitial separated activity, app-open separated activity, and
        // otherwise a fake manager.
        return when {
            // This is the only branch that returns `InterstitialNeedShowAdOnStartManager`, and it
            // is checked before any experiment flag.
            interstitialOnStartWithFacebookCriterion.isInterstitialOnStartWithFacebookEnabled -> {
                interstitialNeedShowAdOnStartCriterion.get()
            }
            admobAppOpenExperimentManager.isAppOpenExperimentEnabled -> {
                appOpenNeedShowAdOnStartCriterion.get()
            }
            maxInterstitialSeparatedActivityConfig.isMaxInterstitialEnabled -> {
                maxInterstitialNeedShowManager.get()
            }
            admobInterstitialSeparatedActivityConfig.isExperimentEnabled -> {
                separatedDefaultInterstitialNeedShowAdOnStartCriterion.get()
            }
            appOpenSeparatedActivityConfig.isExperimentEnabled -> {
                separatedDefaultAppOpenNeedShowAdOnStartCriterion.get()
            }
            else -> {
                // A new fake is created each time this method runs. Through the scoped provider,
                // that means once per activity component.
                FakeNeedShowAdOnStartManager()
            }
        }
    }

    /**
     * Holds the qualifier string shared by the binding and its consumer.
     */
    companion object {

        const val BANNER_ANALYTICS_LISTENER = "bannerAdListener"
    }
}
