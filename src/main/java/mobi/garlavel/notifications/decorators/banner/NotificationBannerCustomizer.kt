/*
 * Restyles notifications whose fullscreen context has the BANNER visual type. On the builder it
 * raises priority to the maximum and marks the notification as a call. On the expanded RemoteViews
 * it swaps the text and the action buttons for a single button that shows the bubble button text.
 * All other notifications pass through unchanged.
 */
package mobi.garlavel.notifications.decorators.banner

import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import co.`milavia`.bricks.utils.SdkUtil

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.notifications.NotificationCustomizer
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.RemoteViewCustomizer
import mobi.garlavel.notifications.fullscreen.entity.FullscreenNotificationVisualType
import mobi.garlavel.util.ui.removeHorizontalMargins
import mobi.garlavel.util.ui.setGone
import mobi.garlavel.util.ui.setVisible

class NotificationBannerCustomizer @Inject constructor() : NotificationCustomizer, RemoteViewCustomizer {

    override fun customize(notificationId: Int, params: NotificationParams, builder: NotificationCompat.Builder) {
        // With no fullscreen context, the builder is left exactly as earlier customizers set it.
        val fullscreenContextData = params.fullscreenContextData ?: return
        if (fullscreenContextData.visualType != FullscreenNotificationVisualType.BANNER) return

        builder.setPriority(NotificationCompat.PRIORITY_MAX)
        builder.setCategory(NotificationCompat.CATEGORY_CALL)
    }

    override fun customize(remoteView: RemoteViews, notificationParams: NotificationParams, isExpandedView: Boolean) {
        // The collapsed view is never changed.
        if (!isExpandedView) return
        val fullscreenNotificationContextData = notificationParams.fullscreenContextData
        val type = fullscreenNotificationContextData?.visualType
        // The actions list must be non-null and empty. A null actions list fails the "== true"
        // check, so the layout is not switched.
        if (type == FullscreenNotificationVisualType.BANNER && fullscreenNotificationContextData?.bubbleOkButtonText != null && notificationParams.actions?.isEmpty() == true) {
            remoteView.setGone(R.id.text)
            remoteView.setGone(R.id.actions_container)
            remoteView.setTextViewText(R.id.buttonSeeAll, fullscreenNotificationContextData?.bubbleOkButtonText)
            remoteView.setVisible(R.id.buttonSeeAll)
            (fullscreenNotificationContextData?.bubbleTitleText ?: notificationParams.title)?.let {
                remoteView.setTextViewText(R.id.title, it)
            }
            if (SdkUtil.geSnowCone()) {
                remoteView.removeHorizontalMargins(R.id.notificationPictureContainer)
                remoteView.removeHorizontalMargins(R.id.buttonSeeAll)
                // A dimension resource id of 0 sets the bottom margin to zero.
                remoteView.setViewLayoutMarginDimen(R.id.buttonSeeAll, RemoteViews.MARGIN_BOTTOM, NO_PADDING)
            }
        }
    }

    private companion object {
        /**
         * Used as a dimension resource id, not as a pixel value.
         */
        const val NO_PADDING = 0
    }
}
