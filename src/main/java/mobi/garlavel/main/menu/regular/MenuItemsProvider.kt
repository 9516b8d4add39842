package mobi.garlavel.main.menu.regular

import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion
import mobi.garlavel.gallery.collective.ab.HideCollectiveCriterion
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion
import mobi.garlavel.main.experiments.FeaturedTitleProvider
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.map.GeoCriterion
import mobi.garlavel.messenger2.NewChatCriterion
import mobi.garlavel.messenger2.criterion.ChatEnabledCriterion
import mobi.garlavel.search.explore.ExploreMainPageCriterion

class MenuItemsProvider @Inject constructor(
    private val exploreCriterion: ExploreMenuCriterion,
    private val newChatCriterion: NewChatCriterion,
    private val chatEnabledCriterion: ChatEnabledCriterion,
    private val newSectionNamesCriterion: NewSectionNamesCriterion,
    private val geoCriterion: GeoCriterion,
    private val recommendedFeedCriterion: RecommendedFeedCriterion,
    private val exploreMainPageCriterion: ExploreMainPageCriterion,
    private val hideCollectiveCriterion: HideCollectiveCriterion,
    private val featuredTitleProvider: FeaturedTitleProvider
) {
    /**
     * The default menu order. Filtering keeps this order, and only Explore can later be moved
     * ahead of it.
     */
    private val menuItemsSequence = sequenceOf(
        MainMenuItem.FEATURED,
        MainMenuItem.RECOMMENDED,
        MainMenuItem.COLLECTIVE,
        MainMenuItem.SUBSCRIPTIONS,
        MainMenuItem.EXPLORE,
        MainMenuItem.MY_PROFILE,
        MainMenuItem.CHAT,
        MainMenuItem.MAP
    )

    /**
     * Sets textRes on the given item and returns that same item. Items with no matching branch, or
     * whose criteria are off, keep their current textRes.
     */
    internal fun decorate(
        item: MainMenuItem
    ) = item.also { mainMenuItem ->
        when (mainMenuItem) {
            MainMenuItem.FEATURED -> mainMenuItem.textRes = featuredTitleProvider.activityFeaturedTitle
            MainMenuItem.COLLECTIVE -> if (newSectionNamesCriterion.isNewSectionNamesEnabled) {
                mainMenuItem.textRes = R.string.feed_new
            }
            // The recommended-feed title wins over the new-section-names title when both criteria
            // are on.
            MainMenuItem.SUBSCRIPTIONS -> {
                if (recommendedFeedCriterion.isRecommendedFeedEnabled) {
                    mainMenuItem.textRes = R.string.feed_subscriptions
                } else if (newSectionNamesCriterion.isNewSectionNamesEnabled) {
                    mainMenuItem.textRes = R.string.feed_subs
                }
            }
            else -> {
            }
        }
    }

    /**
     * Featured and Recommended switch on the same flag, so only one of them is shown. Collective
     * is also hidden under the recommended feed. Unlisted items are always dropped.
     */
    internal fun filterItems(mainMenuItem: MainMenuItem) =
        when (mainMenuItem) {
            MainMenuItem.FEATURED -> !recommendedFeedCriterion.isRecommendedFeedEnabled
            MainMenuItem.RECOMMENDED -> recommendedFeedCriterion.isRecommendedFeedEnabled
            MainMenuItem.COLLECTIVE -> !hideCollectiveCriterion.isCollectiveHidden &&
                !recommendedFeedCriterion.isRecommendedFeedEnabled
            MainMenuItem.SUBSCRIPTIONS -> true
            // Explore is kept when the main-page criterion is on, even if the menu criterion is
            // off. So moveExploreToFront always finds it in that case.
            MainMenuItem.EXPLORE -> exploreCriterion.isExploreEnabled() ||
                exploreMainPageCriterion.isExploreMainPageEnabled()
            MainMenuItem.CHAT -> chatEnabledCriterion.isChatEnabled() &&
                newChatCriterion.isMenuChatsEnabled
            MainMenuItem.MY_PROFILE -> true
            MainMenuItem.MAP -> geoCriterion.isGeoFeaturesEnabled()
            else -> false
        }

    /**
     * Moves the 'Explore' menu item from its current position in the list to the first position
     * if the 'Explore Main Page' criterion is enabled.
     * If the 'Explore' menu item is not present in the list, the original list is returned.
     *
     * This function is used to modify the order of the menu items based on the 'Explore Main Page'
     * criterion.
     *
     * @param items The original list of menu items.
     * @return A new list with the 'Explore' menu item moved to the first position if
     *         the criterion is enabled, or the original list if not.
     */
    private fun moveExploreToFront(items: List<MainMenuItem>): List<MainMenuItem> {
        val exploreItem = MainMenuItem.EXPLORE
        if (items.contains(exploreItem) && exploreMainPageCriterion.isExploreMainPageEnabled()) {
            // Example: [FEATURED, SUBSCRIPTIONS, EXPLORE, MY_PROFILE] becomes [EXPLORE, FEATURED,
            // SUBSCRIPTIONS, MY_PROFILE].
            val mutableItems = items.toMutableList()
            mutableItems.remove(exploreItem)
            mutableItems.add(0, exploreItem)
            return mutableItems
        }
        return items
    }

    /**
     * Filtering runs before decorating, so hidden items are never relabelled. Every call reads the
     * criteria again and builds a new list.
     */
    fun getMenuItems() =
        moveExploreToFront(
            menuItemsSequence
                .filter { filterItems(it) }
                .map { decorate(it) }
                .toList()
        )
}
