/*
 * Decides whether the notifications-frequency onboarding step is enabled by combining experiment
 * flags, the platform version check, push-permission state and a saved preference.
 */
package mobi.garlavel.onboarding.notifications.criterions

import android.content.Context

import co.`milavia`.bricks.extras.utils.PermissionUtils
import co.`milavia`.bricks.utils.SdkUtil

import dagger.Lazy

import javax.inject.Inject

import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion

class NotificationsFrequencyFeatureCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val prefs: Lazy<Prefs>,
    private val context: Context,
) : Criterion {

    /**
     * Example: push request experiment off, ge13Tiramisu true, permission not available, frequency
     * not chosen and clean push experiment off gives true. Choosing a frequency flips it to false.
     */
    val isFeatureEnabled
        get() = shouldRequestPushPermission() && !isCleanPushRequestExperimentEnabled && !isFrequencyChosen

    private fun shouldRequestPushPermission(): Boolean = when {
        appExperimentsHelper.androidPushRequestExperiment.androidPushRequestIsEnabled -> true
        // Reached only when the push request experiment is off.
        SdkUtil.ge13Tiramisu() && !isFrequencyChosen && !isPushPermissionAvailable -> true
        else -> false
    }

    private val isPushPermissionAvailable: Boolean
        get() = PermissionUtils.isPushPermissionAvailable(context)

    private val isCleanPushRequestExperimentEnabled: Boolean
        get() = appExperimentsHelper.cleanPushRequestExperiment.isExpEnabled()

    private val isFrequencyChosen: Boolean
        get() = prefs.get().getBoolean("PREF_IS_NOTIFICATIONS_FREQUENCY_CHOSEN", false)
}
