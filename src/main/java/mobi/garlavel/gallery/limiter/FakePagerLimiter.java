/*
 * Every method except the limits getter is a no-op, so init, reset and restore calls need no
 * order.
 */
package mobi.garlavel.gallery.limiter;

import javax.inject.Inject;

import mobi.garlavel.gallery.state.data.GalleryPositionLimits;

/**
 * A limiter that does not limit paging: nothing is ever trimmed.
 */
public class FakePagerLimiter implements PagerLimiter {

	/**
	 * Built once with default values; restoreState does not replace it, so callers get this same
	 * object on every call.
	 */
	private final GalleryPositionLimits positionLimits = new GalleryPositionLimits();

	@Inject
	public FakePagerLimiter() {
	}

	@Override
	public void init() {
	}

	@Override
	public void reset() {
	}

	@Override
	public GalleryPositionLimits getGalleryPositionLimits() {
		return positionLimits;
	}

	@Override
	public void trimMemory(int currentPosition) {
	}

	@Override
	public void restoreState(GalleryPositionLimits positionLimits) {
	}

	@Override
	public void restorePagerState() {
	}

	@Override
	public void trimSavedAd() {
	}

	@Override
	public void resetTrimmedAd() {
	}
}
