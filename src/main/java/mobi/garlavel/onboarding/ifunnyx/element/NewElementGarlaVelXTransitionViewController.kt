/*
 * Gallery item controller that shows the transition element in the new gallery feed. attach binds
 * the element presenter to the item view and decorates it, and detach releases the presenter
 * before the base class, in reverse order of attach. Each time the item becomes visible a view
 * event is tracked, and the layout depends on whether the vertical feed is enabled.
 */
package mobi.garlavel.onboarding.ifunnyx.element

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController

class NewElementGarlaVelXTransitionViewController @Inject constructor(
    activity: FragmentActivity,
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    private val elementItemDecorator: ElementItemDecorator,
    private val innerEventsTracker: InnerEventsTracker,
    private val presenter: ElementGarlaVelXTransitionPresenter,
    private val verticalFeedCriterion: VerticalFeedCriterion
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    override fun attach(view: View) {
        super.attach(view)
        // An empty Bundle is enough because the presenter's attachInternal ignores its args.
        presenter.attach(view, Bundle())
        elementItemDecorator.decorate(view)
    }

    override fun detach() {
        presenter.detach()
        super.detach()
    }

    override fun onAppearedChanged(visible: Boolean) {
        super.onAppearedChanged(visible)
        if (visible) {
            // Fires on every change to visible, so scrolling away and back counts again.
            innerEventsTracker.trackIeIFunnyxDownloadingViewed()
        }
    }

    /**
     * Evaluated on each call, so the layout follows the criterion's value at that moment.
     */
    override fun getLayoutId() = if (verticalFeedCriterion.isVerticalFeedEnabled) {
        R.layout.element_ifunnyx_transition_layout_vetrical
    } else {
        R.layout.element_ifunnyx_transition_layout
    }
}
