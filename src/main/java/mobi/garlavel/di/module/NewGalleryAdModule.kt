/*
 * Wires the gallery's native-ad object graph as a Dagger module, and nearly every binding is
 * cached for one @GalleryScope instance. Many providers read experiment and config flags when they
 * are first called. They return either a working implementation or one of the Fake* classes, and
 * they take the alternatives as dagger.Lazy so the branch not taken is never built. Two paths run
 * through the module. The first is an unqualified chain of bid floor, Applovin waterfall entry,
 * waterfall repository and waterfall factory. The second is a double-native chain built twice
 * under @Named primary and secondary qualifiers, which meet in the header bidding controllers,
 * doubleNativeAdManagerFactory and NativeAdFactory. Because results are scoped, a flag change does
 * not reach objects already created in a scope.
 */
package mobi.garlavel.di.module

import android.content.Context

import co.`milavia`.bricks.ads.IUserDataProvider
import co.`milavia`.bricks.ads.admob_native.AdmobNativeAdAnalytic
import co.`milavia`.bricks.ads.admob_native.AdmobNativeRepository
import co.`milavia`.bricks.ads.double_native.DoubleNativeAdManagerFactory
import co.`milavia`.bricks.ads.double_native.DoubleNativeManagerConfig
import co.`milavia`.bricks.ads.double_native.FakeDoubleNativeAdManagerFactory
import co.`milavia`.bricks.ads.double_native.RealDoubleNativeAdManagerFactory
import co.`milavia`.bricks.ads.headerbidding.controllers.INativeHeaderBiddingLoaderController
import co.`milavia`.bricks.ads.headerbidding.controllers.INativeInHouseHeaderBiddingLoaderController
import co.`milavia`.bricks.ads.headerbidding.logs.IHeaderBiddingLogger
import co.`milavia`.bricks.ads.headerbidding.price.PriceMapper
import co.`milavia`.bricks.ads.headerbidding.storage.NativeBidsStorage
import co.`milavia`.bricks.ads.in_house_mediation.InHouseBidFloorProvider
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.ApplovinEntryProvider
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.InHouseWaterfallRepository
import co.`milavia`.bricks.ads.in_house_native.waterfall.FakeNativeWaterfallDtoMapper
import co.`milavia`.bricks.ads.in_house_native.waterfall.INativeWaterfallDtoMapper
import co.`milavia`.bricks.ads.in_house_native.waterfall.InHouseNativeWaterfallFactory
import co.`milavia`.bricks.ads.in_house_native.waterfall.NativeAdKeywordsMapper
import co.`milavia`.bricks.ads.in_house_native.waterfall.NativeWaterfallDtoMapper
import co.`milavia`.bricks.ads.native_ad.DefaultNativeAdManagerFactory
import co.`milavia`.bricks.ads.native_ad.NativeAdManagerFactory
import co.`milavia`.bricks.rx.Initializer

import com.common.interfaces.NativeAdNewGallerySourceType
import com.common.interfaces.NativeAdSourceType
import com.common.interfaces.NativeAdType
import com.miteza.native_ad.NativeAdMiteZaRepository

import dagger.Lazy
import dagger.Module
import dagger.Provides

import javax.inject.Named

import mobi.garlavel.ads.NativeAdFactory
import mobi.garlavel.ads.UserDataProvider
import mobi.garlavel.ads.admob_native.AdmobNativeConfig
import mobi.garlavel.ads.double_native.DoubleNativeConfig
import mobi.garlavel.ads.headerbidding.NativeHeaderBiddingAnalyticsListener
import mobi.garlavel.ads.headerbidding.engine_v3.NativeHeaderBiddingControllerV3
import mobi.garlavel.ads.headerbidding.engine_v3.NativeHeaderBiddingFeaturesListenerV3
import mobi.garlavel.ads.headerbidding.engine_v3.configs.mapper.FacebookConfigMapper
import mobi.garlavel.ads.headerbidding.engine_v3.configs.mapper.NativeConfigMapper
import mobi.garlavel.ads.headerbidding.engine_v3.configs.mapper.VastConfigMapper
import mobi.garlavel.ads.ids.NativeAdParamsProvider
import mobi.garlavel.ads.in_house_mediation.banner.ApplovinNativeMediationBidFloorProvider
import mobi.garlavel.ads.in_house_mediation.native_ad.InHouseNativeBidFloorProvider
import mobi.garlavel.ads.in_house_mediation.native_ad.InHouseNativeVerticalFeedBidFloorProvider
import mobi.garlavel.ads.in_house_mediation.waterfall.impl.ApplovinEntryNativeProvider
import mobi.garlavel.ads.in_house_mediation.waterfall.impl.DoubleNativePrimaryWaterfallProvider
import mobi.garlavel.ads.in_house_mediation.waterfall.impl.DoubleNativeSecondaryWaterfallProvider
import mobi.garlavel.ads.in_house_mediation.waterfall.impl.FakeApplovinEntryProvider
import mobi.garlavel.ads.in_house_mediation.waterfall.impl.InHouseNativeWaterfallStringProvider
import mobi.garlavel.ads.in_house_mediation.waterfall.impl.InHouseNativeWaterfallVerticalFeedStringProvider
import mobi.garlavel.ads.in_house_mediation.waterfall.impl.InHouseWaterfallRepositoryImpl
import mobi.garlavel.ads.max.nativeads.MaxNativeAdsCriterion
import mobi.garlavel.ads.report.NativeAdReportWatcher
import mobi.garlavel.ads.report.NativeReportListener
import mobi.garlavel.analytics.inner.monetization.AdInnerEventsTracker
import mobi.garlavel.analytics.logs.LogsFacade
import mobi.garlavel.app.ab.ads.BiddingExperimentHelper
import mobi.garlavel.app.inHouseNative.InHouseNativeCriterion
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.analytics.GarlaVelExperimentsAnalytics
import mobi.garlavel.app.settings.di.annotations.Features
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade
import mobi.garlavel.comments.nativeads.NativeMediationType
import mobi.garlavel.comments.nativeads.creators.NativeAdGalleryModelCreator
import mobi.garlavel.comments.nativeads.creators.NativeAdModelCreator
import mobi.garlavel.comments.nativeads.nativeplacer.FakeNativeAdsPlacer
import mobi.garlavel.comments.nativeads.nativeplacer.HorizontalFeedPlacerSettings
import mobi.garlavel.comments.nativeads.nativeplacer.GarlaVelNativeAdsPlacer
import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacementSettings
import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacer
import mobi.garlavel.comments.nativeads.nativeplacer.VerticalFeedPlacerSettings
import mobi.garlavel.debugpanel.ads.AdsTestModeManager
import mobi.garlavel.debugpanel.ads.FacebookNativeAdTypeManager
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.gallery_new.ab.NonVerticalFeedCriterion
import mobi.garlavel.interstitial.onbutton.InterstitialOnButtonCriterion
import mobi.garlavel.main.ad.MaxNativeWaterfallAnalytics
import mobi.garlavel.main.ad.RealAdmobNativeAdAnalytic

