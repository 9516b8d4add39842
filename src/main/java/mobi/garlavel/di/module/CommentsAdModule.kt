/*
 * Wires native ads into the comments screen as two parallel Dagger graphs: unqualified or
 * COMMENTS_ADS bindings serve top-level comments, and REPLIES_ADS bindings serve replies. In each
 * graph an experiment criterion picks a real or fake placer, and the real placer draws ads from a
 * NativeAdFactory. That factory sits on a DefaultNativeAdManagerFactory whose in-house loader is a
 * NativeHeaderBiddingControllerV3, fed by a bids storage, a features listener, a waterfall
 * repository and a waterfall factory. Bindings marked CommentsScope are cached once per scope;
 * unscoped ones are rebuilt on every injection. The class is open, and NativeAdFactory
 * construction goes through protected open helpers, so a subclass module can swap how the factory
 * is built.
 */
package mobi.garlavel.di.module

import android.content.Context

import co.`milavia`.bricks.ads.IUserDataProvider
import co.`milavia`.bricks.ads.admob_native.AdmobNativeAdAnalytic
import co.`milavia`.bricks.ads.admob_native.AdmobNativeRepository
import co.`milavia`.bricks.ads.double_native.DoubleNativeAdManagerFactory
import co.`milavia`.bricks.ads.double_native.FakeDoubleNativeAdManagerFactory
import co.`milavia`.bricks.ads.headerbidding.controllers.INativeHeaderBiddingLoaderController
import co.`milavia`.bricks.ads.headerbidding.controllers.INativeInHouseHeaderBiddingLoaderController
import co.`milavia`.bricks.ads.headerbidding.logs.IHeaderBiddingLogger
import co.`milavia`.bricks.ads.headerbidding.price.PriceMapper
import co.`milavia`.bricks.ads.headerbidding.storage.NativeBidsStorage
import co.`milavia`.bricks.ads.in_house_mediation.InHouseBidFloorProvider
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.ApplovinEntryProvider
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.InHouseWaterfallRepository
import co.`milavia`.bricks.ads.in_house_native.TestModeExtrasProvider
import co.`milavia`.bricks.ads.in_house_native.waterfall.InHouseNativeWaterfallFactory
import co.`milavia`.bricks.ads.in_house_native.waterfall.NativeAdKeywordsMapper
import co.`milavia`.bricks.ads.in_house_native.waterfall.NativeAdTypeMapper
import co.`milavia`.bricks.ads.in_house_native.waterfall.NativeAdapterNameMapper
import co.`milavia`.bricks.ads.in_house_native.waterfall.NativeWaterfallDtoMapper
import co.`milavia`.bricks.ads.native_ad.DefaultNativeAdManagerFactory
import co.`milavia`.bricks.ads.native_ad.NativeAdManagerFactory
import co.`milavia`.bricks.rx.Initializer

import com.common.interfaces.NativeAdCommentsSourceType
import com.common.interfaces.NativeAdRepliesSourceType
import com.common.interfaces.NativeAdSourceType
import com.common.interfaces.NativeAdType
import com.miteza.native_ad.NativeAdMiteZaRepository
import com.miteza.webview.NativeAdViewBinder

import dagger.Lazy
import dagger.Module
import dagger.Provides

import javax.inject.Named

