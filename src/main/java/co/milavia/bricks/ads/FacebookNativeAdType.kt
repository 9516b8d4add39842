package co.`milavia`.bricks.ads

/**
 * Debug choice of the Facebook test creative: any type but DEFAULT is put before the placement id
 * as "value#placementId".
 */
enum class FacebookNativeAdType(val value: String) {
    DEFAULT("DEFAULT"),
    IMG_16_9_APP_INSTALL("IMG_16_9_APP_INSTALL"),
    IMG_16_9_LINK("IMG_16_9_LINK"),
    VID_HD_16_9_46S_APP_INSTALL("VID_HD_16_9_46S_APP_INSTALL"),
    VID_HD_16_9_46S_LINK("VID_HD_16_9_46S_LINK"),
    VID_HD_16_9_15S_APP_INSTALL("VID_HD_16_9_15S_APP_INSTALL"),
    VID_HD_16_9_15S_LINK("VID_HD_16_9_15S_LINK"),
    VID_HD_9_16_39S_APP_INSTALL("VID_HD_9_16_39S_APP_INSTALL"),
    VID_HD_9_16_39S_LINK("VID_HD_9_16_39S_LINK"),
    CAROUSEL_IMG_SQUARE_APP_INSTALL("CAROUSEL_IMG_SQUARE_APP_INSTALL"),
    CAROUSEL_IMG_SQUARE_LINK("CAROUSEL_IMG_SQUARE_LINK");

    companion object {
        /** The type with this value; DEFAULT for an unknown one. */
        @JvmStatic
        fun getByType(type: String?): FacebookNativeAdType = values().firstOrNull { it.value == type } ?: DEFAULT
    }
}