@Module
open class NewGalleryAdModule {

    /**
     * Returns the real placer when any one of four ad paths is on: the max criterion, double
     * native, the admob native experiment, or in-house native. For example, all four false gives
     * FakeNativeAdsPlacer, while only isInHouseNativeEnabled true gives placer.get(). The || chain
     * stops at the first true value, so isMaxNativeEnabled() is always evaluated but the later
     * checks may not be.
     */
    protected open fun selectNativeAdsPlacer(
        appExperimentsHelper: GarlaVelAppExperimentsHelper,
        maxNativeAdsCriterion: MaxNativeAdsCriterion,
        inHouseNativeCriterion: InHouseNativeCriterion,
        placer: Lazy<GarlaVelNativeAdsPlacer<GalleryAdapterItem>>,
        doubleNativeConfig: DoubleNativeConfig
    ): NativeAdsPlacer<GalleryAdapterItem> {
        return if (maxNativeAdsCriterion.isMaxNativeEnabled() || doubleNativeConfig.isDoubleNativeEnabled ||
            appExperimentsHelper.admobNative.isExperimentEnabled() || inHouseNativeCriterion.isInHouseNativeEnabled
        ) {
            // The placer is taken as Lazy, so GarlaVelNativeAdsPlacer and its dependencies are only
            // built when this branch is taken.
            placer.get()
        } else {
            FakeNativeAdsPlacer()
        }
    }

    /**
     * Bindings in this scope that take NativeAdSourceType receive NativeAdNewGallerySourceType.
     * These include the Applovin entries, header bidding controllers and features listeners
     * created below.
     */
    @Provides
    @GalleryScope
    fun provideNativeAdSourceType(): NativeAdSourceType {
        return NativeAdNewGallerySourceType
    }

    /**
     * The GalleryAdapterItem type argument matches the placer's, so created models and placed
     * items share one item type.
     */
    @GalleryScope
    @Provides
    fun provideCreator(): NativeAdModelCreator<GalleryAdapterItem> {
        return NativeAdGalleryModelCreator()
    }

    @Provides
    @GalleryScope
    fun provideNativeAdsPlacer(
        appExperimentsHelper: GarlaVelAppExperimentsHelper,
        maxNativeAdsCriterion: MaxNativeAdsCriterion,
        inHouseNativeCriterion: InHouseNativeCriterion,
        placer: Lazy<GarlaVelNativeAdsPlacer<GalleryAdapterItem>>,
        doubleNativeConfig: DoubleNativeConfig
    ): NativeAdsPlacer<GalleryAdapterItem> {
        return selectNativeAdsPlacer(
            appExperimentsHelper,
            maxNativeAdsCriterion,
            inHouseNativeCriterion,
            placer,
            doubleNativeConfig
        )
    }

