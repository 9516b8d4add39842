/*
 * Exposes the native ad experiment settings as typed values, all read from one AdmobNative object
 * captured at construction. Every getter reads that object again on each access, so the values
 * follow its current state. The comment and reply flags also require the experiment itself to be
 * enabled, and feed positions are parsed from a comma-separated string.
 */
package mobi.garlavel.ads.admob_native

import com.miteza.native_ad.AdsPositioningData
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.entities.experiments.AdmobNative

class AdmobNativeConfig @Inject constructor(
    garlaVelAppExperimentsHelper: GarlaVelAppExperimentsHelper
) {
    private val admobNative: AdmobNative = garlaVelAppExperimentsHelper.admobNative

    val isAdmobNativeEnabled: Boolean
        get() = admobNative.isExperimentEnabled()

    val isEnabledInComments: Boolean
        get() = isAdmobNativeEnabled && admobNative.isEnabledInComments

    val isEnabledInReplies: Boolean
        get() = isAdmobNativeEnabled && admobNative.isEnabledInReplies

    val loadingTimeout: Long
        get() = admobNative.creativeTimeout

    /**
     * Fixed positions go through splitToIntList, so a malformed string yields [2], while the
     * interval value is narrowed with toInt.
     */
    val feedPositionData: AdsPositioningData
        get() = AdsPositioningData(
            splitToIntList(admobNative.fixedPosition),
            admobNative.intervalPositions.toInt()
        )

    val feedAdUnit: String
        get() = admobNative.feedAdUnit

    val commentsAndRepliesAdUnit: String
        get() = admobNative.commentsAndRepliesAdUnit

    val feedCacheSize: Int
        get() = admobNative.feedCacheSize.toInt()

    val commentsCacheSize: Int
        get() = admobNative.commentsCacheSize.toInt()

    val repliesCacheSize: Int
        get() = admobNative.repliesCacheSize.toInt()

    val adsExpirationMillis: Long
        get() = admobNative.adsExpirationTime

    /**
     * Turns "1,5,9" into [1, 5, 9]. Any entry that is not a plain integer, such as an empty string
     * or "1, 5" with a space, makes the whole list fall back to [2].
     */
    private fun splitToIntList(str: String) = try {
        str.split(",")
            .map { it.toInt() }
    } catch (ignored: Exception) {
        listOf(2)
    }
}
