/*
 * Picks the collapsed notification layout. Banner notifications always get the picture layout.
 * Other notifications get the chat layout only when chat appearance data is present.
 */
package mobi.garlavel.notifications

import androidx.annotation.LayoutRes
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.notifications.fullscreen.entity.FullscreenNotificationVisualType

class CollapseNotificationController @Inject constructor() {
    @LayoutRes
    fun getLayoutRes(notificationParams: NotificationParams) =
        if (notificationParams.fullscreenContextData?.visualType == FullscreenNotificationVisualType.BANNER) {
            R.layout.view_notification_with_picture_collapsed
        } else {
            // Chat appearance data is checked only for non-banner notifications.
            val chatAppearanceCollapsedLayout = if (notificationParams.chatAppearanceData != null) {
                R.layout.view_notification_appearance_chat_collapsed
            } else {
                R.layout.view_notification_with_picture_collapsed
            }
            chatAppearanceCollapsedLayout
        }
}
