/*
 * Chooses the featured-feed titles from the renameFeaturedFeed experiment. One getter gives a
 * string resource id for the activity, and the other resolves menu text through the injected
 * context.
 */
package mobi.garlavel.main.experiments

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

@Singleton
class FeaturedTitleProvider @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val context: Context
) {

    /**
     * Both getters read the experiment again on every access. isBestTitle is checked first, so it
     * wins when both flags are set. When neither flag is set, the default title is used.
     */
    val activityFeaturedTitle: Int get() {
        return with(appExperimentsHelper.renameFeaturedFeed) {
            when {
                isBestTitle -> R.string.activity_featured_best_title
                isPopularTitle -> R.string.activity_featured_popular_title
                else -> R.string.activity_featured_title
            }
        }
    }

    val mainMenuFeaturedTitle: String get() {
        return with(appExperimentsHelper.renameFeaturedFeed) {
            when {
                isBestTitle -> context.getString(R.string.mainmenu_featured_best)
                isPopularTitle -> context.getString(R.string.mainmenu_featured_popular)
                else -> context.getString(R.string.mainmenu_featured)
            }
        }
    }
}
