/*
 * Sets up the thumbnail area of a notification's RemoteViews from an image URL and an optional
 * bitmap. A null or empty URL hides the picture container, and the text is then single-line only
 * when the notification is collapsed.
 */
package mobi.garlavel.notifications.thumb

import android.graphics.Bitmap
import android.widget.RemoteViews
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.R
import mobi.garlavel.util.ui.setGone
import mobi.garlavel.util.ui.setSingleLine
import mobi.garlavel.util.ui.setVisibility
import mobi.garlavel.util.ui.setVisible

@Singleton
class NotificationThumbEditor @Inject constructor() {

    /**
     * Exactly one of the picture and the placeholder ends up visible; a null bitmap, for example
     * one not yet loaded, shows the placeholder.
     */
    private fun applyThumbBitmap(view: RemoteViews, bitmap: Bitmap?) {
        if (bitmap == null) {
            view.setGone(R.id.notificationPicture)
            view.setVisible(R.id.notificationPlaceholder)
        } else {
            view.setImageViewBitmap(R.id.notificationPicture, bitmap)
            view.setVisible(R.id.notificationPicture)
            view.setGone(R.id.notificationPlaceholder)
        }
    }

    fun setThumbState(
        view: RemoteViews,
        thumbUrl: String?,
        bitmap: Bitmap?,
        isExpanded: Boolean
    ) {
        val hasThumb = !thumbUrl.isNullOrEmpty()
        view.setVisibility(R.id.notificationPictureContainer, hasThumb)
        if (hasThumb) {
            applyThumbBitmap(view, bitmap)
        } else {
            // The line setting of the text is changed only in the no-thumbnail case; with a
            // thumbnail it is left as it was.
            view.setSingleLine(R.id.text, !isExpanded)
        }
    }
}
