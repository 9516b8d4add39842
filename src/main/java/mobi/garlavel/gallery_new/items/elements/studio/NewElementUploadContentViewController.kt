/*
 * Shows a gallery element that opens the studio screen when its dashed frame is tapped, using
 * either a vertical or a standard layout. attach binds the holder, subscribes to frame clicks into
 * a shared CompositeDisposable and decorates the view. detach clears those subscriptions and
 * releases the holder, so attach must come first. A viewed event is tracked whenever the item
 * becomes visible. A tap records two analytics events, opens the studio and then calls
 * setForceAppLeft on the ad manager.
 */
package mobi.garlavel.gallery_new.items.elements.studio

import android.view.View
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.utils.addToDisposable
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.interstitial.AdOnStartManager
import mobi.garlavel.studio.StudioAnalyticsManager
import mobi.garlavel.studio.StudioNavigator

class NewElementUploadContentViewController @Inject constructor(
    activity: FragmentActivity,
    newGalleryViewItemEventListener: NewGalleryViewItemEventListener,
    fragment: NewGalleryFragment,
    private val innerEventsTracker: InnerEventsTracker,
    private val studioAnalyticsManager: StudioAnalyticsManager,
    private val elementItemDecorator: ElementItemDecorator,
    private val verticalFeedCriterion: VerticalFeedCriterion,
    private val adOnStartManager: AdOnStartManager,
    private val studioNavigator: Lazy<StudioNavigator>,
) : NewGalleryItemViewController(newGalleryViewItemEventListener, fragment, activity) {

    private var viewHolder: UploadContentViewHolder? = null

    /**
     * Cleared rather than disposed in detach, so the same container can accept new click
     * subscriptions on a later attach.
     */
    private val disposables = CompositeDisposable()

    override fun getLayoutId(): Int {
        return if (verticalFeedCriterion.isVerticalFeedEnabled) {
            R.layout.view_element_upload_content_vertical
        } else {
            R.layout.view_element_upload_content
        }
    }

    override fun attach(view: View) {
        super.attach(view)
        viewHolder = UploadContentViewHolder(view).also {
            // Each click calls onUploadContentClicked. The subscription lasts until detach clears
            // disposables.
            it.clicks()
                .subscribe { onUploadContentClicked() }
                .addToDisposable(disposables)
        }
        elementItemDecorator.decorate(view)
    }

    override fun detach() {
        disposables.clear()
        // viewHolder!! throws if detach runs without a prior attach.
        viewHolder!!.dispose()
        viewHolder = null
        super.detach()
    }

    override fun onAppearedChanged(isAppeared: Boolean) {
        super.onAppearedChanged(isAppeared)
        // Only the switch to visible is tracked.
        if (isAppeared) {
            innerEventsTracker.trackIEUploadContentViewed()
        }
    }

    private fun onUploadContentClicked() {
        innerEventsTracker.trackIEUploadContentTapped()
        studioAnalyticsManager.trackAddMemeTapped(ANALYTICS_FAB)
        // The dagger Lazy creates the navigator on the first tap and reuses it on later taps.
        studioNavigator.get().openStudioScreen()
        // Runs only after navigation to the studio has been started.
        adOnStartManager.setForceAppLeft()
    }

    private class UploadContentViewHolder(itemView: View) : DisposableViewHolder {

        private val defaultViewHolder = DefaultDisposableViewHolder(itemView)

        /**
         * Clicks come only from the dashed frame, not from the whole item view.
         */
        fun clicks(): Observable<Unit> = dashedFrame.clicks()

        private val dashedFrame: View by bindView(R.id.vDashedFrame)

        override val view: View
            get() = defaultViewHolder.view

        override fun dispose() {
            defaultViewHolder.dispose()
        }
    }

    companion object {
        /**
         * Source value passed to trackAddMemeTapped for taps on this element.
         */
        private const val ANALYTICS_FAB = "ie"
    }
}
