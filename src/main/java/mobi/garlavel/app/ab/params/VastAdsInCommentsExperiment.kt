/*
 * Declares the VAST-ads-in-comments experiment over variants A to E together with its tunable
 * values. Each value is a delegated property built by the base class's parameter() from a string
 * key and a typed default, and the keys live in the companion object. Every member is open, so a
 * subclass can override any value or the enabled check.
 */
package mobi.garlavel.app.ab.params

import mobi.garlavel.ads.AdsExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class VastAdsInCommentsExperiment :
    GarlaVelExperiment(name = AdsExperimentNames.getVAST_IN_COMMENTS(), allPossibleVariants = GarlaVelExperiment.A_B_C_D_E) {

    /**
     * Property names do not match their keys: for example, nativeAdsCacheSize below reads
     * "buffering_size" and nativeAdsInCommentsExperimentMaxRequestCount reads
     * "comments_request_count".
     */
    open val elementsCountToInsertion by parameter(
        name = NATIVE_COMMENTS_INSERTION_COUNT,
        defaultValue = 3L,
    )

    open val nativeAdsInCommentsExperimentMaxRequestCount by parameter(
        name = NATIVE_COMMENTS_MAX_REQUEST_COUNT,
        defaultValue = 50L,
    )

    open val nativeAdsInCommentsExperimentInitDelay by parameter(
        name = NATIVE_COMMENTS_INIT_REQUEST_DELAY,
        defaultValue = 0L,
    )

    open val nativeAdsInCommentsExperimentNextDelay by parameter(
        name = NATIVE_COMMENTS_NEXT_REQUESTS_DELAY,
        defaultValue = 0L,
    )

    open val nativeAdsInCommentsIsLoadingWithoutGapsEnabled by parameter(
        name = NATIVE_COMMENTS_IS_LOADING_WITHOUT_GAPS,
        defaultValue = false,
    )

    open val nativeAdsCacheSize by parameter(
        name = NATIVE_COMMENTS_ADS_CACHE_SIZE,
        defaultValue = 1L,
    )

    open val isAutoplayEnabled by parameter(
        name = NATIVE_COMMENTS_AUTOPLAY,
        defaultValue = false,
    )

    /**
     * Any variant other than A turns the feature on, so A acts as the control group.
     */
    open fun isVastAdsInCommentsEnabled(): Boolean = !isVariantA()

    /**
     * These strings are the names handed to parameter(), and changing one makes its property look
     * up a different parameter.
     */
    companion object {
        const val NATIVE_COMMENTS_INSERTION_COUNT = "insertion_count"
        const val NATIVE_COMMENTS_MAX_REQUEST_COUNT = "comments_request_count"
        const val NATIVE_COMMENTS_INIT_REQUEST_DELAY = "init_request_delay"
        const val NATIVE_COMMENTS_NEXT_REQUESTS_DELAY = "next_requests_delay"
        const val NATIVE_COMMENTS_IS_LOADING_WITHOUT_GAPS = "load_without_gaps"
        const val NATIVE_COMMENTS_ADS_CACHE_SIZE = "buffering_size"
        const val NATIVE_COMMENTS_AUTOPLAY = "autoplay"
    }
}
