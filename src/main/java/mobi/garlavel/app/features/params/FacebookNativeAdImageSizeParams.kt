package mobi.garlavel.app.features.params

import mobi.garlavel.app.features.FeatureName
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

open class FacebookNativeAdImageSizeParams : GarlaVelTypedAppSetting(FeatureName.NATIVE_AD_FACEBOOK_MAX_SIZE) {
    /**
     * Largest side of a native ad image, in pixels.
     */
    val maxImageSize by parameter(name = "max_image_size", defaultValue = 1200L)
}
