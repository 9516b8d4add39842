package mobi.garlavel.messenger2.ui.connection_status

import android.view.View
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.messenger2.socket.ChatConnectionManager

@FragmentScope
class ConnectionStatusPresenter @Inject constructor(
    private val connectionManager: ChatConnectionManager
) : BaseConnectionStatusPresenter() {

    override fun attach(connectionStatusView: View) {
        viewHolder = ConnectionStatusViewHolder(connectionStatusView)

        // distinctUntilChanged keeps a repeated state from restarting the visibility timer.
        connectionManager.connectionState()
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                when (state) {
                    // States 0 and 3 both map to offline, 1 to connecting and 2 to connected. Any
                    // other value cancels pending timers and hides the bar at once.
                    0,
                    3 -> showOfflineState()
                    1 -> showConnectingState()
                    2 -> showConnectedState()
                    else -> {
                        clearScheduled()
                        viewHolder.hide()
                    }
                }
            }
            .addToDisposable(disposables)
        // Tapping the offline view asks the connection manager to connect again.
        viewHolder.offlineClicks()
            .subscribe {
                connectionManager.connect()
            }
            .addToDisposable(disposables)
    }
}
