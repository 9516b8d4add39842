/*
 * Base class for the show and hide animations of a Glider view. A subclass starts a
 * ViewPropertyAnimator, stores it in the shared animator field, attaches showEndListener or
 * hideEndListener plus updateListener, and calls onShowStart or onHideStart. When the animation
 * ends, the listener runs onShowEnd or onHideEnd, which notify the glider and set its visibility,
 * then clears animator so the next request can start. destroy detaches the listeners before
 * cancelling, so a cancel then triggers no end callbacks.
 */
package co.milavia.bricks.extras.glider.effects;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import co.milavia.bricks.extras.glider.Glider;

public abstract class GlideEffect {

    protected final Glider glider;
    /**
     * Starts at the platform's medium animation time and is used by the two-argument show and hide
     * calls.
     */
    private   int          animationDuration;

    /**
     * Holds a value only while a show or hide animation runs; subclasses check it to refuse or
     * force a new request.
     */
    protected ViewPropertyAnimator animator;

    public GlideEffect(Glider glider) {
        this(glider, null);
    }

    protected Animator.AnimatorListener showEndListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            onShowEnd();
            // Cleared only after the callback, so the end hooks still see the animation as
            // running.
            animator = null;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };

    protected Animator.AnimatorListener hideEndListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            onHideEnd();
            animator = null;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };

    /**
     * Runs on every animation frame and forwards to onTranslationChanged with the glider view.
     */
    protected ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            onTranslationChanged(glider);
        }
    };

    public GlideEffect(Glider glider, @Nullable AttributeSet attrs) {
        this.glider = glider;
        animationDuration = glider.getResources().getInteger(android.R.integer.config_mediumAnimTime);
    }

    public int getAnimationDuration() {
        return animationDuration;
    }

    /**
     * No-op hook that subclasses override to follow the view's movement frame by frame.
     */
    protected void onTranslationChanged(View glider) {
    }

    public boolean hideGlider(boolean forceHide, boolean animate) {
        return hideGlider(forceHide, animate, animationDuration);
    }

    public abstract boolean hideGlider(boolean forceHide, boolean animate, int duration);

    @CallSuper
    protected void onHideEnd() {
        glider.onHidden();
        // INVISIBLE, not GONE, so the hidden glider keeps its place in the layout.
        glider.setVisibility(View.INVISIBLE);
    }

    @CallSuper
    protected void onHideStart() {
        glider.onHiding();
    }

    @CallSuper
    protected void onShowEnd() {
        glider.onShown();
        glider.setVisibility(View.VISIBLE);
    }

    @CallSuper
    protected void onShowStart() {
        glider.onShowing();
    }

    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    public boolean showGlider(boolean forceShow, boolean animate) {
        return showGlider(forceShow, animate, animationDuration);
    }

    public abstract boolean showGlider(boolean forceShow, boolean animate, int duration);

    /**
     * Cancelling with the listeners still attached goes through their end callback, so the end
     * hook runs here as well.
     */
    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Listeners are removed first so the cancel in stop does not run onHideEnd or onShowEnd on a
     * glider being torn down.
     */
    public void destroy() {
        if (animator != null) {
            animator.setListener(null);
            animator.setUpdateListener(null);
            stop();
        }
    }
}
