package mobi.garlavel.app.inHouseNative

import com.miteza.native_ad.AdsPositioningData
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.gallery_new.ab.NonVerticalFeedCriterion
import mobi.garlavel.interstitial.onbutton.InterstitialOnButtonCriterion
import mobi.garlavel.util.kotlin.fastLazy
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Determines whether in-house native ads should be displayed.
 *
 * Returns `false` if the interstitial button element can be shown while native ads are disabled for it.
 * Otherwise returns `true` if either:
 * - the non-vertical feed and its in-house native waterfall are enabled,
 * - or the vertical feed and its in-house native waterfall are enabled.
 */
@Singleton
class InHouseNativeCriterion @Inject constructor(
    private val experimentsHelper: GarlaVelAppExperimentsHelper,
    private val nonVerticalFeedCriterion: NonVerticalFeedCriterion,
    private val interstitialOnButtonCriterion: InterstitialOnButtonCriterion,
    verticalFeedCriterion: VerticalFeedCriterion,
    verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion
) {

    /**
     * Computed once on first use and then cached for the life of this singleton, so later changes
     * to either feed criterion are not picked up.
     */
    private val verticalFeedEnabled = fastLazy {
        verticalFeedCriterion.isVerticalFeedV2Enabled || verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled
    }

    /**
     * The vertical-feed experiment is used whenever the vertical feed is on, even when its
     * waterfall is disabled. The same choice applies to the properties below.
     */
    val elementsCountToInsertion: Long
        get() {
            return when {
                isVerticalFeedEnabled() -> experimentsHelper.nativeInHouseWaterfallVerticalFeedV2.elementsCountToInsertion
                else -> experimentsHelper.nativeInHouseWaterfallV2.elementsCountToInsertion
            }
        }

    val feedAdsCacheSize: Long
        get() {
            return when {
                isVerticalFeedEnabled() -> experimentsHelper.nativeInHouseWaterfallVerticalFeedV2.nativeAdsCacheSize
                else -> experimentsHelper.nativeInHouseWaterfallV2.nativeAdsCacheSize
            }
        }

    val feedPositionData: AdsPositioningData
        get(){
            return when {
                isVerticalFeedEnabled() -> run {
                    AdsPositioningData(experimentsHelper.nativeInHouseWaterfallVerticalFeedV2.fixedPositions
                        .parseFixedPositions(), experimentsHelper.nativeInHouseWaterfallVerticalFeedV2.intervalPositions.toInt())
                }

                else -> run {
                    AdsPositioningData(experimentsHelper.nativeInHouseWaterfallV2.fixedPositions.parseFixedPositions(),
                        experimentsHelper.nativeInHouseWaterfallV2.intervalPositions.toInt())
                }
            }
        }

    val skipBeforeRemove: Long
        get(){
            return when {
                isVerticalFeedEnabled() -> experimentsHelper.nativeInHouseWaterfallVerticalFeedV2.skipBeforeRemove
                else -> experimentsHelper.nativeInHouseWaterfallV2.skipBeforeRemove
            }
        }

    /**
     * Computes the final decision.
     */
    private fun computeInHouseNativeEnabled(): Boolean {
        val interstitialCanBeShown = interstitialOnButtonCriterion.isInterstitialButtonElementCanBeShown()

        // This check comes before the feed checks. When the button element can show and native ads
        // are disabled for it, the result is false whatever the feed settings say.
        if (interstitialCanBeShown && interstitialOnButtonCriterion.isNativeAdDisabled) {
            return false
        }

        // Either feed being enabled together with its own waterfall is enough.
        val nonVerticalEnabled = nonVerticalFeedCriterion.isNonVerticalFeedEnabled && isNonVerticalWaterfallEnabled()
        val verticalEnabled = isVerticalFeedEnabled() && isVerticalWaterfallEnabled()

        return nonVerticalEnabled || verticalEnabled
    }

    /**
     * Parses comma-separated fixed positions, falling back to the default position on failure.
     */
    private fun String.parseFixedPositions(): List<Int> {
        // Any entry that is not an integer discards the whole list. For example, "2,5,9" gives [2,
        // 5, 9], but "2, 5" (which has a space) and "" (which splits to [""]) both give
        // [DEFAULT_FIXED_POSITION].
        return try {
            split(",").map(String::toInt)
        } catch (e: Exception) {
            listOf(DEFAULT_FIXED_POSITION)
        }
    }

    /**
     * Checks if the corresponding in-house native waterfall is enabled.
     */
    private fun isNonVerticalWaterfallEnabled(): Boolean =
        experimentsHelper.nativeInHouseWaterfallV2.isWaterfallEnabled

    /**
     * Checks if the vertical feed is enabled.
     */
    private fun isVerticalFeedEnabled(): Boolean =
        verticalFeedEnabled.value

    /**
     * Checks if the corresponding in-house native waterfall vertical is enabled.
     */
    private fun isVerticalWaterfallEnabled(): Boolean =
        experimentsHelper.nativeInHouseWaterfallVerticalFeedV2.isWaterfallEnabled

    /**
     * Returns `true` if in-house native ads should be shown in the current feed (vertical or non-vertical).
     */
    val isInHouseNativeEnabled: Boolean get() = computeInHouseNativeEnabled()

    private companion object {
        @Deprecated(
            message = "Change the experiment settings to fixedPositions",
            replaceWith = ReplaceWith(
                expression = "fixedPositions"
            )
        )
        // This is only used when the configured fixed positions cannot be parsed.
        const val DEFAULT_FIXED_POSITION = 2
    }
}
