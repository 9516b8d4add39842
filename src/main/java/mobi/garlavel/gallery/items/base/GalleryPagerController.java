/*
 * Lets the gallery drive its pager through one interface. It covers the current page, whether
 * scrolling and touches are on, the offscreen page count, the adapter, visibility, the right and
 * bottom border limits, the target start position, and teardown through destroy.
 */
package mobi.garlavel.gallery.items.base;

import android.view.ViewGroup;

import mobi.garlavel.gallery.adapter.GalleryAdapter;

/**
 * The gallery's pager view as the gallery drives it.
 */
public interface GalleryPagerController {

	ViewGroup getView();

	int getCurrentItem();

	void setCurrentItem(int position, boolean smooth);

	void enableScrolling(boolean isEnabled);

	int getOffscreenPageLimit();

	void setOffscreenPageLimit(int limit);

	void setAdapter(GalleryAdapter adapter);

	boolean isHapticFeedbackEnabled();

	void setVisibility(int visibility);

	void setRightBorderLimitPosition(int position);

	void setBottomBorderLimitPosition(int position);

	void setEnableTouches(boolean enable);

	void invalidate();

	void setTargetStartPosition(int position, int offset);

	void destroy();
}
