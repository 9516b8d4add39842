/*
 * Supplies a native-ad mediation experiment's tunable parameters, each read from the setting with
 * the default shown here, and decides whether the mediation is active from the variant the base
 * class resolves.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

abstract class AbstractMaxNativeMediation(
    name: String,
    isEnabledByDefault: Boolean = false,
    defaultVariant: String = VARIANT_A
) : GarlaVelExperiment(name, isEnabledByDefault, defaultVariant = defaultVariant) {

    val intervalPositions: Long by parameter(INTERVAL, 4L)
    val fixedPositions: String by parameter(FIXED, "2,6,7")
    val adUnit: String by parameter(MAX_NATIVE_AD_UNIT, "")
    val sdkKey: String by parameter(API_SDK_KEY, "")
    val bidFloor: Double by parameter(BID_FLOOR, 0.05)
    val nativeAdsCacheSize: Long by parameter(BUFFERING_SIZE, 3L)
    val skipBeforeRemove: Long by parameter(SKIP_BEFORE_REMOVE, 3L)
    val elementsCountToInsertion: Long by parameter(INSERTION_COUNT, 2L)

    /**
     * True for every id except A, including unrecognised ids. While the setting is disabled, the
     * default variant decides, so with the A default this returns false.
     */
    fun isMaxNativeEnabled(): Boolean = !isVariantA()


    companion object {
        const val INTERVAL = "interval"
        const val FIXED = "fixed"
        const val MAX_NATIVE_AD_UNIT = "max_ad_unit"
        const val API_SDK_KEY = "max_sdk_key"
        const val BID_FLOOR = "bid_floor"
        const val BUFFERING_SIZE = "buffering_size"
        const val SKIP_BEFORE_REMOVE = "skip_before_remove"
        const val INSERTION_COUNT = "insertion_count"
    }
}
