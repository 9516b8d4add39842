/*
 * Forwards page-scroll and page-transform callbacks to every registered listener in registration
 * order, and destroy drops all listeners. One instance exists per gallery scope, so listeners
 * registered anywhere in that scope share it.
 */
package mobi.garlavel.gallery.scroll;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mobi.garlavel.di.scope.GalleryScope;
import mobi.garlavel.gallery.PageTransformListener;

@GalleryScope
public class PageTransformNotifier {

	private final List<PageTransformListener> listeners = new ArrayList<>();

	@Inject
	public PageTransformNotifier() {
	}

	public void onPageScrolled(int position, float positionOffset) {
		for (PageTransformListener listener : listeners) {
			listener.onPageScrollOffsetChanged(position, positionOffset);
		}
	}

	public void onPageTransform(View page, float position) {
		for (PageTransformListener listener : listeners) {
			listener.onPageTransform(page, position);
		}
	}

	public void destroy() {
		listeners.clear();
	}

	/**
	 * A listener added twice is called twice, and unregister removes only one of its entries.
	 */
	public void registerListener(PageTransformListener listener) {
		listeners.add(listener);
	}

	public void unregisterListener(PageTransformListener listener) {
		listeners.remove(listener);
	}

}
