/*
 * Declares the app's remote features as properties delegated to BaseAppSettingsHelper's
 * appSetting. Each property gets a new instance of its settings class: either a params class built
 * with no arguments, or a GarlaVelTypedAppSetting given a FeatureName constant or a literal name.
 * Because the helper is a Singleton, every injection site reads the same delegates. As a
 * BaseAppSettingsHelper, it can be handed to GarlaVelAppSettingsParser, which types the backend's
 * parameters by the helper's parametersSchema and internalParametersSchema.
 */
package mobi.garlavel.app.settings

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.app.features.FeatureName
import mobi.garlavel.app.features.params.AgeRestrictionParams
import mobi.garlavel.app.features.params.AnalyticsStatsParams
import mobi.garlavel.app.features.params.CacheParams
import mobi.garlavel.app.features.params.CacheSizesParams
import mobi.garlavel.app.features.params.CompressRequestParams
import mobi.garlavel.app.features.params.FacebookNativeAdImageSizeParams
import mobi.garlavel.app.features.params.FbPermissionUsageParams
import mobi.garlavel.app.features.params.FetchParams
import mobi.garlavel.app.features.params.FetchThreadsParams
import mobi.garlavel.app.features.params.ForceUpdateParams
import mobi.garlavel.app.features.params.LogStatsParams
import mobi.garlavel.app.features.params.NativeAdRetryTimeParams
import mobi.garlavel.app.features.params.NewChatsParams
import mobi.garlavel.app.features.params.OpenedChatsRemoveContentParams
import mobi.garlavel.app.features.params.PinnedMemesParams
import mobi.garlavel.app.features.params.PrebidNativeHeaderBiddingParams
import mobi.garlavel.app.features.params.PushImageLoadTimeoutParams
import mobi.garlavel.app.features.params.RecyclerPoolAdjustmentParams
import mobi.garlavel.app.features.params.RemovingAdsInCommentsParams
import mobi.garlavel.app.features.params.RenderProcessAnalyticsParams
import mobi.garlavel.app.features.params.StudioParams
import mobi.garlavel.app.features.params.TagsParams
import mobi.garlavel.app.features.params.TrimThreadsParams2
import mobi.garlavel.app.features.params.VastVideoSettingsParams
import mobi.garlavel.app.features.params.VerticalFeedCustomPrefetchParams
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting
import mobi.garlavel.app.settings.utils.BaseAppSettingsHelper

/**
 * The features (remote switches and their parameters) of the app, the counterpart of
 * GarlaVelAppExperimentsHelper. Settings with nothing but the on/off flag are plain
 * GarlaVelTypedAppSetting.
 */
@Singleton
class GarlaVelAppFeaturesHelper @Inject constructor() : BaseAppSettingsHelper() {

