package mobi.garlavel.profile.settings.common.notifications

import mobi.garlavel.profile.settings.common.notifications.entities.NotificationSetting

/**
 * Told when the user switches one notification setting on or off.
 */
interface NotificationSettingsInteractions {
    fun onSettingChanged(notificationSetting: NotificationSetting, isEnabled: Boolean)
}
