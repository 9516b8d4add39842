/*
 * Places a comments fragment in the gallery's comments layout and refreshes the bottom panel when
 * comments arrive or change. On attach it reuses a fragment already registered under a fixed tag
 * or, if there is none, creates one of two implementations chosen by PagingLibrary3Criterion and
 * adds it synchronously. It then attaches a change listener and the tracking provider to that
 * fragment. The listener looks up the content by id and asks the bottom panel view model to update
 * for it. detach must follow attach, because it reads the late-initialized fragment to remove the
 * same listener.
 */
package mobi.garlavel.gallery_new.slidingpanels

import androidx.fragment.app.FragmentManager
import javax.inject.Inject
import javax.inject.Named
import mobi.garlavel.R
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.comments.CommentsFragment
import mobi.garlavel.comments.NewCommentsChangeListener
import mobi.garlavel.comments.NewCommentsFragment
import mobi.garlavel.comments.paginglibrary.PagingLibraryCommentsFragment
import mobi.garlavel.comments.paginglibrary.abtest.PagingLibrary3Criterion
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.gallery.content.GalleryContentData
import mobi.garlavel.gallery_new.bottom.viewmodel.BottomPanelViewModel
import mobi.garlavel.rest.content.CommentsFeedImpl
import mobi.garlavel.rest.content.GarlaVel

@GalleryScope
class CommentsFragmentController @Inject constructor(
    @param:Named("CHILD_FRAGMENT_MANAGER") private val childFragmentManager: FragmentManager,
    private val trackingValueProvider: TrackingValueProvider,
    contentData: GalleryContentData,
    bottomPanelViewModel: BottomPanelViewModel,
    private val pagingLibrary3Criterion: PagingLibrary3Criterion
) : Controller {
    /**
     * One listener instance lives as long as the controller, so detach removes exactly the object
     * that attach added.
     */
    private val commentsChangeListener = BottomPanelUpdater(contentData, bottomPanelViewModel)
    /**
     * Set only in attach; reading it earlier, including from detach, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var commentsFragment: CommentsFragment
        private set

    override fun attach() {
        super.attach()
        // A fragment found under the tag, for example one the manager restored, is reused instead
        // of adding a second copy.
        var fragment = childFragmentManager.findFragmentByTag(COMMENTS_FRAGMENT_TAG) as CommentsFragment?
        if (fragment == null) {
            val commentsFrag = if (pagingLibrary3Criterion.isPagingLibraryInCommentsEnabled()) PagingLibraryCommentsFragment() else NewCommentsFragment()
            childFragmentManager.beginTransaction().apply {
                setReorderingAllowed(true)
                add(R.id.commentsLayout, commentsFrag, COMMENTS_FRAGMENT_TAG)
                // Runs the transaction synchronously, so the fragment is registered under the tag
                // before attach returns; allowing state loss avoids the IllegalStateException a
                // commit throws after state has been saved.
                commitNowAllowingStateLoss()
            }
            fragment = commentsFrag
        }
        // Setup runs on every attach, for a reused fragment as well as a new one.
        commentsFragment = fragment.apply {
            setUserVisibleHint(false)
            addCommentsChangeListener(commentsChangeListener)
            setTrackingFeedParamProvider(trackingValueProvider)
        }
    }

    override fun detach() {
        commentsFragment.removeCommentsChangeListener(commentsChangeListener)
        super.detach()
    }

    /**
     * Both update callbacks refresh the panel only for content that getContent returns; unknown
     * ids, which give null, are skipped.
     */
    private class BottomPanelUpdater(
        private val contentData: GalleryContentData,
        private val bottomPanelViewModel: BottomPanelViewModel
    ) : NewCommentsChangeListener {

        override fun onCommentsReceived(contentId: String) {
            contentData.getContent(contentId)?.let {
                bottomPanelViewModel.updatePanelFor(it)
            }
        }

        /**
         * Initialization leaves the bottom panel untouched.
         */
        override fun onCommentsInitialized(feed: CommentsFeedImpl, contentId: String) = Unit

        override fun onCommentsChanged(contentId: String) {
            contentData.getContent(contentId)?.let {
                bottomPanelViewModel.updatePanelFor(it)
            }
        }
    }

    companion object {
        private const val COMMENTS_FRAGMENT_TAG = "COMMENTS_FRAGMENT_TAG"
    }
}