    /**
     * Picks the Applovin waterfall entry by priority: max mediation first, then the vertical-feed
     * in-house experiment, then the general in-house experiment, else FakeApplovinEntryProvider.
     * Example: max off, vertical feed on, the vertical-feed experiment's isMaxEntryEnabled false
     * and the general isMaxEntryEnabled true. The third branch runs, using
     * InHouseNativeBidFloorProvider with the nativeInHouseWaterfallV2 key and ad unit. All floor
     * and user data providers are Lazy, so only the branch taken builds them.
     */
    @Provides
    @GalleryScope
    fun provideApplovinWaterfallEntryProvider(
        appExperimentsHelper: GarlaVelAppExperimentsHelper,
        verticalFeedCriterion: VerticalFeedCriterion,
        verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion,
        inHouseBidFloorProvider: Lazy<InHouseNativeBidFloorProvider>,
        applovinBidFloorProvider: Lazy<ApplovinNativeMediationBidFloorProvider>,
        inHouseBidFloorVerticalFeedProvider: Lazy<InHouseNativeVerticalFeedBidFloorProvider>,
        userDataProvider: Lazy<UserDataProvider>,
        nativeAdSourceType: NativeAdSourceType,
        maxNativeAdsCriterion: MaxNativeAdsCriterion,
        adsTestModeManager: AdsTestModeManager
    ): ApplovinEntryProvider {
        return if (maxNativeAdsCriterion.isMaxNativeEnabled()) {
            // The mediation entry takes its SDK key and ad unit from MaxNativeAdsCriterion itself,
            // not from appExperimentsHelper. The Lazy holders are passed down unresolved, and
            // createMediationApplovinEntry resolves them.
            createMediationApplovinEntry(
                applovinBidFloorProvider,
                maxNativeAdsCriterion,
                userDataProvider,
                nativeAdSourceType,
                adsTestModeManager
            )
        } else if ((verticalFeedCriterion.isVerticalFeedEnabled ||
                verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled) &&
            appExperimentsHelper.nativeInHouseWaterfallVerticalFeedV2.isMaxEntryEnabled
        ) {
            // Reached only when max is off, at least one vertical flag is on and the vertical-feed
            // experiment enables the max entry. The floor comes from
            // InHouseNativeVerticalFeedBidFloorProvider, the same class provideBidFloorProvider
            // picks for a vertical feed.
            createInHouseApplovinEntry(
                inHouseBidFloorProvider = inHouseBidFloorVerticalFeedProvider.get(),
                userDataProvider = userDataProvider.get(),
                applovinSdkKey = appExperimentsHelper.nativeInHouseWaterfallVerticalFeedV2.applovinSdkKey,
                applovinAdUnit = appExperimentsHelper.nativeInHouseWaterfallVerticalFeedV2.applovinAdUnit,
                adsTestModeManager = adsTestModeManager,
                nativeAdSourceType = nativeAdSourceType
            )
        } else if (appExperimentsHelper.nativeInHouseWaterfallV2.isMaxEntryEnabled) {
            // Also taken when a vertical feed is on but its own experiment leaves the max entry
            // disabled. In that case this entry gets InHouseNativeBidFloorProvider, while
            // provideBidFloorProvider hands out the vertical-feed provider.
            createInHouseApplovinEntry(
                inHouseBidFloorProvider = inHouseBidFloorProvider.get(),
                userDataProvider = userDataProvider.get(),
                applovinSdkKey = appExperimentsHelper.nativeInHouseWaterfallV2.applovinSdkKey,
                applovinAdUnit = appExperimentsHelper.nativeInHouseWaterfallV2.applovinAdUnit,
                adsTestModeManager = adsTestModeManager,
                nativeAdSourceType = nativeAdSourceType
            )
        } else {
            // Returned when no branch above applies, so ApplovinEntryProvider always has a binding
            // for provideNativeWaterfallFactory.
            FakeApplovinEntryProvider()
        }
    }

    /**
     * Shared by the single-feed entry and the primary and secondary double-native entries. It
     * fixes the display name, the class name string and NativeAdType.InHouseNative, so only the
     * floor provider, key and ad unit vary. It takes already resolved objects, so each caller
     * decides when its Lazy holders are read.
     */
    private fun createInHouseApplovinEntry(
        inHouseBidFloorProvider: InHouseBidFloorProvider,
        userDataProvider: UserDataProvider,
        applovinSdkKey: String,
        applovinAdUnit: String,
        adsTestModeManager: AdsTestModeManager,
        nativeAdSourceType: NativeAdSourceType
    ): ApplovinEntryNativeProvider {
        return ApplovinEntryNativeProvider(
            inHouseBidFloorProvider,
            userDataProvider,
            "Applovin Native Inhouse",
            "co.milavia.bricks.ads.miteza.nativead.ApplovinNativeAd",
            applovinSdkKey,
            applovinAdUnit,
            NativeAdType.InHouseNative,
            adsTestModeManager,
            nativeAdSourceType
        )
    }

    /**
     * Mediation counterpart of createInHouseApplovinEntry. It resolves both Lazy holders here,
     * passes an empty display name, the mediation class name string and
     * NativeAdType.ApplovinMediation, and takes the key and ad unit from MaxNativeAdsCriterion.
     */
    private fun createMediationApplovinEntry(
        bidFloorProvider: Lazy<ApplovinNativeMediationBidFloorProvider>,
        maxMediationCriterion: MaxNativeAdsCriterion,
        userDataProvider: Lazy<UserDataProvider>,
        nativeAdSourceType: NativeAdSourceType,
        testModeMopubManager: AdsTestModeManager
    ): ApplovinEntryNativeProvider {
        return ApplovinEntryNativeProvider(
            bidFloorProvider.get(),
            userDataProvider.get(), "",
            "co.milavia.bricks.ads.miteza.nativead.ApplovinNativeMediationAd",
            maxMediationCriterion.sdkKey,
            maxMediationCriterion.adUnit,
            NativeAdType.ApplovinMediation,
            testModeMopubManager,
            nativeAdSourceType,
        )
    }

    /**
     * Chooses one InHouseBidFloorProvider for the scope: max mediation first, then vertical feed
     * when either vertical flag is on, otherwise the default provider. Example: max off and
     * isVerticalBarrelFeedEnabled true gives InHouseNativeVerticalFeedBidFloorProvider.
     */
    @Provides
    @GalleryScope
    fun provideBidFloorProvider(
        verticalFeedCriterion: VerticalFeedCriterion,
        verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion,
        bidFloorProvider: Lazy<InHouseNativeBidFloorProvider>,
        applovinFloorProvider: Lazy<ApplovinNativeMediationBidFloorProvider>,
        maxMediationCriterion: MaxNativeAdsCriterion,
        verticalFeedBidFloorProvider: Lazy<InHouseNativeVerticalFeedBidFloorProvider>
    ): InHouseBidFloorProvider {
        val provider = if (maxMediationCriterion.isMaxNativeEnabled()) {
            applovinFloorProvider
        } else {
            if (verticalFeedCriterion.isVerticalFeedEnabled || verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled) {
                verticalFeedBidFloorProvider
            } else {
                bidFloorProvider
            }
        }
        // Only the selected Lazy is resolved, so this call does not build the other two floor
        // providers.
        return provider.get()
    }

