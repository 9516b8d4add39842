/*
 * Copies a share link for a content item to the clipboard, shows a confirmation snack, then
 * reports a share analytics event. The link is built for the copy-link destination. The variant
 * sent with the event is parsed back from that same URL, so the event matches the link that was
 * copied.
 */
package mobi.garlavel.social.share.actions.copy

import android.app.Activity
import android.text.TextUtils
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.arch.model.Manager
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.gallery_new.NewGallerySnackViewer
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.ShareDestination
import mobi.garlavel.social.share.ShareUtils
import mobi.garlavel.social.share.getVariantFromSharingUrl
import mobi.garlavel.util.copyText
import javax.inject.Inject

class CopyLinkManager @Inject constructor(
        private val activity: Activity,
        private val gallerySnackViewer: NewGallerySnackViewer,
        private val innerAnalytic: InnerAnalytic,
        private val trackingValueProvider: TrackingValueProvider) : Manager {

    fun copyLink(content: GarlaVel) {
        val url = ShareUtils.makeShareLink(content, ShareDestination.COPY_LINK)
        copyText(activity, activity.getString(R.string.sharing_copy_link_label), url)
        gallerySnackViewer.showNotification(R.string.feed_action_copy_link_success_notification)

        // Analytics is skipped when the content id is null or empty, but the copy and the
        // notification have already happened by then.
        if (!TextUtils.isEmpty(content.id)) {
            val variant = getVariantFromSharingUrl(url)
            // The fixed "cl" literal and a null argument go in alongside the category and value
            // from the tracking provider.
            innerAnalytic.innerEvents().trackContentShare(
                    trackingValueProvider.getCategory(),
                    content.id,
                    trackingValueProvider.getValue(),
                    "cl",
                    null,
                    variant,
                    content.getFeedSource(trackingValueProvider.getCategory()),
                    content.type)
        }
    }
}
