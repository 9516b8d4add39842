package mobi.garlavel.gallery.limiter;

import mobi.garlavel.gallery.state.data.GalleryPositionLimits;

/**
 * Frees the data of items far behind the current one and keeps the pager from scrolling back to
 * them.
 */
public interface PagerLimiter {

	void init();

	void reset();

	GalleryPositionLimits getGalleryPositionLimits();

	void trimMemory(int currentPosition);

	void restoreState(GalleryPositionLimits positionLimits);

	void restorePagerState();

	void trimSavedAd();

	void resetTrimmedAd();
}
