/*
 * Drives a connection status bar that switches among offline, connecting and connected sub-views,
 * then shows or hides the whole bar after a delay. Each show*State call first cancels any pending
 * timer, switches the sub-view at once and schedules the bar's visibility on the main thread, so
 * only the latest state decides whether the bar ends up shown. Subclasses must set viewHolder in
 * attach before any state call and keep their own subscriptions in disposables. detach cancels
 * both the timers and those subscriptions.
 */
package mobi.garlavel.messenger2.ui.connection_status

import android.view.View
import co.`milavia`.bricks.utils.addToDisposable
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder

abstract class BaseConnectionStatusPresenter {

    /**
     * This is lateinit, so any show*State call made before attach assigns it throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var viewHolder: ConnectionStatusViewHolder
    protected val disposables = CompositeDisposable()
    /**
     * Holds only the delay timers and is kept apart from disposables, so a new state can cancel
     * timers without dropping the subclass's connection-state subscription.
     */
    private val pendingDisposables = CompositeDisposable()

    abstract fun attach(connectionStatusView: View)

    fun detach() {
        clearScheduled()
        disposables.clear()
    }

    protected fun scheduleVisibility(duration: Long, isVisible: Boolean) {
        // The delay runs on RxJava's computation scheduler by default, and observeOn then moves
        // the callback to the main thread before it touches views.
        Completable.complete()
            .delay(duration, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (isVisible) {
                    viewHolder.show()
                } else {
                    viewHolder.hide()
                }
            }
            .addToDisposable(pendingDisposables)
    }

    protected fun clearScheduled() {
        pendingDisposables.clear()
    }

    protected fun showConnectedState() {
        clearScheduled()
        viewHolder.connectedState()
        // The connected sub-view appears at once if the bar is already visible. The whole bar then
        // hides 1000 ms later, unless another state arrives first and cancels the timer.
        scheduleVisibility(CONNECTED_VISIBILITY_DELAY, false)
    }

    protected fun showConnectingState() {
        clearScheduled()
        viewHolder.connectingState()
        // The bar appears only if connecting lasts 1400 ms. If connected arrives within that time,
        // the timer is cancelled and the bar never shows for that connection attempt.
        scheduleVisibility(CONNECTING_VISIBILITY_DELAY, true)
    }

    protected fun showOfflineState() {
        clearScheduled()
        viewHolder.offlineState()
        scheduleVisibility(OFFLINE_VISIBILITY_DELAY, true)
    }

    /**
     * Wraps the bar view and its three sub-views, found by id. Each state function leaves exactly
     * one sub-view VISIBLE, while show and hide act on the bar as a whole.
     */
    protected class ConnectionStatusViewHolder(view: View) : DisposableViewHolder {

        private val disposableHolder = DefaultDisposableViewHolder(view)
        override val view: View
            get() = disposableHolder.view
        private val offlineView by bindView<View>(R.id.viewChatOffline)
        private val connectingView by bindView<View>(R.id.viewChatConnecting)
        private val connectedView by bindView<View>(R.id.viewChatConnected)
        val viewChatConnected: View
            get() = connectedView
        val viewChatConnecting: View
            get() = connectingView
        val viewChatOffline: View
            get() = offlineView

        fun connectedState() {
            viewChatConnecting.visibility = View.GONE
            viewChatConnected.visibility = View.VISIBLE
            viewChatOffline.visibility = View.GONE
        }

        fun connectingState() {
            viewChatConnecting.visibility = View.VISIBLE
            viewChatConnected.visibility = View.GONE
            viewChatOffline.visibility = View.GONE
        }

        fun offlineState() {
            viewChatConnecting.visibility = View.GONE
            viewChatConnected.visibility = View.GONE
            viewChatOffline.visibility = View.VISIBLE
        }

        fun offlineClicks(): Observable<Unit> = viewChatOffline.clicks()

        fun show() {
            view.visibility = View.VISIBLE
        }

        fun hide() {
            view.visibility = View.GONE
        }

        override fun dispose() {
            disposableHolder.dispose()
        }
    }

    companion object {
        private const val CONNECTED_VISIBILITY_DELAY = 1000L
        private const val CONNECTING_VISIBILITY_DELAY = 1400L
        private const val OFFLINE_VISIBILITY_DELAY = 1000L
    }
}
