/*
 * Reads the double-native experiment and exposes its settings for a primary and a secondary ad
 * placement: cache sizes, waterfalls, MAX ad units and flags, bidding network lists, and ad
 * positioning data. Every value here is computed once when the instance is built, except
 * isDoubleNativeEnabled, which asks the experiment on every read.
 */
package mobi.garlavel.ads.double_native

import com.miteza.native_ad.AdsPositioningData
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.entities.experiments.DoubleNativeExperiment

class DoubleNativeConfig @Inject constructor(garlaVelAppExperimentsHelper: GarlaVelAppExperimentsHelper) {

    /**
     * Declared before every property that reads it, because Kotlin runs property initializers from
     * top to bottom.
     */
    private val experiment: DoubleNativeExperiment = garlaVelAppExperimentsHelper.doubleNative

    val primaryCacheSize: Int = experiment.getPrimaryCacheSize()
    val secondaryCacheSize: Int = experiment.getSecondaryCacheSize()

    val primaryWaterfall: String = experiment.primaryWaterfall
    val secondaryWaterfall: String = experiment.secondaryWaterfall

    val primaryMaxAdUnit: String = experiment.primaryMaxAdUnit
    val secondaryMaxAdUnit: String = experiment.secondaryMaxAdUnit

    val isMaxEnabledInPrimaryAd: Boolean = experiment.isMaxEnabledInPrimaryAd
    val isMaxEnabledInSecondaryAd: Boolean = experiment.isMaxEnabledInSecondaryAd

    /**
     * Custom getter, so this flag follows the experiment's current value rather than the value at
     * construction time.
     */
    val isDoubleNativeEnabled: Boolean
        get() = experiment.isExperimentEnabled

    val maxSdkKey: String = experiment.maxSdkKey

    val bidFloor: Double = experiment.bidFloor

    val isVideoEnabledInSecondaryPlacement: Boolean = experiment.isVideoEnabledInSecondaryPlacement

    /**
     * The split does not trim, so "A, Facebook" gives ["A", " Facebook"] and an empty string gives
     * [""].
     */
    val firstPlacementHBNetworks: List<String> = experiment.firstPlacementHBNetworks.split(",")
    val secondaryPlacementHBNetworks: List<String> = experiment.secondaryPlacementHBNetworks.split(",")

    /**
     * Pairs the parsed fixed positions with the repeat interval, narrowed from Long to Int.
     */
    val adsPositioningData: AdsPositioningData = AdsPositioningData(
        parseFixedIntervals(experiment.fixedInterval),
        experiment.interval.toInt()
    )

    /**
     * Both lists must hold the exact entry "Facebook", with no surrounding spaces.
     */
    val isFacebookEnabledInBothPlacements: Boolean
        get() = firstPlacementHBNetworks.contains("Facebook") &&
                secondaryPlacementHBNetworks.contains("Facebook")

    /**
     * One less than the experiment interval, so an interval of 5 gives 4.
     */
    val skipBeforeRemove: Long = experiment.interval - 1

    // Falls back to the experiment's default positions when the value can't be parsed
    private fun parseFixedIntervals(value: String): List<Int> =
        try {
            // A single bad entry makes toInt throw for the whole list: "2,x" and "" both fail.
            value
                .split(",")
                .map { it.toInt() }
        } catch (e: Exception) {
            val fixedInterval = experiment.defaultFixedInterval
            // The default string goes through the same parsing, and "3,7" becomes [3, 7].
            parseFixedIntervals(fixedInterval)
        }

    companion object
}
