package mobi.garlavel.gallery.items.base;

import android.graphics.Rect;

import androidx.annotation.Nullable;

import mobi.garlavel.view.sliding.ItemScrollableAreaDetector;

/**
 * One page of the gallery as the gallery drives it: visibility, selection, zoom, freezing and the
 * room left to it by the overlays.
 */
public interface GalleryItemHolder {

	void changeVisibility(boolean visible);

	@Nullable
	Rect getContentLayoutRect();

	long getGalleryItemId();

	@Nullable
	ItemScrollableAreaDetector getItemScrollableAreaDetector();

	boolean isAppeared();

	boolean isAttached();

	boolean isZoomed();

	void onPageDeselected();

	void onPageSelected();

	void requestFitUI(boolean fit);

	void setFitUI(int topMargin, int bottomMargin);

	void setFrozen(boolean frozen);

	void setOverlayUI(int topOffset, int overlayHeight);

	void setZoom(boolean zoom);
}
