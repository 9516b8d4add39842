/*
 * Decides once per gallery scope whether dislikes are counted. Counting is off for featured and
 * recommended gallery fragments or when like boosting is enabled, and on otherwise.
 */
package mobi.garlavel.gallery_new.criterions

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery_new.NewFeaturedFragment
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.recommended.NewRecommendedFragment
import javax.inject.Inject

@GalleryScope
class CountingDislikesCriterion @Inject constructor(
    private val galleryFragment: NewGalleryFragment,
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) : Criterion {

    /**
     * Lazy, so the fragment type and experiment flag are read only on the first call, and later
     * calls return that cached answer.
     */
    private val countingDislikesEnabledLazy = lazy {
        !(galleryFragment is NewFeaturedFragment
                || galleryFragment is NewRecommendedFragment || appExperimentsHelper.likeBoosting.isLikeBoostingEnabled)
    }

    fun isCountingDislikesEnabled(): Boolean {
        return countingDislikesEnabledLazy.value
    }
}
