package mobi.garlavel.notifications.color

import android.widget.RemoteViews
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.notifications.NotificationParams

/**
 * Colours a custom notification's texts with the colour the push asks for; without one the layout's
 * own colours stay.
 */
class TextColorEditor @Inject constructor() {

    fun setNotificationTextColor(views: RemoteViews, params: NotificationParams) {
        val color = parsePushColor(params.textColor) ?: return
        views.setTextColor(R.id.title, color)
        views.setTextColor(R.id.text, color)
        views.setTextColor(R.id.app_name_text, color)
    }

    fun setTimeColor(views: RemoteViews, params: NotificationParams) {
        val color = parsePushColor(params.textColor) ?: return
        views.setTextColor(R.id.time, color)
    }
}
