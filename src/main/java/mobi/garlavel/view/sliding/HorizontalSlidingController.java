/*
 * Follows a horizontal drag from gesture callbacks, moves the view with the finger and leaves the
 * final motion to subclasses. onScroll starts a swipe only once the motion is mainly horizontal
 * and past twice the scaled touch slop. Release then calls slideOut past half the width, otherwise
 * slideBack. A release with no swipe goes through a 400 ms throttle to handleThrottledEvent, and
 * destroy ends that subscription.
 */
package mobi.garlavel.view.sliding;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewPropertyAnimator;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

public abstract class HorizontalSlidingController {
	protected View view;
	protected float startOffset;
	protected boolean swipeStarted;
	protected boolean swipeLocked;
	protected float swipeDelta;

	protected float touchSlop;

	protected float startRawX;
	protected int viewWidth;

	private Disposable throttleSubscription;
	private BehaviorSubject<MotionEvent> eventSubject = BehaviorSubject.create();

	public HorizontalSlidingController(View view) {
		this(view.getContext(), view);
	}

	public HorizontalSlidingController(Context context, View view) {
		this.view = view;

		final ViewConfiguration vc = ViewConfiguration.get(context);
		// The slop is doubled. For example, a scaled slop of 8 px means the horizontal drag must
		// exceed 16 px.
		touchSlop = vc.getScaledTouchSlop() * 2;
		throttleSubscription = eventSubject
				.throttleFirst(400, TimeUnit.MILLISECONDS)
				.subscribe(this::handleThrottledEvent);
	}

	protected abstract void slideOut();

	protected void onSwipeStarted(MotionEvent event) {
	}

	protected abstract void slideBack();

	public void destroy() {
		throttleSubscription.dispose();
	}

	protected void moveView(MotionEvent event) {
		// Zero duration makes the view jump straight to the finger instead of animating.
		final ViewPropertyAnimator viewAnimator = view.animate().setDuration(0);
		viewAnimator.x(event.getRawX() + startOffset);
		viewAnimator.start();
	}

	protected void finishSwipe() {
		if (isThresholdReached()) {
			slideOut();
		} else {
			slideBack();
		}
	}

	protected void lockSwipe() {
		swipeLocked = true;
	}

	protected abstract boolean handleThrottledEvent(MotionEvent event);

	protected boolean isThresholdReached() {
		// Uses integer division. For example, a width of 301 gives 150, so the delta must exceed
		// 150 px in either direction.
		return Math.abs(swipeDelta) > viewWidth / 2;
	}

	protected void resetPosition() {
		view.animate().x(0).setDuration(0).start();
	}

	/*
	 * Touch Event Callbacks
	 */
	public boolean onDown(MotionEvent e) {
		swipeLocked = false;
		swipeStarted = false;
		return true;
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (!swipeStarted) {
			final float dx = Math.abs(e1.getRawX() - e2.getRawX());
			final float dy = Math.abs(e1.getRawY() - e2.getRawY());

			final boolean directionMatches = dx > dy;
			final boolean dXGreaterThanTouchSlop = dx > touchSlop;
			if (!directionMatches || !dXGreaterThanTouchSlop) {
				return false;
			}

			// Keeps the view's distance from the finger so moveView holds the grip. For example,
			// view at x 0 and finger at 100 give an offset of -100; when the finger reaches 160,
			// the view moves to x 60.
			startOffset = view.getX() - e2.getRawX();
			swipeDelta = 0;
			viewWidth = view.getWidth();
			startRawX = e2.getRawX();

			swipeStarted = true;
			onSwipeStarted(e2);
		}

		moveView(e2);

		return true;
	}

	public boolean onActionUp(MotionEvent event) {
		if (!swipeStarted) {
			// Taps without a swipe go to the throttled subject, so at most one per 400 ms reaches
			// handleThrottledEvent.
			eventSubject.onNext(event);
			return true;
		}

		if (!swipeLocked) {
			// Positive when the finger moved left from where the swipe started.
			swipeDelta = startRawX - event.getRawX();
			finishSwipe();
		}

		return true;
	}

	/**
	 * This finishes the swipe only if one started and was not locked, using whatever swipeDelta was
	 * last stored.
	 */
	public boolean onCancel() {
		if (swipeStarted && !swipeLocked) {
			finishSwipe();
		}
		return true;
	}
}