    /**
     * Selects the waterfall string source by feed layout alone; unlike the bid floor choice, the
     * max flag plays no part. Both vertical flags false gives
     * InHouseNativeWaterfallStringProvider, and either flag true gives the vertical-feed provider.
     */
    @Provides
    @GalleryScope
    fun provideInHouseWaterfallRepository(
        verticalFeedCriterion: VerticalFeedCriterion,
        verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion,
        waterfallVerticalFeedStringProvider: Lazy<InHouseNativeWaterfallVerticalFeedStringProvider>,
        waterfallStringProvider: Lazy<InHouseNativeWaterfallStringProvider>
    ): InHouseWaterfallRepository {
        val provider = if (!verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled && !verticalFeedCriterion.isVerticalFeedEnabled) {
            waterfallStringProvider
        } else {
            waterfallVerticalFeedStringProvider
        }
        // A new InHouseWaterfallRepositoryImpl wraps the chosen provider, and @GalleryScope keeps
        // that single instance for the life of the scope.
        return InHouseWaterfallRepositoryImpl(provider.get())
    }

    /**
     * Builds the single-feed waterfall factory with the log tag "AdsTagGeneral". The max flag is
     * tested here on its own rather than by injecting the INativeWaterfallDtoMapper from
     * provideNativeWaterfallDtoMapper. The two methods therefore hand out matching mappers only
     * while they test the same condition.
     */
    @Provides
    @GalleryScope
    fun provideNativeWaterfallFactory(
        nativeAdKeywordsMapper: NativeAdKeywordsMapper,
        nativeWaterfallDtoMapper: Lazy<NativeWaterfallDtoMapper>,
        applovinEntryProvider: ApplovinEntryProvider,
        maxMediationCriterion: MaxNativeAdsCriterion
    ): InHouseNativeWaterfallFactory {
        return if (maxMediationCriterion.isMaxNativeEnabled()) {
            // With max on, the Lazy NativeWaterfallDtoMapper is never resolved; a freshly created
            // FakeNativeWaterfallDtoMapper goes into the factory instead.
            InHouseNativeWaterfallFactory(
                nativeAdKeywordsMapper,
                FakeNativeWaterfallDtoMapper(),
                applovinEntryProvider,
                "AdsTagGeneral"
            )
        } else {
            InHouseNativeWaterfallFactory(
                nativeAdKeywordsMapper,
                nativeWaterfallDtoMapper.get(),
                applovinEntryProvider,
                "AdsTagGeneral"
            )
        }
    }

    /**
     * Exposes the mapper under its interface type. With max on, the concrete
     * NativeWaterfallDtoMapper is never built through this binding.
     */
    @Provides
    @GalleryScope
    fun provideNativeWaterfallDtoMapper(
        nativeWaterfallDtoMapper: Lazy<NativeWaterfallDtoMapper>,
        maxMediationCriterion: MaxNativeAdsCriterion
    ): INativeWaterfallDtoMapper {
        return if (maxMediationCriterion.isMaxNativeEnabled()) {
            FakeNativeWaterfallDtoMapper()
        } else {
            nativeWaterfallDtoMapper.get()
        }
    }

    /**
     * ADMOB is chosen only when max is off and admobNativeConfig enables it; every other
     * combination yields FUN_PUB. Example: max on with admob on still gives FUN_PUB, because the
     * max check runs first.
     */
    @Provides
    @GalleryScope
    fun provideNativeMediationType(
        admobNativeConfig: AdmobNativeConfig,
        maxNativeAdsCriterion: MaxNativeAdsCriterion
    ): NativeMediationType {
        return if (maxNativeAdsCriterion.isMaxNativeEnabled()) {
            NativeMediationType.FUN_PUB
        } else {
            if (admobNativeConfig.isAdmobNativeEnabled) {
                NativeMediationType.ADMOB
            } else {
                NativeMediationType.FUN_PUB
            }
        }
    }

    /**
     * The tracker is taken from its Lazy at once, so the Lazy only postpones building it until
     * this analytic is first requested. The strings "feed" and "native" are fixed arguments of the
     * analytic created here.
     */
    @Provides
    @GalleryScope
    fun provideAdmobNativeAd(
        lazyAdInnerEventsTracker: Lazy<AdInnerEventsTracker>,
        garlaVelExperimentsAnalytics: GarlaVelExperimentsAnalytics,
        trackingValueProvider: TrackingValueProvider,
        nativeAdReportWatcher: NativeAdReportWatcher
    ): AdmobNativeAdAnalytic {
        return RealAdmobNativeAdAnalytic(
            lazyAdInnerEventsTracker.get(),
            "feed",
            "native",
            garlaVelExperimentsAnalytics,
            trackingValueProvider,
            nativeAdReportWatcher
        )
    }

