package mobi.garlavel.notifications.color

import android.widget.RemoteViews
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.notifications.NotificationParams

/**
 * Paints a custom notification's background with the colour the push asks for; without one the
 * layout's own background stays.
 */
class BackgroundColorEditor @Inject constructor() {

    fun setBackgroundColor(views: RemoteViews, params: NotificationParams) {
        val color = parsePushColor(params.backgroundColor) ?: return
        views.setInt(R.id.notificationParentView, "setBackgroundColor", color)
    }
}
