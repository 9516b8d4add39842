/*
 * Custom banner view that shows a header and body text with a round close button, optionally
 * closing itself on a timer. show() styles the views from the current Type, makes the view
 * visible, animates it in and, for timed close, runs an animator over an arc drawable whose end
 * triggers stopNotification. stopNotification animates out and then hide() makes the view GONE and
 * notifies the close listener. Every touch is routed through a gesture detector into a horizontal
 * sliding controller. A tap there becomes close or click depending on whether it landed in the
 * circle area, and a swipe goes to the swipe listener.
 */
package mobi.garlavel.notifications;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.milavia.bricks.extras.utils.ViewUtils;

import mobi.garlavel.R;
import mobi.garlavel.util.AnimationUtils;
import mobi.garlavel.view.SwipeGestureListener;
import mobi.garlavel.view.drawable.ArcDrawable;
import mobi.garlavel.view.sliding.HorizontalSlidingController;

public class GalleryNotification extends FrameLayout {

    /**
     * With BY_TIME_CLOSE_TYPE, show() starts a countdown that ends the notification. With
     * BY_USER_CLOSE_TYPE, no timer runs and only user actions close it.
     */
    public static final int BY_TIME_CLOSE_TYPE = 0;
    public static final int BY_USER_CLOSE_TYPE = 1;
    /**
     * Non-null only while a timed countdown is running. Every close path cancels it and sets it to
     * null first.
     */
    private ObjectAnimator animator;
    private CloseNotificationListener closeListener;
    /**
     * Element 0 is the header. Any further elements are joined, with no separator, into the body
     * text.
     */
    private String[] notificationText;
    private int duration;
    private int closeType;

    @BindView(R.id.notification_circle_area)
    protected FrameLayout notificationCircleArea;
    @BindView(R.id.notification_text)
    protected TextView notificationTextView;
    @BindView(R.id.notification_header)
    protected TextView notificationHeaderView;
    @BindView(R.id.notificationLayout)
    protected View notificationLayout;

