/*
 * On attach the presenter wires the view holder's two button callbacks to its own actions, marks
 * the popup shown for the session and tracks a view event. The view holder inflates the banner
 * layout into the given container and removes it again on dispose. A top padding that arrives
 * before attach is kept in notificationPadding and applied when the holder attaches.
 */
package mobi.garlavel.locationpopup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.fragment.app.Fragment

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.PopupPresenter
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.gallery.permissions.geo.GeoPermissionPopupManager

/**
 * A banner over the screen that asks for the location permission. Allowing opens the system's
 * permission request; either button closes the banner, which is then not shown again in this
 * session.
 */
class LocationPermissionPopupPresenter @Inject constructor(
    private val fragment: Fragment,
    private val geoPermissionPopupManager: GeoPermissionPopupManager,
    private val sessionManager: LocationPopupSessionManager,
    private val innerEventsTracker: InnerEventsTracker
) : DefaultViewPresenter<LocationPermissionPopupPresenter.LocationPermissionPopupViewHolder>(), PopupPresenter {

    /**
     * Last action bar overlay height; 0 until updateNotificationPadding is first called.
     */
    private var notificationPadding = 0

    override fun createViewHolder(view: View) = LocationPermissionPopupViewHolder(view)

    override fun LocationPermissionPopupViewHolder.attachInternal(args: Bundle) {
        setTopPadding(notificationPadding)
        // The permission is requested only while the fragment still has an activity, but the
        // banner detaches either way.
        onAllow = {
            innerEventsTracker.trackGeoPermissionPopupTapped()
            fragment.activity?.let {
                geoPermissionPopupManager.requestGeoPermission(it, GeoPermissionPopupManager.PERMISSION_REQUEST_CODE)
            }
            detach()
        }
        onClose = { detach() }
        // Marked on attach, not on a tap, so merely displaying the banner uses up its one showing
        // for the session.
        sessionManager.onPopupShown()
        innerEventsTracker.trackGeoPermissionPopupViewed()
    }

    override fun updateNotificationPadding(actionBarOverlay: Int) {
        notificationPadding = actionBarOverlay
        // Before attach there is no holder to update; the value waits in notificationPadding for
        // attachInternal.
        if (isAttached) {
            viewHolder.setTopPadding(actionBarOverlay)
        }
    }

    class LocationPermissionPopupViewHolder(override val view: View) : DisposableViewHolder {

        /**
         * Inflated with attachToRoot false and added in init, so dispose can remove exactly this
         * view again.
         */
        private var inflatedView: View? = LayoutInflater.from(view.context)
            .inflate(R.layout.view_location_permission_popup, view as ViewGroup, false)

        private val popupView by bindView<View>(R.id.viewLocationPermissionPopup)
        private val allowButton by bindView<Button>(R.id.btnLocationPermissionAllow)
        private val closeView by bindView<ImageView>(R.id.ivLocationPermissionClose)

        var onAllow: (() -> Unit)? = null
        var onClose: (() -> Unit)? = null

        init {
            (view as ViewGroup).addView(inflatedView)
            // The listeners go through the nullable callbacks, so a tap before attachInternal sets
            // them, or after dispose clears them, does nothing.
            allowButton.setOnClickListener { onAllow?.invoke() }
            closeView.setOnClickListener { onClose?.invoke() }
        }

        fun setTopPadding(padding: Int) {
            // Keeps left, right and bottom padding and replaces only the top.
            popupView.setPadding(popupView.paddingLeft, padding, popupView.paddingRight, popupView.paddingBottom)
        }

        override fun dispose() {
            allowButton.setOnClickListener(null)
            closeView.setOnClickListener(null)
            onAllow = null
            onClose = null
            (view as ViewGroup).removeView(inflatedView)
            inflatedView = null
        }
    }
}
