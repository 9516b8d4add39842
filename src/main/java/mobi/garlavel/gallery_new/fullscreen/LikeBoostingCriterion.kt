/*
 * Criterion reporting whether the like-boosting experiment is enabled.
 */
package mobi.garlavel.gallery_new.fullscreen

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion

class LikeBoostingCriterion @Inject constructor(experimentsHelper: GarlaVelAppExperimentsHelper) : Criterion {

    /**
     * Read once on first access, then cached for this instance.
     */
    private val likeBoostingEnabled: Boolean by lazy {
        experimentsHelper.likeBoosting.isLikeBoostingEnabled
    }

    fun isEnabled(): Boolean = likeBoostingEnabled
}
