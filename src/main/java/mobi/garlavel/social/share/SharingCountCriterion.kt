/*
 * Picks the share count to display from two experiment flags read on every call; the real count
 * takes precedence when both are on.
 */
package mobi.garlavel.social.share

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion

class SharingCountCriterion @Inject constructor(
        private val experimentsHelper: GarlaVelAppExperimentsHelper) : Criterion {

    fun getShares(shares: Int, smiles: Int): Int {
        return when {
            isRealSharingCountEnabled() -> shares
            // Fake mode: shares 3 and smiles 57 give max(3, 5) = 5, as integer division drops the
            // remainder.
            isFakeSharingCountEnabled() -> Math.max(shares, (smiles / 10))
            else -> 0
        }
    }

    fun isSharingCountEnabled(): Boolean = isRealSharingCountEnabled() || isFakeSharingCountEnabled()

    private fun isFakeSharingCountEnabled() = experimentsHelper.sharingCountExperiment.isFakeSharingCountEnabled

    private fun isRealSharingCountEnabled() = experimentsHelper.sharingCountExperiment.isRealSharingCountEnabled
}
