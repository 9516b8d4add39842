/*
 * Runs the recommended gallery on top of the menu gallery. It adds two toolbar extensions, ties
 * the unread progress bar to the view's lifetime, and attaches the dialog controller to the ad
 * manager between onStart and onStop. Feed pages come from the recommended REST endpoint, using a
 * page size from an injected criterion and an optional initial content id that the first feed
 * update clears. Comments for incoming intent info open once the pager has a current page, either
 * at once or from a one-shot pager listener. Forward swipes are reported to the content-id and
 * unread managers.
 */
package mobi.garlavel.gallery_new.recommended

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import javax.inject.Inject
import javax.inject.Named
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.comments.controllers.CommentShowController
import mobi.garlavel.gallery.GalleryRequester
import mobi.garlavel.gallery.MonoGalleryIntentInfo
import mobi.garlavel.gallery.PagerScrollListener
import mobi.garlavel.gallery.dialog.GalleryDialogsController
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion
import mobi.garlavel.gallery.requester.NewGarlaVelFeedGalleryRequester
import mobi.garlavel.gallery.unreadprogress.ui.counter.IUnreadContentCounterViewController
import mobi.garlavel.gallery.unreadprogress.ui.progress.IUnreadProgressBarViewController
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewMenuGalleryFragment
import mobi.garlavel.interstitial.AdOnStartManager
import mobi.garlavel.main.experiments.FeedRetryCriterion
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ab.tabs.IFeaturedCollectiveTabsToolbarController
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.util.kotlin.fragmentArgument

class NewRecommendedFragment : NewMenuGalleryFragment() {

    @JvmField @Inject @Named("unreadRecommendedCriterion")
    var unreadRecommendedCriterion = false

    @Inject
    lateinit var appExperimentsHelper: GarlaVelAppExperimentsHelper
    @Inject
    lateinit var recommendedToolbarController: IFeaturedCollectiveTabsToolbarController
    @Inject
    lateinit var unreadContentCounterViewController: IUnreadContentCounterViewController
    @Inject
    lateinit var mAdOnStartManager: AdOnStartManager
    @Inject
    lateinit var mGalleryDialogsController: GalleryDialogsController
    @Inject
    lateinit var recommendedFeedCriterion: RecommendedFeedCriterion
    @Inject
    lateinit var feedRetryCriterion: FeedRetryCriterion
    @Inject
    lateinit var unreadProgressBarViewController: IUnreadProgressBarViewController
    @Inject
    lateinit var commentShowController: CommentShowController
    /**
     * Read from fragment arguments and sent with every recommended request until handleFeedUpdated
     * sets it to null.
     */
    private var contentId: String? by fragmentArgument("mobi.garlavel.notifications.decorators.intent.content.fillers.INITIAL_CONTENT_ID", null)
    /**
     * Consumed once: both comment-opening paths set it to null afterwards, so comments for one
     * intent open at most one time.
     */
    private var intentInfo: MonoGalleryIntentInfo? by fragmentArgument(ARG_INTENT_INFO_NEW_RECOMMENDED, null)

