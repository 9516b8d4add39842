/*
 * Binds the collective-announce gallery element to its presenter and reports when the element is
 * seen. attach runs the base attach first, then gives the presenter the fragment, the inflated
 * view and a bundle holding the item id. detach releases the presenter before the base detach, the
 * reverse of attach. Each time the element turns visible, a viewed event is tracked, and turning
 * hidden tracks nothing.
 */
package mobi.garlavel.gallery_new.items.elements.announce

import android.view.View
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.utils.bundle.createBundle
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery.items.announce.CollectiveAnnouncePresenter
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController

class NewCollectiveAnnounceViewController @Inject constructor(
        activity: FragmentActivity,
        galleryViewItemEventListener: NewGalleryViewItemEventListener,
        galleryFragment: NewGalleryFragment,
        private val collectiveAnnouncePresenter: CollectiveAnnouncePresenter,
        private val innerEventsTracker: InnerEventsTracker
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    override fun attach(view: View) {
        super.attach(view)
        // Runs after super.attach, and passes the item's id as a string under the key
        // the presenter reads.
        collectiveAnnouncePresenter.attach(fragment, view, createBundle {
            set("mobi.garlavel.gallery.items.announce.CollectiveAnnouncePresenter.ID_KEY", galleryItemId.toString())
        })
    }

    override fun detach() {
        collectiveAnnouncePresenter.detach()
        super.detach()
    }

    /**
     * Always inflates the same layout, whatever the feed mode.
     */
    override fun getLayoutId() = R.layout.view_element_collective_announce

    override fun onAppearedChanged(visible: Boolean) {
        if (visible) innerEventsTracker.trackIEOpenCollectiveViewed()
    }
}
