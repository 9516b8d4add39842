/*
 * Chooses native ad settings from one of two experiment configurations and decides whether MAX
 * native ads are shown at all. When either vertical feed criterion is on, every setting getter
 * reads `maxNativeMediationVerticalFeed`; otherwise it reads `maxNativeMediation`. The getters all
 * branch on the same `verticalFeedEnabled` value, so one caller sees a single consistent set of
 * cache size, ad unit, bid floor, key and positions. `isMaxNativeEnabled` combines the per-feed
 * experiment flags with feed, interstitial-on-button and double-native checks.
 */
package mobi.garlavel.ads.max.nativeads

import com.miteza.native_ad.AdsPositioningData
import javax.inject.Inject
import mobi.garlavel.ads.double_native.DoubleNativeConfig
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.gallery_new.ab.NonVerticalFeedCriterion
import mobi.garlavel.interstitial.onbutton.InterstitialOnButtonCriterion
import mobi.garlavel.util.kotlin.fastLazy

class MaxNativeAdsCriterion @Inject constructor(
    private val abExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val verticalFeedCriterion: VerticalFeedCriterion,
    private val nonVerticalFeedCriterion: NonVerticalFeedCriterion,
    private val interstitialOnButtonCriterion: InterstitialOnButtonCriterion,
    private val verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion,
    private val doubleNativeConfig: DoubleNativeConfig
) {

    /**
     * Getters are evaluated on each access rather than stored, so they follow whatever the
     * experiments helper returns at the time of the call.
     */
    val feedAdsCacheSize: Long
        get() = if (isVerticalFeedEnabled()) {
            abExperimentsHelper.maxNativeMediationVerticalFeed.nativeAdsCacheSize
        } else {
            abExperimentsHelper.maxNativeMediation.nativeAdsCacheSize
        }

    val skipBeforeRemove: Long
        get() = if (isVerticalFeedEnabled()) {
            abExperimentsHelper.maxNativeMediationVerticalFeed.skipBeforeRemove
        } else {
            abExperimentsHelper.maxNativeMediation.skipBeforeRemove
        }

    /**
     * Fixed positions come from a comma-separated string, and the interval value is converted to
     * Int for `AdsPositioningData`.
     */
    val feedPositionData: AdsPositioningData
        get() = if (isVerticalFeedEnabled()) {
            AdsPositioningData(
                parseFixedPositions(abExperimentsHelper.maxNativeMediationVerticalFeed.fixedPositions),
                abExperimentsHelper.maxNativeMediationVerticalFeed.intervalPositions.toInt()
            )
        } else {
            AdsPositioningData(
                parseFixedPositions(abExperimentsHelper.maxNativeMediation.fixedPositions),
                abExperimentsHelper.maxNativeMediation.intervalPositions.toInt()
            )
        }

    val elementsCountToInsertion: Long
        get() = if (isVerticalFeedEnabled()) {
            abExperimentsHelper.maxNativeMediationVerticalFeed.elementsCountToInsertion
        } else {
            abExperimentsHelper.maxNativeMediation.elementsCountToInsertion
        }

    val adUnit: String
        get() = if (isVerticalFeedEnabled()) {
            abExperimentsHelper.maxNativeMediationVerticalFeed.adUnit
        } else {
            abExperimentsHelper.maxNativeMediation.adUnit
        }
    val bidFloor: Double
        get() = if (isVerticalFeedEnabled()) {
            abExperimentsHelper.maxNativeMediationVerticalFeed.bidFloor
        } else {
            abExperimentsHelper.maxNativeMediation.bidFloor
        }
    val sdkKey: String
        get() = if (isVerticalFeedEnabled()) {
            abExperimentsHelper.maxNativeMediationVerticalFeed.sdkKey
        } else {
            abExperimentsHelper.maxNativeMediation.sdkKey
        }

    /**
     * Vertical mode is on if either the V2 vertical feed or the barrel feed is enabled. The value
     * is held through the `fastLazy` delegate, which all the getters read via
     * `isVerticalFeedEnabled`.
     */
    private val verticalFeedEnabled by fastLazy {
        verticalFeedCriterion.isVerticalFeedV2Enabled || verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled
    }

    /**
     * Double native always turns MAX native off. When the interstitial button element can be
     * shown, `isNativeAdEnabled` must also be true. For example, with the non-vertical experiment
     * and feed both on, the button element showable, `isNativeAdEnabled` false and double native
     * off, the result is false. If the button element cannot be shown, the same inputs give true.
     */
    fun isMaxNativeEnabled(): Boolean {
        return if (interstitialOnButtonCriterion.isInterstitialButtonElementCanBeShown()) {
            ((isNonVerticalMaxNativeEnabled() || isVerticalFeedMaxNativeEnabled())
                    && interstitialOnButtonCriterion.isNativeAdEnabled) && !doubleNativeConfig.isDoubleNativeEnabled
        } else {
            (isNonVerticalMaxNativeEnabled() || isVerticalFeedMaxNativeEnabled()) && !doubleNativeConfig.isDoubleNativeEnabled
        }
    }

    /**
     * Requires both the non-vertical experiment flag and the non-vertical feed criterion.
     */
    private fun isNonVerticalMaxNativeEnabled(): Boolean {
        return abExperimentsHelper.maxNativeMediation.isMaxNativeEnabled()
                && nonVerticalFeedCriterion.isNonVerticalFeedEnabled
    }

    private fun isVerticalFeedMaxNativeEnabled(): Boolean {
        return abExperimentsHelper.maxNativeMediationVerticalFeed.isMaxNativeEnabled()
                && isVerticalFeedEnabled()
    }

    private fun isVerticalFeedEnabled() = verticalFeedEnabled

    /**
     * "2,6,7" parses to [2, 6, 7]. An empty string splits to [""], and "2, 6" contains " 6";
     * either makes `toInt` throw, so the whole list falls back to `DEFAULT_FIXED_POSITION`.
     * Positions are never partially parsed.
     */
    private fun parseFixedPositions(positions: String): List<Int> =
        try {
            positions.split(",").map { it.toInt() }
        } catch (e: Exception) {
            DEFAULT_FIXED_POSITION
        }

    private companion object {

        /**
         * This fallback is used only when the fixed position string fails to parse.
         */
        @Deprecated("will be deleted after enabling experiment for fixed positions")
        private val DEFAULT_FIXED_POSITION = listOf(2, 6, 7)
    }
}
