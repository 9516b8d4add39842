/*
 * Decides whether the challenges feature is on and exposes its experiment settings. Most getters
 * read the helper afresh on each access, while ad cache size and timeout go through fastLazy
 * holders built with this object.
 */
package mobi.garlavel.challenges

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.onboarding.gender.criterion.StoreSafeModeCriterion
import mobi.garlavel.util.kotlin.fastLazy

class ChallengesCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val storeSafeModeCriterion: StoreSafeModeCriterion
) {

    private val adTimeoutSecondsLazy = fastLazy { appExperimentsHelper.challenges.adTimeoutSeconds }
    private val adCacheSizeLazy = fastLazy { appExperimentsHelper.challenges.adCacheSize }

    /**
     * On only when the experiment allows it, its id is not blank and store safe mode is off, so an
     * empty id keeps the feature hidden.
     */
    val isEnabled: Boolean
        get() = appExperimentsHelper.challenges.isChallengesEnabled() && id.isNotBlank() && !storeSafeModeCriterion.isSafeModeEnabled

    val isPopupEnabled: Boolean
        get() = appExperimentsHelper.challenges.isPopupEnabled

    val adCacheSize: Long
        get() = adCacheSizeLazy.value
    val adTimeoutSeconds: Long
        get() = adTimeoutSecondsLazy.value
    val admobAdUnit: String
        get() = appExperimentsHelper.challenges.admobAdUnit
    val id: String
        get() = appExperimentsHelper.challenges.id
}
