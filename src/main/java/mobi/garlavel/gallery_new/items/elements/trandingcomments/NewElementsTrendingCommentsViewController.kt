/*
 * A gallery page that lists trending comments. attach fills the header, reads the
 * "trending_comments" extra element from the gallery's items data, and turns each comment into one
 * adapter row. It then wires the shared binder's click callback and sets up the list. detach
 * undoes the callback and the adapter in reverse. The view event is tracked whenever the page
 * becomes visible. A tap is tracked and opens the mono gallery at the comment's content and id.
 */
package mobi.garlavel.gallery_new.items.elements.trandingcomments

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.Navigator
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.view.adapter.ViewBinderAdapterDeclarativeFactory
import mobi.garlavel.arch.view.adapter.ViewBinderRecyclerViewAdapter
import mobi.garlavel.arch.view.state.fragment.FragmentViewStateHolder
import mobi.garlavel.gallery.MonoGalleryIntentInfo
import mobi.garlavel.gallery.common.GenericAdapterItem
import mobi.garlavel.gallery.content.GalleryItemsProvider
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.items.elements.ElementListVerticalFeedMarginDecorator
import mobi.garlavel.gallery.items.elements.trandingcomments.TrendingCommentViewHolder
import mobi.garlavel.gallery.items.elements.trandingcomments.TrendingCommentsCommentBinder
import mobi.garlavel.gallery.items.elements.utils.ExtraElementsPayloadUtil
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.main.NavigationControllerProxy
import mobi.garlavel.rest.content.Comment

/**
 * Lists the comments of the "trending_comments" extra element. A tap opens the commented content
 * at that comment.
 */
class NewElementsTrendingCommentsViewController @Inject constructor(
    listener: NewGalleryViewItemEventListener,
    fragment: NewGalleryFragment,
    activity: FragmentActivity,
    viewStateHolder: FragmentViewStateHolder,
    private val commentBinder: TrendingCommentsCommentBinder,
    private val eventsTracker: InnerEventsTracker,
    private val galleryItemsProvider: GalleryItemsProvider,
    private val navigationControllerProxy: NavigationControllerProxy,
    private val elementItemDecorator: ElementItemDecorator,
    experimentsHelper: GarlaVelAppExperimentsHelper,
    private val feedCriterion: VerticalFeedCriterion
) : NewGalleryItemViewController(listener, fragment, activity) {

    /**
     * A single view type: every row is a TrendingCommentViewHolder bound by the one commentBinder.
     */
    private val adapter = ViewBinderRecyclerViewAdapter(ViewBinderAdapterDeclarativeFactory {
        define(COMMENT_VIEW_TYPE, view(R.layout.element_trending_comment_item), ::TrendingCommentViewHolder, { commentBinder })
    })

    private var list: RecyclerView? = null

    override fun attach(view: View) {
        super.attach(view)
        view.findViewById<TextView>(R.id.headeredListTitle).setText(R.string.element_trending_comments_title)
        view.findViewById<TextView>(R.id.headeredListDescription).setText(R.string.element_trending_comments_description)

        // A missing element or null comments give an empty list, so the page shows no rows instead
        // of failing.
        val comments = ExtraElementsPayloadUtil.getItemExtraElement(galleryItemsProvider.itemsData, TRENDING_COMMENTS)
            ?.comments.orEmpty()
        adapter.items = comments.map { GenericAdapterItem<Comment>(it, COMMENT_VIEW_TYPE) }.toMutableList()
        // The binder outlives the attach, so the callback is set here and cleared in detach, which
        // keeps the binder from calling into a detached controller.
        commentBinder.onCommentClicked = ::onCommentClicked

        // The list is kept so that detach can drop its adapter.
        list = view.findViewById<RecyclerView>(R.id.headeredList).also {
            it.layoutManager = LinearLayoutManager(view.context)
            // Margins are added only in the vertical feed, matching the vertical layout that
            // getLayoutId picks.
            if (feedCriterion.isVerticalFeedEnabled) {
                it.addItemDecoration(ElementListVerticalFeedMarginDecorator())
            }
            it.adapter = adapter
        }
        // Decoration runs after the list is set up, on the whole page view.
        elementItemDecorator.decorate(view)
    }

    override fun detach() {
        // Cleared before the adapter is dropped, so no late click reaches this controller.
        commentBinder.onCommentClicked = null
        list?.adapter = null
        list = null
        super.detach()
    }

    /**
     * The same criterion picks the layout here and the list margins in attach, so the two stay
     * consistent.
     */
    override fun getLayoutId() = if (feedCriterion.isVerticalFeedEnabled) {
        R.layout.fragment_element_headered_list_vertical
    } else {
        R.layout.fragment_element_headered_list
    }

    override fun onAppearedChanged(visible: Boolean) {
        super.onAppearedChanged(visible)
        // Tracked on every change to visible, so one page can be counted several times.
        if (visible) {
            eventsTracker.trackTrendingCommentsViewed()
        }
    }

    private fun onCommentClicked(comment: Comment) {
        eventsTracker.trackTrendingCommentsTapped()
        // cid and id come from the tapped comment; SOURCE_COMMENTS is passed as the source.
        val info = MonoGalleryIntentInfo(comment.cid, comment.id, SOURCE_COMMENTS)
        navigationControllerProxy.processStartIntent(Navigator.navigateToMonoGallery(context, info))
    }

    private companion object {
        /**
         * The key under which the extra element is looked up in the items data.
         */
        const val TRENDING_COMMENTS = "trending_comments"
        const val COMMENT_VIEW_TYPE = 0
        const val SOURCE_COMMENTS = 1
    }
}