    /**
     * Every setting object below is built when the helper is constructed, because the argument of
     * each appSetting call is evaluated during initialization rather than on first read.
     */
    val storeSafeModeAndroid: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting(FeatureName.STORE_SAFE_MODE_ANDROID))
    val analyticsStatsParams: AnalyticsStatsParams by appSetting(AnalyticsStatsParams())
    val cacheParams: CacheParams by appSetting(CacheParams())
    val controlCacheSizes: CacheSizesParams by appSetting(CacheSizesParams())
    val loadThumbWorkManager: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting(FeatureName.LOAD_THUMB_WORK_MANAGER))
    val customFeaturedNotificationIcon: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting(FeatureName.CUSTOM_FEATURED_NOTIFICATION_ICON))
    val customStyleNotification: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting(FeatureName.CUSTOM_STYLE_NOTIFICATION_ANDROID))
    val fetchParams: FetchParams by appSetting(FetchParams())
    val fetchThreadsParams: FetchThreadsParams by appSetting(FetchThreadsParams())
    val trimThreadsAnalyticsParams2: TrimThreadsParams2 by appSetting(TrimThreadsParams2())
    val logStatsParams: LogStatsParams by appSetting(LogStatsParams())
    val nativeCrashLogs: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting(FeatureName.NATIVE_CRASH_LOGS))
    /**
     * This property and the next carry the Params suffix but are plain GarlaVelTypedAppSetting, so
     * they hold only the on/off flag and have no parameters class.
     */
    val batteryAnalyticsParams: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting(FeatureName.BATTERY_ANALYTICS))
    val lowMemoryAnalyticsParams: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting(FeatureName.LOW_MEMORY_ANALYTICS))
    val fixGoogleInitialization: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting(FeatureName.FIX_GOOGLE_INITIALIZATION))
    val forceUpdateParams: ForceUpdateParams by appSetting(ForceUpdateParams())
    /**
     * Also only an on/off flag, despite the Params suffix in its property name.
     */
    val frameRateAnalyticsParams: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting(FeatureName.FPS_ANALYTICS))
    val facebookNativeAdImageSize: FacebookNativeAdImageSizeParams by appSetting(FacebookNativeAdImageSizeParams())
    val ignoreBackoff: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting(FeatureName.IGNORE_BACKOFF))
    val deleteWebViewLock: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting(FeatureName.DELETE_WEBVIEW_LOCK))
    val removingAdsInCommentsParams: RemovingAdsInCommentsParams by appSetting(RemovingAdsInCommentsParams())
    val recyclerPoolAdjustmentParams: RecyclerPoolAdjustmentParams by appSetting(RecyclerPoolAdjustmentParams())
    val openedChatsRemoveContentParams: OpenedChatsRemoveContentParams by appSetting(OpenedChatsRemoveContentParams())
    val newChats: NewChatsParams by appSetting(NewChatsParams())
    /**
     * openChats and its two announcement flags are independent settings. Nothing here makes an
     * announcement depend on openChats being on.
     */
    val openChats: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting(FeatureName.OPEN_CHATS))
    val openChatsAnnouncement: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting(FeatureName.OPEN_CHATS_ANNOUNCEMENT))
    val openChatsAnnouncementExplore: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting(FeatureName.OPEN_CHATS_ANNOUNCEMENT_EXPLORE))
    /**
     * Another plain on/off flag, despite its Params suffix.
     */
    val playerAnalyticsParams: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting(FeatureName.PLAYER_ANALYTICS))
    val disableEmailVerification: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting(FeatureName.DISABLE_EMAIL_VERIFICATION))
    /**
     * Despite its Feature suffix, this property holds StudioParams, so it carries parameters
     * beyond the flag.
     */
    val studioFeature: StudioParams by appSetting(StudioParams())
    val vastVideoSettingsParams: VastVideoSettingsParams by appSetting(VastVideoSettingsParams())
    val ageRestrictionParams: AgeRestrictionParams by appSetting(AgeRestrictionParams())
    val nativeAdRetryTimeParams: NativeAdRetryTimeParams by appSetting(NativeAdRetryTimeParams())
    /**
     * The only declaration here that passes a second argument, true, to GarlaVelTypedAppSetting;
     * exploreTwoEnabled just below passes none.
     */
    val exploreEnabled: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting(FeatureName.EXPLORE_ENABLED, true))
    /**
     * exploreTwoEnabled and mainPageExplore are switches separate from exploreEnabled, and nothing
     * in this helper ties their values together.
     */
    val exploreTwoEnabled: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting(FeatureName.EXPLORE_TWO_ENABLED))
    /**
     * The map and the location features, and the sending of the user's location (GeoCriterion).
     */
    val mapFeature: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting(FeatureName.MAP_FEATURE))
    val sendLocation: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting(FeatureName.SEND_LOCATION))
    val mainPageExplore: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting(FeatureName.MAIN_PAGE_EXPLORE))
    val renderProcessAnalytics: RenderProcessAnalyticsParams by appSetting(RenderProcessAnalyticsParams())
    /**
     * This property and terminationApiParams are only on/off flags, despite their Params suffix.
     */
    val terminationWebViewAnalyticsParams: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting(FeatureName.TERMINATION_WEBVIEW_ANALYTICS))
    val terminationApiParams: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting(FeatureName.WEBVIEW_TERMINATION_API_3))
    val verticalFeedCustomPrefetchParams: VerticalFeedCustomPrefetchParams by appSetting(VerticalFeedCustomPrefetchParams())
    /**
     * A plain flag as well, despite its Params suffix.
     */
    val pushImageUrlAnalyticsParams: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting(FeatureName.PUSH_IMAGE_URL_ANALYTICS))
    /**
     * Its FeatureName constant does not follow the property name, so search for both when tracing
     * this switch.
     */
    val profileSettingsMvi: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting(FeatureName.NEW_SETTINGS_SCREEN_ARCHITECTURE_ANDROID))
    /**
     * When enabled, authors can no longer edit their comments.
     */
    val disableEditingComments: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting(FeatureName.DISABLE_EDITING_COMMENTS))
    val pushImageLoadTimeout: PushImageLoadTimeoutParams by appSetting(PushImageLoadTimeoutParams())
    val fbPermissionUsage: FbPermissionUsageParams by appSetting(FbPermissionUsageParams())
    val tagsParams: TagsParams by appSetting(TagsParams())
    val pinnedMemesParams: PinnedMemesParams by appSetting(PinnedMemesParams())
    /**
     * Holds CompressRequestParams, so despite the enable prefix it carries parameters and not only
     * a flag.
     */
    val enableCompressRequest: CompressRequestParams by appSetting(CompressRequestParams())

    /**
     * Ads: header bidding per banner network, and the native one, and the Facebook SDK switches.
     */
    val amazonBannerHeaderBiddingParams: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting("amazon_banner_header_bidding_android"))
    /**
     * These banner flags, like the Facebook ones below, name their setting with a string literal
     * rather than a FeatureName constant, so this string is the only copy of the name in the
     * helper.
     */
    val appodealBannerHeaderBiddingParams: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting("appodeal_banner_header_bidding_android"))
    val prebidBannerHeaderBiddingParams: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting("prebid_banner_header_bidding_android"))
    val smaatoBannerHeaderBiddingParams: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting("smaato_banner_header_bidding_android"))
    val verizonBannerHeaderBiddingParams: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting("verizon_banner_header_bidding_android"))
    /**
     * Of the header bidding settings, only the native one has a parameters class; the banner ones
     * are plain flags.
     */
    val prebidNativeHeaderBiddingParams: PrebidNativeHeaderBiddingParams by appSetting(PrebidNativeHeaderBiddingParams())
    /**
     * facebookClearDelay is only an on/off flag here, since a plain GarlaVelTypedAppSetting
     * carries no delay value of its own.
     */
    val facebookClearDelay: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting("facebook_clear_delay_android"))
    val facebookDisableClear: GarlaVelTypedAppSetting by appSetting(GarlaVelTypedAppSetting("facebook_disable_clear_android"))
}
