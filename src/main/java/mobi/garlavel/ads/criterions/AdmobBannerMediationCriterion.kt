/*
 * Decides whether AdMob banner mediation is on: its experiment flag must be set and MAX banner
 * mediation must be off.
 */
package mobi.garlavel.ads.criterions

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion

@Singleton
open class AdmobBannerMediationCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val maxBannerMediationCriterion: MaxBannerMediationCriterion
) : Criterion {

    /**
     * MAX wins any conflict, so setting both experiment flags still yields false here.
     */
    open fun isMediationEnabled(): Boolean {
        return appExperimentsHelper.admobBannerMediation.isAdmobBannerMediationEnabled() && !maxBannerMediationCriterion.isMediationEnabled()
    }

}
