package mobi.garlavel.inapp

import dagger.Reusable
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.rest.content.GarlaVel

/**
 * Which paid items the app offers; each is switched on by its own experiment.
 */
@Reusable
class InAppCriterion @Inject constructor(
    private val experimentsHelper: GarlaVelAppExperimentsHelper
) {

    val isPromoteAccountEnabled: Boolean
        get() = experimentsHelper.inAppPromoteAccount.isEnabled

    fun isColoredNicksAvailable(): Boolean = experimentsHelper.inAppColoredNicks.isEnabled

    private fun isBoostMemeEnabled(): Boolean =
        experimentsHelper.inAppBoostMeme.isEnabled || experimentsHelper.inAppBoostMeme2.isEnabled

    /**
     * True when any paid item is offered; the purchases screen is then reachable.
     */
    fun isInAppsEnabled(): Boolean = isBoostMemeEnabled() || isColoredNicksAvailable() || isPromoteAccountEnabled

    fun needToShowBoostMemeAction(content: GarlaVel): Boolean = isBoostMemeEnabled()

    /**
     * Only the author can boost a post, and only while the backend allows it.
     */
    fun isBoostMemeActionEnabled(content: GarlaVel): Boolean = content.isCreatedByMe && content.canBeBoosted

    fun isContentOfOtherUser(content: GarlaVel): Boolean = !content.isCreatedByMe
}
