/*
 * Slides an in-app notification view down into place with a short overshoot, and slides it up out
 * of sight. A slide starts at once if the view is laid out; otherwise a one-shot layout listener
 * starts it later. The wait methods keep the view and its listener in fields so onDestroy can
 * detach them. The slide methods keep their first animator so onDestroy can cancel it. Positions
 * come from the view's height and Y and from dimension resources, so a slide must not run before
 * layout. Both directions share one notificationView field, so only the most recently deferred
 * view is tracked.
 */
package mobi.garlavel.notifications;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.di.scope.ActivityScope;
import mobi.garlavel.util.AnimationUtils;

@ActivityScope
public class InnerNotificationController {
    /**
     * Set only by the wait methods, so it stays null when both slides start at once; onDestroy
     * uses it to detach a listener that is still pending.
     */
    private View notificationView;
    /**
     * Pending one-shot listeners; each removes itself when it fires, and onDestroy removes
     * whichever is left.
     */
    private View.OnLayoutChangeListener inLayoutListener;
    private View.OnLayoutChangeListener outLayoutListener;
    /**
     * First-leg animators, kept so onDestroy can cancel them; a later slide replaces the stored
     * reference.
     */
    private ViewPropertyAnimator inAnimator;
    private ViewPropertyAnimator outAnimator;

    @Inject
    public InnerNotificationController() {
    }

    /**
     * Height and Y mean something only after layout, so an unlaid view waits for its first layout
     * pass before sliding in.
     */
    public void animateIn(View notification) {
        if (!notification.isLaidOut()) {
            waitForLayoutIn(notification);
        } else {
            slideInBounce(notification);
        }
    }

    /**
     * Same deferral as animateIn; listener is handed to the slide-out animator, so its callbacks
     * fire only once the slide actually runs.
     */
    public void animateOut(View notification, AnimatorListenerAdapter listener) {
        if (!notification.isLaidOut()) {
            waitForLayoutOut(notification, listener);
        } else {
            slideOut(notification, listener);
        }
    }

    /**
     * Removes pending listeners before dropping the view reference, then cancels any stored
     * animator; a second call does nothing more, since each step checks for null.
     */
    public void onDestroy() {
        if (notificationView != null) {
            notificationView.removeOnLayoutChangeListener(inLayoutListener);
            notificationView.removeOnLayoutChangeListener(outLayoutListener);
            notificationView = null;
            inLayoutListener = null;
            outLayoutListener = null;
        }
        cancelAnimator(inAnimator);
        cancelAnimator(outAnimator);
        inAnimator = null;
        outAnimator = null;
    }

    private void slideInBounce(View notification) {
        // With height 100, Y 0 and a bounce delta of 16, the view starts at -100, overshoots to 16
        // and settles at 0.
        final float start = -notification.getHeight();
        final float finish = notification.getY();
        final float bounce = finish + notification.getContext().getResources().getDimensionPixelSize(R.dimen.notificationBounceDelta);

        // The first leg runs with duration argument 180 up to bounce; its end callback starts a
        // 120 leg from bounce back to finish.
        inAnimator = AnimationUtils.animateSlidingVertical(notification, 180, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                AnimationUtils.animateSlidingVertical(notification, 120, null, bounce, finish);
            }
        }, start, bounce);
    }

    private void slideOut(View notification, AnimatorListenerAdapter listener) {
        float startPosition = notification.getY();
        // With height 100 and an action bar height of 56, the view moves from its current Y to
        // -156, clear of the top edge.
        float endPosition = -notification.getHeight() - notification.getContext().getResources().getDimensionPixelSize(R.dimen.actionBarHeight);

        outAnimator = AnimationUtils.animateSlidingVertical(notification, 180, listener, startPosition, endPosition);
    }

    private void waitForLayoutIn(View notification) {
        notificationView = notification;

        // Acts only when the previous bounds are all zero, meaning the first layout; later passes
        // with nonzero old bounds leave it registered and do nothing.
        inLayoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // empty previous bounds mean this is the first layout pass of the notification
                if (isZeroBounds(oldLeft, oldTop, oldRight, oldBottom)) {
                    // Removing itself before sliding makes it fire once, so a further layout pass
                    // cannot restart the slide.
                    notification.removeOnLayoutChangeListener(this);
                    slideInBounce(notification);
                }
            }
        };

        notificationView.addOnLayoutChangeListener(inLayoutListener);
    }

    private void waitForLayoutOut(View notification, AnimatorListenerAdapter listener) {
        notificationView = notification;

        outLayoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // empty previous bounds mean this is the first layout pass of the notification
                if (isZeroBounds(oldLeft, oldTop, oldRight, oldBottom)) {
                    notification.removeOnLayoutChangeListener(this);
                    slideOut(notification, listener);
                }
            }
        };

        notificationView.addOnLayoutChangeListener(outLayoutListener);
    }

    /**
     * True only when all four edges are zero.
     */
    private boolean isZeroBounds(int left, int top, int right, int bottom) {
        return left == 0 && top == 0 && right == 0 && bottom == 0;
    }

    /**
     * Skips null so onDestroy works before any slide has started.
     */
    private void cancelAnimator(ViewPropertyAnimator animator) {
        if (animator != null) {
            AnimationUtils.cancel(animator);
        }
    }
}
