/*
 * A CoordinatorLayout that answers the sliding panel's ScrollableChild queries by searching its
 * descendants with SlidingScrollHelper. Passing false skips this layout's own ScrollableChild
 * methods, so the search does not call back into itself. Touch interception goes wholly to a
 * ScrollStealer, and touches it does not consume fall through to CoordinatorLayout's own handling.
 */
package mobi.garlavel.view.sliding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.sothree.slidinguppanel.ScrollableChild;

import mobi.garlavel.view.ScrollStealer;

public class ScrollableCoordinatorLayout extends CoordinatorLayout implements ScrollableChild {

	private ScrollStealer scrollStealer;
	private SlidingScrollHelper scrollHelper;

	public ScrollableCoordinatorLayout(Context context) {
		super(context);
		initViews();
	}

	public ScrollableCoordinatorLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public ScrollableCoordinatorLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	/**
	 * Called from every constructor, so both helpers exist before any touch or panel query
	 * arrives.
	 */
	private void initViews() {
		scrollStealer = new ScrollStealer(getContext());
		scrollHelper = new SlidingScrollHelper();
	}

	@Override
	public boolean canBePinched() {
		return scrollHelper.hasPinchableChild(this, false);
	}

	@Override
	public boolean canScrollVertically(int x, int y, boolean direction) {
		return scrollHelper.hasScrollableChild(this, x, y, false, direction);
	}


	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return scrollStealer.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return scrollStealer.onTouchEvent(event)
				|| (super.onTouchEvent(event));
	}
}
