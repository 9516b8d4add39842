/*
 * Returns the text for an auth screen. When the auth screen text experiment is on and store safe
 * mode is off, it returns the experiment's localized text, which includes a Hindi entry. Otherwise
 * it returns the string resource the caller passes.
 */
package mobi.garlavel.common.mobi.garlavel.social.auth

import android.content.Context
import androidx.annotation.StringRes
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.common.extensions.Language
import mobi.garlavel.common.extensions.getLocalizedText

class AuthScreenTextConfig @Inject constructor(
    private val context: Context,
    private val experimentsHelper: GarlaVelAppExperimentsHelper,
    private val featuresHelper: GarlaVelAppFeaturesHelper
) {

    private fun isAuthExperimentEnabled(): Boolean {
        // Safe mode overrides the experiment, so the experiment text shows only when both checks
        // pass.
        return experimentsHelper.authScreenText.isExpEnabled() && !featuresHelper.storeSafeModeAndroid.isEnabled
    }

    fun getAuthText(@StringRes defaultResId: Int): String {
        return if (isAuthExperimentEnabled()) {
            experimentsHelper.authScreenText.run {
                context.getLocalizedText(authText, mapOf(Language.HI to authTextHi))
            }
        } else {
            // The caller's default resource is used whenever the experiment path is not taken.
            context.getString(defaultResId)
        }
    }
}