    /**
     * Hook for a subclass module that forwards all sixteen arguments to NativeAdFactory unchanged.
     * The two Lazy repositories are passed on unresolved, so this call builds neither of them.
     */
    protected open fun createNativeAdFactory(
        adInitializer: Initializer,
        nativeAdManagerFactory: NativeAdManagerFactory,
        nativeAdParamsProvider: NativeAdParamsProvider,
        nativeAdMiteZaRepository: Lazy<NativeAdMiteZaRepository>,
        admobNativeRepository: Lazy<AdmobNativeRepository>,
        nativeAdSourceType: NativeAdSourceType,
        maxNativeWaterfallAnalytics: MaxNativeWaterfallAnalytics,
        admobNativeConfig: AdmobNativeConfig,
        admobNativeAdAnalytic: AdmobNativeAdAnalytic,
        maxMediationCriterion: MaxNativeAdsCriterion,
        doubleNativeConfig: DoubleNativeConfig,
        doubleNativeAdManagerFactory: DoubleNativeAdManagerFactory,
        primaryDoubleNativeMiteZaRepository: NativeAdMiteZaRepository,
        secondaryDoubleNativeMiteZaRepository: NativeAdMiteZaRepository,
        interstitialOnButtonCriterion: InterstitialOnButtonCriterion,
        facebookNativeAdTypeManager: FacebookNativeAdTypeManager
    ): NativeAdFactory {
        // Argument order matters where types repeat. The primary and secondary repositories are
        // both NativeAdMiteZaRepository, so swapping them would still compile but would cross the
        // two placements.
        return NativeAdFactory(
            adInitializer,
            nativeAdManagerFactory,
            nativeAdParamsProvider,
            nativeAdMiteZaRepository,
            admobNativeRepository,
            nativeAdSourceType,
            maxNativeWaterfallAnalytics,
            admobNativeConfig,
            admobNativeAdAnalytic,
            maxMediationCriterion,
            doubleNativeConfig,
            doubleNativeAdManagerFactory,
            primaryDoubleNativeMiteZaRepository,
            secondaryDoubleNativeMiteZaRepository,
            interstitialOnButtonCriterion,
            facebookNativeAdTypeManager
        )
    }

    @GalleryScope
    @Provides
    fun provideNativeAdFactory(
        adInitializer: Initializer,
        nativeAdManagerFactory: NativeAdManagerFactory,
        nativeAdParamsProvider: NativeAdParamsProvider,
        nativeAdMiteZaRepository: Lazy<NativeAdMiteZaRepository>,
        admobNativeRepository: Lazy<AdmobNativeRepository>,
        nativeAdSourceType: NativeAdSourceType,
        maxNativeWaterfallAnalytics: MaxNativeWaterfallAnalytics,
        admobNativeConfig: AdmobNativeConfig,
        admobNativeAdAnalytic: AdmobNativeAdAnalytic,
        maxMediationCriterion: MaxNativeAdsCriterion,
        doubleNativeConfig: DoubleNativeConfig,
        doubleNativeAdManagerFactory: DoubleNativeAdManagerFactory,
        @Named("PRIMARY_DOUBLE_NATIVE_MITEZA_REPOSITORY") primaryDoubleNativeMiteZaRepository: NativeAdMiteZaRepository,
        @Named("SECONDARY_DOUBLE_NATIVE_MITEZA_REPOSITORY") secondaryDoubleNativeMiteZaRepository: NativeAdMiteZaRepository,
        interstitialOnButtonCriterion: InterstitialOnButtonCriterion,
        facebookNativeAdTypeManager: FacebookNativeAdTypeManager
    ): NativeAdFactory {
        return createNativeAdFactory(
            adInitializer,
            nativeAdManagerFactory,
            nativeAdParamsProvider,
            nativeAdMiteZaRepository,
            admobNativeRepository,
            nativeAdSourceType,
            maxNativeWaterfallAnalytics,
            admobNativeConfig,
            admobNativeAdAnalytic,
            maxMediationCriterion,
            doubleNativeConfig,
            doubleNativeAdManagerFactory,
            primaryDoubleNativeMiteZaRepository,
            secondaryDoubleNativeMiteZaRepository,
            interstitialOnButtonCriterion,
            facebookNativeAdTypeManager
        )
    }

    /**
     * Unscoped, it re-exposes the "NewGalleryBids" storage under the unqualified NativeBidsStorage
     * type. Each request calls this method, but it only returns whatever the named binding yields,
     * so that binding's scope decides whether instances are shared.
     */
    @Provides
    fun provideNativeAdHeaderBiddingStorage(@Named("NewGalleryBids") bidsStorage: NativeBidsStorage): NativeBidsStorage {
        return bidsStorage
    }

    @Provides
    @GalleryScope
    fun provideNativeAdManagerFactory(
        defaultFactory: Lazy<DefaultNativeAdManagerFactory>
    ): NativeAdManagerFactory {
        return defaultFactory.get()
    }

    /**
     * Both controller interfaces here come from the NativeHeaderBiddingControllerV3 binding. Each
     * is cached per scope, and the two are one object only if that binding is itself scoped.
     */
    @Provides
    @GalleryScope
    fun provideNativeHeaderBiddingController(
        nativeHeaderBiddingControllerV3: NativeHeaderBiddingControllerV3
    ): INativeHeaderBiddingLoaderController {
        return nativeHeaderBiddingControllerV3
    }

    @Provides
    @GalleryScope
    fun provideNativeInHouseHeaderBiddingController(
        nativeHeaderBiddingControllerV3: NativeHeaderBiddingControllerV3
    ): INativeInHouseHeaderBiddingLoaderController {
        return nativeHeaderBiddingControllerV3
    }

