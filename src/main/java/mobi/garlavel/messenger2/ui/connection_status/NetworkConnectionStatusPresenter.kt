package mobi.garlavel.messenger2.ui.connection_status

import android.view.View
import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import co.`milavia`.bricks.nets.connection.isActiveToObservable
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope

/**
 * The connection bar of the screens that talk to the REST API rather than the chat socket: it
 * follows the device's network, offline while there is none.
 */
@FragmentScope
class NetworkConnectionStatusPresenter @Inject constructor(
    private val connectivityMonitor: ConnectivityMonitor
) : BaseConnectionStatusPresenter() {

    override fun attach(connectionStatusView: View) {
        viewHolder = ConnectionStatusViewHolder(connectionStatusView)

        connectivityMonitor.isActiveToObservable()
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isActive ->
                if (isActive) {
                    showConnectedState()
                } else {
                    showOfflineState()
                }
            }
            .addToDisposable(disposables)
    }
}
