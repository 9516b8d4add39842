/*
 * Adapts a bricks Rx connectivity stream to Glide's ConnectivityMonitor. onStart subscribes at
 * most once and forwards each connected flag to the listener. onStop and onDestroy clear the
 * subscription, so a later onStart can subscribe again.
 */
package mobi.garlavel.util.glide

import co.`milavia`.bricks.nets.connection.isActiveToObservable
import co.`milavia`.bricks.utils.addToDisposable
import com.bumptech.glide.manager.ConnectivityMonitor
import io.reactivex.disposables.CompositeDisposable

class GlideConnectivityMonitor(private val listener: ConnectivityMonitor.ConnectivityListener) : ConnectivityMonitor {

    private val disposables = CompositeDisposable()
    /**
     * Resolved from the shared provider on the first onStart.
     */
    private val connectivityMonitor by lazy(DefaultConnectivityMonitorProvider.provider)
    private var started = false

    private fun stopListening() {
        if (started) {
            // clear rather than dispose keeps the CompositeDisposable usable for the next onStart.
            disposables.clear()
            started = false
        }
    }

    override fun onStart() {
        if (started) {
            return
        }

        started = true
        connectivityMonitor.isActiveToObservable()
            .subscribe { connected ->
                listener.onConnectivityChanged(connected)
            }
            .addToDisposable(disposables)
    }

    override fun onDestroy() {
        stopListening()
    }

    override fun onStop() {
        stopListening()
    }
}
