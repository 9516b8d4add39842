/*
 * Shows a paged grid of one explore compilation's contents inside the shared explore grid
 * fragment. The base class reads the title and query from params and calls startFeedRequest for
 * each page. This class turns that into a compilation request by id and next cursor. onViewCreated
 * adds the tile spacing and tracks the open once per new screen. A tile tap opens the compilation
 * gallery at that content. createIntent builds the intent extras that carry the parameters in.
 */
package mobi.garlavel.explore2.ui.element.content.fragment.grid

import android.content.Intent
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.explore2.dto.Data
import mobi.garlavel.explore2.ui.element.content.fragment.content.NewExploreTwoGalleryFragment
import mobi.garlavel.explore2.ui.element.content.itemdecoration.ContentTailItemDecoration
import mobi.garlavel.gallery.AbstractContentFragment
import mobi.garlavel.gallery.explore.ExploreItemGridFragment
import mobi.garlavel.main.NavigationControllerProxy
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.content.GarlaVelList
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest

/**
 * The grid of an explore compilation's contents (a category, a compilation link). A tapped tile
 * opens the compilation's gallery at that content.
 */
class ExploreTwoGridFragment : ExploreItemGridFragment<GarlaVel, ExploreTwoCompilationParameters, GarlaVelFeed, Data<GarlaVel, GarlaVelList>>() {

    @Inject
    lateinit var navigationControllerProxy: NavigationControllerProxy

    @Inject
    lateinit var innerEventsTracker: InnerEventsTracker

    /**
     * A compilation opened before its title is known shows an empty title.
     */
    override fun getScreenTitle(): String = params?.title.orEmpty()

    override fun getQuery(): String = params?.compilationId.orEmpty()

    /**
     * The loading row spans every column, so it fills a whole row of the grid.
     */
    override fun getLoadingItemSpanSize(): Int = getColumnCount()

    override fun <K : AbstractContentFragment<GarlaVel, GarlaVelFeed, Data<GarlaVel, GarlaVelList>>> startFeedRequest(
        prevPage: String?,
        nextPage: String?,
        taskName: String?,
        callback: GarlaVelRestCallback<Data<GarlaVel, GarlaVelList>, K>?
    ): Boolean {
        // Without params, no request is made and false is returned.
        val compilationId = params?.compilationId ?: return false
        // The compilation pages forward only, by its next cursor.
        @Suppress("UNCHECKED_CAST")
        GarlaVelRestRequest.ExploreTwo.getGarlaVelCompilationsById(this as K, taskName, compilationId, getPageSize(), nextPage, null, callback)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds the same tile spacing as the feed's content elements to the grid.
        contentView.addItemDecoration(ContentTailItemDecoration(requireContext()))
        // Tracking only when there is no saved state means that recreating the view, for example
        // after a rotation, does not record a second open.
        if (savedInstanceState == null) {
            params?.let { innerEventsTracker.trackExploreTwoCompilationOpened(it.compilationId) }
        }
    }

    override fun onItemClicked(position: Int) {
        val parameters = params ?: return
        // A feed item that is missing or is not a GarlaVel makes the tap do nothing.
        val content = getFeedAdapter().getFeedItem(position)?.item as? GarlaVel ?: return
        navigationControllerProxy.processStartIntent(
            NewExploreTwoGalleryFragment.createIntent(parameters.compilationId, content.id, parameters.title.orEmpty())
        )
    }

    companion object {
        const val TAG = "ExploreTwoGridFragment"

        /**
         * Opens the grid of [compilationId] outside the menu; the title and the share link may be
         * unknown yet.
         */
        fun createIntent(compilationId: String, title: String? = null, shareUrl: String? = null): Intent =
            Intent()
                .putExtra("intent.nonmenu.fragment", true)
                .putExtra("ExploreItemParams", ExploreTwoCompilationParameters(compilationId, title, shareUrl))
    }
}
