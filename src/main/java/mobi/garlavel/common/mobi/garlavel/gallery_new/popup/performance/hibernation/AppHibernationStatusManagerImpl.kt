/*
 * Fetches the unused-app-restrictions status through PackageManagerCompat and keeps the last
 * delivered value for status(). Each update() starts a new request and stores its future so
 * dispose() can cancel it. The result goes to both the cache and the optional callback.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.content.PackageManagerCompat
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class AppHibernationStatusManagerImpl(
    private val context: Context
) : AppHibernationStatusManager {

    /**
     * Holds only the latest request. A second update() replaces it, so dispose() cancels just that
     * one, and earlier requests can still deliver.
     */
    private var statusFuture: ListenableFuture<Int>? = null

    private var cachedStatus: Int? = null

    override fun update(callback: ((status: Int) -> Unit)?) {
        PackageManagerCompat.getUnusedAppRestrictionsStatus(context).let { status ->
            statusFuture = status
            // Both callbacks run on the main executor, so cachedStatus is written and the callback
            // invoked on the main thread.
            Futures.addCallback(status, object : FutureCallback<Int> {

                // A failure is stored and reported as 0, so status() stops returning null after
                // any finished request. A request cancelled by dispose() is neither stored nor
                // reported.
                override fun onFailure(t: Throwable) {
                    if (status.isCancelled) return
                    cachedStatus = 0
                    callback?.invoke(0)
                }

                override fun onSuccess(result: Int) {
                    cachedStatus = result
                    callback?.invoke(result)
                }
            }, ContextCompat.getMainExecutor(context))
        }
    }

    override fun dispose() {
        statusFuture?.runCatching {
            cancel(true)
        }
    }

    override fun status() = cachedStatus
}
