/*
 * Reports whether user blocking is available. Both the Config flag and the blockingUser experiment
 * must be on. The experiment is queried only when the flag is on, and both are re-read on every
 * call.
 */
package mobi.garlavel.social.share.actions.ab

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.config.Config
import mobi.garlavel.di.scope.FragmentScope
import javax.inject.Inject

@FragmentScope
class BlockingUserCriterion @Inject constructor(
    private val experimentsHelper: GarlaVelAppExperimentsHelper,
    private val config: Config
) : Criterion {

    fun isEnabled(): Boolean = config.isBlockingUserEnabled && experimentsHelper.blockingUser.isBlockingEnabled()
}
