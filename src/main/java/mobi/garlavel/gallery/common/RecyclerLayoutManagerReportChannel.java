package mobi.garlavel.gallery.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries the layout manager's word that a layout pass is complete to whoever waits for it.
 */
public class RecyclerLayoutManagerReportChannel {

	public interface LayoutListener {
		void onLayoutCompleted();
	}

	private final List<LayoutListener> listeners = new ArrayList<>();

	public void addListener(LayoutListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeListener(LayoutListener listener) {
		listeners.remove(listener);
	}

	/**
	 * A listener may remove itself while it is told.
	 */
	public void reportLayoutCompleted() {
		for (LayoutListener listener : new ArrayList<>(listeners)) {
			listener.onLayoutCompleted();
		}
	}
}
