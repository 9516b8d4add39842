/*
 * Stand-in of the sliding-up panel library in the form this app uses it (a fork of the open-source
 * AndroidSlidingUpPanel whose extra members no registry serves). A layout of two children: the main
 * content and the panel, which slides up over it from a collapsed height (umanoPanelHeight) to the
 * full height. The panel is dragged by touch (unless touch is off, or the scrollable view helper
 * keeps the gesture for the content) or set to a state, with or without animation; listeners hear
 * the offset and each state change. Only the members the app calls.
 */
package com.sothree.slidinguppanel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import mobi.garlavel.R;

public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    public static class SimplePanelSlideListener implements PanelSlideListener {
        @Override
        public void onPanelSlide(View panel, float slideOffset) {
        }

        @Override
        public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
        }
    }

    private final List<PanelSlideListener> listeners = new CopyOnWriteArrayList<>();
    private final ViewDragHelper dragHelper;
    private final int touchSlop;
    private int panelHeight;
    private PanelState state = PanelState.COLLAPSED;
    /** 0 collapsed, 1 expanded, below 0 hidden. */
    private float slideOffset;
    private boolean touchEnabled = true;
    private boolean hideSlideableViewWhenCollapsed;
    private View scrollableView;
    private ScrollableViewHelper scrollableViewHelper = new ScrollableViewHelper();
    private OnClickListener fadeOnClickListener;
    private boolean laidOut;
    private float downX;
    private float downY;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        panelHeight = (int) (68 * context.getResources().getDisplayMetrics().density);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingUpPanelLayout);
            // Only umanoPanelHeight is read here. The library's other attributes, such as
            // umanoShadowHeight, umanoFadeColor, umanoAnchorPoint or umanoDragView, have no effect
            // in this stub.
            panelHeight = a.getDimensionPixelSize(R.styleable.SlidingUpPanelLayout_umanoPanelHeight, panelHeight);
            a.recycle();
        }
        touchSlop = android.view.ViewConfiguration.get(context).getScaledTouchSlop();
        dragHelper = ViewDragHelper.create(this, 0.5f, new DragCallback());
    }

    public View getSlideableView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public void removePanelSlideListener(PanelSlideListener listener) {
        listeners.remove(listener);
    }

    public PanelState getPanelState() {
        return state;
    }

    public void setPanelState(PanelState state) {
        setPanelState(state, true);
    }

    /** Moves the panel to [state]; slides there when [animate] and the layout is on screen. */
    public void setPanelState(PanelState newState, boolean animate) {
        // In this stub a null or DRAGGING state is ignored, and a running settle is not aborted
        // first. AndroidSlidingUpPanel aborts a settling drag and then throws
        // IllegalArgumentException for a null or DRAGGING state.
        if (newState == null || newState == PanelState.DRAGGING || newState == state) {
            return;
        }
        View panel = getSlideableView();
        float target = offsetOf(newState);
        if (animate && laidOut && panel != null && dragHelper.smoothSlideViewTo(panel, panel.getLeft(), topFor(target))) {
            setState(PanelState.DRAGGING);
            postOnAnimation(settle);
        } else {
            slideOffset = target;
            setState(newState);
            requestLayout();
        }
    }

    public void setHideSlideableViewWhenCollapsed(boolean hide) {
        hideSlideableViewWhenCollapsed = hide;
        updateSlideableVisibility();
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setScrollableView(View view) {
        scrollableView = view;
    }

    public void setScrollableViewHelper(ScrollableViewHelper helper) {
        scrollableViewHelper = helper != null ? helper : new ScrollableViewHelper();
    }

    /** Called on a tap on the main content while the panel covers part of it. */
    public void setFadeOnClickListener(OnClickListener listener) {
        // This stub draws no fade colour or shadow over the main content. AndroidSlidingUpPanel
        // dims the content by default as the panel rises and draws a shadow above the panel.
        fadeOnClickListener = listener;
    }

    private float offsetOf(PanelState state) {
        switch (state) {
            case EXPANDED:
                return 1f;
            case HIDDEN:
                return slideRange() == 0 ? -1f : -(float) panelHeight / slideRange();
            default:
                // In this stub ANCHORED takes the collapsed offset 0, so the panel never stops
                // part-way. AndroidSlidingUpPanel slides to its anchor point instead, and that
                // point is fully expanded by default.
                return 0f;
        }
    }

    private int slideRange() {
        View panel = getSlideableView();
        return panel == null ? 0 : Math.max(0, panel.getMeasuredHeight() - panelHeight);
    }

    private int topFor(float offset) {
        return getMeasuredHeight() - getPaddingBottom() - panelHeight - (int) (offset * slideRange());
    }

    private void setState(PanelState newState) {
        if (newState == state) {
            return;
        }
        PanelState previous = state;
        state = newState;
        updateSlideableVisibility();
        for (PanelSlideListener listener : listeners) {
            listener.onPanelStateChanged(getSlideableView(), previous, newState);
        }
    }

    private void updateSlideableVisibility() {
        View panel = getSlideableView();
        if (panel != null) {
            boolean hidden = state == PanelState.HIDDEN || (hideSlideableViewWhenCollapsed && state == PanelState.COLLAPSED);
            panel.setVisibility(hidden ? INVISIBLE : VISIBLE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = width - getPaddingLeft() - getPaddingRight();
        int childHeight = height - getPaddingTop() - getPaddingBottom();
        // This stub measures however many children there are. AndroidSlidingUpPanel throws
        // IllegalStateException unless the layout has exactly two children.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE && i == 0) {
                continue;
            }
            int h = i == 0 ? childHeight - panelHeight : childHeight;
            LayoutParams lp = child.getLayoutParams();
            int heightSpec = lp.height == LayoutParams.WRAP_CONTENT && i > 0
                    ? MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(Math.max(0, h), MeasureSpec.EXACTLY);
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int top = i == 0 ? getPaddingTop() : topFor(slideOffset);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        if (!laidOut) {
            laidOut = true;
            updateSlideableVisibility();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        laidOut = false;
    }

    /** Moves a settling panel on each animation frame until it rests (frames come whether or not the layout draws). */
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            if (dragHelper.continueSettling(true)) {
                postOnAnimation(this);
            }
        }
    };

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View panel = getSlideableView();
        if (!touchEnabled || panel == null || !isEnabled()) {
            dragHelper.abort();
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            if (!scrollableViewHelper.isScrollAllowedHere(scrollableView, (int) ev.getRawX(), (int) ev.getRawY())) {
                return false;
            }
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!touchEnabled || !isEnabled()) {
            return super.onTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        View panel = getSlideableView();
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && fadeOnClickListener != null && panel != null
                && state != PanelState.COLLAPSED && ev.getY() < panel.getTop()
                && Math.abs(ev.getX() - downX) < touchSlop && Math.abs(ev.getY() - downY) < touchSlop) {
            fadeOnClickListener.onClick(this);
            return true;
        }
        dragHelper.processTouchEvent(ev);
        return true;
    }

    private final class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return touchEnabled && child == getSlideableView();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return slideRange();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            int expandedTop = topFor(1f);
            int lowest = state == PanelState.HIDDEN ? topFor(offsetOf(PanelState.HIDDEN)) : topFor(0f);
            return Math.min(Math.max(top, expandedTop), lowest);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            int range = slideRange();
            slideOffset = range == 0 ? 0f : (float) (topFor(0f) - top) / range;
            if (state != PanelState.DRAGGING && dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
                setState(PanelState.DRAGGING);
            }
            for (PanelSlideListener listener : listeners) {
                listener.onPanelSlide(changedView, slideOffset);
            }
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            float target = yvel < 0 || (yvel == 0 && slideOffset > 0.5f) ? 1f : 0f;
            dragHelper.settleCapturedViewAt(releasedChild.getLeft(), topFor(target));
            postOnAnimation(settle);
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            if (dragState == ViewDragHelper.STATE_IDLE) {
                setState(slideOffset >= 1f ? PanelState.EXPANDED : slideOffset < 0f ? PanelState.HIDDEN : slideOffset == 0f ? PanelState.COLLAPSED : PanelState.ANCHORED);
            }
        }
    }
}
