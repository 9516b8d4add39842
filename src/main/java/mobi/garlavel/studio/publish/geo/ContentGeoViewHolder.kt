/*
 * Wraps the picker's views. It exposes the map, turns taps on the save and my-location buttons
 * into Observables, and toggles a loading overlay. Disposal is delegated to a
 * DefaultDisposableViewHolder built on the same root view.
 */
package mobi.garlavel.studio.publish.geo

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.google.android.gms.maps.MapView
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder

class ContentGeoViewHolder(view: View) : DisposableViewHolder {
    private val mapView: MapView by bindView(R.id.viewMap)
    private val saveButton: Button by bindView(R.id.btnSetContentGeo)
    private val myLocationButton: ImageView by bindView(R.id.btnMyLocation)
    private val loadingLayout: FrameLayout by bindView(R.id.layoutLoading)
    private val bottomView: View by bindView(R.id.viewBottom)
    private val disposableHolder = DefaultDisposableViewHolder(view)
    override val view: View
        get() = disposableHolder.view

    fun getViewMap(): MapView = mapView

    /**
     * Passes the flag to the overlay and its negation to the save button, bottom view and
     * my-location button, so the two groups are always in opposite states.
     */
    fun showLoading(showLoading: Boolean) {
        ViewUtils.setViewVisibility(loadingLayout, showLoading)
        ViewUtils.setViewsVisibility(!showLoading, saveButton, bottomView, myLocationButton)
    }

    override fun dispose() {
        disposableHolder.dispose()
    }

    /**
     * Each tap emits Unit, and the click listener stays registered until the subscription is
     * disposed.
     */
    fun myLocationClicks(): Observable<Unit> = myLocationButton.clicks()

    fun saveGeoClicks(): Observable<Unit> = saveButton.clicks()
}
