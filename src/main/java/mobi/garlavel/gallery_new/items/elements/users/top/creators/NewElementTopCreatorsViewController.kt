/*
 * A gallery page for the top creators element. attach builds a view holder, fills the header and
 * sets the shared adapter. It then attaches presenterLifecycle, observes the "top_creators"
 * payload and restores the list's scroll. detach saves the scroll, detaches presenterLifecycle and
 * disposes the holder. Each payload update replaces the adapter's users, ranked from 1 in payload
 * order. detach assumes attach has run.
 */
package mobi.garlavel.gallery_new.items.elements.users.top.creators

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.commons.PresenterLifecycle
import mobi.garlavel.arch.view.state.fragment.FragmentViewStateHolder
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.items.elements.ElementListVerticalFeedMarginDecorator
import mobi.garlavel.gallery.items.elements.backend.PayloadViewModel
import mobi.garlavel.gallery.items.elements.users.top.creators.TopCreatorsElementPayload
import mobi.garlavel.gallery.items.elements.users.top.users.TopUser
import mobi.garlavel.gallery.items.elements.users.top.users.TopUsersAdapter
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.rv.SwipableRecyclerView

/**
 * The top creators element: the users of the top creators compilation, ranked by their place in
 * it, in the same rows as the top accounts element.
 */
class NewElementTopCreatorsViewController @Inject constructor(
    activity: FragmentActivity,
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    adapterFactory: TopUsersAdapter.Factory,
    private val innerEventsTracker: InnerEventsTracker,
    private val viewStateHolder: FragmentViewStateHolder,
    private val payloadViewModel: PayloadViewModel,
    private val elementItemDecorator: ElementItemDecorator,
    private val verticalFeedCriterion: VerticalFeedCriterion
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    /**
     * One observer instance is kept, so each attach observes with the same object.
     */
    private val payloadObserver = Observer<Resource<TopCreatorsElementPayload?>?> { onPayloadChanged(it) }

    /**
     * Created once per controller and kept across attach and detach; only the holder is rebuilt.
     */
    private val adapter = adapterFactory.create()

    /**
     * Non-null only between attach and detach.
     */
    private var holder: TopCreatorsHolder? = null

    /**
     * Serves as the LifecycleOwner for the payload LiveData, so the observation follows this
     * controller's attach and detach rather than the fragment's.
     */
    private val presenterLifecycle = PresenterLifecycle()

    override fun getLayoutId(): Int {
        return if (verticalFeedCriterion.isVerticalFeedEnabled) {
            R.layout.fragment_element_headered_list_vertical
        } else {
            R.layout.fragment_element_headered_list
        }
    }

    override fun attach(view: View) {
        super.attach(view)
        val holder = TopCreatorsHolder(view)
        holder.title.setText(R.string.element_top_creators_title)
        holder.description.setText(R.string.element_top_creators_description)
        // The swipe hint is only shown in the vertical feed.
        if (!verticalFeedCriterion.isVerticalFeedEnabled) {
            // Only hidden, never made visible here; the layout's default decides the vertical-feed
            // case.
            holder.swipeToContinue.isVisible = false
        }
        holder.list.adapter = adapter
        if (verticalFeedCriterion.isVerticalFeedEnabled) {
            holder.list.addItemDecoration(ElementListVerticalFeedMarginDecorator())
        }
        this.holder = holder

        // Attached before observe is called, so the observer is registered on an attached owner.
        presenterLifecycle.attach()
        payloadViewModel.getPayloadData<TopCreatorsElementPayload?>("top_creators").observe(presenterLifecycle, payloadObserver)

        elementItemDecorator.decorate(view)
        // Restored after the adapter is set, so the saved scroll is applied to a list that has its
        // adapter. Rows may still arrive later from the payload.
        viewStateHolder.restoreState(LIST_STATE_TAG, holder.list)
    }

    override fun detach() {
        // detach must follow attach: holder is null otherwise, and the !! throws.
        viewStateHolder.saveState(LIST_STATE_TAG, holder!!.list)
        presenterLifecycle.detach()
        // The holder is disposed and dropped because the next attach builds a new one for the new
        // view.
        holder!!.dispose()
        holder = null
        super.detach()
    }

    override fun onAppearedChanged(visible: Boolean) {
        // Tracked on every change to visible; unlike attach, no super call is made here.
        if (visible) {
            innerEventsTracker.trackIETopCreatorsViewed()
        }
    }

    /**
     * A null resource or null data keeps the rows shown.
     */
    private fun onPayloadChanged(resource: Resource<TopCreatorsElementPayload?>?) {
        // For example, users [a, b, c] become TopUser(1, a), TopUser(2, b) and TopUser(3, c).
        resource?.data?.let { payload ->
            adapter.users = payload.users.mapIndexed { index, user -> TopUser(index + 1, user) }
        }
    }

    /**
     * DisposableViewHolder behaviour is delegated to DefaultDisposableViewHolder over the same
     * view, which lets the bindView properties resolve against it.
     */
    private class TopCreatorsHolder(view: View) : DisposableViewHolder by DefaultDisposableViewHolder(view) {
        val title by bindView<TextView>(R.id.headeredListTitle)
        val swipeToContinue by bindView<View>(R.id.headeredListSwipeToContinue)
        val list by bindView<SwipableRecyclerView>(R.id.headeredList)
        val description by bindView<TextView>(R.id.headeredListDescription)
    }

    private companion object {
        /**
         * Keys the list's saved scroll state in viewStateHolder.
         */
        const val LIST_STATE_TAG =
            "mobi.garlavel.gallery_new.items.elements.users.top.creators.NewElementTopCreatorsViewController.LIST_STATE_TAG"
    }
}
