package mobi.garlavel.view.sliding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.sothree.slidinguppanel.ScrollableChild;

import mobi.garlavel.view.ScrollStealer;

/**
 * The RelativeLayout which answers {@link ScrollableChild} requests on behalf of its child views
 * at screen coordinates (X, Y).
 * Checks if any child views are ready to scroll over specified coordinates.
 */

public class ScrollableParentLayout extends RelativeLayout implements ScrollableChild {

	private ScrollStealer scrollStealer;
	private SlidingScrollHelper scrollHelper;

	public ScrollableParentLayout(Context context) {
		super(context);
		initViews();
	}

	public ScrollableParentLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public ScrollableParentLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	private void initViews() {
		scrollStealer = new ScrollStealer(getContext());
		scrollHelper = new SlidingScrollHelper();
	}

	//-----------------------------------------------------------------------------------//
	// ScrollableChild implementation
	//-----------------------------------------------------------------------------------//


	@Override
	public boolean canBePinched() {
		// false skips this layout's own ScrollableChild check. Since this class is a
		// ScrollableChild, that check would call this method again endlessly.
		return scrollHelper.hasPinchableChild(this, false);
	}

	/**
	 * Checks whether any visible descendant under the given global coordinates can scroll vertically:
	 * a {@link ScrollableChild}, a {@link android.webkit.WebView WebView} or a RecyclerView.
	 */
	@Override
	public boolean canScrollVertically(int globalX, int globalY, boolean candidateInverts) {
		// false for the same reason as in canBePinched: only descendants are asked.
		return scrollHelper.hasScrollableChild(this, globalX, globalY, false, candidateInverts);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Interception is decided entirely by the stealer, so RelativeLayout's default
		// interception never runs.
		return scrollStealer.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return scrollStealer.onTouchEvent(event)
				|| (super.onTouchEvent(event) );
	}

	/**
	 * The group that receives scrolls the stealer takes over.
	 */
	public void setScrollReceiver(ViewGroup scrollReceiver) {
		scrollStealer.setReceiver(scrollReceiver);
	}
}
