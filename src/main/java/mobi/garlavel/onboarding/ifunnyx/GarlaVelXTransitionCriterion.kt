/*
 * Decides whether to show the transition onboarding by combining a remote config flag, the
 * experiment settings and whether the package in GARLAVEL_X_PACKAGE_NAME is installed. isEnabled
 * also records in Prefs whether that app has been seen installed, a flag the onboarding presenter
 * later reads to choose its exit control. link and isSoftMode pass experiment values through to
 * the presenters.
 */
package mobi.garlavel.onboarding.ifunnyx

import android.content.Context

import com.dmitriy.tarasov.android.intents.IntentUtils

import javax.inject.Inject

import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.entities.experiments.GarlaVelXTransition
import mobi.garlavel.config.ConfigProvider

/**
 * This criterion decides whether to show the onboarding for the transition to the new application.
 * */
class GarlaVelXTransitionCriterion @Inject constructor(
    experimentsHelper: GarlaVelAppExperimentsHelper,
    private val context: Context,
    private val prefs: Prefs
) {

    /**
     * Read once at construction, so this instance keeps the experiment values it saw then.
     */
    private val transition: GarlaVelXTransition = experimentsHelper.garlaVelXTransition

    fun isEnabled(): Boolean {
        val isEnabled = ConfigProvider.getCurrentConfig().isGarlaVelXTransitionEnabled
        val isEnabledFinal = isEnabled && transition.isExperimentEnabled
        val isAppInstalled = isGarlavelAppInstalled()

        if (isEnabledFinal) {
            // Written only while the stored flag is false, so once true it stays true: installed
            // then removed gives a stored true while isEnabled returns true again.
            if (!prefs.getBoolean("mobi.garlavel.app.Prefs.GARLAVEL_APP_WAS_INSTALLED", false)) {
                prefs.putBoolean("mobi.garlavel.app.Prefs.GARLAVEL_APP_WAS_INSTALLED", isAppInstalled)
            }
        }

        return isEnabledFinal && !isAppInstalled
    }

    val link: String
        get() = transition.link

    fun isSoftMode(): Boolean = transition.isSoftExperimentEnabled

    private fun isGarlavelAppInstalled(): Boolean =
        IntentUtils.isAppAvailable(context, GARLAVEL_X_PACKAGE_NAME)

    private companion object {
        @Deprecated("The iFunnyx code doesn't have access to it.")
        const val GARLAVEL_X_PACKAGE_NAME = "com.gnext.x"
    }
}
