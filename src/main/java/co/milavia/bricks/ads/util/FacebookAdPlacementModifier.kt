/*
 * Prefixes a placement ID with the debug ad type value and a "#" whenever the shared, mutable
 * desiredDebugAdType is anything but DEFAULT.
 */
package co.`milavia`.bricks.ads.util

import co.`milavia`.bricks.ads.FacebookNativeAdType

object FacebookAdPlacementModifier {

    @JvmField
    var desiredDebugAdType: FacebookNativeAdType = FacebookNativeAdType.DEFAULT

    fun modifyPlacementId(placementId: String): String =
        if (desiredDebugAdType == FacebookNativeAdType.DEFAULT) placementId
        else "${desiredDebugAdType.value}#$placementId"
}