import mobi.garlavel.ads.NativeAdFactory
import mobi.garlavel.ads.NativeRendererRegister
import mobi.garlavel.ads.UserDataProvider
import mobi.garlavel.ads.WatchdogNativeAdManager
import mobi.garlavel.ads.admob_native.AdmobNativeConfig
import mobi.garlavel.ads.double_native.DoubleNativeConfig
import mobi.garlavel.ads.headerbidding.NativeHeaderBiddingAnalyticsListener
import mobi.garlavel.ads.headerbidding.engine_v3.NativeHeaderBiddingControllerV3
import mobi.garlavel.ads.headerbidding.engine_v3.NativeHeaderBiddingFeaturesListenerV3
import mobi.garlavel.ads.headerbidding.engine_v3.configs.mapper.FacebookConfigMapper
import mobi.garlavel.ads.headerbidding.engine_v3.configs.mapper.NativeConfigMapper
import mobi.garlavel.ads.headerbidding.engine_v3.configs.mapper.VastConfigMapper
import mobi.garlavel.ads.ids.NativeAdParamsProvider
import mobi.garlavel.ads.in_house_mediation.native_ad.InHouseNativeCommentsBidFloorProvider
import mobi.garlavel.ads.in_house_mediation.waterfall.impl.ApplovinEntryNativeProvider
import mobi.garlavel.ads.in_house_mediation.waterfall.impl.FakeApplovinEntryProvider
import mobi.garlavel.ads.in_house_mediation.waterfall.impl.InHouseNativeCommentsWaterfallStringProvider
import mobi.garlavel.ads.in_house_mediation.waterfall.impl.InHouseWaterfallRepositoryImpl
import mobi.garlavel.ads.max.nativeads.MaxNativeAdsCriterion
import mobi.garlavel.ads.report.FakeNativeReportListener
import mobi.garlavel.ads.report.NativeReportListener
import mobi.garlavel.analytics.inner.monetization.AdInnerEventsTracker
import mobi.garlavel.analytics.logs.LogsFacade
import mobi.garlavel.app.ab.ads.BiddingExperimentHelper
import mobi.garlavel.app.inHouseNative.InHouseNativeCommentsConfig
import mobi.garlavel.app.inHouseNative.InHouseNativeCriterion
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.app.settings.analytics.GarlaVelExperimentsAnalytics
import mobi.garlavel.app.settings.di.annotations.Features
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade
import mobi.garlavel.comments.nativeads.NativeMediationType
import mobi.garlavel.comments.nativeads.creators.NativeAdCommentModelCreator
import mobi.garlavel.comments.nativeads.creators.NativeAdModelCreator
import mobi.garlavel.comments.nativeads.experiment.NativeAdsInCommentsExperimentCriterion
import mobi.garlavel.comments.nativeads.nativeplacer.CommentsNativeAdsPlacerSettings
import mobi.garlavel.comments.nativeads.nativeplacer.FakeNativeAdsPlacer
import mobi.garlavel.comments.nativeads.nativeplacer.GarlaVelNativeAdsPlacer
import mobi.garlavel.comments.nativeads.nativeplacer.GarlaVelRepliesAdsPlacer
import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacementSettings
import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacer
import mobi.garlavel.comments.nativeads.nativeplacer.RepliesAdsPlacerSettings
import mobi.garlavel.comments.nativeads.nativeplacer.helpers.NativeAdsPositioningHelper
import mobi.garlavel.comments.nativeads.nativeplacer.interactor.NativeAdsStreamInteractor
import mobi.garlavel.debugpanel.ads.AdsTestModeManager
import mobi.garlavel.debugpanel.ads.FacebookNativeAdTypeManager
import mobi.garlavel.di.scope.CommentsScope
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.interstitial.onbutton.InterstitialOnButtonCriterion
import mobi.garlavel.main.ad.MaxNativeWaterfallAnalytics
import mobi.garlavel.main.ad.NativeAdAnalytics
import mobi.garlavel.main.ad.RealAdmobNativeAdAnalytic
import mobi.garlavel.rest.content.Comment

/**
 * Most providers come in pairs that differ only in qualifier and in which source type, storage,
 * mediation flag or labels they use. A change to one side usually needs the same change to the
 * other.
 */
@Module
open class CommentsAdModule {

    /**
     * Every REPLIES_ADS-qualified controller, features listener, entry provider and factory
     * resolves its source type here. That is how those objects end up tagged as replies rather
     * than comments.
     */
    @Provides
    @Named(REPLIES_ADS)
    @CommentsScope
    fun provideNativeAdRepliesSourceType(): NativeAdSourceType = NativeAdRepliesSourceType

    /**
     * This is the default source type for any injection point that asks without a qualifier. It is
     * what the comments features listener, the comments entry provider and the comments
     * NativeAdFactory receive.
     */
    @Provides
    @CommentsScope
    fun provideNativeAdSourceType(): NativeAdSourceType = NativeAdCommentsSourceType

    /**
     * Every dependency except the criterion is wrapped in Lazy, so none of the replies ad chain is
     * built when replies ads are off. Because the result is scoped, the criterion is read once,
     * and that decision holds for the rest of the scope.
     */
    @Provides
    @Named(REPLIES_ADS)
    @CommentsScope
    fun provideRepliesNativeAdsPlacer(
        nativeAdsStreamInteractor: Lazy<NativeAdsStreamInteractor>,
        @Named(REPLIES_ADS) nativeAdFactory: Lazy<NativeAdFactory>,
        nativeAdAnalytics: Lazy<NativeAdAnalytics>,
        watchdogNativeAdManager: Lazy<WatchdogNativeAdManager>,
        nativeAdsPositioningHelper: Lazy<NativeAdsPositioningHelper<Comment>>,
        nativeAdModelCreator: Lazy<NativeAdModelCreator<Comment>>,
        nativeAdViewBinder: Lazy<NativeAdViewBinder>,
        @Named(REPLIES_ADS) nativeAdsPlacementSettings: Lazy<NativeAdsPlacementSettings>,
        nativeReportListener: Lazy<NativeReportListener>,
        nativeAdsInCommentsExperimentCriterion: NativeAdsInCommentsExperimentCriterion,
        @Named(REPLIES_ADS) nativeMediationType: Lazy<NativeMediationType>
    ): NativeAdsPlacer<Comment> =
        if (nativeAdsInCommentsExperimentCriterion.isNativeAdsInRepliesEnabled()) {
            // The Lazy values are resolved in this order, and the factory get() builds the
            // REPLIES_ADS NativeAdFactory. Through that factory's manager factory, the replies
            // header-bidding chain can be pulled in the first time the in-house loader is
            // requested.
            GarlaVelRepliesAdsPlacer(
                nativeAdsStreamInteractor.get(),
                nativeAdFactory.get(),
                nativeAdAnalytics.get(),
                watchdogNativeAdManager.get(),
                nativeAdsPositioningHelper.get(),
                nativeAdModelCreator.get(),
                nativeAdViewBinder.get(),
                nativeAdsPlacementSettings.get(),
                nativeReportListener.get(),
                nativeMediationType.get()
            )
        } else {
            // Callers receive the same NativeAdsPlacer<Comment> type in both branches, so code
            // using the placer needs no null check or flag of its own.
            FakeNativeAdsPlacer()
        }

