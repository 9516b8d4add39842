package mobi.garlavel.gallery.recommended

import javax.inject.Inject
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.search.explore.ExploreMainPageCriterion

/**
 * The menu item the app opens first: recommended when that feed is on, explore when it is the main
 * page, featured otherwise.
 */
class RootMenuItemProvider @Inject constructor(
    private val recommendedFeedCriterion: RecommendedFeedCriterion,
    private val exploreMainPageCriterion: ExploreMainPageCriterion
) {

    fun provideRootMainMenuItem(): MainMenuItem = when {
        recommendedFeedCriterion.isRecommendedFeedEnabled -> MainMenuItem.RECOMMENDED
        exploreMainPageCriterion.isExploreMainPageEnabled() -> MainMenuItem.EXPLORE
        else -> MainMenuItem.FEATURED
    }
}
