package mobi.garlavel.analytics.logs.storage.package_stats

import io.reactivex.Observable

interface PackageStatsCollector {

    /**
     * One item with the stats, then completion; or an error when they cannot be read.
     */
    fun collectStats(): Observable<PackageStats>
}
