/*
 * Drives one content view from touch input. onTouchEvent gives every event to the registered
 * TouchListeners first. Once init has supplied a view, it also feeds the scale detector (only when
 * zoomable) and the tap detector, then handles down, move, pointer-up and up itself. All geometry
 * passes through apply, which stores scale and top-left position in parent coordinates, sets them
 * on the view and reports the resulting rectangle to the layout callbacks. Drags and pinch ends
 * run positions through clampX and clampY first. fit snaps or animates back to the rectangle from
 * setFitRect, less the caption and footer heights, and destroy releases the view.
 */
package mobi.garlavel.view.content;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import co.milavia.bricks.extras.view.AugmentedGestureListener;
import co.milavia.bricks.extras.view.TouchListener;
import co.milavia.bricks.extras.view.TripleTapDetector;

/**
 * Places one content view inside its fit rectangle and lets the user move it: a drag scrolls
 * content taller (or, zoomed, wider) than the rectangle, a pinch zooms it between the fit scale and
 * MAX_ZOOM times that, and taps, double taps, triple taps and long presses go to the gesture
 * listener. The view keeps its laid-out size; position and scale are set as translation and scale
 * around its top-left corner.
 */
public class ContentTouchHelper {

    /**
     * Hears where the content is drawn, in the parent's coordinates, and how it is scaled.
     */
    public interface ContentLayoutCallback {

        void onContentLayoutChanged(@NonNull Rect layoutRect, float scale);

        /**
         * The content went back to its fit scale.
         */
        void onContentScaleFit();

        void onContentScaled(float scaleFactor);

        void onContentScaleStarted(float oldScale, float newScale);
    }

    /**
     * Upper pinch bound, as a multiple of fitScale. The lower bound in onScale is half the fit
     * scale, and onScaleEnd brings anything at or near fit back with fit(true).
     */
    private static final float MAX_ZOOM = 3f;
    private static final long FIT_ANIMATION_MILLIS = 200L;

    /**
     * Copy-on-write lists, so a listener can add or remove listeners while being notified without
     * disturbing the loop in progress.
     */
    private final List<ContentLayoutCallback> layoutCallbacks = new CopyOnWriteArrayList<>();
    private final List<ContentScrollListener> scrollListeners = new CopyOnWriteArrayList<>();
    private final List<TouchListener> touchListeners = new CopyOnWriteArrayList<>();
    private final ScaleGestureDetector scaleDetector;
    private final TripleTapDetector tapDetector;
    /**
     * Distance in pixels a finger must travel from its down point before a move counts as a drag.
     */
    private final int touchSlop;
    /**
     * A single Rect reused by every apply. getLayoutRect and the callbacks receive this same
     * instance, so whoever holds it sees later changes.
     */
    private final Rect layoutRect = new Rect();

    @Nullable
    private View child;
    @Nullable
    private AugmentedGestureListener augmentedGestureListener;
    @Nullable
    private ZoomStateListener zoomStateListener;
    @Nullable
    private ValueAnimator fitAnimator;

    private boolean zoomable;
    private boolean scrollable;
    /**
     * Caption and footer heights are taken off the bottom of the fit rectangle to give the
     * vertical scroll limit used by fit, clampY and canScrollVertically.
     */
    private int captionHeight;
    private int footerHeight;
    private int fitLeft;
    private int fitTop;
    private int fitRight;
    private int fitBottom;
    private float fitScale = 1f;

    /**
     * Current scale and the drawn top-left corner in parent coordinates; only apply and destroy
     * change them.
     */
    private float scale = 1f;
    private float translationX;
    private float translationY;

    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    /**
     * dragging turns on once the slop is passed and off on down, up or cancel. scaling is true
     * between onScaleBegin and onScaleEnd and mutes drag handling.
     */
    private boolean dragging;
    private boolean scaling;

