/*
 * Maps each gallery menu item to its fragment and passes the given arguments to that fragment's
 * factory method.
 */
package mobi.garlavel.gallery

import android.os.Bundle
import androidx.fragment.app.Fragment
import javax.inject.Inject
import mobi.garlavel.gallery_new.NewCollectiveFragment
import mobi.garlavel.gallery_new.NewFeaturedFragment
import mobi.garlavel.gallery_new.recommended.NewRecommendedFragment
import mobi.garlavel.gallery_new.subscriptions.NewSubscriptionsFragment
import mobi.garlavel.main.menu.MainMenuItem

/**
 * Creates the gallery screen of a main menu feed.
 */
class GalleryFactory @Inject constructor() {

    /**
     * Any other menu item throws IllegalArgumentException, so callers may pass only these four
     * feed items.
     */
    fun getMenuFragment(menuItem: MainMenuItem, args: Bundle?): Fragment = when (menuItem) {
        MainMenuItem.FEATURED -> NewFeaturedFragment.newInstance(args)
        MainMenuItem.COLLECTIVE -> NewCollectiveFragment.newInstance(args)
        MainMenuItem.SUBSCRIPTIONS -> NewSubscriptionsFragment.newInstance(args)
        // This screen's factory is named createInstance, not newInstance.
        MainMenuItem.RECOMMENDED -> NewRecommendedFragment.createInstance(args)
        else -> throw IllegalArgumentException("$menuItem is not a gallery feed")
    }
}
