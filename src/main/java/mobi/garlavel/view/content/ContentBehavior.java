/*
 * A CoordinatorLayout behavior that sizes one content view to a fit rectangle and scale, and hands
 * gestures, zoom and scroll to a ContentTouchHelper. Each layout pass lays the child out, then
 * compares parent and child sizes with cached ones. When any size changed, it recomputes the fit
 * rect from insets, padding, caption height and the fit mode, refits without animation, and
 * reapplies the overlay clip to the parent. The caption and footer setters recompute and refit,
 * while the inset setter only recomputes. onDetached destroys the helper and zeroes the cached
 * sizes, so the next layout counts as a change.
 */
package mobi.garlavel.view.content;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import co.milavia.bricks.extras.view.AugmentedGestureListener;
import co.milavia.bricks.extras.view.CoordinatorLayoutEx;
import co.milavia.bricks.extras.view.TouchListener;

import mobi.garlavel.R;

public class ContentBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Fit modes, read from the contentFit attribute with FIT_IMAGE as the default; any other value
     * falls to the minimum-scale branch in updateFitRect.
     */
    public static final int FIT_IMAGE = 0;
    public static final int FIT_VIDEO = 1;
    public static final int FULLSCREEN_VIDEO = 2;

    private CoordinatorLayout parent;
    private View child;

    private int parentWidth;
    private int parentHeight;
    private int childWidth;
    private int childHeight;
    private int fitTopInset;
    private int fitBottomInset;

    private int topPadding;

    private int overlayTop;
    private int overlayBottom;
    private int captionHeight;
    private int footerHeight;

    private final int fit;
    private boolean pinchable;
    private final boolean tablet;
    private final int defaultTopPadding;
    private final int tabletFitMaxWidth;
    private final ContentTouchHelper touchHelper;
    private final Rect clipRect;

    public ContentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Pinchable and scrollable flags come from XML and are pushed to the touch helper; only
        // pinchable is kept in a field, so canBePinched can answer without asking the helper.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.mobi_garlavel_view_content_ContentBehavior);
        fit = ta.getInt(R.styleable.mobi_garlavel_view_content_ContentBehavior_contentFit, FIT_IMAGE);
        pinchable = ta.getBoolean(R.styleable.mobi_garlavel_view_content_ContentBehavior_contentPinchable, false);
        boolean scrollable = ta.getBoolean(R.styleable.mobi_garlavel_view_content_ContentBehavior_contentScrollable, false);
        ta.recycle();

        Resources resources = context.getResources();
        tablet = resources.getBoolean(R.bool.isTablet);
        tabletFitMaxWidth = resources.getDimensionPixelSize(R.dimen.tablet_fit_max_width);
        touchHelper = new ContentTouchHelper(context);
        touchHelper.setZoomable(pinchable);
        touchHelper.setScrollable(scrollable);

        clipRect = new Rect();
        defaultTopPadding = context.getResources().getDimensionPixelSize(R.dimen.content_behavior_top_padding);
        topPadding = defaultTopPadding;
    }

    /**
     * Example: parent 1000x2000, insets 50/100, topPadding 20, caption 80, child 500x1000 gives
     * t=70, b=1880, available 1000x1730, width scale 2.0, height scale about 1.73. On a phone
     * FIT_IMAGE picks 2.0. On a tablet 1730 < 2400, so it picks min(1.73, 2000/1730 ≈ 1.16) ≈
     * 1.16.
     */
    private void updateFitRect() {
        // Until onLayoutChild stores non-zero child sizes, the divisions below would divide by
        // zero, so nothing is sent to the helper yet.
        if (childWidth == 0 || childHeight == 0) {
            /*
                Not laid out yet
             */
            return;
        }

        int l, t, r, b;
        float s;

        // Calculate values
        l = 0;
        t = fitTopInset + topPadding;
        r = parentWidth;
        // Bottom padding reuses topPadding, so the fit area is inset by the same amount at top and
        // bottom.
        b = parentHeight - fitBottomInset - topPadding;
        float availableWidth = r - l;
        float availableHeight = b - t - captionHeight;
        if (tablet) {
            availableWidth = Math.min(tabletFitMaxWidth, availableWidth);
        }
        float widthFitScale = availableWidth / childWidth;
        float heightFitScale = availableHeight / childHeight;
        float minFitScale = Math.min(widthFitScale, heightFitScale);

        switch (fit) {
            case FIT_IMAGE:
                // fit by width by default
                s = widthFitScale;
                // Raising availableHeight to the child height only affects the tablet test and the
                // parentHeight ratio below, not widthFitScale.
                if (childHeight > availableHeight) {
                    availableHeight = childHeight;
                }

                // on tablets limit the scale when the content is not much taller than the parent
                if (tablet && availableHeight < parentHeight * 1.2f) {
                    s = Math.min(minFitScale, parentHeight / availableHeight);
                }

                break;
            case FIT_VIDEO:
                // unusual case, when after fit video would have same size, as original view:
                // add margin, because fit-fullscreen scaling works same as original view
                s = minFitScale;
                if (s == 1f) {
                    s = .99f;
                }
                break;
            case FULLSCREEN_VIDEO:
                // invalidate all fit values by setting margin, caption and footer height to 0
                t = 0;
                b = parentHeight;
                captionHeight = 0;
                footerHeight = 0;
                s = 1f;
                break;
            default:
                s = minFitScale;
                break;
        }

        // Set fit values
        touchHelper.setCaptionHeight(captionHeight);
        touchHelper.setFooterHeight(footerHeight);
        touchHelper.setFitRect(l, t, r, b, s);
    }

    /**
     * Clips the parent to its full width, from top down to parentHeight minus bottom. For example,
     * height 2000 with overlays 100/150 clips to the band y=100..1850. Before the first layout
     * parent is null, so values are only stored and applied in onLayoutChild.
     */
    private void updateClip(int top, int bottom) {
        if (parent == null) {
            return;
        }
        if (parent instanceof CoordinatorLayoutEx) {
            CoordinatorLayoutEx parent = (CoordinatorLayoutEx) this.parent;
            clipRect.set(0, top, parentWidth, parentHeight - bottom);
            parent.clip(clipRect);
        }
    }

    /**
     * topPadding is not reset, so a padding set earlier survives detaching.
     */
    public void onDetached() {
        touchHelper.destroy();
        parentWidth = 0;
        parentHeight = 0;
        childWidth = 0;
        childHeight = 0;
        fitTopInset = 0;
        fitBottomInset = 0;
        overlayTop = 0;
        overlayBottom = 0;
        captionHeight = 0;
        footerHeight = 0;
        parent = null;
        child = null;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        this.parent = parent;

        // The helper is bound to the child only once, on the first layout pass.
        if (!touchHelper.isInited()) {
            touchHelper.init(child);
        }

        // Default CoordinatorLayout layout runs first, so the width and height read below reflect
        // this pass.
        parent.onLayoutChild(child, layoutDirection);
        this.child = child;

        // Refit happens only on a size change, so repeated layout passes of the same size do not
        // call fit again.
        boolean measureHasChanged = parentWidth != parent.getWidth() ||
                parentHeight != parent.getHeight() ||
                childWidth != child.getWidth() ||
                childHeight != child.getHeight();

        if (measureHasChanged) {
            parentWidth = parent.getWidth();
            parentHeight = parent.getHeight();
            childWidth = child.getWidth();
            childHeight = child.getHeight();

            updateFitRect();

            touchHelper.fit(false);

            updateClip(overlayTop, overlayBottom);
        }

        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull MotionEvent ev) {
        // Consume all gestures we analyse
        return true;
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull View child, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_CANCEL && event.getX() == 0 && event.getY() == 0) {
            // Ignore cancel events located at the origin
            return false;
        }
        return touchHelper.onTouchEvent(event);
    }

    public void setCanBePinched(boolean canBePinched) {
        pinchable = canBePinched;
        touchHelper.setZoomable(pinchable);
    }

    public void setCanBeScrolled(boolean canBeScrolled) {
        touchHelper.setScrollable(canBeScrolled);
    }

    /**
     * An unchanged height returns early, so no refit is requested for a no-op.
     */
    public void setCaptionHeight(int captionHeight) {
        if (this.captionHeight == captionHeight) {
            return;
        }
        this.captionHeight = captionHeight;
        updateFitRect();
        requestFit(false);
    }

    /**
     * Unlike the caption and footer setters, this updates the helper's fit rect but does not call
     * fit, so the content moves only on a later fit or size change.
     */
    public void setFitUI(int insetTop, int insetBottom) {
        // Inset like a padding
        fitTopInset = insetTop;
        fitBottomInset = insetBottom;
        updateFitRect();
    }

    public void setFooterHeight(int footerHeight) {
        if (this.footerHeight == footerHeight) {
            return;
        }
        this.footerHeight = footerHeight;
        updateFitRect();
        requestFit(false);
    }

    /**
     * Values are stored so a later layout with changed sizes can reapply the clip; if a parent is
     * known, the clip is applied at once.
     */
    public void setOverlayUI(int overlayTop, int overlayBottom) {
        // Clip like a padding
        this.overlayTop = overlayTop;
        this.overlayBottom = overlayBottom;
        updateClip(overlayTop, overlayBottom);
    }

    public void addContentLayoutCallback(ContentTouchHelper.ContentLayoutCallback callback) {
        touchHelper.addContentLayoutCallback(callback);
    }

    public void addContentScrollListeners(ContentScrollListener contentScrollListener) {
        touchHelper.addContentScrollListeners(contentScrollListener);
    }

    public void addTouchListener(@NonNull TouchListener touchListener) {
        touchHelper.addTouchListener(touchListener);
    }

    public boolean canBePinched() {
        return pinchable;
    }

    public boolean canScrollHorizontally(boolean up) {
        return touchHelper.canScrollHorizontally(up);
    }

    public boolean canScrollVertically(boolean up) {
        return touchHelper.canScrollVertically(up);
    }

    public View getChild() {
        return child;
    }

    public float getCurrentScale() {
        return touchHelper.getCurrentScale();
    }

    public int getFit() {
        return fit;
    }

    /**
     * The helper reports a float width, and it is rounded to the nearest pixel.
     */
    public int getFitWidth() {
        return Math.round(touchHelper.getFitWidth());
    }

    public Rect getLayoutRect() {
        return touchHelper.getLayoutRect();
    }

    public boolean isZoomed() {
        return touchHelper.isZoomed();
    }

    public void removeContentLayoutCallback(ContentTouchHelper.ContentLayoutCallback callback) {
        touchHelper.removeContentLayoutCallback(callback);
    }

    public void removeContentScrollListeners(ContentScrollListener contentScrollListener) {
        touchHelper.removeContentScrollListeners(contentScrollListener);
    }

    public void removeTouchListener(@NonNull TouchListener touchListener) {
        touchHelper.removeTouchListener(touchListener);
    }

    public void requestFit(boolean animation) {
        touchHelper.fit(animation);
    }

    public void setAugmentedGestureListener(AugmentedGestureListener augmentedGestureListener) {
        touchHelper.setAugmentedGestureListener(augmentedGestureListener);
    }

    /**
     * Only stores the value; it takes effect at the next updateFitRect, triggered by a size change
     * or another setter.
     */
    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setZoomStateListener(ZoomStateListener zoomStateListener) {
        touchHelper.setZoomStateListener(zoomStateListener);
    }
}