    /**
     * NONE whenever the comments experiment is off, whatever the AdMob config says. When it is on,
     * AdMob wins if enabled for comments, otherwise MiteZa is used. The result is cached for the
     * scope.
     */
    @Provides
    @CommentsScope
    fun provideNativeMediationType(
        admobNativeConfig: AdmobNativeConfig,
        nativeAdsInCommentsExperimentCriterion: NativeAdsInCommentsExperimentCriterion
    ): NativeMediationType =
        if (nativeAdsInCommentsExperimentCriterion.isNativeAdsInCommentsEnabled()) {
            if (admobNativeConfig.isEnabledInComments)
                NativeMediationType.ADMOB else NativeMediationType.FUN_PUB
        } else {
            NativeMediationType.NONE
        }

    /**
     * This mirrors the comments decision but reads only the replies flags. For example, with
     * replies enabled, isEnabledInReplies false and isEnabledInComments true, the result is
     * FUN_PUB here while the comments binding returns ADMOB. With replies disabled it is NONE,
     * whatever the AdMob config says.
     */
    @Provides
    @Named(REPLIES_ADS)
    @CommentsScope
    fun provideNativeMediationTypeInReplies(
        admobNativeConfig: AdmobNativeConfig,
        nativeAdsInCommentsExperimentCriterion: NativeAdsInCommentsExperimentCriterion
    ): NativeMediationType =
        if (nativeAdsInCommentsExperimentCriterion.isNativeAdsInRepliesEnabled()) {
            if (admobNativeConfig.isEnabledInReplies)
                NativeMediationType.ADMOB else NativeMediationType.FUN_PUB
        } else {
            NativeMediationType.NONE
        }

    /**
     * This is unscoped, so each request goes back to the InHouseNativeCommentsBidFloorProvider
     * binding. It backs the unqualified in-house waterfall chain.
     */
    @Provides
    fun provideInHouseBidFloorProvider(
        bidFloorProvider: InHouseNativeCommentsBidFloorProvider,
    ): InHouseBidFloorProvider = bidFloorProvider

    /**
     * The qualifier only creates a separate binding key for the replies graph. The value still
     * comes from the same InHouseNativeCommentsBidFloorProvider type as the unqualified binding.
     */
    @Provides
    @Named(REPLIES_ADS)
    fun provideRepliesInHouseBidFloorProvider(
        bidFloorProvider: InHouseNativeCommentsBidFloorProvider,
    ): InHouseBidFloorProvider = bidFloorProvider

    /**
     * A new InHouseWaterfallRepositoryImpl is built on each injection around the comments
     * waterfall string provider. It is unscoped, so holders do not share repository state through
     * this binding.
     */
    @Provides
    fun provideInHouseWaterfallRepository(
        waterfallStringProvider: InHouseNativeCommentsWaterfallStringProvider
    ): InHouseWaterfallRepository = InHouseWaterfallRepositoryImpl(
        waterfallStringProvider = waterfallStringProvider
    )

    /**
     * The replies repository wraps the same string provider type as the comments one. The replies
     * controller receives it as Lazy, so it is built only when the controller first resolves it.
     */
    @Provides
    @Named(REPLIES_ADS)
    fun provideRepliesInHouseWaterfallRepository(
        waterfallStringProvider: InHouseNativeCommentsWaterfallStringProvider
    ): InHouseWaterfallRepository = InHouseWaterfallRepositoryImpl(
        waterfallStringProvider = waterfallStringProvider
    )

    /**
     * Exposes the unqualified controller binding under the loader interface. The in-house
     * interface below asks for the same binding separately.
     */
    @Provides
    fun provideNativeHeaderBiddingController(
        nativeHeaderBiddingControllerV3: NativeHeaderBiddingControllerV3
    ): INativeHeaderBiddingLoaderController = nativeHeaderBiddingControllerV3

    /**
     * Builds the replies controller by hand. Source type, storage, features listener, waterfall
     * repository and waterfall factory all come from REPLIES_ADS bindings; the user data provider,
     * logger and analytics listener are shared with comments. Arguments are positional and their
     * order differs from the parameter list, so a reorder must follow the constructor. The binding
     * is unscoped, so each request creates a new controller.
     */
    @Provides
    @Named(REPLIES_ADS)
    fun provideNativeRepliesHeaderBiddingController(
        userDataProvider: IUserDataProvider,
        @Named("native_header_bidding_logger") headerBiddingLogger: IHeaderBiddingLogger,
        @Named(REPLIES_ADS) nativeAdSourceType: NativeAdSourceType,
        @Named(REPLIES_ADS) bidsStorage: NativeBidsStorage,
        @Named(REPLIES_ADS) featuresListener: NativeHeaderBiddingFeaturesListenerV3,
        nativeHeaderBiddingAnalyticsListener: NativeHeaderBiddingAnalyticsListener,
        @Named(REPLIES_ADS) inHouseWaterfallRepository: Lazy<InHouseWaterfallRepository>,
        @Named(REPLIES_ADS) inHouseNativeWaterfallFactory: Lazy<InHouseNativeWaterfallFactory>
    ): NativeHeaderBiddingControllerV3 =
        NativeHeaderBiddingControllerV3(
            userDataProvider,
            headerBiddingLogger, nativeAdSourceType, bidsStorage,
            inHouseWaterfallRepository, inHouseNativeWaterfallFactory, featuresListener,
            nativeHeaderBiddingAnalyticsListener
        )

