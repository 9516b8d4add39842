package mobi.garlavel.analytics.logs.crash

import java.util.concurrent.CopyOnWriteArrayList

/**
 * What the app was doing when it last ran: front/UI state, the screens and screen actions, the
 * content on screen, and the last actions of each kind of ad with their times (seconds) and
 * creatives. Kept up to date by CrashLogsInfoController and stored, so that a crash found on the
 * next start still tells what happened before it.
 */
data class CrashLogsInfo(
    var appAtFront: Boolean = false,
    var uiIsCreated: Boolean = false,
    var lastForegroundScreen: String? = null,
    var currentScreen: String? = null,
    var lastScreenActions: String? = null,
    val screenActionsInfo: CopyOnWriteArrayList<String> = CopyOnWriteArrayList(),
    var contentInfo: ContentInfo? = null,
    var lastAdAction: String? = null,
    var lastNonHBAdAction: String? = null,
    var lastSuccessAdAction: String? = null,
    var bannerLastAction: String? = null,
    var bannerHBLastAction: String? = null,
    var nativeLastAction: String? = null,
    var nativeHBLastAction: String? = null,
    var bannerLastShown: String? = null,
    var bannerLastSuccess: String? = null,
    var bannerLastLoading: String? = null,
    var bannerLastFailed: String? = null,
    var bannerHBLastSuccess: String? = null,
    var bannerHBLastLoading: String? = null,
    var bannerHBLastFailed: String? = null,
    var nativeLastShown: String? = null,
    var nativeLastSuccess: String? = null,
    var nativeLastLoading: String? = null,
    var nativeLastFailed: String? = null,
    var nativeHBLastSuccess: String? = null,
    var nativeHBLastLoading: String? = null,
    var nativeHBLastFailed: String? = null,
    var lastAdActionTimeSeconds: Long? = null,
    var lastNonHBAdActionTimeSeconds: Long? = null,
    var lastSuccessAdActionTimeSeconds: Long? = null,
    var bannerLastActionTimeSeconds: Long? = null,
    var bannerHBLastActionTimeSeconds: Long? = null,
    var nativeLastActionTimeSeconds: Long? = null,
    var nativeHBLastActionTimeSeconds: Long? = null,
    var lastAdActionCreativeId: String? = null,
    var lastNonHBAdActionCreativeId: String? = null,
    var lastSuccessAdActionCreativeId: String? = null,
    var lastBannerAdActionCreativeId: String? = null,
    var lastNativeAdActionCreativeId: String? = null,
    var lastShownBannerCreativeId: String? = null,
    var lastShownNativeCreativeId: String? = null,
    var lastSuccessBannerCreativeId: String? = null,
    var lastSuccessNativeCreativeId: String? = null
)
