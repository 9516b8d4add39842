/*
 * Walks a view tree to find whether a visible descendant can be pinched, or can scroll vertically
 * at a global point. Each level first checks visibility and the global visible rectangle. It then
 * asks ScrollableChild descendants, then recurses through children from last to first, so views
 * drawn on top are checked first. A root passed with childView false is searched without asking
 * the root itself.
 */
package mobi.garlavel.view.sliding;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.ScrollableChild;

public class SlidingScrollHelper {
	//we create rectangle on global coordinates. So we will check that this rect contains point that we want
	private Rect visibleRect = new Rect();

	public boolean hasPinchableChild(View candidate, boolean childView) {
		if (candidate.getVisibility() != View.VISIBLE) {
			return false;
		}

		if (!candidate.getGlobalVisibleRect(visibleRect)) {
			return false;
		}

		if (childView && candidate instanceof ScrollableChild) {
			if (((ScrollableChild) candidate).canBePinched()) {
				return true;
			}
		}

		if (candidate instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) candidate;
			for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
				View child = viewGroup.getChildAt(i);
				if (hasPinchableChild(child, true)) {
					return true;
				}
			}
		}

		return false;
	}

	public boolean hasScrollableChild(View candidate, int x, int y, boolean childView, boolean direction) {
		if (candidate.getVisibility() != View.VISIBLE) {
			return false;
		}

		if (!candidate.getGlobalVisibleRect(visibleRect)) {
			return false;
		}

		if (!visibleRect.contains(x, y)) {
			return false;
		}

		// A WebView is answered directly from its own scroll range, and its children are not
		// searched.
		if (candidate instanceof WebView) {
			return candidate.canScrollVertically(direction ? 1 : -1);
		}

		if (childView && candidate instanceof ScrollableChild) {
			if (((ScrollableChild) candidate).canScrollVertically(x, y, direction)) {
				return true;
			}
		}

		if (candidate instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) candidate;
			for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
				View child = viewGroup.getChildAt(i);

				if (hasScrollableChild(child, x, y, true, direction)) {
					return true;
				}
			}
		}

		// A RecyclerView is checked only after none of its children could scroll. Direction true
		// asks about scrolling down (1), false about up (-1).
		if (candidate instanceof RecyclerView) {
			return canRecyclerViewScroll(((RecyclerView) candidate), direction);
		}

		return false;
	}

	private boolean canRecyclerViewScroll(RecyclerView candidate, boolean direction) {

		if (direction) {
			return candidate.canScrollVertically(1);
		} else {
			return candidate.canScrollVertically(-1);
		}
	}
}
