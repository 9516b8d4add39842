/*
 * Asks the user to confirm clearing recent searches. Yes goes to the listener given through
 * setClicker, or only cancels the dialog when none was set; No always cancels.
 */
package mobi.garlavel.search;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import mobi.garlavel.R;

public class SearchClearRecentDialog extends DialogFragment {
	/**
	 * Null until setClicker runs.
	 */
	private SearchDialogClickInterface clickListener;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Theme_GarlaVel_Light_Dialog_Alert);
		builder.setTitle(R.string.search_recent_searches_dialog_title)
				.setMessage(R.string.search_recent_searches_dialog_text)
				.setPositiveButton(R.string.general_yes, (dialog, which) -> onYesClicked(dialog, which))
				.setNegativeButton(R.string.general_no, (dialog, which) -> onNoClicked(dialog, which));
		return builder.create();
	}

	/**
	 * With a listener, the dialog is not cancelled here; the listener does the work.
	 */
	private void onYesClicked(DialogInterface dialog, int which) {
		if (clickListener != null) {
			clickListener.clickYes();
		} else {
			dialog.cancel();
		}
	}

	private static void onNoClicked(DialogInterface dialog, int which) {
		dialog.cancel();
	}

	public void setClicker(SearchDialogClickInterface clickListener) {
		this.clickListener = clickListener;
	}
}
