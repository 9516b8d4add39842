/*
 * Controls a gallery feed item whose button leads to the map section of the main menu. On attach
 * it wraps the view in a holder, subscribes to the button's clicks and decorates the view. Detach
 * clears that subscription, releases the holder and then calls the base detach, so it expects a
 * prior attach. A click tracks a tap event and starts the activity that Navigator builds for the
 * map menu item. Each time the item becomes visible, a view event is tracked, and the layout
 * depends on whether the vertical feed is enabled.
 */
package mobi.garlavel.gallery_new.items.elements.map

import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.utils.addToDisposable
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.Unit
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.Navigator
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.main.menu.MainMenuItem

class NewElementsMapViewController @Inject constructor(
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    activity: FragmentActivity,
    private val eventsTracker: InnerEventsTracker,
    private val itemDecorator: ElementItemDecorator,
    private val verticalFeedCriterion: VerticalFeedCriterion
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {
    /**
     * Set only between attach and detach, for the view that is currently attached.
     */
    private var viewHolder: MapButtonViewHolder? = null
    /**
     * Holds the click subscription so that detach can cancel it; clear() leaves the container
     * usable for a later attach, unlike dispose().
     */
    private val disposables = CompositeDisposable()

    override fun attach(view: View) {
        super.attach(view)
        viewHolder = MapButtonViewHolder(view).also {
            it.goToMapClicks().subscribe(::onGoToMapClicked).addToDisposable(disposables)
        }
        itemDecorator.decorate(view)
    }

    override fun detach() {
        // The order is to stop clicks first, then release the holder, then let the base class
        // detach.
        disposables.clear()
        viewHolder!!.dispose()
        viewHolder = null
        super.detach()
    }

    override fun onAppearedChanged(visible: Boolean) {
        super.onAppearedChanged(visible)
        if (visible) {
            eventsTracker.trackIEMapViewed()
        }
    }

    /**
     * The Unit parameter only matches the click stream's element type and its value is ignored.
     */
    private fun onGoToMapClicked(nothing: Unit) {
        eventsTracker.trackIEMapTapped()
        navigateToMaps()
    }

    private fun navigateToMaps() {
        activity.startActivity(Navigator.navigateToMenu(activity, MainMenuItem.MAP))
    }

    /**
     * An expression body, so the criterion is read again on every call.
     */
    override fun getLayoutId() = if (verticalFeedCriterion.isVerticalFeedEnabled) {
        R.layout.view_element_map_variant_b_vertical
    } else {
        R.layout.view_element_map_variant_b
    }

    private class MapButtonViewHolder(view: View) : DisposableViewHolder by DefaultDisposableViewHolder(view) {
        private val goToMapsButton: Button by bindView(R.id.btnGoToMaps)

        fun goToMapClicks(): Observable<Unit> = goToMapsButton.clicks()
    }
}
