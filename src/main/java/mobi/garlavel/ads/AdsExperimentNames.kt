/*
 * Holds the experiment keys that the ads code looks up. Most keys are private strings that share
 * one prefix, which is either "x_" or empty depending on Project.isPrefixNeeded(), and each is
 * read through its own getter function. Getter names often differ from the field they return, so
 * the string a caller gets comes from the getter body, not its name. Five keys are public
 * constants that never take the prefix. Nothing here holds state beyond the prefix, which is fixed
 * once.
 */
package mobi.garlavel.ads

import mobi.garlavel.config.Project

object AdsExperimentNames {
    /**
     * The prefix is computed once, on the first access to the object, and is then added to every
     * private key below. A later change in Project.isPrefixNeeded() has no effect on names already
     * built. With the prefix on, adsEngineV3 becomes "x_ads_engine_v3_android"; with it off, the
     * same key is "ads_engine_v3_android".
     */
    private val experimentNamePrefix = if (Project.isPrefixNeeded()) "x_" else ""

    /**
     * These keys must be plain vals and not const, because the prefix is only known at run time.
     */
    private val videoAdsInComments = experimentNamePrefix + "2021_03_25_video_ads_in_comments_android"
    private val nativeInReply = experimentNamePrefix + "2021_10_26_native_in_reply_android"
    private val interstitialInDepthV2 = experimentNamePrefix + "2022_03_07_interstitial_in_depth_v2_android"
    private val interstitialOnStartV2 = experimentNamePrefix + "2022_03_09_interstitial_on_start_v2_android"
    private val appOpenAds = experimentNamePrefix + "2021_09_08_app_open_ads_android"
    private val verticalFeedAdsEngineV3 = experimentNamePrefix + "vertical_feed_ads_engine_v3_android"
    private val adsEngineV3 = experimentNamePrefix + "ads_engine_v3_android"
    private val appodealVideoAds = experimentNamePrefix + "2021_11_08_appodeal_video_ads_android"
    private val maxAdsBanners = experimentNamePrefix + "2021_10_21_max_ads_banners_android"
    private val admobBannersMediation = experimentNamePrefix + "2021_11_29_admob_banners_mediation_android"
    private val prebidServerLive = experimentNamePrefix + "2021_12_09_prebid_server_live_android"
    private val inHouseClientBannerWaterfall = experimentNamePrefix + "2022_02_08_inhouse_client_banner_waterfall_android"
    private val inHouseClientNativeWaterfall = experimentNamePrefix + "2022_02_08_inhouse_client_native_waterfall_android"
    private val inHouseClientVerticalFeedNativeWaterfall = experimentNamePrefix + "2022_02_08_vertical_feed_inhouse_client_native_waterfall_android"
    private val inHouseClientNativeCommentsWaterfall = experimentNamePrefix + "2022_02_08_inhouse_client_native_comments_waterfall_android"
    private val bannerAdmobTier3 = experimentNamePrefix + "2022_03_09_banner_admob_tier3_android"
    private val nativeAdmobTier3 = experimentNamePrefix + "2022_03_09_native_admob_tier3_android"
    /**
     * Each V2 key is its first-version key with "_v2" added, so the two are separate experiments
     * and not renamed copies.
     */
    private val inHouseClientBannerWaterfallV2 = experimentNamePrefix + "2022_02_08_inhouse_client_banner_waterfall_android_v2"
    private val inHouseClientNativeWaterfallV2 = experimentNamePrefix + "2022_02_08_inhouse_client_native_waterfall_android_v2"
    private val inHouseClientVerticalFeedNativeWaterfallV2 = experimentNamePrefix + "2022_02_08_vertical_feed_inhouse_client_native_waterfall_android_v2"
    private val inHouseClientNativeCommentsWaterfallV2 = experimentNamePrefix + "2022_02_08_inhouse_client_native_comments_waterfall_android_v2"
    /**
     * The MAX V2 keys mark their version inside the string ("_2_android") rather than with the
     * trailing "_v2" used above.
     */
    private val maxAdsBannersV2 = experimentNamePrefix + "2022_01_11_max_ads_banners_2_android"
    private val maxAdsNativeV2 = experimentNamePrefix + "2022_01_11_max_ads_native_2_android"
    private val verticalFeedMaxAdsNativeV2 = experimentNamePrefix + "2022_01_11_vertical_feed_max_ads_native_2_android"
    private val twoNativesOnScreen = experimentNamePrefix + "2021_10_26_two_native_blocks_on_screen_android"
    private val bannerAdmobV2 = experimentNamePrefix + "2022_03_09_banner_admob_v2_android"
    private val interstitialOnAction = experimentNamePrefix + "interstitial_on_action"
    private val interstitialOnAppLeft = experimentNamePrefix + "2022_05_20_interstitials_on_app_left_android"
    private val interstitialOnRepublish = experimentNamePrefix + "2022_03_09_interstitial_on_republish_android"
    private val interstitialOnSave = experimentNamePrefix + "2022_03_09_interstitial_on_save_android"
    private val interstitialOnShares = experimentNamePrefix + "2022_03_09_interstitial_on_shares_android"
    private val interstitialOnButton = experimentNamePrefix + "2022_05_17_interstitial_on_button_android"
    private val interstitialOnStartV3 = experimentNamePrefix + "2022_03_09_interstitial_on_start_v3_android"
    private val interstitialProgressBar = experimentNamePrefix + "2022_06_17_Interstitial_progress_bar"
    private val appOpenAdsV2 = experimentNamePrefix + "2021_09_08_app_open_ads_v2_android"