    private final View.OnTouchListener touchListener;
    /**
     * Set to null by destroy(). After that, GestureTouchListener consumes no events.
     */
    @Nullable
    private GestureDetector gestureDetector;
    private NotificationSlidingController slidingController;
    private InnerNotificationController notificationController;
    private Type type = Type.WHITE;
    @BindView(R.id.notification_circle)
    protected ImageView notificationCircle;
    /**
     * Scroll and down events drive the sliding controller. A recognised left or right swipe locks
     * the slide, and NotificationSlidingController.lockSwipe then reports it to swipeListener.
     */
    private GestureDetector.OnGestureListener gestureListener = new SwipeGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return slidingController.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return slidingController.onDown(e);
        }

        @Override
        public boolean onSwipeLeft() {
            slidingController.lockSwipe();
            return false;
        }

        @Override
        public boolean onSwipeRight() {
            slidingController.lockSwipe();
            return false;
        }
    };
    /**
     * Passes each event to the detector, then tells the sliding controller about CANCEL and UP so
     * it can finish or undo a partial slide. It returns the detector's result.
     */
    private class GestureTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (gestureDetector != null) {
                boolean result = gestureDetector.onTouchEvent(event);
                if(event.getAction() == MotionEvent.ACTION_CANCEL) {
                    slidingController.onCancel();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    slidingController.onActionUp(event);
                }
                return result;
            }
            return false;
        }
    }

    private class NotificationSlidingController extends HorizontalSlidingController {
        NotificationSlidingController(View view) {
            super(view);
        }

        /**
         * The swipe listener is called after the base locking. By default that listener is
         * stopOnSwipe, which animates the notification out.
         */
        @Override
        protected void lockSwipe() {
            super.lockSwipe();
            swipeListener.onNotificationSwiped();
        }

        /**
         * A tap inside the circle area counts as close, and anywhere else counts as a click.
         * Either way the event is reported as handled.
         */
        @Override
        protected boolean handleThrottledEvent(MotionEvent event) {
            if (ViewUtils.isEventInViewBounds(event, notificationCircleArea)) {
                notificationListener.onClose(notificationCircleArea);
            } else {
                notificationListener.notificationClick(GalleryNotification.this);
            }
            return true;
        }

        /**
         * Hides at once without the animate-out step, because the view has already been slid away.
         */
        @Override
        protected void slideOut() {
            hide();
        }

        @Override
        protected void slideBack() {
            resetPosition();
        }
    }

    /**
     * Each constant bundles the background drawable, the tint of the close cross and arc, and the
     * text color. All three are resource ids, resolved in show().
     */
    public enum Type {
        WHITE(R.drawable.notification_white, R.color.neutral_notification_cross_color, R.color.darkBlue),
        BLUE(R.drawable.notification_blue, R.color.white_alpha60, R.color.white);

        int drawableRes;
        int crossColorRes;
        int textColorRes;

        Type(int drawableRes, int crossColorRes, int textColorRes) {
            this.drawableRes = drawableRes;
            this.crossColorRes = crossColorRes;
            this.textColorRes = textColorRes;
        }
    }

    public interface NotificationListener {
        void notificationClick(View view);

        void onClose(View view);
    }

    public interface CloseNotificationListener {
        void notificationClosed();
    }

    public interface SwipeListener {
        void onNotificationSwiped();
    }

    /**
     * Field initializers such as notificationListener and swipeListener run before this body. The
     * attributes default to a 7000 ms duration and timed close, and recycle() runs even if reading
     * throws.
     */
    public GalleryNotification(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchListener = new GestureTouchListener();
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        ButterKnife.bind(this, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GalleryNotification, 0, 0);
        try {
            // A single String argument, even a null one from a missing attribute, is wrapped by
            // varargs into a one-element array.
            setNotificationText(typedArray.getString(R.styleable.GalleryNotification_notificationText));
            setDuration(typedArray.getInteger(R.styleable.GalleryNotification_duration, 7000));
            setCloseType(typedArray.getInteger(R.styleable.GalleryNotification_closeType, BY_TIME_CLOSE_TYPE));
        } finally {
            typedArray.recycle();
        }
        setOnClickListener(this::onNotificationClick);
        gestureDetector = new GestureDetector(getContext(), gestureListener);
        slidingController = new NotificationSlidingController(this);
        notificationController = new InnerNotificationController();
    }

    /**
     * Used by both the animated and the slide-out close paths. closeListener is called last, after
     * the view is already GONE.
     */
    private void hide() {
        if (animator != null) {
            AnimationUtils.cancel(animator);
            animator = null;
        }
        if (notificationController != null) {
            notificationController.onDestroy();
        }
        setVisibility(GONE);
        if (closeListener != null) {
            closeListener.notificationClosed();
        }
    }

    /**
     * Releases the animator, both controllers and the detector. After this call dispatchTouchEvent
     * returns false for every event.
     */
    public void destroy() {
        if (animator != null) {
            AnimationUtils.cancel(animator);
            animator = null;
        }
        notificationController.onDestroy();
        notificationController = null;
        slidingController.destroy();
        slidingController = null;
        gestureDetector = null;
    }

    @SuppressLint("RtlHardcoded")
    public void show() {
        // Visibility is the showing flag, so a second call while visible changes nothing, not even
        // the text or style.
        if (isShowing()) {
            return;
        }
        notificationLayout.setBackground(AppCompatResources.getDrawable(getContext(), type.drawableRes));
        notificationLayout.setElevation(32.0F);

        // Example: {"A","B","C"} gives header "A" and body "BC". {"A"} gives header "A" with the
        // body GONE. A null or empty array leaves both views as they were.
        if (notificationText != null && notificationText.length > 0) {
            notificationHeaderView.setText(notificationText[0]);
            notificationHeaderView.setTextColor(getContext().getColor(type.textColorRes));
            if (notificationText.length > 1) {
                StringBuilder sb = new StringBuilder();
                for (int i = 1; i < notificationText.length; i++) {
                    sb.append(notificationText[i]);
                }
                notificationTextView.setText(sb);
                notificationTextView.setVisibility(VISIBLE);
                notificationTextView.setTextColor(getContext().getColor(type.textColorRes));
            } else {
                notificationTextView.setVisibility(GONE);
            }
        }
        // Despite its name, this holds a resolved color value and not a resource id. The same
        // value tints the cross and colors the arc.
        int colorRes = getContext().getColor(type.crossColorRes);
        final ArcDrawable arcDrawable = new ArcDrawable(colorRes);
        Drawable drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(getContext(), R.drawable.ic_cross_small));
        DrawableCompat.setTint(drawable, colorRes);
        notificationCircle.setImageDrawable(drawable);
        notificationCircle.setBackground(arcDrawable);
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                stopNotification();
            }
        };
        // The view is made VISIBLE before animateIn, so isShowing already reports true during the
        // entry animation.
        setVisibility(VISIBLE);
        notificationController.animateIn(this);
        if (closeType == BY_TIME_CLOSE_TYPE) {
            // For timed close, angleShift goes from 1 to 360 over duration ms. With the default,
            // the arc fills over 7000 ms, and the animation end then calls stopNotification.
            animator = ObjectAnimator.ofInt(arcDrawable, "angleShift", 1, 360);
            animator.setDuration(duration);
            animator.addListener(listener);
            animator.start();
        }
    }

    /**
     * The countdown is cancelled first, then the view animates out, and hide() runs when that
     * animation ends.
     */
    public void stopNotification() {
        if (animator != null) {
            AnimationUtils.cancel(animator);
            animator = null;
        }
        notificationController.animateOut(this, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hide();
            }
        });
    }

    @OnClick(R.id.notification_circle_area)
    protected void onCloseClick(View view) {
        notificationListener.onClose(view);
    }

    protected int getLayoutId() {
        return R.layout.layout_notification;
    }

    private void onNotificationClick(View view) {
        notificationListener.notificationClick(view);
    }

    /**
     * Touches are not passed on to super.dispatchTouchEvent, so child views and the view's own
     * click listener do not receive them this way. Taps are resolved by the sliding controller
     * instead.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return touchListener.onTouch(this, ev);
    }

    public void setNotificationText(String... text) {
        notificationText = text;
    }

    /**
     * Milliseconds of the countdown. It is only read in show(), so it must be set before that
     * call.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    public void setCloseListener(CloseNotificationListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Replaces the default listener, which only stops the notification on either action.
     */
    public void setNotificationListener(NotificationListener notificationListener) {
        this.notificationListener = notificationListener;
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    private void stopOnSwipe() {
        stopNotification();
    }

    private NotificationListener notificationListener = new NotificationListener() {
        @Override
        public void notificationClick(View view) {
            stopNotification();
        }

        @Override
        public void onClose(View view) {
            stopNotification();
        }
    };

    /**
     * Default handler for a locked swipe: it animates the notification out.
     */
    private SwipeListener swipeListener = this::stopOnSwipe;

}
