/*
 * Sends one analytics event from the settings. A tap on the reset password setting goes to
 * PasswordResetAnalyticsManager with the session's uid and the origin screen; every other setting
 * type sends nothing.
 */
package mobi.garlavel.profile.settings.mvi.analytics

import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.profile.settings.common.analytics.PasswordResetAnalyticsManager
import mobi.garlavel.profile.settings.mvi.ui.model.SettingType
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * The settings' analytics; the screen the settings were opened from goes with every event.
 */
@FragmentScope
class ProfileSettingsAnalytics @Inject constructor(
    private val passwordResetAnalyticsManager: PasswordResetAnalyticsManager,
    private val authSessionManager: AuthSessionManager,
    private val originScreen: String?
) {

    fun trackSettingClicked(settingType: SettingType) {
        if (settingType == SettingType.ResetPassword) {
            // A missing uid is sent as an empty string.
            passwordResetAnalyticsManager.trackPasswordResetTapped(authSessionManager.getAuthSession().getUid().orEmpty(), originScreen)
        }
    }
}
