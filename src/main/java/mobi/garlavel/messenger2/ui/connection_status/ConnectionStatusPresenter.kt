/*
 * Binds the status bar to ChatConnectionManager. Socket states are deduplicated, moved to the main
 * thread and mapped to the base class's offline, connecting or connected display. Tapping the
 * offline view asks the manager to connect. Both subscriptions go into disposables, so detach
 * stops them.
 */
package mobi.garlavel.messenger2.ui.connection_status

import android.view.View
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.socket.ChatSocketClient

@FragmentScope
class ConnectionStatusPresenter @Inject constructor(
    private val connectionManager: ChatConnectionManager
) : BaseConnectionStatusPresenter() {

    override fun attach(connectionStatusView: View) {
        // This must come first, because the state callback and offlineClicks below both read
        // viewHolder.
        viewHolder = ConnectionStatusViewHolder(connectionStatusView)

        connectionManager.connectionState()
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                when (state) {
                    // STATE_DISCONNECTED and STATE_FAILED both map to offline. Any other value
                    // cancels pending timers and hides the bar at once.
                    ChatSocketClient.STATE_DISCONNECTED,
                    ChatSocketClient.STATE_FAILED -> showOfflineState()
                    ChatSocketClient.STATE_CONNECTING -> showConnectingState()
                    ChatSocketClient.STATE_CONNECTED -> showConnectedState()
                    else -> {
                        clearScheduled()
                        viewHolder.hide()
                    }
                }
            }
            .addToDisposable(disposables)
        viewHolder.offlineClicks()
            .subscribe {
                // Each tap calls connect, whatever state the manager is in at that moment.
                connectionManager.connect()
            }
            .addToDisposable(disposables)
    }
}
