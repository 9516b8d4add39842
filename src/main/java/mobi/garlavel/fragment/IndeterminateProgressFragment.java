/*
 * Builds a dialog with no title and a transparent window that holds only a ProgressBar. The static
 * instance methods keep the task manager and task ids in fields and put the back-key flag in the
 * arguments. onCreateDialog reads that flag, and onCancel hands the ids to the manager's
 * cancelTasks.
 */
package mobi.garlavel.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import co.milavia.bricks.tasks.TaskManager;

/**
 * A spinner shown over the screen while work runs. Cancelling it (back, when cancelable) cancels
 * the tasks it was given; with ignoreBack the back key does nothing at all.
 */
public class IndeterminateProgressFragment extends DialogFragment {

	private static final String ARG_IGNORE_BACK = "mobi.garlavel.fragment.IndeterminateProgressFragment.IGNORE_BACK";

	@Nullable
	private TaskManager taskManager;
	@Nullable
	private String[] taskIds;

	public static IndeterminateProgressFragment instance(@Nullable TaskManager tasksManager, String... taskIds) {
		return instance(tasksManager, false, taskIds);
	}

	/**
	 * cancelable goes to setCancelable, so when it is true a back press cancels the dialog and,
	 * through onCancel, its tasks.
	 */
	public static IndeterminateProgressFragment instance(@Nullable TaskManager tasksManager, boolean cancelable, String... taskIds) {
		IndeterminateProgressFragment fragment = new IndeterminateProgressFragment();
		fragment.initTasks(tasksManager, cancelable, false, taskIds);
		return fragment;
	}

	/**
	 * Back cancels the dialog unless isIgnoreBack.
	 */
	public static IndeterminateProgressFragment instance(boolean isIgnoreBack, @Nullable TaskManager tasksManager) {
		IndeterminateProgressFragment fragment = new IndeterminateProgressFragment();
		// The two flags are always opposite, and no task ids are given. For example, isIgnoreBack
		// false gives a cancelable dialog whose onCancel has nothing to cancel.
		fragment.initTasks(tasksManager, !isIgnoreBack, isIgnoreBack);
		return fragment;
	}

	/**
	 * setArguments replaces any arguments that were set before, so the back-key flag is the only
	 * argument this fragment keeps.
	 */
	protected void initTasks(@Nullable TaskManager tasksManager, boolean cancelable, boolean ignoreBack, String... taskIds) {
		this.taskManager = tasksManager;
		this.taskIds = taskIds;
		setCancelable(cancelable);
		Bundle args = new Bundle();
		args.putBoolean(ARG_IGNORE_BACK, ignoreBack);
		setArguments(args);
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		Dialog dialog = new Dialog(requireContext());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(new ProgressBar(requireContext()));
		Window window = dialog.getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		// A touch outside never cancels the dialog, so the user can only cancel it with back.
		dialog.setCanceledOnTouchOutside(false);
		// Missing arguments read as false, and back then works as usual.
		boolean ignoreBack = getArguments() != null && getArguments().getBoolean(ARG_IGNORE_BACK, false);
		if (ignoreBack) {
			// Returning true for the back key uses up both its down and up events, so back neither
			// cancels nor closes the dialog. Other keys fall through.
			dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
		}
		return dialog;
	}

	@Override
	public void onCancel(@NonNull DialogInterface dialog) {
		// A missing or empty id list skips the call, so the manager is only asked to cancel when
		// there are tasks.
		if (taskManager != null && taskIds != null && taskIds.length > 0) {
			taskManager.cancelTasks(taskIds);
		}
		super.onCancel(dialog);
	}
}
