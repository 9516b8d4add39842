package mobi.garlavel.main.toolbar.ab.badge

import androidx.fragment.app.Fragment
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion
import mobi.garlavel.main.NewMenuFragment

/**
 * The badge on the menu button that tells of unread news, chats and geo requests. It needs a
 * toolbar that has the menu button (tabs in the menu, new section names or the recommended feed)
 * and is shown on the main menu's screens only.
 */
@Singleton
class MenuBadgeCriterion @Inject constructor(
    private val featuredCollectiveTabsInMenuCriterion: FeaturedCollectiveTabsInMenuCriterion,
    private val newSectionNamesCriterion: NewSectionNamesCriterion,
    private val recommendedFeedCriterion: RecommendedFeedCriterion,
    private val experimentsHelper: GarlaVelAppExperimentsHelper
) {

    val isMenuBadgeEnabled: Boolean
        get() = experimentsHelper.menuBadge.isEnabled && (
            featuredCollectiveTabsInMenuCriterion.isFeaturedCollectiveTabsInMenuEnabled ||
                newSectionNamesCriterion.isNewSectionNamesEnabled ||
                recommendedFeedCriterion.isRecommendedFeedEnabled
            )

    fun isFragmentSupported(fragment: Fragment): Boolean = fragment is NewMenuFragment
}
