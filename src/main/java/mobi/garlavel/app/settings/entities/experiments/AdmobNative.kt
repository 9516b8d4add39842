/*
 * Holds the settings of a native-ad experiment: an on/off check plus parameters for the feed,
 * comments and replies. Each parameter is delegated to parameter with its key and a default.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.ads.AdsExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class AdmobNative : GarlaVelExperiment(
    name = AdsExperimentNames.getADMOB_NATIVE_ADS()
) {
    /**
     * True for every variant other than A, so only variant A leaves native ads off.
     */
    fun isExperimentEnabled(): Boolean = !isVariantA()

    val isEnabledInComments: Boolean by parameter(name = "native_comments", defaultValue = false)
    val isEnabledInReplies: Boolean by parameter(name = "native_replies", defaultValue = false)
    val feedAdUnit: String by parameter(name = "feed_ad_unit", defaultValue = "")
    val commentsAndRepliesAdUnit: String by parameter(name = "comments_ad_unit", defaultValue = "")
    val creativeTimeout: Long by parameter(name = "creative_timeout", defaultValue = 6000L)
    /**
     * Kept as a String; its default is DEFAULT_FIXED_POSITION turned to text, which gives "2".
     */
    val fixedPosition: String by parameter(name = "fixed", defaultValue = DEFAULT_FIXED_POSITION.toString())
    val intervalPositions: Long by parameter(name = "interval", defaultValue = 4L)
    val nativeInsertionCount: Long by parameter(name = "native_insertion_count", defaultValue = 1L)
    val commentsInsertionCount: Long by parameter(name = "comments_insertion_count", defaultValue = 1L)
    val repliesInsertionCount: Long by parameter(name = "replies_insertion_count", defaultValue = 1L)
    val feedCacheSize: Long by parameter(name = "native_cache_size", defaultValue = 1L)
    val commentsCacheSize: Long by parameter(name = "comment_cache_size", defaultValue = 1L)
    val repliesCacheSize: Long by parameter(name = "replies_cache_size", defaultValue = 1L)
    /**
     * The default is 4 × 3,600,000 = 14,400,000, which is four hours if counted in milliseconds.
     */
    val adsExpirationTime: Long by parameter(name = "ad_expiration", defaultValue = 4 * 3_600_000L)

    companion object {

        const val DEFAULT_FIXED_POSITION = 2
    }
}