    /**
     * Comments and replies alias two differently named storages ("CommentsBids" and
     * "RepliesBids"), so their controllers work against distinct NativeBidsStorage bindings.
     */
    @Provides
    @Named(REPLIES_ADS)
    fun provideRepliesNativeAdHeaderBiddingStorage(@Named("RepliesBids") bidsStorage: NativeBidsStorage): NativeBidsStorage =
        bidsStorage

    /**
     * Both replies controller interfaces resolve the unscoped replies controller binding. Each one
     * therefore receives its own NativeHeaderBiddingControllerV3 instance.
     */
    @Provides
    @Named(REPLIES_ADS)
    fun provideRepliesNativeHeaderBiddingController(
        @Named(REPLIES_ADS)
        nativeHeaderBiddingControllerV3: NativeHeaderBiddingControllerV3
    ): INativeHeaderBiddingLoaderController = nativeHeaderBiddingControllerV3

    /**
     * Exposes the unqualified controller under the in-house loader interface; this is the in-house
     * view of the comments graph.
     */
    @Provides
    fun provideNativeInHouseHeaderBiddingController(
        nativeHeaderBiddingControllerV3: NativeHeaderBiddingControllerV3
    ): INativeInHouseHeaderBiddingLoaderController = nativeHeaderBiddingControllerV3

    /**
     * The replies DefaultNativeAdManagerFactory receives this binding as a Lazy in-house provider.
     */
    @Provides
    @Named(REPLIES_ADS)
    fun provideRepliesNativeInHouseHeaderBiddingController(
        @Named(REPLIES_ADS) nativeHeaderBiddingControllerV3: NativeHeaderBiddingControllerV3
    ): INativeInHouseHeaderBiddingLoaderController = nativeHeaderBiddingControllerV3


    /**
     * Both NativeAdFactory paths inject this binding, so every comments and replies factory
     * receives a FakeDoubleNativeAdManagerFactory, whatever DoubleNativeConfig says.
     */
    @Provides
    fun provideDoubleNativeAdManagerFactory(): DoubleNativeAdManagerFactory {
        return FakeDoubleNativeAdManagerFactory()
    }

    /**
     * The unqualified storage resolves to the "CommentsBids" binding, so any unqualified
     * NativeBidsStorage request in this component gets the comments storage.
     */
    @Provides
    fun provideNativeAdHeaderBiddingStorage(@Named("CommentsBids") bidsStorage: NativeBidsStorage): NativeBidsStorage =
        bidsStorage

    /**
     * The comments features listener takes the unqualified source type. Apart from that argument,
     * its construction matches the replies listener below.
     */
    @Provides
    fun provideNativeHeaderBiddingFeaturesListener(
        context: Context,
        @Features
        featuresManager: AppSettingsManagerFacade,
        adsTestModeManager: AdsTestModeManager,
        nativeAdSourceType: NativeAdSourceType,
        logsFacade: LogsFacade,
        priceMapper: PriceMapper,
        appExperimentsHelper: GarlaVelAppExperimentsHelper,
        nativeConfigMapper: NativeConfigMapper,
        vastConfigMapper: VastConfigMapper,
        facebookConfigMapper: FacebookConfigMapper,
        biddingExperimentHelper: BiddingExperimentHelper
    ): NativeHeaderBiddingFeaturesListenerV3 = NativeHeaderBiddingFeaturesListenerV3(
        context,
        featuresManager,
        adsTestModeManager,
        nativeAdSourceType,
        logsFacade,
        priceMapper,
        appExperimentsHelper,
        nativeConfigMapper,
        vastConfigMapper,
        facebookConfigMapper,
        biddingExperimentHelper
    )

    /**
     * This is identical to the comments listener except that it takes the REPLIES_ADS source type.
     * Constructor arguments are positional in the same order, so a signature change must be
     * applied to both.
     */
    @Provides
    @Named(REPLIES_ADS)
    fun provideNativeHeaderBiddingFeaturesListenerV3(
        context: Context,
        @Features
        featuresManager: AppSettingsManagerFacade,
        adsTestModeManager: AdsTestModeManager,
        @Named(REPLIES_ADS) nativeAdSourceType: NativeAdSourceType,
        logsFacade: LogsFacade,
        priceMapper: PriceMapper,
        appExperimentsHelper: GarlaVelAppExperimentsHelper,
        nativeConfigMapper: NativeConfigMapper,
        vastConfigMapper: VastConfigMapper,
        facebookConfigMapper: FacebookConfigMapper,
        biddingExperimentHelper: BiddingExperimentHelper
    ): NativeHeaderBiddingFeaturesListenerV3 = NativeHeaderBiddingFeaturesListenerV3(
        context,
        featuresManager,
        adsTestModeManager,
        nativeAdSourceType,
        logsFacade,
        priceMapper,
        appExperimentsHelper,
        nativeConfigMapper,
        vastConfigMapper,
        facebookConfigMapper,
        biddingExperimentHelper
    )

