/*
 * Both callbacks default to empty, so implementers override only the ones they need.
 */
package mobi.garlavel.gallery;

import android.view.View;

public interface PageTransformListener {

	default void onPageTransform(View page, float position) {
	}

	default void onPageScrollOffsetChanged(int position, float offset) {
	}
}
