package mobi.garlavel.notifications.fullscreen.entity

import com.google.gson.annotations.SerializedName

/**
 * How a fullscreen push looks, as the push context names it ("visual_type"); value goes to analytics.
 * notificationType is the screen that shows it: a BANNER is a heads-up notification whose tap opens
 * the standard fullscreen screen.
 */
enum class FullscreenNotificationVisualType(val value: String, val notificationType: FullscreenNotificationType) {
    @SerializedName("default")
    DEFAULT("default", StandardNotificationType.DEFAULT),

    @SerializedName("collage")
    COLLAGE("collage", StandardNotificationType.COLLAGE),

    @SerializedName("popup")
    POPUP("popup", BubbleNotificationType.POPUP),

    @SerializedName("snackbar")
    SNACKBAR("snackbar", BubbleNotificationType.SNACKBAR),

    @SerializedName("banner")
    BANNER("banner", StandardNotificationType.DEFAULT)
}
