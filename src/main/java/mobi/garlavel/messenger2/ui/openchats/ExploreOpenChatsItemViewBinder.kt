/*
 * Places the explore open chats block in a list by attaching the injected presenter to the
 * holder's view when the holder attaches, and detaching the presenter before the base detach runs.
 */
package mobi.garlavel.messenger2.ui.openchats

import javax.inject.Inject

import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.messenger.ui.trendchannels.explore.PublicGroupsItemHolder

class ExploreOpenChatsItemViewBinder @Inject constructor(
    private val presenter: ExploreOpenChatsItemPresenter
) : ViewBinder<PublicGroupsItemHolder, Any> {

    override fun attach(viewHolder: PublicGroupsItemHolder) {
        super.attach(viewHolder)
        presenter.attach(viewHolder.view)
    }

    /**
     * The bound data is ignored because the presenter loads its own chats in attach.
     */
    override fun bindData(holder: PublicGroupsItemHolder, data: Any) {
    }

    override fun unbindData(holder: PublicGroupsItemHolder) {
        super.unbindData(holder)
    }

    override fun detach(viewHolder: PublicGroupsItemHolder) {
        presenter.detach()
        super.detach(viewHolder)
    }
}