    /**
     * Binds NativeReportListener to the NativeAdReportWatcher that Dagger supplies, the same type
     * that provideAdmobNativeAd takes.
     */
    @Provides
    @GalleryScope
    fun provideNativeReportListener(
        nativeAdReportWatcher: NativeAdReportWatcher
    ): NativeReportListener {
        return nativeAdReportWatcher
    }

    /**
     * Common constructor path for all three features listeners. supportedAdsNetwork defaults to an
     * empty list: the unqualified provider relies on that default, while the primary and secondary
     * providers pass network lists from DoubleNativeConfig.
     */
    private fun createNativeHeaderBiddingFeaturesListener(
        context: Context,
        @Features featuresManager: AppSettingsManagerFacade,
        adsTestModeManager: AdsTestModeManager,
        nativeAdSourceType: NativeAdSourceType,
        logsFacade: LogsFacade,
        priceMapper: PriceMapper,
        appExperimentsHelper: GarlaVelAppExperimentsHelper,
        nativeConfigMapper: NativeConfigMapper,
        vastConfigMapper: VastConfigMapper,
        facebookConfigMapper: FacebookConfigMapper,
        biddingExperimentHelper: BiddingExperimentHelper,
        supportedAdsNetwork: List<String> = emptyList()
    ): NativeHeaderBiddingFeaturesListenerV3 {
        return NativeHeaderBiddingFeaturesListenerV3(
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
            biddingExperimentHelper,
            supportedAdsNetwork,
        )
    }

    /**
     * Takes the same dependencies as the named primary and secondary listeners minus
     * DoubleNativeConfig, which it does not need because it omits supportedAdsNetwork.
     */
    @Provides
    @GalleryScope
    fun provideNativeHeaderBiddingFeaturesListener(
        context: Context,
        @Features featuresManager: AppSettingsManagerFacade,
        adsTestModeManager: AdsTestModeManager,
        nativeAdSourceType: NativeAdSourceType,
        logsFacade: LogsFacade,
        priceMapper: PriceMapper,
        appExperimentsHelper: GarlaVelAppExperimentsHelper,
        nativeConfigMapper: NativeConfigMapper,
        vastConfigMapper: VastConfigMapper,
        facebookConfigMapper: FacebookConfigMapper,
        biddingExperimentHelper: BiddingExperimentHelper,
    ): NativeHeaderBiddingFeaturesListenerV3 {
        return createNativeHeaderBiddingFeaturesListener(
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
            biddingExperimentHelper,
        )
    }

    /**
     * Returns RealDoubleNativeAdManagerFactory only when double native is enabled. Both
     * controllers are injected directly, not as Lazy. Dagger therefore builds them and their
     * non-Lazy dependencies before this method runs, even when FakeDoubleNativeAdManagerFactory is
     * the result.
     */
    @Provides
    @GalleryScope
    fun doubleNativeAdManagerFactory(
        doubleNativeConfig: DoubleNativeConfig,
        @Named("primary_native_header_bidding_controller") primaryHeaderBiddingController: INativeInHouseHeaderBiddingLoaderController,
        @Named("secondary_native_header_bidding_controller") secondaryHeaderBiddingController: INativeInHouseHeaderBiddingLoaderController,
        doubleNativeManagerConfig: DoubleNativeManagerConfig,
    ): DoubleNativeAdManagerFactory = if (doubleNativeConfig.isDoubleNativeEnabled) {
        RealDoubleNativeAdManagerFactory(
            primaryHeaderBiddingController,
            secondaryHeaderBiddingController,
            doubleNativeManagerConfig
        )
    } else {
        FakeDoubleNativeAdManagerFactory()
    }

    @Named(PRIMARY_NATIVE_WATERFALL_REPOSITORY)
    @Provides
    @GalleryScope
    fun providePrimaryNativeWaterfallRepository(
        doubleNativePrimaryWaterfallProvider: DoubleNativePrimaryWaterfallProvider,
    ): InHouseWaterfallRepository {
        return InHouseWaterfallRepositoryImpl(doubleNativePrimaryWaterfallProvider)
    }

    /**
     * Secondary counterpart; only the waterfall provider differs from the primary repository.
     */
    @Named(SECONDARY_NATIVE_WATERFALL_REPOSITORY)
    @Provides
    @GalleryScope
    fun provideSecondaryNativeWaterfallRepository(
        doubleNativeSecondaryWaterfallProvider: DoubleNativeSecondaryWaterfallProvider,
    ): InHouseWaterfallRepository {
        return InHouseWaterfallRepositoryImpl(doubleNativeSecondaryWaterfallProvider)
    }

    /**
     * Entry for the primary placement, gated by isMaxEnabledInPrimaryAd and using the shared
     * maxSdkKey with primaryMaxAdUnit. It always uses InHouseNativeBidFloorProvider, whatever the
     * feed layout or max mediation flag. When the flag is off, neither Lazy is resolved.
     */
    @Named(PRIMARY_NATIVE_APPLOVIN_WATERFALL_ENTRY)
    @Provides
    @GalleryScope
    fun providePrimaryApplovinWaterfallEntryProvider(
        inHouseNativeBidFloorProvider: Lazy<InHouseNativeBidFloorProvider>,
        userDataProvider: Lazy<UserDataProvider>,
        doubleNativeConfig: DoubleNativeConfig,
        adsTestModeManager: AdsTestModeManager,
        nativeAdSourceType: NativeAdSourceType,
    ): ApplovinEntryProvider {
        return if (doubleNativeConfig.isMaxEnabledInPrimaryAd) {
            createInHouseApplovinEntry(
                inHouseBidFloorProvider = inHouseNativeBidFloorProvider.get(),
                userDataProvider = userDataProvider.get(),
                applovinSdkKey = doubleNativeConfig.maxSdkKey,
                applovinAdUnit = doubleNativeConfig.primaryMaxAdUnit,
                adsTestModeManager = adsTestModeManager,
                nativeAdSourceType = nativeAdSourceType,
            )
        } else {
            FakeApplovinEntryProvider()
        }
    }

