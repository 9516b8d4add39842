/*
 * Adds an optional detector to the base scroll check. A point allows scrolling only if the base
 * helper allows it and, while a detector is attached, that detector does not forbid touch there.
 * Passing null to attachDetector has the same effect as detachDetector.
 */
package mobi.garlavel.view.sliding;

import android.view.View;

import androidx.annotation.Nullable;

import javax.inject.Inject;

public class GalleryScrollableChildViewHelper extends ScrollableChildViewHelper {

	@Nullable
	private ItemScrollableAreaDetector scrollableAreaDetector;

	@Inject
	public GalleryScrollableChildViewHelper() {
	}

	@Override
	public boolean isScrollAllowedHere(View setView, int pointX, int pointY) {
		return super.isScrollAllowedHere(setView, pointX, pointY)
				&& (scrollableAreaDetector == null || !scrollableAreaDetector.isTouchHereForbidden(pointX, pointY));
	}

	public void attachDetector(@Nullable ItemScrollableAreaDetector scrollableAreaDetector) {
		this.scrollableAreaDetector = scrollableAreaDetector;
	}

	public void detachDetector() {
		scrollableAreaDetector = null;
	}
}
