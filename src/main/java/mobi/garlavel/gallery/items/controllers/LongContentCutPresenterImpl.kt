/*
 * Decides for each content whether a gallery page shows it cut, and shows or hides the expand
 * button to match. attach finds the button in the page and binds its click to expand.
 * updateContentState then picks the cut or the expanded look from the content's size and from the
 * set of ids already opened; expand adds to that set and nothing removes from it.
 */
package mobi.garlavel.gallery.items.controllers

import android.view.View
import androidx.core.view.isVisible
import mobi.garlavel.R
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager
import mobi.garlavel.gallery_new.items.controllers.NewGarlaVelLoaderViewController
import mobi.garlavel.rest.content.GarlaVel

/**
 * Content much taller than wide is shown cut to the page, with a button that opens it in full.
 * An opened content stays opened for the presenter's life.
 */
class LongContentCutPresenterImpl(
    private val galleryAnalyticsEventsManager: GalleryAnalyticsEventsManager
) : LongContentCutPresenter {

    private val expandedContentIds = HashSet<String>()
    private var expandView: View? = null

    override fun attach(rootView: View, content: GarlaVel, controller: NewGarlaVelLoaderViewController<*>) {
        // If the layout has no longContentExpand view, expandView stays null, and collapse and
        // expand leave the button out.
        expandView = rootView.findViewById<View>(R.id.longContentExpand)?.apply {
            setOnClickListener { expand(content, controller) }
        }
    }

    override fun isNeedContentCollapse(content: GarlaVel): Boolean {
        // Content without a positive width is never cut.
        if (content.id in expandedContentIds || content.width <= 0) {
            return false
        }
        // The test multiplies integers. For 1080 x 3300, 3300 > 3240, so the content is cut; for
        // 1080 x 3240 it is not.
        return content.height > content.width * LONG_CONTENT_RATIO
    }

    override fun contentViewCollapse(content: GarlaVel, controller: NewGarlaVelLoaderViewController<*>) {
        expandView?.isVisible = true
    }

    override fun contentViewExpanded(content: GarlaVel, controller: NewGarlaVelLoaderViewController<*>) {
        expandView?.isVisible = false
    }

    override fun updateContentState(content: GarlaVel?, controller: NewGarlaVelLoaderViewController<*>) {
        content ?: return
        if (isNeedContentCollapse(content)) {
            contentViewCollapse(content, controller)
        } else {
            contentViewExpanded(content, controller)
        }
    }

    private fun expand(content: GarlaVel, controller: NewGarlaVelLoaderViewController<*>) {
        // Content with a null id still expands now, but it is not remembered, so it is cut again
        // on its next update.
        content.id?.let { expandedContentIds.add(it) }
        galleryAnalyticsEventsManager.trackLongContentOpened(content)
        contentViewExpanded(content, controller)
        controller.wrapContentView()
    }

    private companion object {
        /**
         * Height over width above which content counts as long: 3, e.g. 1080 x 3300.
         */
        const val LONG_CONTENT_RATIO = 3
    }
}
