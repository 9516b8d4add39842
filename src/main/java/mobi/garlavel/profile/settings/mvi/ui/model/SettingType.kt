package mobi.garlavel.profile.settings.mvi.ui.model

/**
 * A row of the settings list the user can tap.
 */
sealed class SettingType {
    object Email : SettingType()
    object Phone : SettingType()
    object ResetPassword : SettingType()
    object Privacy : SettingType()
    object NotificationsFilter : SettingType()
    object ActivityFilter : SettingType()
    object Country : SettingType()
    object PrivacyNotice : SettingType()

    /**
     * A social network's row: linking it, or unlinking it when linked.
     */
    data class Social(val networkId: String) : SettingType()
}
