/*
 * Exposes one like boosting flag, which is true only when the experiment is enabled and the
 * variant is not A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.ab.ABExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class LikeBoosting : GarlaVelExperiment(ABExperimentNames.LIKE_BOOSTING) {

    val isLikeBoostingEnabled: Boolean
        get() = isEnabled && !isVariantA()
}
