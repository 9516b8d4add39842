package mobi.garlavel.view.sliding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Visibility and position queries that work with any layout manager. Linear and staggered grid
 * managers use their own finders.
 */
public class RecyclerViewPositionUtils {

	private RecyclerViewPositionUtils() {
	}

	private static OrientationHelper createOrientationHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
		// Measures along y for vertically scrolling managers, otherwise along x, even for one that
		// scrolls in neither direction.
		return layoutManager.canScrollVertically() ? OrientationHelper.createVerticalHelper(layoutManager) : OrientationHelper.createHorizontalHelper(layoutManager);
	}

	@Nullable
	private static View findOneVisibleChild(@NonNull RecyclerView.LayoutManager layoutManager, int fromIndex, int toIndex, boolean completelyVisible, boolean acceptPartiallyVisible) {
		final OrientationHelper orientationHelper = createOrientationHelper(layoutManager);
		final int start = orientationHelper.getStartAfterPadding();
		final int end = orientationHelper.getEndAfterPadding();
		// Passing childCount - 1 and -1 scans backwards. Equal indices scan nothing and return
		// null.
		final int next = toIndex > fromIndex ? 1 : -1;
		View partiallyVisible = null;
		for (int i = fromIndex; i != toIndex; i += next) {
			final View child = layoutManager.getChildAt(i);
			final int childStart = orientationHelper.getDecoratedStart(child);
			final int childEnd = orientationHelper.getDecoratedEnd(child);
			// The test is strict, so a child whose end lies exactly on the start edge does not
			// count as visible.
			if (childStart < end && childEnd > start) {
				if (completelyVisible) {
					if (childStart >= start && childEnd <= end) {
						return child;
					} else if (acceptPartiallyVisible && partiallyVisible == null) {
						partiallyVisible = child;
					}
				} else {
					return child;
				}
			}
		}
		return partiallyVisible;
	}

	/**
	 * Finds the position of the view, closest to the center of the RecyclerView
	 *
	 * @return position of view, -1 if no suitable view was found
	 */
	public static int findCenterPosition(@NonNull RecyclerView recyclerView) {
		final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		if (layoutManager == null) {
			return RecyclerView.NO_POSITION;
		}
		final int childCount = layoutManager.getChildCount();
		if (childCount == 0) {
			return RecyclerView.NO_POSITION;
		}
		View closestView = null;
		final OrientationHelper orientationHelper = createOrientationHelper(layoutManager);
		// For example, a total space of 1000 with start padding 20 gives a center of 520.
		final int rvCenter = (orientationHelper.getTotalSpace() / 2) + orientationHelper.getStartAfterPadding();
		int absDistance = Integer.MAX_VALUE;
		for (int i = 0; i < childCount; i++) {
			final View child = layoutManager.getChildAt(i);
			final int start = orientationHelper.getDecoratedStart(child);
			final int end = orientationHelper.getDecoratedEnd(child);
			// A child with an edge exactly on the center is not taken here. It gets distance 0
			// below instead.
			if (start < rvCenter && end > rvCenter) {
				// Center is on the view, define it as closest immediately
				closestView = child;
				break;
			}
			// Distance to the child's nearer edge. On a tie, the earlier child is kept.
			final int viewCenterDistance = Math.min(Math.abs(start - rvCenter), Math.abs(end - rvCenter));
			if (viewCenterDistance < absDistance) {
				// This view is the closest yet, define it as closest
				absDistance = viewCenterDistance;
				closestView = child;
			}
		}
		if (closestView == null) {
			return RecyclerView.NO_POSITION;
		}
		// This can still be NO_POSITION if the view has no adapter position.
		return recyclerView.getChildAdapterPosition(closestView);
	}

	/**
	 * Finds the position of the first completely visible view in the RecyclerView
	 *
	 * @return position of view, -1 if no suitable view was found
	 */
	public static int findFirstCompletelyVisibleItemPosition(@NonNull RecyclerView recyclerView) {
		final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		if (layoutManager == null) {
			return RecyclerView.NO_POSITION;
		}
		if (layoutManager instanceof LinearLayoutManager) {
			// Check for the easy way
			return ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
		} else if (layoutManager instanceof StaggeredGridLayoutManager) {
			// A little more complicated
			final int[] positions = ((StaggeredGridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPositions(null);
			int first = RecyclerView.NO_POSITION;
			for (int position : positions) {
				if (position != RecyclerView.NO_POSITION && (first == RecyclerView.NO_POSITION || position < first)) {
					first = position;
				}
			}
			return first;
		} else {
			// Time to deal with the brute force
			final View firstVisibleView = findOneVisibleChild(layoutManager, 0, layoutManager.getChildCount(), true, false);
			return firstVisibleView != null ? recyclerView.getChildAdapterPosition(firstVisibleView) : RecyclerView.NO_POSITION;
		}
	}

	/**
	 * Finds the position of the first visible view in the RecyclerView
	 *
	 * @return position of view, -1 if no suitable view was found
	 */
	public static int findFirstVisibleItemPosition(@NonNull RecyclerView recyclerView) {
		final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		if (layoutManager == null) {
			return RecyclerView.NO_POSITION;
		}
		if (layoutManager instanceof LinearLayoutManager) {
			// Check for the easy way
			return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
		} else if (layoutManager instanceof StaggeredGridLayoutManager) {
			// A little more complicated
			final int[] positions = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
			int first = RecyclerView.NO_POSITION;
			for (int position : positions) {
				if (position != RecyclerView.NO_POSITION && (first == RecyclerView.NO_POSITION || position < first)) {
					first = position;
				}
			}
			return first;
		} else {
			// Time to deal with the brute force
			final View firstVisibleView = findOneVisibleChild(layoutManager, 0, layoutManager.getChildCount(), false, true);
			return firstVisibleView != null ? recyclerView.getChildAdapterPosition(firstVisibleView) : RecyclerView.NO_POSITION;
		}
	}

	/**
	 * Finds the position of the last completely visible view in the RecyclerView
	 *
	 * @return position of view, -1 if no suitable view was found
	 */
	public static int findLastCompletelyVisibleItemPosition(@NonNull RecyclerView recyclerView) {
		final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		if (layoutManager == null) {
			return RecyclerView.NO_POSITION;
		}
		if (layoutManager instanceof LinearLayoutManager) {
			// Check for the easy way
			return ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
		} else if (layoutManager instanceof StaggeredGridLayoutManager) {
			// A little more complicated
			final int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastCompletelyVisibleItemPositions(null);
			int last = RecyclerView.NO_POSITION;
			for (int position : positions) {
				if (position > last) {
					last = position;
				}
			}
			return last;
		} else {
			// Time to deal with the brute force
			final View lastVisibleView = findOneVisibleChild(layoutManager, layoutManager.getChildCount() - 1, -1, true, false);
			return lastVisibleView != null ? recyclerView.getChildAdapterPosition(lastVisibleView) : RecyclerView.NO_POSITION;
		}
	}

	/**
	 * Finds the position of the last visible view in the RecyclerView
	 *
	 * @return position of view, -1 if no suitable view was found
	 */
	public static int findLastVisibleItemPosition(@NonNull RecyclerView recyclerView) {
		final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		if (layoutManager == null) {
			return RecyclerView.NO_POSITION;
		}
		if (layoutManager instanceof LinearLayoutManager) {
			// Check for the easy way
			return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
		} else if (layoutManager instanceof StaggeredGridLayoutManager) {
			// A little more complicated
			final int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
			int last = RecyclerView.NO_POSITION;
			for (int position : positions) {
				if (position > last) {
					last = position;
				}
			}
			return last;
		} else {
			// Time to deal with the brute force
			final View lastVisibleView = findOneVisibleChild(layoutManager, layoutManager.getChildCount() - 1, -1, false, true);
			return lastVisibleView != null ? recyclerView.getChildAdapterPosition(lastVisibleView) : RecyclerView.NO_POSITION;
		}
	}

	/**
	 * Checks if the position of the item in the RecyclerView is bottom border visible
	 *
	 * @return true if bottom border of the view is visible on the screen
	 */
	public static boolean isEndOfItemVisible(@NonNull RecyclerView recyclerView, int position) {
		final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		if (layoutManager == null) {
			return false;
		}
		// position is an index among currently attached children, not an adapter position.
		final View view = layoutManager.getChildAt(position);
		if (view == null) {
			return false;
		}
		final OrientationHelper orientationHelper = createOrientationHelper(layoutManager);
		final int start = orientationHelper.getStartAfterPadding();
		final int end = orientationHelper.getEndAfterPadding();
		final int childStart = orientationHelper.getDecoratedStart(view);
		final int childEnd = orientationHelper.getDecoratedEnd(view);
		// True when the child overlaps the area and its end edge lies inside it. Its start may
		// still be cut off.
		return childStart < end && childEnd > start && childEnd <= end;
	}

	public static boolean isItemCompletelyVisible(@NonNull RecyclerView recyclerView, int position) {
		final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		if (layoutManager == null) {
			return false;
		}
		final View view = layoutManager.getChildAt(position);
		if (view == null) {
			return false;
		}
		// Scans exactly one child index.
		return findOneVisibleChild(layoutManager, position, position + 1, true, false) != null;
	}
}
