/*
 * Sends gallery content analytics events through InnerAnalytic's inner events. Each event is
 * filled in with the category and value from TrackingValueProvider, and most also carry the sound
 * state from SoundController. Most methods send nothing when the item is null or its id is empty,
 * and return whether an event went out. ContentViewedPositionController holds the shared viewed
 * position. Only the two-argument trackInnerStatContentEvent writes it; the other events that
 * carry a position read whatever value was stored last.
 */
package mobi.garlavel.gallery.analytics;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import javax.inject.Inject;

import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.analytics.inner.json.properties.ErrorProperty;
import mobi.garlavel.app.controllers.SoundController;
import mobi.garlavel.di.scope.GalleryScope;
import mobi.garlavel.gallery.TrackingValueProvider;
import mobi.garlavel.rest.content.GarlaVel;

@GalleryScope
public class GalleryAnalyticsEventsManager {

	/**
	 * Every event built here goes through analytics.innerEvents().
	 */
	private final InnerAnalytic analytics;
	private final SoundController soundController;
	/**
	 * Holds the viewed position shared by every event that reports one. It is written only by
	 * trackInnerStatContentEvent(garlavel, position).
	 */
	private final ContentViewedPositionController contentViewedPositionController;
	/**
	 * getCategory() is used both as the event category and as the input to getFeedSource, so both
	 * values stay consistent within one event.
	 */
	private final TrackingValueProvider trackingValueProvider;

	@Inject
	public GalleryAnalyticsEventsManager(InnerAnalytic analytics,
	                              SoundController soundController,
	                              ContentViewedPositionController contentViewedPositionController,
	                              TrackingValueProvider trackingValueProvider){
		this.analytics = analytics;
		this.soundController = soundController;
		this.contentViewedPositionController = contentViewedPositionController;
		this.trackingValueProvider = trackingValueProvider;
	}

	/**
	 * Unlike the other methods, this has no id guard: contentId is passed straight through, so the
	 * caller must supply a real id. The three lists, mills and the pushed id are forwarded as
	 * given, including null.
	 */
	public void trackContentViewedTime(@NonNull String contentId,
	                                   @Nullable String contentType,
	                                   long mills,
	                                   @Nullable String contentPushedID,
	                                   @Nullable List<Float> speedsArray,
	                                   @Nullable List<Integer> positionsArray,
	                                   @Nullable List<Float> times) {
		// The position sent here is the one last stored by handleContentViewed, which may belong
		// to an earlier call rather than to this view.
		analytics.innerEvents().trackContentViewCompleted(trackingValueProvider.getCategory(), contentId, trackingValueProvider.getValue(), mills,
				soundController.isSoundEnabled(), contentViewedPositionController.getContentViewedPosition(), contentType, contentPushedID, speedsArray, positionsArray, times);
	}

	/**
	 * The position must be recorded before tracking, because the overload below reads it back from
	 * the controller. When garlavel is null or has an empty id, the position is left untouched and
	 * false is returned.
	 */
	public boolean trackInnerStatContentEvent(@Nullable GarlaVel garlavel, int position) {
		if (garlavel != null && !TextUtils.isEmpty(garlavel.id)) {
			contentViewedPositionController.handleContentViewed(position);
			return trackInnerStatContentEvent(garlavel);
		}
		return false;
	}

	/**
	 * Takes no position of its own and reads the last stored one instead. Called alone, it reports
	 * the position recorded by an earlier two-argument call. Returns true only when the event was
	 * dispatched.
	 */
	public boolean trackInnerStatContentEvent(@Nullable GarlaVel garlavel) {
		if (garlavel != null && !TextUtils.isEmpty(garlavel.id)) {
			Integer position = contentViewedPositionController.getContentViewedPosition();
			analytics.innerEvents()
					.trackContentViewed(trackingValueProvider.getCategory(), garlavel.id, trackingValueProvider.getValue(),
							soundController.isSoundEnabled(), garlavel.isLong, position, garlavel.getFeedSource(trackingValueProvider.getCategory()), garlavel.type);
			return true;
		}
		return false;
	}

	/**
	 * Always labels the error with the fixed action "retry". errorType is required, while reason
	 * and message may be null and are forwarded into ErrorProperty unchanged. No sound state or
	 * position is sent.
	 */
	public boolean trackInnerStatErrorEvent(@Nullable GarlaVel garlavel, String errorType, @Nullable String errorReason, @Nullable String errorMessage) {
		if (garlavel != null && !TextUtils.isEmpty(garlavel.id)) {
			analytics.innerEvents()
					.trackErrorViewed(new ErrorProperty("retry", errorType, errorReason, errorMessage), trackingValueProvider.getCategory(),
							garlavel.id, trackingValueProvider.getValue(), garlavel.getFeedSource(trackingValueProvider.getCategory()));
			return true;
		}
		return false;
	}

	/**
	 * A shown progress bar is reported through the same trackErrorViewed call as errors, using the
	 * "progress_bar" label and a null second value. No sound state or position is included.
	 */
	public boolean trackInnerStatProgressEvent(@Nullable GarlaVel garlavel) {
		if (garlavel != null && !TextUtils.isEmpty(garlavel.id)) {
			analytics.innerEvents()
					.trackErrorViewed(new ErrorProperty("progress_bar", null), trackingValueProvider.getCategory(),
							garlavel.id, trackingValueProvider.getValue(), garlavel.getFeedSource(trackingValueProvider.getCategory()));
			return true;
		}
		return false;
	}

	/**
	 * Sends the same data as a content-viewed event except the isLong flag, and uses the last
	 * stored position.
	 */
	public boolean trackLongContentOpened(@Nullable GarlaVel garlavel) {
		if (garlavel != null && !TextUtils.isEmpty(garlavel.id)) {
			Integer position = contentViewedPositionController.getContentViewedPosition();
			analytics.innerEvents()
					.trackLongContentOpened(trackingValueProvider.getCategory(), garlavel.id, trackingValueProvider.getValue(), soundController.isSoundEnabled(), position, garlavel.getFeedSource(trackingValueProvider.getCategory()), garlavel.type);
			return true;
		}
		return false;
	}

	/**
	 * Sends no sound state.
	 */
	public boolean trackScrolledContentEvent(@Nullable GarlaVel garlavel) {
		if (garlavel != null && !TextUtils.isEmpty(garlavel.id)) {
			Integer position = contentViewedPositionController.getContentViewedPosition();
			// The category is read once and reused for both the category argument and
			// getFeedSource, so both see the same value even if the provider's answer changes
			// between calls.
			String category = trackingValueProvider.getCategory();
			analytics.innerEvents()
					.trackContentScrolled(category, garlavel.id, trackingValueProvider.getValue(), position, garlavel.getFeedSource(category), garlavel.type);
			return true;
		}
		return false;
	}

	/**
	 * Returns nothing, so the caller cannot tell whether the zoom event was sent.
	 */
	public void trackZoomInContentEvent(@Nullable String contentId, @Nullable String contentType, @Nullable String contentPushedID) {
		// TextUtils.isEmpty is true for both null and "", so a null or empty id silently drops the
		// event.
		if (!TextUtils.isEmpty(contentId)) {
			analytics.innerEvents().trackContentZoomed(trackingValueProvider.getCategory(), contentId, trackingValueProvider.getValue(), soundController.isSoundEnabled(), contentType, contentPushedID);
		}
	}
}
