/*
 * Reports a scrolled-content analytics event for long items and skips repeats while the last
 * reported id is unchanged. onCentralPageChanged resets that id so the next scroll reports again.
 */
package mobi.garlavel.gallery.items.recycleview

import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager
import mobi.garlavel.rest.content.GarlaVel

@GalleryScope
class GalleryContentController @Inject constructor(
	private val analyticsEventsManager: GalleryAnalyticsEventsManager
) {
	private var lastScrolledContentId = DEFAULT_SCROLLED_CONTENT_ID

	fun onContentScrolled(content: GarlaVel) {
		if (!content.isLong) {
			return
		}
		if (lastScrolledContentId == content.id) {
			return
		}
		// The id is kept only when tracking returns true, so an event that was not sent is tried
		// again on the next scroll.
		if (analyticsEventsManager.trackScrolledContentEvent(content)) {
			lastScrolledContentId = content.id
		}
	}

	fun onCentralPageChanged() {
		lastScrolledContentId = DEFAULT_SCROLLED_CONTENT_ID
	}

	private companion object {
		const val DEFAULT_SCROLLED_CONTENT_ID = "-1"
	}
}
