/*
 * Supplies ExploreChannelsAdapter with views, view holders and view binders for its three row
 * types. For a given view type, inflateView picks the layout, createViewHolder wraps the inflated
 * view, and createViewBinder takes a binder from the matching injected Provider. Each step throws
 * UnsupportedViewTypeException for any other type, so the three when blocks must be changed
 * together when a row type is added.
 */
package mobi.garlavel.search.explore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import javax.inject.Inject
import javax.inject.Provider
import mobi.garlavel.R
import mobi.garlavel.arch.view.adapter.UnsupportedViewTypeException
import mobi.garlavel.arch.view.adapter.ViewBinderRecyclerViewAdapter
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.arch.view.binder.commons.SimpleTextViewBinder
import mobi.garlavel.arch.view.holder.ViewHolder
import mobi.garlavel.arch.view.holder.commons.SingleViewViewHolder
import mobi.garlavel.messenger.ui.trendchannels.explore.PublicGroupsItemHolder
import mobi.garlavel.messenger2.ui.openchats.ExploreOpenChatsItemViewBinder

internal open class ExploreChannelsAdapterFactory @Inject constructor(
    private val lifecycle: Lifecycle,
    private val baseExploreChannelsViewViewBinderProvider: Provider<ExploreChannelsItemViewBinder>,
    private val exploreChannelsHeaderViewBinderProvider: Provider<SimpleTextViewBinder>,
    private val newOpenChannelsViewBinderProvider: Provider<ExploreOpenChatsItemViewBinder>
) : ViewBinderRecyclerViewAdapter.Factory {

    override fun createViewBinder(viewType: Int): ViewBinder<in ViewHolder, in Any> {
        val provider: Provider<*> = when (viewType) {
            ExploreChannelsAdapter.PUBLIC_GROUPS_VIEW_TYPE -> newOpenChannelsViewBinderProvider
            ExploreChannelsAdapter.EXPLORE_CHANNELS_HEADER -> exploreChannelsHeaderViewBinderProvider
            ExploreChannelsAdapter.EXPLORE_ITEM_VIEW_TYPE -> baseExploreChannelsViewViewBinderProvider
            else -> throw UnsupportedViewTypeException(viewType)
        }
        // The provider is typed Provider<*> because the three binders differ in type; the
        // unchecked cast widens the result to the adapter's binder type and relies on each binder
        // accepting the holder and data built for the same view type.
        return provider.get() as ViewBinder<in ViewHolder, in Any>
    }

    override fun createViewHolder(viewType: Int, view: View): ViewHolder {
        return when (viewType) {
            // Only the public-groups holder receives the lifecycle injected into the factory.
            ExploreChannelsAdapter.PUBLIC_GROUPS_VIEW_TYPE -> PublicGroupsItemHolder(
                view, lifecycle
            )
            ExploreChannelsAdapter.EXPLORE_CHANNELS_HEADER -> SingleViewViewHolder(view)
            ExploreChannelsAdapter.EXPLORE_ITEM_VIEW_TYPE -> ExploreChannelsItemViewHolder(view)
            else -> throw UnsupportedViewTypeException(viewType)
        }
    }

    override fun inflateView(viewType: Int, parent: ViewGroup): View {
        return when (viewType) {
            ExploreChannelsAdapter.PUBLIC_GROUPS_VIEW_TYPE -> inflateLayout(parent, R.layout.messenger_explore_public_groups_block)
            ExploreChannelsAdapter.EXPLORE_CHANNELS_HEADER -> inflateLayout(parent, R.layout.view_explore_channels_header)
            ExploreChannelsAdapter.EXPLORE_ITEM_VIEW_TYPE -> inflateLayout(parent, R.layout.new_channels_list_item)
            else -> throw UnsupportedViewTypeException(viewType)
        }
    }

    /**
     * attachToRoot is false so the RecyclerView attaches the view itself, while parent still
     * supplies the layout params.
     */
    private fun inflateLayout(parent: ViewGroup, @LayoutRes layoutId: Int): View {
        return LayoutInflater
            .from(parent.context)
            .inflate(layoutId, parent, false)
    }
}
