/*
 * Shows an indeterminate progress dialog whose window can stay hidden for a delay after it is
 * shown. postShow stores the delay and then calls show. When onCreateDialog sees a nonzero delay,
 * it hides the decor view and posts a runnable on a main-looper handler that makes the view
 * visible again. onDestroyView cancels that runnable. A plain show leaves the delay at 0, so the
 * dialog appears at once.
 */
package mobi.garlavel.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import co.milavia.bricks.extras.os.WeakHandler;
import co.milavia.bricks.tasks.TaskManager;

/**
 * Progress dialog that, when shown with {@link DelayedProgressFragment#postShow(FragmentManager, String, long)},
 * keeps its window hidden until the given delay has passed.
 */
public class DelayedProgressFragment extends IndeterminateProgressFragment {
	/**
	 * Bound to the main looper, so the posted visibility change runs on the UI thread.
	 */
	private final WeakHandler handler = new WeakHandler(Looper.getMainLooper());
	private Runnable pendingRunnable;
	private long delayMillis = 0;

	private void cancelPending() {
		if (pendingRunnable != null) {
			// Passing null removes every callback and message on this handler, not only
			// pendingRunnable.
			handler.removeCallbacksAndMessages(null);
			pendingRunnable = null;
		}
	}

	public static DelayedProgressFragment instance(@NonNull TaskManager tasksManager, String... taskIds) {
		return instance(tasksManager, false, taskIds);
	}

	public static DelayedProgressFragment instance(@NonNull TaskManager tasksManager, boolean cancelable, String... taskIds) {
		DelayedProgressFragment fragment = new DelayedProgressFragment();
		fragment.initTasks(tasksManager, cancelable, false, taskIds);
		return fragment;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// Zero means no delay, which is the case unless postShow set one before the dialog was
		// created.
		if (delayMillis != 0) {
			View decorView = dialog.getWindow().getDecorView();
			if (decorView != null) {
				decorView.setVisibility(View.GONE);
				cancelPending();
				pendingRunnable = new Runnable() {
					@Override
					public void run() {
						// Clearing the field first means a later cancelPending has nothing left to
						// remove.
						pendingRunnable = null;
						decorView.setVisibility(View.VISIBLE);
					}
				};
				handler.postDelayed(pendingRunnable, delayMillis);
			}
		}
		return dialog;
	}

	@Override
	public void onDestroyView() {
		// Cancels before super so the runnable cannot touch the decor view after the view is gone.
		cancelPending();
		super.onDestroyView();
	}

	/**
	 * Shows the dialog, keeping its window hidden for the specified delay
	 */
	public void postShow(FragmentManager fragmentManager, String tag, long millis) {
		// Must be set before show, because onCreateDialog reads it when the dialog is built.
		delayMillis = millis;
		show(fragmentManager, tag);

	}

}
