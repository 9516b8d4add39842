/*
 * Reads settings for two native ad placements as experiment parameters, each falling back to a
 * constant from the companion when absent. Cache sizes are read as Long and returned as Int
 * through clampCacheSize, which replaces non-positive values with the default. Waterfalls, ad
 * units, SDK key, bid floor, network lists and interval settings are exposed as read.
 * isExperimentEnabled depends on the variant only.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.ads.AdsExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class DoubleNativeExperiment : GarlaVelExperiment(AdsExperimentNames.getTWO_NATIVES_ONE_PLACEMENT()) {

    /**
     * Kept private so callers get the clamped Int from getPrimaryCacheSize rather than the raw
     * Long.
     */
    private val primaryCacheSize: Long by parameter(PRIMARY_ADS_CACHE_SIZE_KEY, DEFAULT_CACHE_SIZE)
    private val secondaryCacheSize: Long by parameter(SECONDARY_ADS_CACHE_SIZE_KEY, DEFAULT_CACHE_SIZE)

    fun getPrimaryCacheSize(): Int {
        val adCache = primaryCacheSize
        return clampCacheSize(adCache)
    }

    fun getSecondaryCacheSize(): Int {
        val adCache = secondaryCacheSize
        return clampCacheSize(adCache)
    }

    val primaryWaterfall: String by parameter(PRIMARY_WATERFALL_KEY, DEFAULT_WATERFALL)
    val secondaryWaterfall: String by parameter(SECONDARY_WATERFALL_KEY, DEFAULT_WATERFALL)
    val primaryMaxAdUnit: String by parameter(PRIMARY_MAX_AD_UNIT_KEY, DEFAULT_MAX_AD_UNIT)
    val secondaryMaxAdUnit: String by parameter(SECONDARY_MAX_AD_UNIT_KEY, DEFAULT_MAX_AD_UNIT)
    val isMaxEnabledInPrimaryAd: Boolean by parameter(PRIMARY_MAX_ENABLED_KEY, false)
    val isMaxEnabledInSecondaryAd: Boolean by parameter(SECONDARY_MAX_ENABLED_KEY, false)
    val maxSdkKey: String by parameter(MAX_SDK_KEY, "")
    val bidFloor: Double by parameter(BID_FLOR_KEY, BID_FLOOR_DEFAULT)
    val isVideoEnabledInSecondaryPlacement: Boolean by parameter(SECONDARY_PLACEMENT_VIDEO_ENABLED_KEY, false)
    val firstPlacementHBNetworks: String by parameter(PRIMARY_PLACEMENT_HB_NETWORKS_KEY, DEFAULT_FIRST_PLACEMENT_HB_NETWORKS)
    val secondaryPlacementHBNetworks: String by parameter(SECONDARY_PLACEMENT_HB_NETWORKS_KEY, DEFAULT_SECONDARY_PLACEMENT_HB_NETWORKS)

    /**
     * Always the constant default, whatever value the fixedInterval parameter holds.
     */
    val defaultFixedInterval: String
        get() = FIXED_INTERVAL_DEFAULT_VALUE
    val fixedInterval: String by parameter(FIXED_INTERVAL_KEY, FIXED_INTERVAL_DEFAULT_VALUE)
    val interval: Long by parameter(INTERVAL_KEY, INTERVAL_DEFAULT_VALUE)
    val elementsCountToInsertion: Long by parameter(INSERTION_COUNT_KEY, 3L)

    /**
     * Checks the variant only and ignores isEnabled, so any non-A variant turns it on.
     */
    val isExperimentEnabled: Boolean
        get() = !isVariantA()

    /**
     * Zero or negative values become DEFAULT_CACHE_SIZE: 0 gives 3, -5 gives 3, and 7 stays 7.
     * Values above Int.MAX_VALUE are not limited, and toInt keeps only their low 32 bits.
     */
    private fun clampCacheSize(adCache: Long): Int {
        return ((if (adCache <= 0) DEFAULT_CACHE_SIZE else adCache))
            .toInt()
    }

    private companion object {
        const val DEFAULT_CACHE_SIZE = 3L
        const val FIXED_INTERVAL_DEFAULT_VALUE = "2"
        const val INTERVAL_DEFAULT_VALUE = 4L
        const val PRIMARY_ADS_CACHE_SIZE_KEY = "ad_cache_size_1"
        const val SECONDARY_ADS_CACHE_SIZE_KEY = "ad_cache_size_2"
        const val INSERTION_COUNT_KEY = "insertion_count"
        const val INTERVAL_KEY = "interval"
        const val FIXED_INTERVAL_KEY = "fixed"
        const val PRIMARY_WATERFALL_KEY = "primary_waterfall"
        /**
         * Shared fallback for both waterfalls, an object holding an empty waterfall list.
         */
        const val DEFAULT_WATERFALL = "{waterfall:[]}"
        /**
         * Empty fallback shared by both ad unit parameters.
         */
        const val DEFAULT_MAX_AD_UNIT = ""
        const val SECONDARY_WATERFALL_KEY = "secondary_waterfall"
        const val PRIMARY_MAX_AD_UNIT_KEY = "max_ad_unit_1"
        const val SECONDARY_MAX_AD_UNIT_KEY = "max_ad_unit_2"
        const val PRIMARY_MAX_ENABLED_KEY = "max_enabled_1"
        const val SECONDARY_MAX_ENABLED_KEY = "max_enabled_2"
        const val MAX_SDK_KEY = "max_sdk_key"
        const val BID_FLOR_KEY = "bid_floor"
        const val SECONDARY_PLACEMENT_VIDEO_ENABLED_KEY = "placement_2_video_enabled"
        const val PRIMARY_PLACEMENT_HB_NETWORKS_KEY = "placement_1_hb_networks"
        const val SECONDARY_PLACEMENT_HB_NETWORKS_KEY = "placement_2_hb_networks"
        /**
         * Comma-separated with no spaces. The secondary default holds five of these nine names and
         * leaves out Facebook and the VAST entries.
         */
        const val DEFAULT_FIRST_PLACEMENT_HB_NETWORKS = "Facebook,AmazonVAST,AmazonMREC,PrebidMREC,PrebidVAST,Prebid,AppodealMREC,AppodealVAST,SmaatoMREC"
        const val DEFAULT_SECONDARY_PLACEMENT_HB_NETWORKS = "AmazonMREC,PrebidMREC,Prebid,AppodealMREC,SmaatoMREC"
        const val BID_FLOOR_DEFAULT = 0.05
    }
}