    /**
     * Mirrors the primary entry with isMaxEnabledInSecondaryAd and secondaryMaxAdUnit; the SDK key
     * is the same for both placements. Example: primary flag on and secondary off gives one real
     * entry and one FakeApplovinEntryProvider.
     */
    @Named(SECONDARY_NATIVE_APPLOVIN_WATERFALL_ENTRY)
    @Provides
    @GalleryScope
    fun provideSecondaryApplovinWaterfallEntryProvider(
        inHouseNativeBidFloorProvider: Lazy<InHouseNativeBidFloorProvider>,
        userDataProvider: Lazy<UserDataProvider>,
        doubleNativeConfig: DoubleNativeConfig,
        adsTestModeManager: AdsTestModeManager,
        nativeAdSourceType: NativeAdSourceType,
    ): ApplovinEntryProvider {
        return if (doubleNativeConfig.isMaxEnabledInSecondaryAd) {
            createInHouseApplovinEntry(
                inHouseBidFloorProvider = inHouseNativeBidFloorProvider.get(),
                userDataProvider = userDataProvider.get(),
                applovinSdkKey = doubleNativeConfig.maxSdkKey,
                applovinAdUnit = doubleNativeConfig.secondaryMaxAdUnit,
                adsTestModeManager = adsTestModeManager,
                nativeAdSourceType = nativeAdSourceType,
            )
        } else {
            FakeApplovinEntryProvider()
        }
    }

    /**
     * Unlike provideNativeWaterfallFactory, this resolves the concrete NativeWaterfallDtoMapper
     * unconditionally, so the max flag never swaps in FakeNativeWaterfallDtoMapper here. The
     * "primaryNativeLog" tag keeps its logs apart from the other factories.
     */
    @Named(PRIMARY_NATIVE_WATERFALL_FACTORY)
    @Provides
    @GalleryScope
    fun providePrimaryNativeWaterfallFactory(
        nativeAdKeywordsMapper: NativeAdKeywordsMapper,
        nativeWaterfallDtoMapper: Lazy<NativeWaterfallDtoMapper>,
        @Named(PRIMARY_NATIVE_APPLOVIN_WATERFALL_ENTRY)
        applovinEntryProvider: ApplovinEntryProvider
    ): InHouseNativeWaterfallFactory {
        return InHouseNativeWaterfallFactory(
            nativeAdKeywordsMapper,
            nativeWaterfallDtoMapper.get(),
            applovinEntryProvider,
            "primaryNativeLog"
        )
    }

    /**
     * Same wiring as the primary factory, using the secondary entry qualifier and the
     * "secondaryNativeLog" tag.
     */
    @Named(SECONDARY_NATIVE_WATERFALL_FACTORY)
    @Provides
    @GalleryScope
    fun provideSecondaryWaterfallFactory(
        nativeAdKeywordsMapper: NativeAdKeywordsMapper,
        nativeWaterfallDtoMapper: Lazy<NativeWaterfallDtoMapper>,
        @Named(SECONDARY_NATIVE_APPLOVIN_WATERFALL_ENTRY)
        applovinEntryProvider: ApplovinEntryProvider
    ): InHouseNativeWaterfallFactory {
        return InHouseNativeWaterfallFactory(
            nativeAdKeywordsMapper,
            nativeWaterfallDtoMapper.get(),
            applovinEntryProvider,
            "secondaryNativeLog"
        )
    }

    @Named("primary_native_header_bidding_controller")
    @Provides
    @GalleryScope
    fun providePrimaryNativeHeaderBiddingController(
        userDataProvider: IUserDataProvider,
        @Named("primary_native_header_bidding_logger") primaryHeaderBiddingLogger: IHeaderBiddingLogger,
        nativeAdSourceType: NativeAdSourceType,
        @Named("primary_native_bid_storage") bidsStorage: NativeBidsStorage,
        @Named(PRIMARY_NATIVE_WATERFALL_REPOSITORY) primaryWaterfallRepository: Lazy<InHouseWaterfallRepository>,
        @Named(PRIMARY_NATIVE_WATERFALL_FACTORY) inHouseNativeWaterfallFactory: Lazy<InHouseNativeWaterfallFactory>,
        @Named("primary_native_header_bidding_features_listener")
        featuresListener: NativeHeaderBiddingFeaturesListenerV3,
        nativeHeaderBiddingAnalyticsListener: NativeHeaderBiddingAnalyticsListener
    ): INativeInHouseHeaderBiddingLoaderController {
        // also sets cacheAdUnit to "primary" after construction and returns the same controller,
        // so the value is in place before Dagger hands the controller out or caches it.
        return NativeHeaderBiddingControllerV3(
            userDataProvider,
            primaryHeaderBiddingLogger,
            nativeAdSourceType,
            bidsStorage,
            primaryWaterfallRepository,
            inHouseNativeWaterfallFactory,
            featuresListener,
            nativeHeaderBiddingAnalyticsListener,
        ).also { it.cacheAdUnit = "primary" }
    }

