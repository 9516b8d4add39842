/*
 * Decides whether the content button belongs in the navigation bar of the fragment this instance
 * was injected with. It needs the content-button experiment to be on and the fragment to be the
 * featured, subscriptions or collective screen.
 */
package mobi.garlavel.gallery.ab

import androidx.fragment.app.Fragment
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery_new.NewCollectiveFragment
import mobi.garlavel.gallery_new.NewFeaturedFragment
import mobi.garlavel.gallery_new.subscriptions.NewSubscriptionsFragment

@FragmentScope
class AddContentIconNavbarCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val fragment: Fragment
) : Criterion {

    /**
     * The experiment is checked first, so the fragment type only matters when it is on; the
     * recommended screen is not in the list.
     */
    fun isEnabled(): Boolean {
            return appExperimentsHelper.contentButtonInNavbar.isContentButtonInNavbarEnabled() &&
                    (fragment is NewFeaturedFragment || fragment is NewSubscriptionsFragment || fragment is NewCollectiveFragment)
    }
}
