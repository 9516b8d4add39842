/*
 * Binds the map screen's views and exposes clicks on the my-location button, the request counter
 * and the clear button as Observables. Setters toggle the loading indicators and the counter. The
 * view and dispose are delegated to a DefaultDisposableViewHolder built from the same view.
 */
package mobi.garlavel.map

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.google.android.gms.maps.MapView
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.extensions.getContext
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.util.GarlaVelUtils
import mobi.garlavel.util.SnackHelper

class MapFragmentViewHolder(view: View, private val snackHelper: SnackHelper) : DisposableViewHolder {

    private val disposableHolder: DisposableViewHolder = DefaultDisposableViewHolder(view)
    val viewMap: MapView by bindView(R.id.viewMap)
    private val requestsCounter: TextView by bindView(R.id.tvRequestsCounter)
    private val myLocationButton: ImageView by bindView(R.id.btnMyLocation)
    private val clearRequestsButton: Button by bindView(R.id.btnClearRequests)
    private val loadingLayout: FrameLayout by bindView(R.id.layoutLoading)
    private val mapLoadingProgress: ProgressBar by bindView(R.id.pbMapLoadingProgress)

    fun myLocationClicks(): Observable<Unit> = myLocationButton.clicks()
    fun requestCounterClicks(): Observable<Unit> = requestsCounter.clicks()
    fun clearRequestsClicks(): Observable<Unit> = clearRequestsButton.clicks()

    fun updateRequestsCount(count: Int) {
        // The counter is shown only for a positive count, while its text is set either way. For a
        // count of 3 it becomes visible with the plural string chosen for 3.
        ViewUtils.setViewVisibility(requestsCounter, count > 0)
        requestsCounter.text = GarlaVelUtils.getStringFromPlurals(getContext(), R.plurals.geo_requests_plurals, count)
    }

    fun showSnackbar(@StringRes stringId: Int) {
        // The snackbar is attached to the delegated root view, with the text resolved from that
        // view's resources.
        snackHelper.showNotification(view, view.resources.getString(stringId))
    }

    /**
     * This only shows the clear button; nothing in this holder hides it again.
     */
    fun showClearRequests() = ViewUtils.setViewVisibility(clearRequestsButton, true)

    fun showLoading(show: Boolean) = ViewUtils.setViewVisibility(loadingLayout, show)

    fun showMapObjectsLoading(show: Boolean) = ViewUtils.setViewVisibility(mapLoadingProgress, show)

    override val view: View get() = disposableHolder.view

    override fun dispose() = disposableHolder.dispose()
}
