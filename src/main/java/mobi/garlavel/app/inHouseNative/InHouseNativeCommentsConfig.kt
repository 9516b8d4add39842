package mobi.garlavel.app.inHouseNative

import com.miteza.native_ad.AdsPositioningData
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

/**
 * Where the in-house native ads go in comments and in replies, and whether the comments waterfall
 * is on.
 */
class InHouseNativeCommentsConfig @Inject constructor(
    private val experimentsHelper: GarlaVelAppExperimentsHelper
) {

    val isInHouseNativeEnabled: Boolean
        get() = experimentsHelper.nativeCommentsInHouseWaterfallV2.isWaterfallEnabled

    /**
     * The first ad after the insertion count of comments, then one every insertion count.
     */
    fun getCommentsPositionData(): AdsPositioningData {
        val step = experimentsHelper.nativeVastAdsInCommentsParams.elementsCountToInsertion.toInt()
        return AdsPositioningData(listOf(step), step)
    }

    fun getRepliesPositionData(): AdsPositioningData {
        val step = experimentsHelper.nativeAdsInRepliesParams.elementsCountToInsertion.toInt()
        return AdsPositioningData(listOf(step), step)
    }
}
