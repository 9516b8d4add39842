/*
 * Restyles the collapsed custom layout of a notification using server-provided chat appearance
 * data: title and text, background color, text color, button colors and button label. Two gates
 * must both pass before anything is written: the view must be the collapsed one, and the
 * experiment manager must approve these params. Each color string is parsed on its own, and an
 * unparseable one is reported through SoftAssert while only that color stays unchanged. The
 * builder-level customize hook sets nothing.
 */
package mobi.garlavel.notifications.decorators.chat_appearance

import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import co.`milavia`.bricks.SoftAssert
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.messenger.ui.utils.ColorUtils
import mobi.garlavel.notifications.NotificationCustomizer
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.RemoteViewCustomizer
import mobi.garlavel.notifications.chat_appearance.ChatAppearanceExperimentManager
import mobi.garlavel.util.ui.setBackgroundColor
import mobi.garlavel.util.ui.setColorFilter

class ChatAppearanceCustomizer @Inject constructor(private val chatAppearanceExperimentManager: ChatAppearanceExperimentManager) :
    NotificationCustomizer, RemoteViewCustomizer {

    /**
     * Returns the parsed color, or null after reporting the bad string. apply hands back the parse
     * result itself, so the report is only a side effect.
     */
    private fun parseColorOrReport(color: String): Int? {
        return ColorUtils.parseColor(color).apply {
            if (this == null) {
                SoftAssert.fail("$color is not correct")
            }
        }
    }

    private fun applyBackgroundColor(remoteView: RemoteViews, backgroundColor: String) {
        parseColorOrReport(backgroundColor)?.let { color ->
            remoteView.setBackgroundColor(R.id.notificationParentView, color)
        }
    }

    private fun applyButtonBackgroundColor(remoteView: RemoteViews, buttonBackgroundColor: String) {
        parseColorOrReport(buttonBackgroundColor)?.let { color ->
            remoteView.setColorFilter(R.id.notificationAppearanceImageViewBackgroundButton, color)
        }
    }

    private fun applyButtonTextColor(remoteView: RemoteViews, buttonTextColor: String) {
        parseColorOrReport(buttonTextColor)?.let { color ->
            remoteView.setTextColor(R.id.notificationAppearanceViewButton, color)
        }
    }

    /**
     * One text color serves both the chat title and the chat text views.
     */
    private fun applyTextColor(remoteView: RemoteViews, textColor: String) {
        parseColorOrReport(textColor)?.let { color ->
            remoteView.setTextColor(R.id.notificationAppearanceChatText, color)
            remoteView.setTextColor(R.id.notificationAppearanceChatTitle, color)
        }
    }

    override fun customize(
        remoteView: RemoteViews,
        notificationParams: NotificationParams,
        isExpandedView: Boolean
    ) {
        // Only the collapsed layout is customized, and the expanded view keeps its default look.
        if (isExpandedView) return
        if (!chatAppearanceExperimentManager.isNeedShowPushChatAppearance(notificationParams)) return
        // The !! throws if chatAppearanceData is null, so any params the experiment gate accepts
        // must carry it.
        val chatAppearanceData = notificationParams.chatAppearanceData!!
        remoteView.setTextViewText(R.id.notificationAppearanceChatTitle, notificationParams.title)
        remoteView.setTextViewText(R.id.notificationAppearanceChatText, notificationParams.text)
        applyBackgroundColor(remoteView, chatAppearanceData.backgroundColor)
        applyTextColor(remoteView, chatAppearanceData.textColor)
        applyButtonTextColor(remoteView, chatAppearanceData.buttonTextColor)
        applyButtonBackgroundColor(remoteView, chatAppearanceData.buttonBackgroundColor)
        remoteView.setTextViewText(R.id.notificationAppearanceViewButton, chatAppearanceData.buttonText)
    }

    /**
     * All styling happens on the RemoteViews, so nothing is set on the builder.
     */
    override fun customize(notificationId: Int, params: NotificationParams, builder: NotificationCompat.Builder) {}
}
