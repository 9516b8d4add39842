/*
 * A crash log event that copies the screen, content, ad and front/UI fields out of a CrashLogsInfo
 * into its own Gson-named fields when it is built. The info object is a plain constructor
 * parameter, not a stored field, so later changes to it do not alter the event. The type, trace,
 * reason and web view diagnostics come straight from the constructor. The two storage fields start
 * null and are set afterwards.
 */
package mobi.garlavel.analytics.logs.events.custom

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.logs.crash.CrashLogsInfo
import mobi.garlavel.analytics.logs.events.LogEvent

/**
 * A crash (JVM exception, ANR or native) with what the app was doing before it, taken from the
 * stored crash info, and, for native crashes, the web view diagnostics.
 */
class CrashLogEvent(
    @SerializedName("type")
    val type: CrashType,
    @SerializedName("trace")
    val trace: String?,
    @SerializedName("reason")
    val reason: String?,
    crashInfo: CrashLogsInfo,
    @SerializedName("termination_api_enabled")
    val terminationApiEnabled: Boolean? = null,
    @SerializedName("attached_webview_invalid_count")
    val attachedWebViewInvalidCount: Int? = null,
    @SerializedName("detached_webview_invalid_count")
    val detachedWebViewInvalidCount: Int? = null,
    @SerializedName("webview_cause")
    val webViewCause: Boolean? = null,
    @SerializedName("webview_clients")
    val webViewClients: String? = null
) : LogEvent() {

    /**
     * Both content fields are null when no content info was set.
     */
    @SerializedName("content_id")
    val contentId: String? = crashInfo.contentInfo?.contentId

    @SerializedName("content_type")
    val contentType: String? = crashInfo.contentInfo?.contentType

    @SerializedName("last_screen_actions")
    val lastScreenActions: String? = crashInfo.lastScreenActions

    @SerializedName("last_foreground_screen")
    val lastForegroundScreen: String? = crashInfo.lastForegroundScreen

    @SerializedName("screen")
    val screen: String? = crashInfo.currentScreen

    /**
     * The native slots come from the ordinary (non-HB) native fields.
     */
    @SerializedName("last_loading_native")
    val lastLoadingNative: String? = crashInfo.nativeLastLoading

    @SerializedName("last_success_native")
    val lastSuccessNative: String? = crashInfo.nativeLastSuccess

    @SerializedName("last_shown_native")
    val lastShownNative: String? = crashInfo.nativeLastShown

    /**
     * The plain last_* keys carry the banner fields, with no banner prefix in the JSON.
     */
    @SerializedName("last_loading")
    val lastLoading: String? = crashInfo.bannerLastLoading

    @SerializedName("last_success")
    val lastSuccess: String? = crashInfo.bannerLastSuccess

    @SerializedName("last_shown")
    val lastShown: String? = crashInfo.bannerLastShown

    /**
     * Only loading and success of header bidding rounds are reported; HB failures, action times
     * and creative ids stay in the crash info.
     */
    @SerializedName("last_loading_native_hb")
    val lastLoadingNativeHB: String? = crashInfo.nativeHBLastLoading

    @SerializedName("last_success_native_hb")
    val lastSuccessNativeHB: String? = crashInfo.nativeHBLastSuccess

    @SerializedName("last_loading_banner_hb")
    val lastLoadingBannerHB: String? = crashInfo.bannerHBLastLoading

    @SerializedName("last_success_banner_hb")
    val lastSuccessBannerHB: String? = crashInfo.bannerHBLastSuccess

    /**
     * Non-null, because a fresh CrashLogsInfo defaults both front and UI flags to false.
     */
    @SerializedName("at_front")
    val atFront: Boolean = crashInfo.appAtFront

    @SerializedName("ui_is_created")
    val uiIsCreated: Boolean = crashInfo.uiIsCreated

    /**
     * Filled in by whoever knows the storage state when the crash is reported.
     */
    @SerializedName("internal_storage_usage_percentage")
    var internalStorageUsagePercentage: Double? = null

    /**
     * Mutable like the storage percentage, so it can be added after the event is built; it stays
     * null otherwise.
     */
    @SerializedName("garlavel_space_used")
    var garlaVelSpaceUsed: Long? = null
}
