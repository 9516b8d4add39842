/*
 * Fills the action row of a custom notification layout with one button per notification action,
 * shows at most three, and hides the row when there are none. Each button is its own RemoteViews
 * that copies the action's pending intent and title.
 */
package mobi.garlavel.notifications.action

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.R
import mobi.garlavel.util.ui.createRemoteViews

@Singleton
class NotificationActionsEditor @Inject constructor(private val context: Context) {
    fun setActions(view: RemoteViews, builderActions: ArrayList<NotificationCompat.Action>?) {
        val actions = builderActions
                ?.take(3)
                ?: emptyList()
        // Clearing first stops repeated calls on the same RemoteViews from stacking old buttons.
        view.removeAllViews(R.id.actions)

        for (action in actions) {
            view.addView(R.id.actions, createActionView(action))
        }

        val visibility = if (actions.isEmpty()) View.GONE else View.VISIBLE
        view.setViewVisibility(R.id.actions, visibility)
    }

    private fun createActionView(action: NotificationCompat.Action): RemoteViews {
        return createRemoteViews(context, R.layout.view_notification_material_action) {
            setOnClickPendingIntent(R.id.action0, action.actionIntent)
            setContentDescription(R.id.action0, action.title)
            setTextViewText(R.id.action0, action.title)
        }
    }
}
