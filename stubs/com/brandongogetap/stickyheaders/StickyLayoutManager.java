// Stand-in for com.brandongogetap:stickyheaders (not served by the registry): written from this project's callers.
package com.brandongogetap.stickyheaders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brandongogetap.stickyheaders.exposure.StickyHeader;
import com.brandongogetap.stickyheaders.exposure.StickyHeaderHandler;
import com.brandongogetap.stickyheaders.exposure.StickyHeaderListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A vertical LinearLayoutManager that keeps a copy of the current section's header floating at the
 * top of the list. Headers are the items of {@link StickyHeaderHandler#getAdapterData()} that
 * implement {@link StickyHeader}. The copy is a view holder of its own, made and bound by the
 * list's adapter and added to the RecyclerView's parent, which must therefore be a FrameLayout or a
 * CoordinatorLayout. The next header pushes it up as it arrives.
 * <p>
 * {@link #setShouldUpdateHeader} rebinds the copy on the next layout, {@link #refreshHeadersState}
 * rereads the headers at once, and while {@link #setIgnoreHeaderVisibilityChange} is on the copy's
 * visibility is left to the caller (otherwise it follows the RecyclerView's).
 */
public class StickyLayoutManager extends LinearLayoutManager {
    private static final String COORDINATOR_LAYOUT = "androidx.coordinatorlayout.widget.CoordinatorLayout";

    private final StickyHeaderHandler headerHandler;
    private final List<Integer> headerPositions = new ArrayList<>();
    @Nullable
    private StickyHeaderListener listener;
    @Nullable
    private RecyclerView recyclerView;
    @Nullable
    private RecyclerView.ViewHolder headerHolder;
    private int headerPosition = RecyclerView.NO_POSITION;
    private boolean shouldUpdateHeader;
    private boolean ignoreHeaderVisibilityChange;
    private final ViewTreeObserver.OnGlobalLayoutListener visibilityFollower = this::followListVisibility;

    public StickyLayoutManager(Context context, StickyHeaderHandler headerHandler) {
        this(context, VERTICAL, false, headerHandler);
    }

    public StickyLayoutManager(Context context, int orientation, boolean reverseLayout, StickyHeaderHandler headerHandler) {
        super(context, orientation, reverseLayout);
        if (headerHandler == null) {
            throw new NullPointerException("StickyHeaderHandler == null");
        }
        this.headerHandler = headerHandler;
    }

    public void setStickyHeaderListener(@Nullable StickyHeaderListener listener) {
        this.listener = listener;
    }

    /** With true, the floating header is bound again (same position or not) on the next layout. */
    public void setShouldUpdateHeader(boolean shouldUpdateHeader) {
        this.shouldUpdateHeader = shouldUpdateHeader;
        if (shouldUpdateHeader && headerHolder != null) {
            requestLayout();
        }
    }

    /** With true, the floating header's visibility is no longer set by this manager. */
    public void setIgnoreHeaderVisibilityChange(boolean ignoreHeaderVisibilityChange) {
        this.ignoreHeaderVisibilityChange = ignoreHeaderVisibilityChange;
    }

    /** Rereads which items are headers and brings the floating header up to date now. */
    public void refreshHeadersState() {
        readHeaderPositions();
        shouldUpdateHeader = true;
        updateHeader();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        if (!state.isPreLayout()) {
            readHeaderPositions();
            updateHeader();
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        if (scrolled != 0) {
            updateHeader();
        }
        return scrolled;
    }

    /** Scrolls so that the item is at the top of the list. */
    @Override
    public void scrollToPosition(int position) {
        super.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void removeAndRecycleAllViews(RecyclerView.Recycler recycler) {
        super.removeAndRecycleAllViews(recycler);
        removeHeader();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        checkParent(view);
        recyclerView = view;
        view.getViewTreeObserver().addOnGlobalLayoutListener(visibilityFollower);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(visibilityFollower);
        removeHeader();
        recyclerView = null;
        super.onDetachedFromWindow(view, recycler);
    }

    private void readHeaderPositions() {
        headerPositions.clear();
        List<?> data = headerHandler.getAdapterData();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof StickyHeader) {
                headerPositions.add(i);
            }
        }
    }

    private void updateHeader() {
        RecyclerView list = recyclerView;
        if (list == null || list.getAdapter() == null || getOrientation() != VERTICAL) {
            return;
        }
        int target = headerToShow();
        if (target == RecyclerView.NO_POSITION || target >= list.getAdapter().getItemCount()) {
            removeHeader();
            shouldUpdateHeader = false;
            return;
        }
        if (headerHolder == null || target != headerPosition || shouldUpdateHeader) {
            bindHeader(list, target);
        }
        shouldUpdateHeader = false;
        positionHeader(list);
    }

    /** The last header at or above the first visible item, unless that header shows itself in full. */
    private int headerToShow() {
        int first = findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        int target = RecyclerView.NO_POSITION;
        for (int position : headerPositions) {
            if (position > first) {
                break;
            }
            target = position;
        }
        if (target == first) {
            View own = findViewByPosition(first);
            if (own != null && getDecoratedTop(own) >= getPaddingTop()) {
                return RecyclerView.NO_POSITION;
            }
        }
        return target;
    }

    @SuppressWarnings("unchecked")
    private void bindHeader(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter =
                (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        ViewGroup parent = (ViewGroup) list.getParent();
        int viewType = adapter.getItemViewType(position);
        if (headerHolder != null && headerHolder.getItemViewType() != viewType) {
            removeHeader();
        }
        if (headerHolder == null) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, viewType);
            adapter.onBindViewHolder(holder, position, Collections.emptyList());
            View view = holder.itemView;
            ViewGroup.LayoutParams itemParams = view.getLayoutParams();
            int height = itemParams != null ? itemParams.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            parent.addView(view, new ViewGroup.MarginLayoutParams(innerWidth(list), height));
            headerHolder = holder;
        } else {
            adapter.onBindViewHolder(headerHolder, position, Collections.emptyList());
            headerHolder.itemView.requestLayout();
        }
        headerPosition = position;
        followListVisibility();
        if (listener != null) {
            listener.headerAttached(headerHolder.itemView, position);
        }
    }

    /** Puts the header over the top of the list, pushed up by the next header when it is close. */
    private void positionHeader(RecyclerView list) {
        View header = headerHolder.itemView;
        ViewParent parentView = header.getParent();
        if (!(parentView instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) parentView;
        int width = innerWidth(list);
        ViewGroup.LayoutParams params = header.getLayoutParams();
        if (params.width != width) {
            params.width = width;
            header.setLayoutParams(params);
        }
        int height = header.getHeight();
        if (height == 0 || header.isLayoutRequested()) {
            int heightSpec = params.height >= 0
                    ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            height = header.getMeasuredHeight();
        }
        int offset = 0;
        for (int position : headerPositions) {
            if (position <= headerPosition) {
                continue;
            }
            View next = findViewByPosition(position);
            if (next != null) {
                int nextTop = getDecoratedTop(next) - getPaddingTop();
                if (nextTop < height) {
                    offset = nextTop - height;
                }
            }
            break;
        }
        header.setTranslationX(list.getLeft() + list.getPaddingLeft() - parent.getPaddingLeft());
        header.setTranslationY(list.getTop() + list.getPaddingTop() - parent.getPaddingTop() + offset);
    }

    private void removeHeader() {
        RecyclerView.ViewHolder holder = headerHolder;
        if (holder == null) {
            return;
        }
        int position = headerPosition;
        headerHolder = null;
        headerPosition = RecyclerView.NO_POSITION;
        View view = holder.itemView;
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            // This may run inside the parent's measure or layout pass (the list lays out its
            // children there), when the parent must not lose a child: hide it now, remove it after.
            ViewGroup group = (ViewGroup) parent;
            view.setVisibility(View.GONE);
            group.post(() -> {
                if (view.getParent() == group) {
                    group.removeView(view);
                }
            });
        }
        if (listener != null) {
            listener.headerDetached(view, position);
        }
    }

    private void followListVisibility() {
        if (headerHolder != null && recyclerView != null && !ignoreHeaderVisibilityChange) {
            headerHolder.itemView.setVisibility(recyclerView.getVisibility());
        }
    }

    private static int innerWidth(RecyclerView list) {
        return Math.max(0, list.getWidth() - list.getPaddingLeft() - list.getPaddingRight());
    }

    private static void checkParent(RecyclerView list) {
        ViewParent parent = list.getParent();
        if (parent instanceof FrameLayout) {
            return;
        }
        for (Class<?> c = parent == null ? null : parent.getClass(); c != null; c = c.getSuperclass()) {
            if (c.getName().equals(COORDINATOR_LAYOUT)) {
                return;
            }
        }
        throw new IllegalStateException("StickyLayoutManager adds its header view to the RecyclerView's parent, "
                + "which must be a FrameLayout or a CoordinatorLayout; it is " + parent);
    }
}
