package mobi.garlavel.profile.settings.common

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

/**
 * Whether the profile settings screen is the MVI one (ProfileSettingsFragment2) rather than the
 * vanilla ProfileSettingsFragment.
 */
class SettingsMviArchCriterion @Inject constructor(private val helper: GarlaVelAppFeaturesHelper) {

    fun isMviArchEnabled(): Boolean = helper.profileSettingsMvi.isEnabled
}
