/*
 * Slides the glider vertically. Hiding animates translationY to a negative offset that lifts the
 * view by its own height or above its window or screen, as hidingMode chooses; showing animates it
 * back to zero. Each request first recomputes both offsets from the view's current geometry. It
 * then either animates through the base-class listeners or jumps straight to the end state. A
 * running animation blocks new requests unless they are forced, in which case it is cancelled
 * first. An optional SlideEffectUpdateListener receives the shown, hidden and current offsets on
 * each frame.
 */
package co.milavia.bricks.extras.glider.effects;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.annotation.Nullable;

import co.milavia.bricks.R;
import co.milavia.bricks.extras.glider.Glider;

public class SlideEffect extends GlideEffect {

    /**
     * Values of the hidingMode XML attribute; any other value falls back to the parent behaviour
     * in computeHiddenOffset.
     */
    public static final int MODE_ABOVE_PARENT = 0;
    public static final int MODE_ABOVE_WINDOW = 1;
    public static final int MODE_ABOVE_SCREEN = 2;

    private int   hidingMode = MODE_ABOVE_PARENT;
    /**
     * Reused buffer for the getLocation calls, so no array is allocated per request.
     */
    private int[] location;

    /**
     * Valid only after updateOffsets has run for the current request.
     */
    private int hiddenOffset;
    private int shownOffset;

    private SlideEffectUpdateListener slideListener;

    public SlideEffect(Glider glider) {
        this(glider, null);
    }

    public SlideEffect(Glider glider, @Nullable AttributeSet attrs) {
        super(glider, attrs);

        if (attrs != null) {
            final TypedArray a = glider.getContext().obtainStyledAttributes(attrs, R.styleable.co_milavia_bricks_extras_glider_Glider);

            hidingMode = a.getInt(R.styleable.co_milavia_bricks_extras_glider_Glider_hidingMode, MODE_ABOVE_PARENT);

            a.recycle();
        } else {
            hidingMode = MODE_ABOVE_PARENT;
        }

        location = new int[2];
    }

    /**
     * For window and screen modes the current translationY is added back to get the untranslated
     * top. Example: top at 250 after a translation of -50 and height 100 gives -250 - 100 + (-50)
     * = -400, the same as with no translation, putting the view's bottom at the edge.
     */
    private int computeHiddenOffset() {
        int offset;

        switch (hidingMode) {
            case MODE_ABOVE_PARENT:
                // Moves the view up by its own height from its layout position.
                offset = -glider.getHeight();
                break;
            case MODE_ABOVE_WINDOW:
                glider.getLocationInWindow(location);
                offset = (int) (-location[1] - glider.getHeight() + glider.getTranslationY());
                break;
            case MODE_ABOVE_SCREEN:
                glider.getLocationOnScreen(location);
                offset = (int) (-location[1] - glider.getHeight() + glider.getTranslationY());
                break;
            default:
                offset = -glider.getHeight();
                break;
        }
        return offset;
    }

    private int computeShownOffset() {
        return 0;
    }

    @Override
    protected void onTranslationChanged(View glider) {
        if (slideListener != null) {
            // Reads translation from the field rather than the parameter; both are the same view.
            slideListener.onSlideUpdate(shownOffset, hiddenOffset, this.glider.getTranslationY());
        }
    }

    @Override
    protected void onHideEnd() {
        super.onHideEnd();
        // Also sets the final position for the non-animated path, where no animation moved the
        // view.
        glider.setTranslationY(hiddenOffset);
    }

    @Override
    public void destroy() {
        // Listener cleared first so no slide update reaches it while the animation is being
        // cancelled.
        setSlideEffectUpdateListener(null);
        super.destroy();
    }

    @Override
    protected void onShowEnd() {
        super.onShowEnd();
        glider.setTranslationY(shownOffset);
    }

    public interface SlideEffectUpdateListener {
        void onSlideUpdate(float showingOffset, float hidingOffset, float actualOffset);
    }

    protected void updateOffsets() {
        shownOffset = computeShownOffset();
        hiddenOffset = computeHiddenOffset();
    }

    @Override
    public boolean hideGlider(boolean forceHide, boolean animate, int duration) {

        if (animator != null) {
            if (forceHide) {
                animator.cancel();
                animator = null;
            } else {
                return false;
            }
        }

        // Recomputed on every request because the view's height or position may have changed since
        // the last one.
        updateOffsets();

        if (animate) {
            animator = glider.animate().setDuration(duration).translationY(hiddenOffset);
            animator.setListener(hideEndListener);
            animator.setUpdateListener(updateListener);

            onHideStart();
        } else {
            // Without animation the end hook runs directly, snapping to hiddenOffset and hiding
            // the view.
            onHideEnd();
        }

        return true;
    }

    @Override
    public boolean showGlider(boolean forceShow, boolean animate, int duration) {
        if (animator != null) {
            if (forceShow) {
                animator.cancel();
                animator = null;
            } else {
                return false;
            }
        }

        updateOffsets();

        if (animate) {
            // A previous hide left the view INVISIBLE, so it must become visible before sliding
            // in.
            glider.setVisibility(View.VISIBLE);

            animator = glider.animate().setDuration(duration).translationY(shownOffset);
            animator.setListener(showEndListener);
            animator.setUpdateListener(updateListener);

            onShowStart();
        } else {
            onShowEnd();
        }

        return true;
    }

    /**
     * Takes effect at the next show or hide, when the offsets are recomputed.
     */
    public void setHidingMode(int hidingMode) {
        this.hidingMode = hidingMode;
    }

    public void setSlideEffectUpdateListener(SlideEffectUpdateListener slideListener) {
        this.slideListener = slideListener;
    }
}