    /**
     * One shared instance, so the listener can unregister itself by identity when it fires.
     */
    private val pagerScrollListener = CentralPageListener()

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration()
            .addToolbarExtension(recommendedToolbarController)
            .addToolbarExtension(unreadContentCounterViewController)
    }

    override fun handleFeedUpdated(direction: Int, update: GarlaVelFeed) {
        super.handleFeedUpdated(direction, update)
        // After the first feed update, later page requests carry no initial content id.
        if (contentId != null) {
            contentId = null
        }
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        // If the retry criterion asks for a refresh, deleteSavedState runs during creation, before
        // any view exists.
        if (feedRetryCriterion.shouldRefreshFeed) {
            deleteSavedState()
        }
    }

    override fun onDestroyView() {
        // Runs before super, so the progress bar detaches from the view that onViewCreated handed
        // it before the base class tears down.
        unreadProgressBarViewController.detach()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The dialog controller is attached before it is given to the ad manager, and onStop
        // undoes these steps in reverse order.
        mGalleryDialogsController.attach()
        mAdOnStartManager.attachGalleryDialogsController(mGalleryDialogsController)
    }

    override fun onStop() {
        mAdOnStartManager.detachGalleryDialogsController()
        mGalleryDialogsController.detach()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unreadProgressBarViewController.attach(view)
    }

    override fun onCentralPageSelected(oldPosition: Int, position: Int) {
        super.onCentralPageSelected(oldPosition, position)
        handlePageSwiped(oldPosition, position)
    }

    override fun resetUnreadCounter() {
        if (unreadRecommendedCriterion) {
            return
        }
        mCounterManagerDelegate.resetRecommendedCounter()
    }

    // Opens comments for the passed intent info once the pager has a current page.
    fun waitActualPage() {
        // Nothing happens unless both the pager controller and intent info exist.
        val adapter = pagerController
        val intentInfo = this.intentInfo
        if (adapter != null && intentInfo != null) {
            val currentItem: Int = adapter.getCurrentItem()
            // A current item of -1 means no page is current yet, so opening waits for the first
            // central page change. intentInfo stays set for the listener.
            if (currentItem == -1) {
                pagerScrollNotifier.registerListener(pagerScrollListener)
            } else {
                commentShowController.openCommentsIfNeed(intentInfo, commentsFragmentController.commentsFragment, mBottomSlidingLayout)
                this.intentInfo = null
            }
        }
    }

    override fun getFromParam(): String = "rec"

    override fun getTrackingCategory(): String = "rec"

    override fun createRequester(): GalleryRequester<*, NewGalleryFragment> =
        object : NewGarlaVelFeedGalleryRequester(this) {
            override fun sendFeedRequest(
                prev: String?,
                next: String?,
                limit: Int,
                handler: GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment>
            ) {
                // The page size comes from recommendedFeedCriterion, so the limit argument passed
                // in is not what the request uses.
                val feedLimit: Int = recommendedFeedCriterion.feedLimit
                GarlaVelRestRequest.Feeds.getRecommended(
                    this@NewRecommendedFragment,
                    feedTaskTag,
                    feedLimit,
                    prev,
                    next,
                    contentId,
                    NewRecommendedContentCallback(handler)
                )
            }
        }

    private fun handlePageSwiped(oldPosition: Int, position: Int) {
        // Only forward moves count. If oldPosition is -1, the page before the new one is treated
        // as the start: from -1 to 3 is reported as 2 to 3.
        if (oldPosition < position) {
            val fromPosition = if (oldPosition == -1) position - 1 else oldPosition
            contentIdsManager.onSwiped(fromPosition, position)
            if (getCurrentContent() != null) {
                val currentContent = getCurrentContent()
                val contentId = contentId
                // The unread handler is skipped while the current page is the initial content.
                // With contentId "a", landing on content "a" does not count as an unread page.
                if (!TextUtils.equals(currentContent!!.id, contentId)) {
                    unreadsManager.handleUnreadPageSelected()
                }
            }
        }
    }

    private inner class CentralPageListener : PagerScrollListener {
        override fun onCentralPageChanged(oldPos: Int, newPos: Int) {
            // The listener removes itself first, so it reacts to a single page change only.
            pagerScrollNotifier.unregisterListener(pagerScrollListener)
            val intentInfo = intentInfo
            if (intentInfo != null) {
                val controller = commentShowController
                val fragment = commentsFragmentController.commentsFragment
                val slider = mBottomSlidingLayout
                controller.openCommentsIfNeed(intentInfo, fragment, slider)
            }
            // This is cleared even when it was already null, which leaves waitActualPage with
            // nothing to open later.
            this@NewRecommendedFragment.intentInfo = null
        }
    }

    companion object {
        const val ARG_INTENT_INFO_NEW_RECOMMENDED: String = "ARG_INTENT_INFO_RECOMMENDED"

        @JvmStatic
        fun createInstance(args: Bundle?) =
            NewRecommendedFragment().apply {
                arguments = args
            }
    }

}