    /**
     * A single NativeAdCommentModelCreator per scope is shared by every injection of
     * NativeAdModelCreator<Comment>, including the replies placer.
     */
    @Provides
    @CommentsScope
    fun provideCreator(): NativeAdModelCreator<Comment> =
        NativeAdCommentModelCreator()

    /**
     * Replies AdMob analytics. The Lazy tracker is resolved right away, so it is created as soon
     * as this scoped binding is first requested. The replies labels are passed positionally, and a
     * new FakeNativeReportListener is used instead of the scoped NativeReportListener binding.
     */
    @Provides
    @Named(REPLIES_ADS)
    @CommentsScope
    fun provideRepliesAdmobNativeAd(
        lazyAdInnerEventsTracker: Lazy<AdInnerEventsTracker>,
        garlaVelExperimentsAnalytics: GarlaVelExperimentsAnalytics,
        trackingValueProvider: TrackingValueProvider
    ): AdmobNativeAdAnalytic {
        val adInnerEventsTracker = lazyAdInnerEventsTracker.get()

        return RealAdmobNativeAdAnalytic(
            adInnerEventsTracker,
            "replies",
            "native_replies",
            garlaVelExperimentsAnalytics,
            trackingValueProvider,
            FakeNativeReportListener()
        )
    }

    /**
     * Publishes the unqualified DefaultNativeAdManagerFactory binding under its interface. The
     * comments NativeAdFactory below injects the concrete type directly.
     */
    @Provides
    @CommentsScope
    fun provideNativeAdManagerFactory(
        defaultFactory: DefaultNativeAdManagerFactory
    ): NativeAdManagerFactory {
        return defaultFactory
    }

    /**
     * The replies in-house controller is handed over as a Lazy. The replies header-bidding chain
     * is therefore built only when this factory first calls get on it, and at most once per scope,
     * because this binding is scoped.
     */
    @Provides
    @Named(REPLIES_ADS)
    @CommentsScope
    fun provideNativeAdRepliesManagerFactory(
        @Named(REPLIES_ADS) inHouseProvider: Lazy<INativeInHouseHeaderBiddingLoaderController>
    ): DefaultNativeAdManagerFactory {
        return DefaultNativeAdManagerFactory(
            inHouseProvider
        )
    }

    /**
     * Builds the comments factory through the overridable helper. Provider parameters list
     * admobNativeAdAnalytic earlier than the helper expects it, and the call passes it after
     * admobNativeConfig. Arguments are positional, so they must follow the helper's order, not
     * this one.
     */
    @Provides
    @CommentsScope
    fun provideNativeAdFactory(
        adInitializer: Initializer,
        nativeAdManagerFactory: DefaultNativeAdManagerFactory,
        nativeAdParamsProvider: NativeAdParamsProvider,
        nativeRendererRegister: NativeRendererRegister,
        adsTestModeManager: AdsTestModeManager,
        @Named(COMMENTS_ADS) nativeAdMiteZaRepository: Lazy<NativeAdMiteZaRepository>,
        @Named(COMMENTS_ADS) admobNativeRepository: Lazy<AdmobNativeRepository>,
        @Named(COMMENTS_ADS) admobNativeAdAnalytic: AdmobNativeAdAnalytic,
        nativeAdSourceType: NativeAdSourceType,
        inHouseNativeCommentsConfig: InHouseNativeCommentsConfig,
        inHouseNativeCriterion: InHouseNativeCriterion,
        maxNativeWaterfallAnalytics: MaxNativeWaterfallAnalytics,
        admobNativeConfig: AdmobNativeConfig,
        maxMediationCriterion: MaxNativeAdsCriterion,
        doubleNativeConfig: DoubleNativeConfig,
        doubleNativeAdManagerFactory: DoubleNativeAdManagerFactory,
        interstitialOnButtonCriterion: InterstitialOnButtonCriterion,
        facebookNativeAdTypeManager: FacebookNativeAdTypeManager
    ): NativeAdFactory {
        return createDefaultNativeAdFactory(
            adInitializer, nativeAdManagerFactory,
            nativeAdParamsProvider, nativeRendererRegister, adsTestModeManager,
            nativeAdMiteZaRepository, admobNativeRepository, nativeAdSourceType,
            inHouseNativeCommentsConfig, inHouseNativeCriterion,
            maxNativeWaterfallAnalytics, admobNativeConfig, admobNativeAdAnalytic,
            maxMediationCriterion, doubleNativeConfig,
            doubleNativeAdManagerFactory, interstitialOnButtonCriterion, facebookNativeAdTypeManager
        )
    }

