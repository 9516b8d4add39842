/*
 * Attaches a delete intent, which Android sends when the user dismisses the notification. The
 * intent carries the push token, a label for how the notification was decorated, and the push
 * metadata from params.
 */
package mobi.garlavel.notifications.decorators.intent.delete

import android.content.Context
import androidx.core.app.NotificationCompat
import javax.inject.Inject
import mobi.garlavel.notifications.NotificationCustomizer
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.criterions.NotificationBadgeCriterion
import mobi.garlavel.push.register.PushRegisterManager
import mobi.garlavel.util.IntentUtils

class DeleteIntentCustomizer @Inject constructor(
    private val context: Context,
    private val badgeCriterion: NotificationBadgeCriterion,
    private val pushRegisterManager: PushRegisterManager
) : NotificationCustomizer {

    override fun customize(notificationId: Int, params: NotificationParams, builder: NotificationCompat.Builder) {
        // The badge criterion judges params.num. If it allows a badge the label is
        // "badge_and_text", otherwise it is "text".
        val notificationDecoration = if (badgeCriterion.shouldShowBadge(params.num)) "badge_and_text" else "text"
        // Every argument is read at customize time, so the token is the one that
        // pushRegisterManager holds at that moment.
        builder.setDeleteIntent(
            IntentUtils.createDeleteIntent(
                context,
                pushRegisterManager.pushToken,
                notificationDecoration,
                params.pushTypeId,
                params.text,
                params.pushCause,
                params.issueType,
                params.num,
                params.isFullscreen
            )
        )
    }
}
