/*
 * Decides whether challenge rewarded ads are on: the challenges feature must be enabled and its ad
 * unit must be usable.
 */
package mobi.garlavel.common.mobi.garlavel.interstitial.rewarded.criterions

import mobi.garlavel.challenges.ChallengesCriterion
import javax.inject.Inject

class AdmobChallengeRewardedCriterion @Inject constructor(
    private val challengesCriterion: ChallengesCriterion
) {

    /**
     * Blank strings and the "-1" marker count as no ad unit, so " " or "-1" give false.
     */
    private val hasValidAdUnit: Boolean
        get() {
            val admobAdUnit = challengesCriterion.admobAdUnit
            return !admobAdUnit.isBlank() && admobAdUnit != AD_UNIT_DISABLED_VALUE
        }

    fun isRewardedEnabled(): Boolean {
        // The ad unit is checked only when the feature is enabled.
        return challengesCriterion.isEnabled && hasValidAdUnit
    }

    private companion object {
        const val AD_UNIT_DISABLED_VALUE = "-1"
    }
}