    /**
     * Every source-specific dependency here is REPLIES_ADS-qualified. It goes through the helper
     * that accepts the NativeAdManagerFactory interface, passing the qualified
     * DefaultNativeAdManagerFactory.
     */
    @Provides
    @Named(REPLIES_ADS)
    @CommentsScope
    fun provideRepliesNativeAdFactory(
        adInitializer: Initializer,
        @Named(REPLIES_ADS) nativeAdManagerFactory: DefaultNativeAdManagerFactory,
        nativeAdParamsProvider: NativeAdParamsProvider,
        nativeRendererRegister: NativeRendererRegister,
        adsTestModeManager: AdsTestModeManager,
        @Named(REPLIES_ADS) nativeAdMiteZaRepository: Lazy<NativeAdMiteZaRepository>,
        @Named(REPLIES_ADS) admobNativeRepository: Lazy<AdmobNativeRepository>,
        @Named(REPLIES_ADS) nativeAdSourceType: NativeAdSourceType,
        @Named(REPLIES_ADS) admobNativeAdAnalytic: AdmobNativeAdAnalytic,
        inHouseNativeCommentsConfig: InHouseNativeCommentsConfig,
        inHouseNativeCriterion: InHouseNativeCriterion,
        maxNativeWaterfallAnalytics: MaxNativeWaterfallAnalytics,
        admobNativeConfig: AdmobNativeConfig,
        maxMediationCriterion: MaxNativeAdsCriterion,
        doubleNativeConfig: DoubleNativeConfig,
        doubleManagerAdManagerFactory: DoubleNativeAdManagerFactory,
        interstitialOnButtonCriterion: InterstitialOnButtonCriterion,
        facebookNativeAdTypeManager: FacebookNativeAdTypeManager
    ): NativeAdFactory {
        return createNativeAdFactoryFromManager(
            adInitializer, nativeAdManagerFactory,
            nativeAdParamsProvider, nativeRendererRegister, adsTestModeManager,
            nativeAdMiteZaRepository, admobNativeRepository, nativeAdSourceType,
            inHouseNativeCommentsConfig, inHouseNativeCriterion,
            maxNativeWaterfallAnalytics, admobNativeConfig, admobNativeAdAnalytic,
            maxMediationCriterion, doubleNativeConfig,
            doubleManagerAdManagerFactory, interstitialOnButtonCriterion, facebookNativeAdTypeManager
        )
    }

    /**
     * The GarlaVelNativeAdsPlacer is resolved only in the enabled branch, so a disabled experiment
     * never constructs it. Only the qualified COMMENTS_ADS key is provided here.
     */
    @Provides
    @Named(COMMENTS_ADS)
    @CommentsScope
    fun provideNativeAdsPlacer(
        garlaVelNativeAdsPlacer: Lazy<GarlaVelNativeAdsPlacer<Comment>>,
        nativeAdsInCommentsExperimentCriterion: NativeAdsInCommentsExperimentCriterion
    ): NativeAdsPlacer<Comment> =
        if (nativeAdsInCommentsExperimentCriterion.isNativeAdsInCommentsEnabled()) {
            garlaVelNativeAdsPlacer.get()
        } else {
            FakeNativeAdsPlacer()
        }

    /**
     * Placement rules for top-level comments, built once per scope from the experiment and feature
     * helpers.
     */
    @Provides
    @CommentsScope
    fun provideSettingsForComments(
        appExperimentsHelper: GarlaVelAppExperimentsHelper,
        appFeaturesHelper: GarlaVelAppFeaturesHelper
    ): NativeAdsPlacementSettings {
        return CommentsNativeAdsPlacerSettings(appExperimentsHelper, appFeaturesHelper)
    }

    /**
     * Replies placement rules come from the same helpers through RepliesAdsPlacerSettings. The
     * replies placer receives them lazily under the REPLIES_ADS key.
     */
    @Provides
    @Named(REPLIES_ADS)
    @CommentsScope
    fun provideSettingsForReplies(
        appExperimentsHelper: GarlaVelAppExperimentsHelper,
        appFeaturesHelper: GarlaVelAppFeaturesHelper
    ): NativeAdsPlacementSettings {
        return RepliesAdsPlacerSettings(appExperimentsHelper, appFeaturesHelper)
    }

    /**
     * The replies placer takes this scoped listener, so every placer in the scope shares the one
     * FakeNativeReportListener instance.
     */
    @Provides
    @CommentsScope
    fun provideNativeReportListener(): NativeReportListener {
        return FakeNativeReportListener()
    }