    public ContentTouchHelper(@NonNull Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        tapDetector = new TripleTapDetector(context, new TapListener());
    }

    public boolean isInited() {
        return child != null;
    }

    public void init(@NonNull View child) {
        this.child = child;
        // A top-left pivot makes the translation equal to the drawn corner's offset, which apply
        // and the focus maths in onScale rely on.
        child.setPivotX(0f);
        child.setPivotY(0f);
        tapDetector.onAttached();
    }

    /**
     * Registered listeners and callbacks stay. The view is released, and scale and position return
     * to 1 and 0 without touching the released view.
     */
    public void destroy() {
        cancelFitAnimation();
        tapDetector.onDetached();
        child = null;
        scale = 1f;
        translationX = 0f;
        translationY = 0f;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setCaptionHeight(int captionHeight) {
        this.captionHeight = captionHeight;
    }

    public void setFooterHeight(int footerHeight) {
        this.footerHeight = footerHeight;
    }

    /**
     * The area the content fits in and the scale it fits at; applied by the next fit.
     */
    public void setFitRect(int left, int top, int right, int bottom, float scale) {
        fitLeft = left;
        fitTop = top;
        fitRight = right;
        fitBottom = bottom;
        fitScale = scale > 0f ? scale : 1f;
    }

    public void setAugmentedGestureListener(@Nullable AugmentedGestureListener augmentedGestureListener) {
        this.augmentedGestureListener = augmentedGestureListener;
    }

    public void setZoomStateListener(@Nullable ZoomStateListener zoomStateListener) {
        this.zoomStateListener = zoomStateListener;
    }

    public void addContentLayoutCallback(ContentLayoutCallback callback) {
        layoutCallbacks.add(callback);
    }

    public void removeContentLayoutCallback(ContentLayoutCallback callback) {
        layoutCallbacks.remove(callback);
    }

    public void addContentScrollListeners(ContentScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void removeContentScrollListeners(ContentScrollListener listener) {
        scrollListeners.remove(listener);
    }

    public void addTouchListener(@NonNull TouchListener listener) {
        touchListeners.add(listener);
    }

    public void removeTouchListener(@NonNull TouchListener listener) {
        touchListeners.remove(listener);
    }

    public float getCurrentScale() {
        return scale;
    }

    public float getFitWidth() {
        return child == null ? 0f : child.getWidth() * fitScale;
    }

    @NonNull
    public Rect getLayoutRect() {
        return layoutRect;
    }

    public boolean isZoomed() {
        // A 1% margin: with fitScale 1, a scale of 1.005 is not zoomed and 1.02 is. Horizontal
        // dragging depends on this.
        return scale > fitScale * 1.01f;
    }

    /**
     * Whether content lies beyond the fit rectangle above (up) or below.
     */
    public boolean canScrollVertically(boolean up) {
        if (child == null) return false;
        return up ? translationY < fitTop : translationY + contentHeight() > scrollBottom();
    }

    /**
     * Whether content lies beyond the fit rectangle to the left (up) or to the right.
     */
    public boolean canScrollHorizontally(boolean up) {
        if (child == null) return false;
        return up ? translationX < fitLeft : translationX + contentWidth() > fitRight;
    }

    /**
     * Back to the fit scale: centred across, at the top of the rectangle (centred when shorter).
     */
    public void fit(boolean animation) {
        if (child == null) return;
        // Cancelled first so a running animation does not keep writing positions over the new
        // target.
        cancelFitAnimation();
        final float targetScale = fitScale;
        // Example: a fit area 0..1080 wide and a 1000-wide view at fitScale 1 give targetX 40.
        // With fitTop 100, fitBottom 1900, caption 200 and footer 100, available is 1500, so a
        // 1200-high view gets targetY 250 and an 1800-high one stays at 100.
        final float targetX = fitLeft + (fitRight - fitLeft - child.getWidth() * targetScale) / 2f;
        float available = scrollBottom() - fitTop;
        float height = child.getHeight() * targetScale;
        final float targetY = height < available ? fitTop + (available - height) / 2f : fitTop;
        if (!animation) {
            apply(targetScale, targetX, targetY);
            notifyFit();
            return;
        }
        // Start values are captured once and each frame interpolates linearly toward the target.
        // The fit callbacks go out only on the final frame, so a cancelled animation never reports
        // a fit.
        final float startScale = scale;
        final float startX = translationX;
        final float startY = translationY;
        fitAnimator = ValueAnimator.ofFloat(0f, 1f);
        fitAnimator.setDuration(FIT_ANIMATION_MILLIS);
        fitAnimator.addUpdateListener(animator -> {
            float f = (float) animator.getAnimatedValue();
            apply(startScale + (targetScale - startScale) * f, startX + (targetX - startX) * f, startY + (targetY - startY) * f);
            if (f >= 1f) {
                notifyFit();
            }
        });
        fitAnimator.start();
    }

    public boolean onTouchEvent(@NonNull MotionEvent event) {
        boolean consumed = false;
        // Every touch listener sees every event, even after another has consumed it. Their result
        // only matters before init; afterwards this always returns true.
        for (TouchListener listener : touchListeners) {
            consumed |= listener.onTouchEvent(event);
        }
        if (child == null) {
            return consumed;
        }
        if (zoomable) {
            scaleDetector.onTouchEvent(event);
        }
        tapDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new finger stops a fit animation so the content does not slide away under it.
                cancelFitAnimation();
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger continues the drag from where it is.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
            case MotionEvent.ACTION_MOVE:
                if (scaling) {
                    break;
                }
                float x = event.getX();
                float y = event.getY();
                if (!dragging && (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop)) {
                    dragging = true;
                }
                // Vertical dragging needs scrolling enabled or a zoom, while horizontal movement
                // happens only when zoomed. Both axes go through the clamps, which centre an axis
                // whose content fits.
                if (dragging && (scrollable || isZoomed())) {
                    float dx = isZoomed() ? x - lastX : 0f;
                    apply(scale, clampX(translationX + dx), clampY(translationY + y - lastY));
                    for (ContentScrollListener listener : scrollListeners) {
                        listener.onContentScrolled();
                    }
                }
                // Updated on every move, including before the slop is passed, so the first
                // dragging move applies only its own step and not the whole distance from the down
                // point.
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Only a scale below fit is animated back here; a zoomed scale stays as it is, and
                // pinch ends are handled in onScaleEnd.
                if (scale < fitScale) {
                    fit(true);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private float contentWidth() {
        return child == null ? 0f : child.getWidth() * scale;
    }

    private float contentHeight() {
        return child == null ? 0f : child.getHeight() * scale;
    }

    /**
     * Example: fitBottom 1900, caption 200 and footer 100 give a scroll bottom of 1600.
     */
    private float scrollBottom() {
        return fitBottom - captionHeight - footerHeight;
    }

    /**
     * Content no wider than the rectangle is centred. Wider content must cover it from fitLeft to
     * fitRight; for 0..1080 and a width of 2000, x is kept between -920 and 0.
     */
    private float clampX(float x) {
        float width = contentWidth();
        if (width <= fitRight - fitLeft) {
            return fitLeft + (fitRight - fitLeft - width) / 2f;
        }
        return Math.min(fitLeft, Math.max(fitRight - width, x));
    }

    /**
     * Same rule vertically, between fitTop and scrollBottom().
     */
    private float clampY(float y) {
        float height = contentHeight();
        float bottom = scrollBottom();
        if (height <= bottom - fitTop) {
            return fitTop + (bottom - fitTop - height) / 2f;
        }
        return Math.min(fitTop, Math.max(bottom - height, y));
    }

    private void apply(float newScale, float x, float y) {
        View view = child;
        if (view == null) return;
        scale = newScale;
        translationX = x;
        translationY = y;
        view.setScaleX(newScale);
        view.setScaleY(newScale);
        // Translation is relative to the laid-out position, so the view's left and top are
        // subtracted to put the drawn corner at x, y.
        view.setTranslationX(x - view.getLeft());
        view.setTranslationY(y - view.getTop());
        // Rounded to whole pixels. For example, x 12.6 and width 100 at scale 1.5 give left 13 and
        // right 163.
        layoutRect.set(Math.round(x), Math.round(y), Math.round(x + view.getWidth() * newScale), Math.round(y + view.getHeight() * newScale));
        for (ContentLayoutCallback callback : layoutCallbacks) {
            callback.onContentLayoutChanged(layoutRect, newScale);
        }
    }

    private void notifyFit() {
        for (ContentLayoutCallback callback : layoutCallbacks) {
            callback.onContentScaleFit();
        }
    }

    private void cancelFitAnimation() {
        if (fitAnimator != null) {
            fitAnimator.cancel();
            fitAnimator = null;
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScaleBegin(@NonNull ScaleGestureDetector detector) {
            scaling = true;
            if (zoomStateListener != null) {
                zoomStateListener.onZoomStart();
            }
            return true;
        }

        @Override
        public boolean onScale(@NonNull ScaleGestureDetector detector) {
            float oldScale = scale;
            // An unchanged result, as at either bound, returns early without any callbacks.
            float newScale = Math.max(fitScale / 2f, Math.min(fitScale * MAX_ZOOM, oldScale * detector.getScaleFactor()));
            if (newScale == oldScale) {
                return true;
            }
            // Reported only when growing from at or near the fit scale, so it fires once per
            // zoom-in from fit rather than on every step.
            if (oldScale <= fitScale * 1.01f && newScale > oldScale) {
                for (ContentLayoutCallback callback : layoutCallbacks) {
                    callback.onContentScaleStarted(oldScale, newScale);
                }
            }
            // The point under the fingers stays where it is.
            float focusX = detector.getFocusX();
            float focusY = detector.getFocusY();
            float factor = newScale / oldScale;
            // The content point under the focus is (focus - translation) / oldScale; keeping it
            // under the focus gives the new translation. Example: translation 0, focus 500 and
            // scale 1 to 2 give -500. This position is not clamped here; onScaleEnd clamps it.
            apply(newScale, focusX - (focusX - translationX) * factor, focusY - (focusY - translationY) * factor);
            for (ContentLayoutCallback callback : layoutCallbacks) {
                callback.onContentScaled(factor);
            }
            return true;
        }

        @Override
        public void onScaleEnd(@NonNull ScaleGestureDetector detector) {
            scaling = false;
            // At, below or within 1% of fit, the content animates back to fit. Otherwise its final
            // position is clamped into the rectangle at once.
            if (scale <= fitScale * 1.01f) {
                fit(true);
            } else {
                apply(scale, clampX(translationX), clampY(translationY));
            }
            if (zoomStateListener != null) {
                zoomStateListener.onZoomEnd();
            }
        }
    }

    private class TapListener implements TripleTapDetector.Listener {

        @Override
        public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
            // Taps count as handled whether or not a listener is set.
            if (augmentedGestureListener != null) augmentedGestureListener.onTap();
            return true;
        }

        @Override
        public boolean onDoubleTapConfirmed(@NonNull MotionEvent e) {
            if (augmentedGestureListener != null) augmentedGestureListener.onDoubleTap();
            return true;
        }

        @Override
        public boolean onTripleTapConfirmed(@NonNull MotionEvent e) {
            if (augmentedGestureListener != null) augmentedGestureListener.onTripleTap();
            return true;
        }

        @Override
        public void onLongPress(@NonNull MotionEvent e) {
            if (augmentedGestureListener != null) augmentedGestureListener.onLongPressTap();
        }
    }
}
