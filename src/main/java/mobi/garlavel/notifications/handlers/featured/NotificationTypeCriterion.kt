/*
 * Decides which notification layout style the device gets from a feature flag, SDK level checks
 * and whether the device is Xiaomi, and whether a custom featured icon may be shown. The style is
 * resolved once when the criterion is constructed and cached in notificationType, while
 * canShowFancyIcon combines that cached style with a second flag on each access.
 */
package mobi.garlavel.notifications.handlers.featured

import co.`milavia`.bricks.utils.SdkUtil

import javax.inject.Inject

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.util.isXiaomi

class NotificationTypeCriterion @Inject constructor(private val appFeaturesHelper: GarlaVelAppFeaturesHelper) {

    enum class NotificationType {
        REGULAR, CUSTOM_FULLY, XIAOMI_CUSTOM_FULLY, CUSTOM_DECORATED
    }

    private fun resolveNotificationType(): NotificationType =
        when {
            !appFeaturesHelper.customStyleNotification.isEnabled -> NotificationType.REGULAR
            // Checked before the Xiaomi branch, so a device passing geSnowCone gets
            // CUSTOM_DECORATED even if it is Xiaomi.
            SdkUtil.geSnowCone() -> NotificationType.CUSTOM_DECORATED
            isXiaomi() && SdkUtil.geNougat() -> NotificationType.XIAOMI_CUSTOM_FULLY
            SdkUtil.geNougat() -> NotificationType.CUSTOM_FULLY
            else -> NotificationType.REGULAR
        }

    /**
     * REGULAR never shows the icon; every custom style defers to the icon flag.
     */
    val canShowFancyIcon: Boolean
        get() = when (notificationType) {
            NotificationType.REGULAR -> false
            else -> appFeaturesHelper.customFeaturedNotificationIcon.isEnabled
        }

    /**
     * Computed at construction, so later flag changes are not seen by this instance; the getter
     * above reads it only on access, so its earlier declaration does not see an unset value.
     */
    val notificationType = resolveNotificationType()
}