    /**
     * Same shape as the primary controller, with each qualified dependency swapped for its
     * secondary binding.
     */
    @Named("secondary_native_header_bidding_controller")
    @Provides
    @GalleryScope
    fun provideSecondaryNativeHeaderBiddingController(
        userDataProvider: IUserDataProvider,
        @Named("secondary_native_header_bidding_logger") secondaryHeaderBiddingLogger: IHeaderBiddingLogger,
        nativeAdSourceType: NativeAdSourceType,
        @Named("secondary_native_bid_storage") bidsStorage: NativeBidsStorage,
        @Named(SECONDARY_NATIVE_WATERFALL_REPOSITORY) secondaryWaterfallRepository: Lazy<InHouseWaterfallRepository>,
        @Named(SECONDARY_NATIVE_WATERFALL_FACTORY) inHouseNativeWaterfallFactory: Lazy<InHouseNativeWaterfallFactory>,
        @Named("secondary_native_header_bidding_features_listener")
        featuresListener: NativeHeaderBiddingFeaturesListenerV3,
        nativeHeaderBiddingAnalyticsListener: NativeHeaderBiddingAnalyticsListener,
    ): INativeInHouseHeaderBiddingLoaderController {
        // The "secondary" cacheAdUnit value pairs with "primary" above; this field is the only
        // setting applied after construction that differs between the two controllers.
        return NativeHeaderBiddingControllerV3(
            userDataProvider,
            secondaryHeaderBiddingLogger,
            nativeAdSourceType,
            bidsStorage,
            secondaryWaterfallRepository,
            inHouseNativeWaterfallFactory,
            featuresListener,
            nativeHeaderBiddingAnalyticsListener,
        ).also { it.cacheAdUnit = "secondary" }
    }

    /**
     * Takes the same inputs as the unqualified listener plus DoubleNativeConfig, whose
     * firstPlacementHBNetworks list replaces the empty default.
     */
    @Named("primary_native_header_bidding_features_listener")
    @Provides
    @GalleryScope
    fun providePrimaryNativeHeaderBiddingFeaturesListener(
        context: Context,
        @Features featuresManager: AppSettingsManagerFacade,
        adsTestModeManager: AdsTestModeManager,
        nativeAdSourceType: NativeAdSourceType,
        logsFacade: LogsFacade,
        priceMapper: PriceMapper,
        appExperimentsHelper: GarlaVelAppExperimentsHelper,
        nativeConfigMapper: NativeConfigMapper,
        vastConfigMapper: VastConfigMapper,
        facebookConfigMapper: FacebookConfigMapper,
        biddingExperimentHelper: BiddingExperimentHelper,
        doubleNativeConfig: DoubleNativeConfig,
    ): NativeHeaderBiddingFeaturesListenerV3 {
        return createNativeHeaderBiddingFeaturesListener(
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
            biddingExperimentHelper,
            doubleNativeConfig.firstPlacementHBNetworks,
        )
    }

    /**
     * Passes secondaryPlacementHBNetworks; every other argument matches the primary listener.
     */
    @Named("secondary_native_header_bidding_features_listener")
    @Provides
    @GalleryScope
    fun provideSecondaryNativeHeaderBiddingFeaturesListener(
        context: Context,
        @Features featuresManager: AppSettingsManagerFacade,
        adsTestModeManager: AdsTestModeManager,
        nativeAdSourceType: NativeAdSourceType,
        logsFacade: LogsFacade,
        priceMapper: PriceMapper,
        appExperimentsHelper: GarlaVelAppExperimentsHelper,
        nativeConfigMapper: NativeConfigMapper,
        vastConfigMapper: VastConfigMapper,
        facebookConfigMapper: FacebookConfigMapper,
        biddingExperimentHelper: BiddingExperimentHelper,
        doubleNativeConfig: DoubleNativeConfig,
    ): NativeHeaderBiddingFeaturesListenerV3 {
        return createNativeHeaderBiddingFeaturesListener(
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
            biddingExperimentHelper,
            doubleNativeConfig.secondaryPlacementHBNetworks,
        )
    }

    /**
     * Horizontal settings when isNonVerticalFeedEnabled is true, vertical otherwise. Both receive
     * the same helper and DoubleNativeConfig, so only the settings class changes.
     */
    @Provides
    @GalleryScope
    fun provideNewGalleryPlacerSettings(
        nonVerticalFeedCriterion: NonVerticalFeedCriterion,
        appExperimentsHelper: GarlaVelAppExperimentsHelper,
        doubleNativeConfig: DoubleNativeConfig,
    ): NativeAdsPlacementSettings {
        return if (nonVerticalFeedCriterion.isNonVerticalFeedEnabled) {
            HorizontalFeedPlacerSettings(appExperimentsHelper, doubleNativeConfig)
        } else {
            VerticalFeedPlacerSettings(appExperimentsHelper, doubleNativeConfig)
        }
    }

    companion object {
        const val PRIMARY_NATIVE_APPLOVIN_WATERFALL_ENTRY =
            "primary_native_applovin_waterfall_entry"

        const val SECONDARY_NATIVE_APPLOVIN_WATERFALL_ENTRY =
            "secondary_native_applovin_waterfall_entry"

        const val PRIMARY_NATIVE_WATERFALL_FACTORY =
            "primary_native_waterfall_factory"

        const val SECONDARY_NATIVE_WATERFALL_FACTORY =
            "secondary_native_waterfall_factory"

        const val PRIMARY_NATIVE_WATERFALL_REPOSITORY =
            "primary_native_waterfall_repository"

        const val SECONDARY_NATIVE_WATERFALL_REPOSITORY =
            "secondary_native_waterfall_repository"
    }
}