    /**
     * Positional arguments up to doubleNativeAdManagerFactory follow the NativeAdFactory
     * constructor order, and the last two are passed by name. A subclass overriding this can
     * change how the comments factory is built without touching the provider.
     */
    protected open fun createDefaultNativeAdFactory(
        adInitializer: Initializer,
        nativeAdManagerFactory: DefaultNativeAdManagerFactory,
        nativeAdParamsProvider: NativeAdParamsProvider,
        nativeRendererRegister: NativeRendererRegister,
        adsTestModeManager: AdsTestModeManager,
        nativeAdMiteZaRepository: Lazy<NativeAdMiteZaRepository>,
        admobNativeRepository: Lazy<AdmobNativeRepository>,
        nativeAdSourceType: NativeAdSourceType,
        inHouseNativeCommentsConfig: InHouseNativeCommentsConfig,
        inHouseNativeCriterion: InHouseNativeCriterion,
        maxNativeWaterfallAnalytics: MaxNativeWaterfallAnalytics,
        admobNativeConfig: AdmobNativeConfig,
        admobNativeAdAnalytic: AdmobNativeAdAnalytic,
        maxMediationCriterion: MaxNativeAdsCriterion,
        doubleNativeConfig: DoubleNativeConfig,
        doubleNativeAdManagerFactory: DoubleNativeAdManagerFactory,
        interstitialOnButtonCriterion: InterstitialOnButtonCriterion,
        facebookNativeAdTypeManager: FacebookNativeAdTypeManager
    ): NativeAdFactory {
        return NativeAdFactory(
            adInitializer, nativeAdManagerFactory,
            nativeAdParamsProvider,
            nativeAdMiteZaRepository, admobNativeRepository, nativeAdSourceType,
            maxNativeWaterfallAnalytics, admobNativeConfig, admobNativeAdAnalytic,
            maxMediationCriterion, doubleNativeConfig, doubleNativeAdManagerFactory,
            interstitialOnButtonCriterion = interstitialOnButtonCriterion,
            facebookNativeAdTypeManager = facebookNativeAdTypeManager
        )
    }

    /**
     * This builds the same way as the helper above, but the manager-factory parameter is the
     * NativeAdManagerFactory interface. The replies path and any override can therefore pass any
     * implementation.
     */
    protected open fun createNativeAdFactoryFromManager(
        adInitializer: Initializer,
        nativeAdManagerFactory: NativeAdManagerFactory,
        nativeAdParamsProvider: NativeAdParamsProvider,
        nativeRendererRegister: NativeRendererRegister,
        adsTestModeManager: AdsTestModeManager,
        nativeAdMiteZaRepository: Lazy<NativeAdMiteZaRepository>,
        admobNativeRepository: Lazy<AdmobNativeRepository>,
        nativeAdSourceType: NativeAdSourceType,
        inHouseNativeCommentsConfig: InHouseNativeCommentsConfig,
        inHouseNativeCriterion: InHouseNativeCriterion,
        maxNativeWaterfallAnalytics: MaxNativeWaterfallAnalytics,
        admobNativeConfig: AdmobNativeConfig,
        admobNativeAdAnalytic: AdmobNativeAdAnalytic,
        maxMediationCriterion: MaxNativeAdsCriterion,
        doubleNativeConfig: DoubleNativeConfig,
        doubleNativeAdManagerFactory: DoubleNativeAdManagerFactory,
        interstitialOnButtonCriterion: InterstitialOnButtonCriterion,
        facebookNativeAdTypeManager: FacebookNativeAdTypeManager
    ): NativeAdFactory {
        return NativeAdFactory(
            adInitializer, nativeAdManagerFactory,
            nativeAdParamsProvider,
            nativeAdMiteZaRepository, admobNativeRepository, nativeAdSourceType,
            maxNativeWaterfallAnalytics, admobNativeConfig, admobNativeAdAnalytic,
            maxMediationCriterion, doubleNativeConfig, doubleNativeAdManagerFactory,
            interstitialOnButtonCriterion = interstitialOnButtonCriterion,
            facebookNativeAdTypeManager = facebookNativeAdTypeManager
        )
    }

    /**
     * When the V2 experiment enables the MAX entry, builds a real entry tagged with the replies
     * tier name, NativeAdType.InHouseNativeReplies and the replies source type. The SDK key and ad
     * unit are read from the comments V2 experiment, so both graphs use the same values. Lazy
     * dependencies are resolved only in that branch. The binding is unscoped, so the flag is read
     * again on each injection.
     */
    @Provides
    @Named(REPLIES_ADS)
    fun provideRepliesApplovinWaterfallEntryProvider(
        appExperimentsHelper: GarlaVelAppExperimentsHelper,
        inHouseBidFloorProvider: Lazy<InHouseNativeCommentsBidFloorProvider>,
        userDataProvider: Lazy<UserDataProvider>,
        @Named(REPLIES_ADS) nativeAdSourceType: NativeAdSourceType,
        adsTestModeManager: Lazy<AdsTestModeManager>,
    ): ApplovinEntryProvider {
        return if (appExperimentsHelper.nativeCommentsInHouseWaterfallV2.isMaxEntryEnabled) {
            ApplovinEntryNativeProvider(
                inHouseBidFloorProvider = inHouseBidFloorProvider.get(),
                userDataProvider = userDataProvider.get(),
                tiername = "Native Replies Applovin Inhouse",
                adapterName = "co.milavia.bricks.ads.miteza.nativead.ApplovinNativeAd",
                applovinSdkKey = appExperimentsHelper.nativeCommentsInHouseWaterfallV2.applovinSdkKey,
                applovinAdUnit = appExperimentsHelper.nativeCommentsInHouseWaterfallV2.applovinAdUnit,
                nativeAdType = NativeAdType.InHouseNativeReplies,
                testModeExtrasProvider = adsTestModeManager.get(),
                nativeAdSourceType = nativeAdSourceType,
            )
        } else {
            FakeApplovinEntryProvider()
        }
    }

