/*
 * Collects this app's package sizes by reflectively calling PackageManager.getPackageSizeInfo with
 * a binder observer. The observer turns its one callback into a single PackageStats emission
 * followed by completion, or into an error.
 */
package mobi.garlavel.analytics.logs.storage.package_stats

import android.content.Context
import android.content.pm.IPackageStatsObserver
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class BasePackageStatsCollector(private val context: Context) : PackageStatsCollector {
    override fun collectStats(): Observable<PackageStats> =
        Observable.create { emitter -> requestPackageStats(emitter) }

    private fun requestPackageStats(emitter: ObservableEmitter<PackageStats>) {
        val packageManager = context.packageManager
        // A failure to look up or invoke the method throws inside Observable.create, which RxJava
        // delivers as onError.
        val getPackageSizeInfoMethod = packageManager.javaClass.getMethod(
            "getPackageSizeInfo",
            String::class.java,
            IPackageStatsObserver::class.java)
        getPackageSizeInfoMethod.invoke(packageManager, context.packageName, StatsObserver(emitter))
    }

    private class StatsObserver(
        private val emitter: ObservableEmitter<PackageStats>) : IPackageStatsObserver.Stub() {

        override fun onGetStatsCompleted(packageStat: android.content.pm.PackageStats?, succeeded: Boolean) {
            // The subscriber may have disposed before the callback arrives.
            if (emitter.isDisposed) {
                return
            }
            if (succeeded && packageStat != null) {
                // Passes code, cache and data sizes, in that order.
                emitter.onNext(PackageStats(packageStat.codeSize, packageStat.cacheSize, packageStat.dataSize))
                emitter.onComplete()
            } else {
                // tryOnError does not throw if the emitter is already disposed or terminated.
                emitter.tryOnError(Throwable())
            }
        }

    }
}
