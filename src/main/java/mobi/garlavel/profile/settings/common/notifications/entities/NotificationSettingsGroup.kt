package mobi.garlavel.profile.settings.common.notifications.entities

/**
 * One section of the notification settings list: its header and the settings under it.
 */
data class NotificationSettingsGroup(
    val header: String,
    val notificationSettings: List<NotificationSetting>
)