    /**
     * Being const, these keys are inlined wherever they are used and skip experimentNamePrefix
     * entirely, so they read the same in both prefix modes.
     */
    const val MAX_INTERSTITIAL_ON_START = "2022_10_21_max_interstitials_on_start_android"
    const val PREBID_UA_AS_IN_FS = "2022_06_16_prebid_ua_as_in_fs"
    const val FB_PREBID_SERVER_BIDDING = "2022_10_21_android_fb_prebid_server_bidding"
    const val FIX_QUICK_BACK_FOR_INTERSTITIAL = "fix_quick_back_for_interstitials_on_app_left"
    const val HIDE_BANNER = "2022_10_17_barrel_no_banner_on_screen_with_native"

    /**
     * Despite its name, this returns the tier-3 native AdMob key.
     */
    fun getADMOB_NATIVE_ADS() = nativeAdmobTier3

    fun getADS_ENGINE_V3() = adsEngineV3

    fun getADS_IN_REPLIES() = nativeInReply

    fun getVERTICAL_FEED_ADS_ENGINE_V3() = verticalFeedAdsEngineV3

    fun getGOOGLE_APP_OPEN_ADS() = appOpenAds

    /**
     * The plain on-start getter gives the v3 key, while the Facebook variant below gives the v2
     * key.
     */
    fun getADMOB_INTERSTITIAL_ON_START() = interstitialOnStartV3

    fun getADMOB_INTERSTITIAL_ON_START_WITH_FACEBOOK() = interstitialOnStartV2

    fun getADMOB_INTERSTITIAL_ON_DEPTH_WITH_FACEBOOK() = interstitialInDepthV2

    fun getAPPODEAL_VAST() = appodealVideoAds

    fun getMAX_ADS_IN_BANNERS() = maxAdsBanners

    fun getADMOB_BANNER_MEDIATION() = admobBannersMediation

    fun getPREBID_SERVER_LIVE() = prebidServerLive

    fun getIN_HOUSE_CLIENT_BANNER_WATERFALL() = inHouseClientBannerWaterfall

    fun getIN_HOUSE_CLIENT_NATIVE_WATERFALL() = inHouseClientNativeWaterfall

    fun getIN_HOUSE_CLIENT_NATIVE_WATERFALL_VERTICAL_FEED() = inHouseClientVerticalFeedNativeWaterfall

    fun getIN_HOUSE_CLIENT_NATIVE_COMMENTS_WATERFALL() = inHouseClientNativeCommentsWaterfall

    fun getBANNER_ADMOB_TIER3() = bannerAdmobTier3

    fun getIN_HOUSE_CLIENT_BANNER_WATERFALL_V2() = inHouseClientBannerWaterfallV2

    fun getIN_HOUSE_CLIENT_NATIVE_WATERFALL_V2() = inHouseClientNativeWaterfallV2

    fun getIN_HOUSE_CLIENT_NATIVE_WATERFALL_VERTICAL_FEED_V2() = inHouseClientVerticalFeedNativeWaterfallV2

    fun getIN_HOUSE_CLIENT_NATIVE_COMMENTS_WATERFALL_V2() = inHouseClientNativeCommentsWaterfallV2

    fun getMAX_ADS_IN_BANNERS_V2() = maxAdsBannersV2

    /**
     * Both MAX bidding getters return the native V2 keys, not the banner ones.
     */
    fun getMAX_BIDDING_MEDIATION() = maxAdsNativeV2

    fun getMAX_BIDDING_MEDIATION_VERTICAL() = verticalFeedMaxAdsNativeV2

    fun getTWO_NATIVES_ONE_PLACEMENT() = twoNativesOnScreen

    fun getVAST_IN_COMMENTS() = videoAdsInComments

    fun getBANNER_ADMOB_V2() = bannerAdmobV2

    fun getINTERSTITIAL_ACTION() = interstitialOnAction

    fun getINTERSTITIAL_ON_APP_LEFT() = interstitialOnAppLeft

    fun getINTERSTITIAL_ON_REPUBLISHING() = interstitialOnRepublish

    fun getINTERSTITIAL_ON_SAVE() = interstitialOnSave

    fun getINTERSTITIAL_ON_SHARE() = interstitialOnShares

    fun getINTERSTITIAL_ON_BUTTON() = interstitialOnButton

    fun getINTERSTITIAL_PROGRESS_BAR() = interstitialProgressBar

    /**
     * Returns the v2 app-open key.
     */
    fun getAPP_OPEN_SEPARATED_ACTIVITY() = appOpenAdsV2
}
