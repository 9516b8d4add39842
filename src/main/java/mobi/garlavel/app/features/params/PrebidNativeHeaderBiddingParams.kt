/*
 * Setting keyed by a literal name rather than a FeatureName, with Facebook bidding off by default.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

open class PrebidNativeHeaderBiddingParams : GarlaVelTypedAppSetting("prebid_native_header_bidding_android") {
    val isFacebookBiddingEnabled by parameter(name = "facebook_bidding", defaultValue = false)
}
