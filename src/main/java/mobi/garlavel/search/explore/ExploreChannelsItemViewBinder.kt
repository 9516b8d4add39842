package mobi.garlavel.search.explore

import javax.inject.Inject
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.rest.content.ExploreItem

/**
 * Shows a channel of the explore list by its id, the only thing the server sends for it.
 */
internal class ExploreChannelsItemViewBinder @Inject constructor() :
    ViewBinder<ExploreChannelsItemViewHolder, ExploreItem> {

    override fun bindData(viewHolder: ExploreChannelsItemViewHolder, data: ExploreItem) {
        viewHolder.tvChannelTitle.text = data.id.orEmpty()
    }

    override fun unbindData(viewHolder: ExploreChannelsItemViewHolder) {
        viewHolder.tvChannelTitle.text = null
    }
}
