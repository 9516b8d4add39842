/*
 * Decides whether open studio rewarded ads are on: rewarded publishing must be enabled and the
 * studio ad unit must be usable.
 */
package mobi.garlavel.common.mobi.garlavel.interstitial.rewarded.criterions

import mobi.garlavel.studio.ab.StudioCriterion
import javax.inject.Inject

class AdmobOpenStudioRewardedCriterion @Inject constructor(
    private val studioCriterion: StudioCriterion
) {

    /**
     * Blank strings and the "-1" marker count as no ad unit, so "" or "-1" give false.
     */
    private val hasValidAdUnit: Boolean
        get() {
            val admobAdUnit = studioCriterion.admobAdUnit
            return !admobAdUnit.isBlank() && admobAdUnit != AD_UNIT_DISABLED_VALUE
        }

    fun isRewardedEnabled(): Boolean {
        return studioCriterion.isAdRewardedPublishEnabled && hasValidAdUnit
    }

    private companion object {
        const val AD_UNIT_DISABLED_VALUE = "-1"
    }
}
