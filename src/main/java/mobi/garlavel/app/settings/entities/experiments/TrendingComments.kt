/*
 * Chooses how trending comments are drawn from a three-variant experiment.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.gallery.items.elements.trandingcomments.data.TrendingCommentsType

class TrendingComments : GarlaVelExperiment(
    "2020_10_29_trending_comments",
    allPossibleVariants = GarlaVelExperiment.A_B_C
) {

    /**
     * B shows them with a thumbnail and C without; A and any unlisted variant get DEFAULT.
     */
    val trendingCommentsType: TrendingCommentsType
        get() = when {
            isVariantB() -> {
                TrendingCommentsType.WITH_THUMB
            }
            isVariantC() -> {
                TrendingCommentsType.WITHOUT_THUMB
            }
            else -> TrendingCommentsType.DEFAULT
        }
}
