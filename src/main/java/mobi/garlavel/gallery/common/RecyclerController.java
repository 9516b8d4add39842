package mobi.garlavel.gallery.common;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets an adapter change its items only when the list can take it: an action asked for during a
 * layout pass waits until the layout manager reports the pass complete.
 */
public class RecyclerController implements RecyclerLayoutManagerReportChannel.LayoutListener {

	private final RecyclerView recyclerView;
	private final List<Runnable> pendingActions = new ArrayList<>();

	public RecyclerController(RecyclerView recyclerView, RecyclerLayoutManagerReportChannel reportChannel) {
		this.recyclerView = recyclerView;
		reportChannel.addListener(this);
	}

	public RecyclerView getRecyclerView() {
		return recyclerView;
	}

	public boolean isComputingLayout() {
		return recyclerView.isComputingLayout();
	}

	/**
	 * Runs the action now, or after the current layout pass when the list is in one.
	 */
	public void post(Runnable action) {
		if (recyclerView.isComputingLayout()) {
			pendingActions.add(action);
		} else {
			action.run();
		}
	}

	@Override
	public void onLayoutCompleted() {
		if (pendingActions.isEmpty()) {
			return;
		}
		// The actions run after the pass has fully ended, not inside it.
		final List<Runnable> actions = new ArrayList<>(pendingActions);
		pendingActions.clear();
		recyclerView.post(() -> {
			for (Runnable action : actions) {
				action.run();
			}
		});
	}
}
