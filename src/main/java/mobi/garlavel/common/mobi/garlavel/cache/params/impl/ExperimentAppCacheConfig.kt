/*
 * Supplies AppCacheConfig values from one experiment object, appCacheParamsExperiment, which is
 * read from the experiments helper again on each property access. There is no enabled check or
 * fallback to feature settings. Every value, including the Glide and API cache sizes, comes
 * straight from the experiment, and integer values are converted with toInt().
 */
package mobi.garlavel.common.mobi.garlavel.cache.params.impl

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.common.mobi.garlavel.cache.params.AppCacheConfig

class ExperimentAppCacheConfig(private val appExperimentsHelper: GarlaVelAppExperimentsHelper) : AppCacheConfig {

    override val fetchCount: Int
        get() = appExperimentsHelper.appCacheParamsExperiment.fetchCount.toInt()

    /**
     * No controlCacheSizes override applies here, so the experiment alone decides the total media
     * cache size.
     */
    override val maxCacheBytesSize: Long
        get() = appExperimentsHelper.appCacheParamsExperiment.maxCacheBytesSize

    override val offscreenPageLimit: Int
        get() = appExperimentsHelper.appCacheParamsExperiment.offscreenPageLimit.toInt()

    override val prefetchCount: Int
        get() = appExperimentsHelper.appCacheParamsExperiment.prefetchCount.toInt()

    override val imageWeight: Int
        get() = appExperimentsHelper.appCacheParamsExperiment.imageWeight.toInt()

    override val maxPoorConnectionWeight: Int
        get() = appExperimentsHelper.appCacheParamsExperiment.maxPoorConnectionWeight.toInt()

    override val maxWeight: Int
        get() = appExperimentsHelper.appCacheParamsExperiment.maxWeight.toInt()

    /**
     * The experiment's videoPreloadSize maps to videoPreloadBytesSize unchanged, so the experiment
     * has to supply it in bytes.
     */
    override val videoPreloadBytesSize: Long
        get() = appExperimentsHelper.appCacheParamsExperiment.videoPreloadSize

    override val videoWeight: Int
        get() = appExperimentsHelper.appCacheParamsExperiment.videoWeight.toInt()

    override val glideCacheBytesSize: Long
        get() = appExperimentsHelper.appCacheParamsExperiment.glideCacheBytesSize

    override val apiCacheBytesSize: Long
        get() = appExperimentsHelper.appCacheParamsExperiment.apiCacheBytesSize
}
