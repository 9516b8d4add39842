/*
 * Supplies the toolbar's menu and back drawables for an activity. getMenuIcon picks one of four
 * menu icons by checking A/B criteria in priority order. Each drawable is loaded from the activity
 * on first use and then cached for the holder's lifetime.
 */
package mobi.garlavel.main.menu.regular

import android.app.Activity
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion
import mobi.garlavel.gallery.ab.ProfileNavbarCriterion
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion

@ActivityScope
class MenuToolbarResourcesHolder @Inject constructor(
    activity: Activity,
    private val featuredCollectiveTabsInMenuCriterion: FeaturedCollectiveTabsInMenuCriterion,
    private val newSectionNamesCriterion: NewSectionNamesCriterion,
    private val recommendedFeedFeed: RecommendedFeedCriterion,
    private val verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion,
    private val profileNavbarCriterion: ProfileNavbarCriterion
) {
    /**
     * Explicit JVM getter names stop the generated getters from clashing with the private get…Icon
     * methods of the same names.
     */
    @get:JvmName("defaultIconValue")
    private val defaultIcon by lazy {
        ContextCompat.getDrawable(activity, R.drawable.ic_menu)
    }
    @get:JvmName("newSectionsIconValue")
    private val newSectionsIcon by lazy {
        ContextCompat.getDrawable(activity, R.drawable.ic_menu_sections)
    }
    @get:JvmName("feedIconValue")
    private val feedIcon by lazy {
        ContextCompat.getDrawable(activity, R.drawable.ic_menu_feed)
    }
    @get:JvmName("backIconValue")
    private val backIcon by lazy {
        ContextCompat.getDrawable(activity, R.drawable.arrow_back)
    }
    @get:JvmName("profileIconValue")
    private val profileIcon by lazy {
        ContextCompat.getDrawable(activity, R.drawable.ic_profile_menu)
    }

    /**
     * Criteria are read on every call, but the drawables stay cached. Example: with profile navbar
     * and recommended feed both on, the profile icon is returned because the first matching branch
     * wins.
     */
    fun getMenuIcon(): Drawable? {
        return when {
            profileNavbarCriterion.isEnabled -> getProfileIcon()
            recommendedFeedFeed.isRecommendedFeedEnabled || verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled -> getFeedIcon()
            featuredCollectiveTabsInMenuCriterion.isFeaturedCollectiveTabsInMenuEnabled || newSectionNamesCriterion.isNewSectionNamesEnabled -> getNewSectionsIcon()
            else -> getDefaultIcon()
        }
    }

    private fun getFeedIcon(): Drawable? = feedIcon

    private fun getNewSectionsIcon(): Drawable? = newSectionsIcon

    private fun getDefaultIcon(): Drawable? = defaultIcon

    private fun getProfileIcon(): Drawable? = profileIcon

    /**
     * The back icon does not depend on any criterion.
     */
    fun getBackIcon(): Drawable? = backIcon
}
