/*
 * Decides whether the clean push-request flow applies. All four conditions must hold: the
 * experiment is on, SdkUtil.ge13Tiramisu() is true, the user has not yet made a permission choice
 * (a stored pref flag), and push permission is not already available. The two isNeedShow checks
 * add the experiment's placement flags on top of that.
 */
package mobi.garlavel.common.mobi.garlavel.onboarding.notifications.criterions

import android.content.Context
import co.`milavia`.bricks.extras.utils.PermissionUtils
import co.`milavia`.bricks.utils.SdkUtil
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments.CleanPushRequestExperiment

class CleanPushRequestCriterion @Inject constructor(
        private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
        private val prefs: Lazy<Prefs>,
        private val context: Context
) : Criterion {

    /**
     * TiramisuPermissionHelper writes this flag after a permission result when the feed flow is
     * on. It reads as false until it has been written.
     */
    private val isPermissionChosen: Boolean
        get() = prefs.get().getBoolean("PREF_IS_NOTIFICATIONS_PERMISSION_CHOSEN", false)

    fun isEnabled() = cleanPushRequestExperiment.isExpEnabled() &&
            SdkUtil.ge13Tiramisu() &&
            !isPermissionChosen &&
            !PermissionUtils.isPushPermissionAvailable(context)

    /**
     * The experiment is fetched through the helper on every access, so each call uses its current
     * state.
     */
    private val cleanPushRequestExperiment: CleanPushRequestExperiment
        get() = appExperimentsHelper.cleanPushRequestExperiment

    fun isNeedShowAsSoonAsPossible() =
        isEnabled() && cleanPushRequestExperiment.isNeedShowAsSoonAsPossible()

    fun isNeedShowOnFeed() =
        isEnabled() && cleanPushRequestExperiment.isNeedShowOnFeed()
}
