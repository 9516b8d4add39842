/*
 * Base for waterfall experiments that passes true and default variant "B" to the base, then reads
 * the waterfall, bid floor and max-related parameters.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

abstract class InHouseWaterfallV2(
    name: String,
    paramName: String,
    defaultValue: String = DEFAULT
) : GarlaVelExperiment(name, true, defaultVariant = "B") {

    val bidFloor: Double by parameter(BID_FLOR_KEY, BID_FLOOR_DEFAULT)
    /**
     * Kept private, so callers read isMaxEntryEnabled, which also requires isWaterfallEnabled. The
     * max_enabled flag alone never turns the entry on.
     */
    private val isMaxEnabled: Boolean by parameter("max_enabled", false)
    val waterfall: String by parameter(paramName, defaultValue)
    val applovinSdkKey: String by parameter("max_sdk_key", "")
    val applovinAdUnit: String by parameter("max_ad_unit", "")

    val isMaxEntryEnabled: Boolean
        get() = isMaxEnabled && isWaterfallEnabled
    /**
     * Both getters are evaluated on each read, so their declaration order has no effect.
     */
    val isWaterfallEnabled: Boolean
        get() = isEnabled && !isVariantA()

    companion object {
        private const val DEFAULT = "{waterfall:[]}"
        private const val BID_FLOR_KEY = "bid_floor"
        private const val BID_FLOOR_DEFAULT = 0.05
    }
}
