/*
 * Builds the crash or ANR analytics event that Gson turns into JSON. The event holds one
 * "properties" object, which stays null until setProperties fills it, so setProperties has to be
 * called before the event is serialized.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.logs.events.custom.CrashType

/**
 * A crash or an ANR with what the app was doing before it.
 */
class AppCrashedEvent : InnerStatEvent() {

    /**
     * The field is private and nullable, so only setProperties can fill it. Unless Gson is set to
     * serialize nulls, a null field is left out, and an event that was never set has no properties
     * object.
     */
    @SerializedName("properties")
    private var properties: Map<String, Any?>? = null

    /**
     * Each call builds a new map and replaces the old one, so the last call wins.
     */
    fun setProperties(
        type: CrashType,
        reason: String?,
        contentId: String?,
        contentType: String?,
        lastScreenActions: String?,
        lastForegroundScreen: String?,
        screen: String?,
        lastLoadingNative: String?,
        lastSuccessNative: String?,
        lastShownNative: String?,
        lastLoading: String?,
        lastSuccess: String?,
        lastShown: String?,
        lastLoadingNativeHB: String?,
        lastSuccessNativeHB: String?,
        lastLoadingBannerHB: String?,
        lastSuccessBannerHB: String?,
        isBackground: Boolean,
        uiIsCreated: Boolean,
        internalStorageUsagePercentage: Double?,
        garlaVelSpaceUsed: Long?
    ) {
        // Keys are the JSON names. The crash type is written as its enum constant name,
        // isBackground goes under "background" and garlaVelSpaceUsed under "app_space_used". Null
        // arguments stay in the map as null values.
        properties = mapOf(
            "type" to type.name, "reason" to reason, "content_id" to contentId, "content_type" to contentType,
            "last_screen_actions" to lastScreenActions, "last_foreground_screen" to lastForegroundScreen,
            "screen" to screen, "last_loading_native" to lastLoadingNative, "last_success_native" to lastSuccessNative,
            "last_shown_native" to lastShownNative, "last_loading" to lastLoading, "last_success" to lastSuccess,
            "last_shown" to lastShown, "last_loading_native_hb" to lastLoadingNativeHB,
            "last_success_native_hb" to lastSuccessNativeHB, "last_loading_banner_hb" to lastLoadingBannerHB,
            "last_success_banner_hb" to lastSuccessBannerHB, "background" to isBackground,
            "ui_is_created" to uiIsCreated, "internal_storage_usage_percentage" to internalStorageUsagePercentage,
            "app_space_used" to garlaVelSpaceUsed
        )
    }
}
