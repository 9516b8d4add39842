package mobi.garlavel.notifications.action

import androidx.annotation.StringRes
import mobi.garlavel.R

/**
 * The buttons a push may carry ("action" list), by the name the push and the analytics use.
 */
enum class NotificationActions(val actionName: String, @StringRes val titleRes: Int) {
    LIKE("like", R.string.notification_action_like),
    DISLIKE("dislike", R.string.notification_action_dislike),
    REPUB("repub", R.string.notification_action_repub);

    companion object {
        @JvmStatic
        fun fromActionName(actionName: String?): NotificationActions? = values().firstOrNull { it.actionName == actionName }
    }
}
