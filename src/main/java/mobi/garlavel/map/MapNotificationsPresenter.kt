/*
 * Keeps a first-in, first-out queue of geo request pushes and shows its head in the popup, one at
 * a time. Pushes arrive through a forever observer on the handler's LiveData. Accept, reject and
 * close each remove the head, clear it in the handler, and then show the next entry or hide the
 * popup. attach must run before any other call, because requireViewHolder throws while the holder
 * is null.
 */
package mobi.garlavel.map

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.notifications.handlers.map.IGeoRequestNotificationHandler
import mobi.garlavel.notifications.handlers.map.LocationRequestData

class MapNotificationsPresenter @Inject constructor(
    private val notificationHandler: IGeoRequestNotificationHandler
) : Presenter {

    private var viewHolder: MapNotificationViewHolder? = null
    private val pushObserver: PushObserver = PushObserver()
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    val notificationsList = ArrayList<LocationRequestData>()
    var acceptClickListener: ((String) -> Unit)? = null
    var rejectClickListener: ((String) -> Unit)? = null
    var newRequestListener: ((LocationRequestData) -> Unit)? = null

    @SuppressLint("CheckResult")
    override fun attach(view: View, args: Bundle) {
        viewHolder = MapNotificationViewHolder(view)
        // observeForever ignores lifecycle, so detach removes this observer explicitly.
        notificationHandler.pushLiveData.observeForever(pushObserver)

        requireViewHolder().acceptClicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The visible popup shows the head entry, so that entry is taken off the queue
                // before the accept listener gets its user id.
                val data = notificationsList.removeAt(0)
                notificationHandler.clearIfPresent(data)
                acceptClickListener?.invoke(data.userId!!)
                showNextIfPresent()
            }.addToDisposable(compositeDisposable)

        requireViewHolder().rejectClicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val data = notificationsList.removeAt(0)
                notificationHandler.clearIfPresent(data)
                rejectClickListener?.invoke(data.userId!!)
                showNextIfPresent()
            }.addToDisposable(compositeDisposable)

        requireViewHolder().closeClicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val data = notificationsList.removeAt(0)
                notificationHandler.clearIfPresent(data)
                showNextIfPresent()
            }.addToDisposable(compositeDisposable)
    }

    fun clearAll() {
        notificationsList.clear()
        notificationHandler.clear()
        requireViewHolder().hide()
    }

    override fun detach() {
        notificationHandler.pushLiveData.removeObserver(pushObserver)
        // Pending requests are cleared in the handler as well as in the local queue.
        notificationsList.clear()
        notificationHandler.clear()
        compositeDisposable.clear()
        requireViewHolder().dispose()
        viewHolder = null
    }

    fun showNextIfPresent() {
        if (notificationsList.isNotEmpty()) {
            val data = notificationsList[0]
            // Accept and reject buttons appear only for entries whose type is "location.request";
            // other types show only the message.
            requireViewHolder().showButtons(data.type == "location.request")
            requireViewHolder().show(data.message)
        } else {
            requireViewHolder().hide()
        }
    }

    private fun requireViewHolder(): MapNotificationViewHolder = requireNotNull(viewHolder)

    private inner class PushObserver : Observer<LocationRequestData?> {
        override fun onChanged(data: LocationRequestData?) {
            data?.let {
                // Listeners hear every new push, including those queued behind the visible one.
                newRequestListener?.invoke(it)
                notificationsList.add(it)
                // Only the first queued entry is shown right away. With A shown and B arriving, B
                // waits until A is accepted, rejected or closed, and the popup hides after B is
                // handled.
                if (notificationsList.size == 1) {
                    showNextIfPresent()
                }
            }
        }
    }
}
