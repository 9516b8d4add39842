/*
 * Loads pending location requests from GeoDataRepository into a GeoRequestsAdapter and sends the
 * user's accept or reject answers. attach must come first: it builds the view holder and adapter,
 * wires the retry, accept and reject streams and starts the first load, while detach disposes them
 * all and drops the view holder. Repository calls run on the io scheduler and their results are
 * handled on the main thread, with the loading indicator shown during each call. After a
 * successful answer, actionListener is invoked and the row is removed.
 */
package mobi.garlavel.map.requests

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
import mobi.garlavel.map.models.GeoRequestsResponse

class GeoRequestsPresenter @Inject constructor(private val geoDataRepository: GeoDataRepository) : Presenter {

    /**
     * Set in attach and nulled in detach, so the `!!` uses below hold only between the two.
     */
    private var viewHolder: GeoRequestsViewHolder? = null
    private lateinit var adapter: GeoRequestsAdapter

    /**
     * Stops overlapping loads: a retry tap while a load is running returns at once.
     */
    private var loadingInProgress: Boolean = false

    var actionListener: (() -> Unit)? = null

    private val disposables = CompositeDisposable()

    override fun attach(view: View, args: Bundle) {
        viewHolder = GeoRequestsViewHolder(view)
        // A fresh, empty adapter is built on each attach.
        adapter = GeoRequestsAdapter(view.context, arrayListOf())
        viewHolder!!.retryClick().subscribe {
            loadRequests()
        }.addToDisposable(disposables)

        // With switchMap, a second accept before the first reply disposes the earlier inner
        // stream, so only the latest user's row is removed.
        adapter.acceptObservable
            .switchMap { userId ->
                viewHolder!!.showLoading(true)
                // Pairing the reply with userId tells the subscriber which row to drop; on error
                // the spinner is hidden and the inner stream ends empty, so the outer stream stays
                // subscribed for later taps.
                geoDataRepository.acceptLocationRequest(userId)
                    .subscribeOn(Schedulers.io())
                    .map { response -> userId to response }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { viewHolder?.showLoading(false) }
                    .onErrorResumeNext(Observable.empty())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The listener is told first, then the spinner is hidden and the accepted row
                // removed.
                actionListener?.invoke()
                viewHolder!!.showLoading(false)
                adapter.removeRequest(it.first)
            }, {
                viewHolder!!.showLoading(false)
            }).addToDisposable(disposables)

        adapter.rejectObservable
            .switchMap { userId ->
                viewHolder!!.showLoading(true)
                // Same flow as accept, pairing the reply with the rejected user's id.
                geoDataRepository.rejectLocationRequest(userId)
                    .subscribeOn(Schedulers.io())
                    .map { response -> userId to response }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { viewHolder?.showLoading(false) }
                    .onErrorResumeNext(Observable.empty())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                actionListener?.invoke()
                viewHolder!!.showLoading(false)
                adapter.removeRequest(it.first)
            }, {
                viewHolder!!.showLoading(false)
                throw it
            }).addToDisposable(disposables)

        loadRequests()
    }

    override fun detach() {
        disposables.clear()
        viewHolder = null
    }

    private fun loadRequests() {
        if (loadingInProgress) {
            return
        } else {
            loadingInProgress = true
        }
        viewHolder!!.showLoading(true)
        // doFinally clears the guard after success, error or disposal, so a later retry can load
        // again.
        geoDataRepository.locationRequests()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                loadingInProgress = false
            }
            .subscribe({
                // clear notifies the view, but the addAll below does not, so the filled adapter is
                // then handed to the view holder.
                adapter.clear()
                adapter.getData().addAll((it.data as GeoRequestsResponse).items)
                viewHolder!!.setAdapter(adapter)
                viewHolder!!.onInitialLoadSuccess()
            }, {
                // The error state offers the retry control wired in attach, which calls
                // loadRequests again.
                viewHolder!!.onInitialLoadError()
            }).addToDisposable(disposables)
    }
}
