/*
 * Binds a user and request status from the fragment arguments into a view holder. Each connect
 * click becomes a location request for that user, run on the IO scheduler and observed on the main
 * thread. A successful response invokes listener, which the fragment sets after attach. Errors are
 * ignored, and detach clears both references.
 */
package mobi.garlavel.map.panel

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.map.GeoDataRepository
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.retrofit.RestResponse

class AnonUserPresenter @Inject constructor(private val geoRepository: GeoDataRepository) : Presenter {

    private var viewHolder: MapAnonPanelViewHolder? = null
    private var clicksDisposable: Disposable? = null
    var listener: (() -> Unit)? = null

    @SuppressLint("CheckResult")
    override fun attach(view: View, args: Bundle) {
        val user = args[AnonUserBottomSheetFragment.ARG_USER] as User
        // Both casts are to non-null types, so attach throws if either key is missing.
        val requestStatus = args[AnonUserBottomSheetFragment.ARG_REQUEST_STATUS] as String

        viewHolder = MapAnonPanelViewHolder(view).apply {
            bindData(user, requestStatus)
            // switchMap drops a pending request when the button is pressed again, so only the
            // latest click's response reaches notifyListener.
            clicksDisposable = connectClicks
                .switchMap {
                    requestLocation(user)
                        .doOnError { onError(it) }
                        .onErrorResumeNext(Observable.empty())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ notifyListener(it) }, { onError(it) })
        }
    }

    override fun detach() {
        // A response that arrives after detach finds a null listener and does nothing.
        listener = null
        clicksDisposable?.dispose()
        clicksDisposable = null
        viewHolder = null
    }

    private fun requestLocation(user: User) =
        geoRepository.sendLocationRequest(user.id).subscribeOn(Schedulers.io())

    /**
     * Only success matters here; the response body is not read.
     */
    private fun notifyListener(response: RestResponse<*>) {
        listener?.invoke()
    }

    // Failed location requests are ignored
    private fun onError(e: Throwable) {
    }
}
