/*
 * Picks the expanded notification layout from two independent checks, whether the visual type is
 * BANNER and whether isXiaomi() is true, which gives four possible layouts. Chat appearance data
 * is not consulted here.
 */
package mobi.garlavel.notifications

import androidx.annotation.LayoutRes
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.notifications.fullscreen.entity.FullscreenNotificationVisualType
import mobi.garlavel.util.isXiaomi

class ExpandNotificationController @Inject constructor() {

    @LayoutRes
    fun getLayoutRes(notificationParams: NotificationParams): Int {
        // A null fullscreenContextData counts as not a banner, so it leads to one of the
        // picture-expanded layouts.
        return if (notificationParams.fullscreenContextData?.visualType == FullscreenNotificationVisualType.BANNER) {
            if (isXiaomi()) {
                R.layout.view_notification_xiaomi_banner
            } else {
                R.layout.view_notification_banner
            }
        } else {
            if (isXiaomi()) {
                R.layout.view_notification_xiaomi_with_picture_expanded
            } else {
                R.layout.view_notification_with_picture_expanded
            }
        }
    }
}
