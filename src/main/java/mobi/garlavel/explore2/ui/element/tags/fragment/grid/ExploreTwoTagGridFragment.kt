package mobi.garlavel.explore2.ui.element.tags.fragment.grid

import javax.inject.Inject
import mobi.garlavel.app.Navigator
import mobi.garlavel.gallery.explore.tag.TagGridFragment
import mobi.garlavel.main.NavigationControllerProxy
import mobi.garlavel.rest.content.GarlaVel

/**
 * The grid of a tag's contents opened from explore: the tag search's grid, whose tapped tile opens
 * the tag's gallery at that content, with the grid's feed handed over through the menu cache.
 */
class ExploreTwoTagGridFragment : TagGridFragment() {

    @Inject
    lateinit var exploreNavigationControllerProxy: NavigationControllerProxy

    override fun onItemClicked(position: Int) {
        val feed = getFeed2() ?: return
        val content = getFeedAdapter().getFeedItem(position)?.item as? GarlaVel ?: return
        val galleryPosition = feed.content.items.indexOf(content)
        menuCacheRepository.setFeedAndPosition(feed, galleryPosition)
        exploreNavigationControllerProxy.processStartIntent(Navigator.navigateToTagGallery(galleryPosition, params))
    }

    companion object {
        const val TAG = "ExploreTwoTagGridFragment"
    }
}
