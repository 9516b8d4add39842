/*
 * A progress wheel that shows itself only after a styled delay but hides at once. A delayed change
 * is queued as a runnable on a main-looper handler. pendingRunnable is non-null exactly while such
 * a change is queued, and it is cleared when the change runs or is cancelled. Each applied change
 * is reported to the optional VisibilityCallback. postponeSetVisible records a request to show,
 * which usePostponed later replays through setVisibility.
 */
package mobi.garlavel.view.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import co.milavia.bricks.extras.os.WeakHandler;

import mobi.garlavel.R;

public class DelayedProgressBar extends ProgressWheel {

	@Nullable
	private Runnable pendingRunnable;
	@Nullable
	private VisibilityCallback visibilityCallback;
	private final WeakHandler handler;
	private final int showDelay;
	/**
	 * -1 means nothing is postponed; View's visibility constants are all non-negative, which is
	 * why usePostponed checks for >= 0.
	 */
	private int postponedVisibility = -1;

	public DelayedProgressBar(Context context) {
		this(context, null, R.attr.delayedProgressStyle);
	}

	public DelayedProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.delayedProgressStyle);
	}

	public DelayedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DelayedProgressBar, defStyleAttr, 0);
		// The delay comes from the style and defaults to 0, which still shows the view on a later
		// handler turn, not within the call.
		showDelay = a.getInteger(R.styleable.DelayedProgressBar_showDelay, 0);
		a.recycle();
		handler = new WeakHandler(Looper.getMainLooper());
	}

	public boolean isPreparingForVisible() {
		return pendingRunnable != null;
	}

	public void setVisibilityCallback(@Nullable VisibilityCallback visibilityCallback) {
		this.visibilityCallback = visibilityCallback;
	}

	public void setVisibilityWithDelay(final int newVisibility, long delay) {
		postVisibilityDelayed(newVisibility, delay);
	}

	private void dispatchVisibilityChanged(int newVisibility) {
		if (visibilityCallback != null) {
			visibilityCallback.progressBarVisibilityChanged(newVisibility);
		}
	}

	private void postVisibilityDelayed(final int newVisibility, long showDelay) {
		cancelDelayedVisibility();
		// Any earlier queued change has already been dropped, so asking for the current state
		// leaves nothing queued.
		if (getVisibility() == newVisibility) {
			return;
		}

		pendingRunnable = () -> applyVisibility(newVisibility);
		handler.postDelayed(pendingRunnable, showDelay);
	}

	private void applyVisibility(int newVisibility) {
		super.setVisibility(newVisibility);
		pendingRunnable = null;

		dispatchVisibilityChanged(newVisibility);
	}

	public void cancelDelayedVisibility() {
		if (pendingRunnable != null) {
			// Clears every message on this view's own handler, not only pendingRunnable.
			handler.removeCallbacksAndMessages(null);
			pendingRunnable = null;
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// A change queued before the view leaves the window is dropped and will not be applied
		// later.
		cancelDelayedVisibility();
	}

	public void postponeSetVisible() {
		if (getVisibility() == VISIBLE) {
			return;
		}
		// Only records the request; nothing changes until usePostponed is called.
		postponedVisibility = VISIBLE;
	}

	/**
	 * Showing is delayed by {@link #showDelay}, hiding happens at once.
	 * If you want to setVisibility immediately, you should use {@link #setVisibilityInstantly}
	 */
	@Override
	public void setVisibility(final int newVisibility) {
		cancelDelayedVisibility();
		// A direct call replaces any postponed request, so a later usePostponed does nothing.
		postponedVisibility = -1;

		if (getVisibility() == newVisibility) {
			return;
		}

		if (newVisibility == View.VISIBLE) {
			// We can only show only if there's no showing already queued
			if (pendingRunnable != null) {
				return;
			}
			postVisibilityDelayed(View.VISIBLE, showDelay);

		} else {
			// Hiding is applied at once and drops any queued showing.
			cancelDelayedVisibility();
			super.setVisibility(newVisibility);

			dispatchVisibilityChanged(newVisibility);
		}
	}

	public void setVisibilityInstantly(int newVisibility) {
		// Applies the change at once without going through the handler queue.
		super.setVisibility(newVisibility);
		dispatchVisibilityChanged(newVisibility);
	}

	public void usePostponed() {
		if (postponedVisibility >= 0) {
			setVisibility(postponedVisibility);
		}
	}

	public interface VisibilityCallback {
		void progressBarVisibilityChanged(int newVisibility);
	}
}
