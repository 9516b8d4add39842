/*
 * Extends a menu row with a one-second countdown shown as HH:MM:SS in the timer view.
 * setCountDownTimer stores the remaining time, draws it and posts CountDownTicker on a main-looper
 * handler. Each tick subtracts a second, redraws and posts itself again until the time runs out,
 * and every redraw is reported to the optional TimerCallback. stopCountDown clears the handler's
 * pending posts.
 */
package mobi.garlavel.main.menu;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.milavia.bricks.extras.os.WeakHandler;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import mobi.garlavel.R;

public class MainMenuTimerItemHolder extends MainMenuItemHolder {
	public interface TimerCallback {
		void onTimeChanged(long remainingMillis);
	}

	private static class CountDownTicker implements Runnable {
		/**
		 * Held weakly so a pending tick does not keep a discarded holder alive; once the holder is
		 * collected, the tick does nothing and stops.
		 */
		private final WeakReference<MainMenuTimerItemHolder> holderRef;

		public CountDownTicker(MainMenuTimerItemHolder holder) {
			holderRef = new WeakReference<>(holder);
		}

		@Override
		public void run() {
			MainMenuTimerItemHolder holder = holderRef.get();
			if (holder != null) {
				// With 2,500 ms left, the first tick leaves 1,500 and reposts, the second leaves
				// 500 and reposts, and the third finds 500 at or below 1,000, sets 0 and stops
				// posting.
				if (holder.remainingMillis <= tickIntervalMs) {
					holder.remainingMillis = 0;
				} else {
					holder.remainingMillis -= tickIntervalMs;
					holder.handler.postDelayed(this, tickIntervalMs);
				}

				holder.renderTime(holder.remainingMillis);
			}
		}
	}

	private static final long tickIntervalMs = TimeUnit.SECONDS.toMillis(1L);

	private final WeakHandler handler = new WeakHandler(Looper.getMainLooper());
	private final Runnable tickRunnable = new CountDownTicker(this);
	private final Calendar calendar;
	@BindView(R.id.timer)
	public TextView timer;
	private long remainingMillis;
	private TimerCallback timerCallback;

	public MainMenuTimerItemHolder(View itemView) {
		super(itemView);
		remainingMillis = 0;
		// GMT keeps the calendar fields free of any time-zone or daylight offset, so the millis
		// read back as plain hours, minutes and seconds.
		calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		ButterKnife.bind(this, itemView);
	}

	private void renderTime(long millisLeft) {
		// Treats the duration as a time after the epoch; for 3,725,000 ms the fields are 1, 2 and
		// 5, shown as 01:02:05.
		calendar.setTimeInMillis(millisLeft);
		int hours = calendar.get(Calendar.HOUR_OF_DAY);
		int min = calendar.get(Calendar.MINUTE);
		int sec = calendar.get(Calendar.SECOND);

		StringBuilder sb = new StringBuilder();

		if (hours < 10) {
			sb.append("0");
			sb.append(hours);
		} else {
			sb.append(hours);
		}

		sb.append(":");
		if (min < 10) {
			sb.append("0");
			sb.append(min);
		} else {
			sb.append(min);
		}

		sb.append(":");
		if (sec < 10) {
			sb.append("0");
			sb.append(sec);
		} else {
			sb.append(sec);
		}

		timer.setText(sb);

		if (timerCallback != null) {
			timerCallback.onTimeChanged(millisLeft);
		}
	}

	public void setCountDownTimer(long millisLeft) {
		// Cancels any running countdown first so two tickers never run on the same holder.
		handler.removeCallbacks(tickRunnable);
		remainingMillis = millisLeft;

		renderTime(millisLeft);
		scheduleNextTick();
	}

	public void setTimerCallback(TimerCallback timerCallback) {
		this.timerCallback = timerCallback;
	}

	private void scheduleNextTick(){
		handler.removeCallbacks(tickRunnable);
		handler.postDelayed(tickRunnable, tickIntervalMs);
	}

	public void stopCountDown() {
		handler.removeCallbacksAndMessages(null);
	}
}
