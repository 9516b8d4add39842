/*
 * Reads the app's own storage use on API 26 and later by asking StorageStatsManager for the stats
 * of the app's uid on the default volume, then maps app, cache and data bytes into PackageStats.
 */
package mobi.garlavel.analytics.logs.storage.package_stats

import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import android.os.storage.StorageManager
import androidx.annotation.RequiresApi
import io.reactivex.Observable

/**
 * From Android O the app reads its own storage use from StorageStatsManager.
 */
@RequiresApi(Build.VERSION_CODES.O)
class OreoPackageStatsCollector(private val context: Context) : PackageStatsCollector {

    /**
     * fromCallable defers the query until subscription and turns any thrown exception into
     * onError.
     */
    override fun collectStats(): Observable<PackageStats> = Observable.fromCallable {
        val storageStatsManager = context.getSystemService(StorageStatsManager::class.java)
        val stats = storageStatsManager.queryStatsForUid(StorageManager.UUID_DEFAULT, context.applicationInfo.uid)
        PackageStats(stats.appBytes, stats.cacheBytes, stats.dataBytes)
    }
}
