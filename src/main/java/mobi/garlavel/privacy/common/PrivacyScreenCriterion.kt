package mobi.garlavel.privacy.common

import android.app.Activity

import javax.inject.Inject

import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.profile.settings.common.ProfileSettingsActivity

/**
 * Whether the privacy dialog is opened from the settings (to review the consent) rather than asked
 * at start.
 */
class PrivacyScreenCriterion @Inject constructor(
    private val activity: Activity
) : Criterion {

    val isSettings: Boolean
        get() = activity is ProfileSettingsActivity
}