    /**
     * The comments counterpart differs in tier name, ad type and an unqualified source type that
     * is also Lazy. Unscoped NativeAdKeywordsMapper and NativeWaterfallDtoMapper requests
     * elsewhere do not affect this entry.
     */
    @Provides
    fun provideApplovinWaterfallEntryProvider(
        appExperimentsHelper: GarlaVelAppExperimentsHelper,
        inHouseBidFloorProvider: Lazy<InHouseNativeCommentsBidFloorProvider>,
        userDataProvider: Lazy<UserDataProvider>,
        nativeAdSourceType: Lazy<NativeAdSourceType>,
        adsTestModeManager: Lazy<AdsTestModeManager>,
    ): ApplovinEntryProvider {
        return if (appExperimentsHelper.nativeCommentsInHouseWaterfallV2.isMaxEntryEnabled) {
            ApplovinEntryNativeProvider(
                inHouseBidFloorProvider = inHouseBidFloorProvider.get(),
                userDataProvider = userDataProvider.get(),
                tiername = "Native Comments Applovin Inhouse",
                adapterName = "co.milavia.bricks.ads.miteza.nativead.ApplovinNativeAd",
                applovinSdkKey = appExperimentsHelper.nativeCommentsInHouseWaterfallV2.applovinSdkKey,
                applovinAdUnit = appExperimentsHelper.nativeCommentsInHouseWaterfallV2.applovinAdUnit,
                nativeAdType = NativeAdType.InHouseNativeComments,
                testModeExtrasProvider = adsTestModeManager.get(),
                nativeAdSourceType = nativeAdSourceType.get(),
            )
        } else {
            FakeApplovinEntryProvider()
        }
    }

    /**
     * Mappers are built inline so they can use the REPLIES_ADS source type and bid floor. The
     * comments factory below instead receives mappers through their own unqualified injection. The
     * tag string is passed through unchanged and matches the comments factory.
     */
    @Provides
    @Named(REPLIES_ADS)
    fun provideRepliesInHouseNativeWaterfallFactory(
        userDataProvider: IUserDataProvider,
        @Named(REPLIES_ADS) nativeAdSourceType: NativeAdSourceType,
        @Named(REPLIES_ADS) bidFloorProvider: InHouseBidFloorProvider,
        @Named(REPLIES_ADS) applovinEntryProvider: ApplovinEntryProvider,
        adTypeMapper: NativeAdTypeMapper,
        adapterNameMapper: NativeAdapterNameMapper,
        testModeExtrasProvider: TestModeExtrasProvider,
    ): InHouseNativeWaterfallFactory {
        val keywordsMapper = NativeAdKeywordsMapper(
            userDataProvider,
            nativeAdSourceType,
            bidFloorProvider,
            testModeExtrasProvider,
        )
        val nativeWaterfallDtoMapper = NativeWaterfallDtoMapper(
            userDataProvider,
            nativeAdSourceType,
            adTypeMapper,
            adapterNameMapper
        )
        return InHouseNativeWaterfallFactory(
            keywordsMapper,
            nativeWaterfallDtoMapper,
            applovinEntryProvider,
            "AdsTagGeneral",
        )
    }

    /**
     * Scoped, so every comments controller in the scope shares one waterfall factory. Its mappers
     * and entry provider come from the unqualified bindings.
     */
    @Provides
    @CommentsScope
    fun provideNativeWaterfallFactory(
        nativeAdKeywordsMapper: NativeAdKeywordsMapper,
        nativeWaterfallDtoMapper: NativeWaterfallDtoMapper,
        applovinEntryProvider: ApplovinEntryProvider
    ): InHouseNativeWaterfallFactory {
        return InHouseNativeWaterfallFactory(
            nativeAdKeywordsMapper,
            nativeWaterfallDtoMapper,
            applovinEntryProvider,
            "AdsTagGeneral",
        )
    }

    /**
     * This mirrors the replies analytics but uses the comments labels. The tracker is resolved as
     * soon as this scoped binding is created.
     */
    @Provides
    @Named(COMMENTS_ADS)
    @CommentsScope
    fun provideCommentsAdmobNativeAd(
        lazyAdInnerEventsTracker: Lazy<AdInnerEventsTracker>,
        garlaVelExperimentsAnalytics: GarlaVelExperimentsAnalytics,
        trackingValueProvider: TrackingValueProvider,
    ): AdmobNativeAdAnalytic {
        val adInnerEventsTracker = lazyAdInnerEventsTracker.get()

        return RealAdmobNativeAdAnalytic(
            adInnerEventsTracker,
            "comments",
            "native_comments",
            garlaVelExperimentsAnalytics,
            trackingValueProvider,
            FakeNativeReportListener()
        )
    }

    /**
     * Qualifier values for the two graphs. The bid storages are keyed by separate literal names
     * rather than by these constants.
     */
    companion object {

        const val COMMENTS_ADS = "NativeComments"
        const val REPLIES_ADS = "NativeCommentsReplies"
    }
}
