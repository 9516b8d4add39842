/*
 * Holds constant tag strings shared across the app, mostly short area names such as ads, app init,
 * crashes and HTTP, plus allTags, a fixed list of some of them for code that needs to walk over
 * tags.
 */
package co.`milavia`.bricks.extras.utils

object LogTags {

    const val ASSERT = "Assert"
    const val SOFT_ASSERT = "SoftAssert"
    const val NATIVE_ADS = "AdsN"
    const val BANNER_ADS = "AdsB"
    const val ADS_GENERAL = "AdsTagGeneral"
    const val BIDDING = "AdsTagBidding"
    const val AMAZON_KEYWORDS = "AmazonKeywords"
    const val BANNER_ROTATION = "AdsTagBannerRotation"
    const val APP_INIT = "AppInit"
    const val FEATURES = "Features"
    const val EXPERIMENTS = "Experiments"
    const val CONTENT_LOAD = "ContentLoad"
    const val FCM = "FCM"
    const val GOOGLE_PS = "GglPS"
    const val SCREENS = "Scr"
    const val CHAT = "Chat"
    const val HTTP = "http"
    const val NEW_INNER_STAT = "NewInnerStat"
    const val LIFECYCLE = "Lifecycle"
    const val SLIDE_PANEL = "SlidePanel"
    const val ANR = "ANR"
    const val BREAKPAD = "NativeBreakpad"
    const val CRASH = "Crash"
    const val AD_ON_START = "AdOnStart"

    const val ASPECT_RATIO = "AspectRatio"

    const val PRIMARY_CUSTOM_LOG_TAG = "primaryNativeLog"

    const val SECONDARY_CUSTOM_LOG_TAG = "secondaryNativeLog"
    const val REGION = "Region"

    /**
     * Holds 20 of the constants above; BIDDING, AMAZON_KEYWORDS, BANNER_ROTATION, AD_ON_START,
     * ASPECT_RATIO, both custom native log tags and REGION are not in it, so iterating allTags
     * never reaches them.
     */
    val allTags: List<String> = listOf(
        // region [Logging tags]
        ASSERT,
        SOFT_ASSERT,
        NATIVE_ADS,
        BANNER_ADS,
        ADS_GENERAL,
        APP_INIT,
        FEATURES,
        EXPERIMENTS,
        CONTENT_LOAD,
        FCM,
        GOOGLE_PS,
        SCREENS,
        CHAT,
        HTTP,
        NEW_INNER_STAT,
        LIFECYCLE,
        SLIDE_PANEL,
        ANR,
        BREAKPAD,
        CRASH,
        // endregion
    )
}
