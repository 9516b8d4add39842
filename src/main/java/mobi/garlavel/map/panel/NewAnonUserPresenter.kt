/*
 * Loads map users for the id in the arguments, shows the first one, and sends a location request
 * for it when connect is clicked. attach starts loading with a spinner. Success binds data or an
 * empty state, failure shows retry, and retry reloads from the same arguments. All subscriptions
 * share one CompositeDisposable, which detach clears along with the listener and view holder.
 */
package mobi.garlavel.map.panel

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.map.GeoDataRepository
import mobi.garlavel.map.models.MapUser
import mobi.garlavel.map.models.MapUsersResponse
import mobi.garlavel.rest.retrofit.RestResponse

class NewAnonUserPresenter @Inject constructor(private val geoRepository: GeoDataRepository) : Presenter {

    /**
     * Set only when a load returns at least one item; connect clicks read it with !!, so they
     * assume data has been bound.
     */
    private var selectedUser: MapUser? = null
    private var viewHolder: NewMapAnonPanelViewHolder? = null
    var listener: (() -> Unit)? = null

    private val disposables = CompositeDisposable()

    @SuppressLint("CheckResult")
    override fun attach(view: View, args: Bundle) {
        viewHolder = NewMapAnonPanelViewHolder(view)
        viewHolder!!.showLoading(true)
        loadData(args)

        // The button is disabled before each request and enabled again on response or error, and
        // switchMap discards an older request if a new click arrives.
        viewHolder!!.connectClicks
            .doOnNext { disableConnectButton(it) }
            .switchMap {
                requestLocationForUser(it)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { e -> onConnectError(e) }
                    .onErrorResumeNext(Observable.empty())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onConnectResponse(it) }, { onConnectError(it) })
            .addToDisposable(disposables)

        viewHolder!!.retryClicks
            .subscribe { loadData(args) }
            .addToDisposable(disposables)
    }

    override fun detach() {
        // clear() disposes current subscriptions but leaves the container usable, so a later
        // attach can add new ones.
        disposables.clear()
        listener = null
        viewHolder = null
    }

    private fun requestLocationForUser(unit: Unit) =
        geoRepository.sendLocationRequest(selectedUser!!.user.id).subscribeOn(Schedulers.io())

    private fun disableConnectButton(click: Unit) {
        viewHolder!!.setConnectButtonEnabled(false)
    }

    private fun onConnectResponse(response: RestResponse<*>) {
        viewHolder?.setConnectButtonEnabled(true)
        listener?.invoke()
    }

    private fun onConnectError(error: Throwable?) {
        viewHolder?.setConnectButtonEnabled(true)
    }

    private fun loadData(args: Bundle) {
        viewHolder?.showLoading(true)
        // The id must be present; the same Bundle is reused on every retry.
        val userId = args.getString(NewAnonUserBottomSheetFragment.ARG_USER_ID)!!
        geoRepository.getMapUsers(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onMapUsersLoaded(it) }, { onLoadError(it) })
            .addToDisposable(disposables)
    }

    private fun onMapUsersLoaded(response: RestResponse<*>) {
        // Only the first item is kept and shown; any later items are ignored.
        val mapItems = (response.data as MapUsersResponse).items
        if (mapItems.isEmpty()) {
            viewHolder?.bindEmpty()
        } else {
            selectedUser = mapItems.first()
            viewHolder?.bindData(selectedUser!!)
        }
    }

    private fun onLoadError(error: Throwable?) {
        viewHolder?.bindRetry()
    }
}
