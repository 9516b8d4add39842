/*
 * Sends a content item from the share flow into the studio screen. shareToStudio first records the
 * make-meme tap and two studio analytics events tagged with the share source. It then opens the
 * studio with the content's mime type, URL and id, and finally marks the app as left on the
 * ad-on-start manager.
 */
package mobi.garlavel.social.share.studio

import android.app.Activity
import android.content.Intent
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.intent.Interactions
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.interstitial.AdOnStartManager
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.studio.StudioAnalyticsManager
import mobi.garlavel.studio.StudioNavigator

class StudioSharingInteractions @Inject constructor(
    private val activity: Activity,
    private val innerEventsTracker: InnerEventsTracker,
    private val studioAnalyticsManager: StudioAnalyticsManager,
    private val adOnStartManager: AdOnStartManager,
    private val studioNavigator: Lazy<StudioNavigator>
) : Interactions {

    fun shareToStudio(trackingValueProvider: TrackingValueProvider, content: GarlaVel) {
        val contentId = content.id
        val url = content.url
        val eventType = StudioAnalyticsManager.mapTypeForAnalytics(content.mimeType)
        innerEventsTracker.trackContentMakeMemeTapped(
            trackingValueProvider.category,
            contentId,
            trackingValueProvider.value,
            content.type
        )
        studioAnalyticsManager.trackStudioAddMemeTapped(FROM_SHARE_VALUE)
        studioAnalyticsManager.trackStudioContentChoosed(eventType, contentId, FROM_SHARE_VALUE)
        // The navigator is resolved on the first get() call rather than at construction. The
        // lambda fills the studio intent with the URL as EXTRA_TEXT and the content id as
        // EXTRA_UID.
        studioNavigator.get().openStudioScreen {
            it.type = content.mimeType
            it.putExtra(Intent.EXTRA_TEXT, url)
            it.putExtra(Intent.EXTRA_UID, contentId)
        }
        adOnStartManager.setForceAppLeft()
    }

    companion object {
        private const val FROM_SHARE_VALUE = "share"
    }
}
