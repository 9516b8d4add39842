/*
 * Decides whether a push gets a custom notification view. Only push type strings "10" and "11" ask
 * the experiment for a view type, while null or any other type gets DEFAULT.
 */
package mobi.garlavel.notifications.criterions

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.notifications.NotificationViewType

@Singleton
class NotificationCustomCriterion @Inject constructor(private val appExperimentsHelper: GarlaVelAppExperimentsHelper) {

    fun isNotificationCustomEnabled(typePush: String?): Boolean {
        val notificationType: NotificationViewType = getNotificationType(typePush)
        return (NotificationViewType.DEFAULT != notificationType)
    }

    fun getNotificationType(typePush: String?): NotificationViewType {
        return if (null != typePush && isCustomPushType(typePush)) {
            // The experiment may still return DEFAULT here, and then isNotificationCustomEnabled
            // gives false even for type "10" or "11".
            appExperimentsHelper.customNotification.getNotificationType()
        } else {
            NotificationViewType.DEFAULT
        }
    }

    private fun isCustomPushType(type: String): Boolean {
        return ("10" == type) || ("11" == type)
    }
}
