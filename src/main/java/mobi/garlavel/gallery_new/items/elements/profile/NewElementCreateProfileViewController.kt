/*
 * Controls a gallery feed item that asks the user to create a profile. Attach builds a view holder
 * that is configured by the vertical-feed and vertical-barrel-feed criteria, subscribes to its
 * button clicks and decorates the view. Detach clears the subscription, unbinds and drops the
 * holder, then calls the base detach. A click tracks a tap event and asks the menu controller to
 * navigate to the profile menu item, and each appearance tracks a view event. The holder adjusts
 * its own views once, when it is constructed, according to the two flags.
 */
package mobi.garlavel.gallery_new.items.elements.profile

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.utils.addToDisposable
import co.`milavia`.bricks.views.compat.TextViewCompat
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.Unit
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.smile.SmileResourcesProvider
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.menu.regular.MenuController
import mobi.garlavel.util.actionBarSize
import mobi.garlavel.util.applyStatusBarMargin

class NewElementCreateProfileViewController @Inject constructor(
    activity: FragmentActivity,
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    private val menuController: MenuController,
    private val eventsTracker: InnerEventsTracker,
    private val smileResourcesProvider: SmileResourcesProvider,
    private val itemDecorator: ElementItemDecorator,
    private val verticalFeedCriterion: VerticalFeedCriterion,
    private val verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    /**
     * Null outside attach/detach; detach reaches it through a safe call, so detach also runs when
     * no holder was built.
     */
    private var viewHolder: CreateProfileViewHolder? = null

    /**
     * Holds the button subscription; clear() in detach cancels it and keeps the container usable
     * for the next attach.
     */
    private val disposables = CompositeDisposable()

    override fun attach(view: View) {
        super.attach(view)
        viewHolder = CreateProfileViewHolder(smileResourcesProvider,
            view,
            verticalFeedCriterion.isVerticalFeedEnabled,
            verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled).also {
            it.createProfileClicks().subscribe(::onCreateProfileClicked).addToDisposable(disposables)
        }
        itemDecorator.decorate(view)
    }

    override fun detach() {
        disposables.clear()
        viewHolder?.unbind()
        viewHolder = null
        super.detach()
    }

    /**
     * The vertical feed wins when both flags are set; the barrel branch and the default give the
     * same layout, so only the vertical flag changes the result.
     */
    override fun getLayoutId() = if (verticalFeedCriterion.isVerticalFeedEnabled) {
        R.layout.view_element_create_profile_vertical
    } else if (verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled) {
        R.layout.view_element_create_profile
    } else {
        R.layout.view_element_create_profile
    }

    override fun onAppearedChanged(visible: Boolean) {
        super.onAppearedChanged(visible)
        if (visible) {
            eventsTracker.trackIECreateProfileViewed()
        }
    }

    /**
     * The Unit parameter only matches the click stream's element type and is ignored; the tap
     * event is tracked before navigation starts.
     */
    private fun onCreateProfileClicked(nothing: Unit) {
        eventsTracker.trackIECreateProfileTapped()
        menuController.navigateToItem(MainMenuItem.MY_PROFILE)
    }

    private class CreateProfileViewHolder(smileResourcesProvider: SmileResourcesProvider,
        view: View,
        isVerticalFeed: Boolean,
        isVerticalBarrelFeed: Boolean) : NewBaseControllerViewHolder(view) {

        private val ivSmilesTab: ImageView by bindView(R.id.ivSmilesTab)
        private val root: FrameLayout by bindView(R.id.root)
        private val swipeNext: TextViewCompat by bindView(R.id.swipeNext)
        private val bCreateProfile: Button by bindView(R.id.bCreateProfile)

        fun createProfileClicks(): Observable<Unit> = bCreateProfile.clicks()

        init {
            // The inactive smile drawable is taken from the provider and set only in the
            // non-vertical layouts.
            if (!isVerticalFeed) {
                ivSmilesTab.setImageResource(smileResourcesProvider.smileInactiveDrawableRes())
            }
            if (isVerticalBarrelFeed) {
                // In the barrel feed the content sits below the action bar and the status bar
                root.updateLayoutParams<RecyclerView.LayoutParams> {
                    // Adds to the margin that is already in the layout instead of replacing it;
                    // the root is laid out by a RecyclerView, so its params are typed as
                    // RecyclerView.LayoutParams.
                    topMargin += actionBarSize(root.context)
                }

                root.applyStatusBarMargin()
                // The zeros leave the top, right and bottom drawables empty, so only the left icon
                // is set.
                swipeNext.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.swipe_up_icon_small_yellow, 0, 0, 0
                )
            }
        }
    }
}
