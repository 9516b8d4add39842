/*
 * Shows a confirmation dialog for resetting the password. On the positive button, the target
 * fragment and the host activity are each notified if they implement ResetPasswordListener.
 */
package mobi.garlavel.profile.settings.vanilla;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import mobi.garlavel.R;

public class ResetPasswordFragment extends DialogFragment {

	/**
	 * One listener serves both buttons and uses which to tell them apart. The negative button only
	 * dismisses.
	 */
	private DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (which == DialogInterface.BUTTON_POSITIVE) {
				Fragment fragment = getTargetFragment();
				FragmentActivity activity = getActivity();
				// The two checks are independent, so if both implement the listener each gets one
				// call. A null target or activity fails instanceof and is skipped.
				if (fragment instanceof ResetPasswordListener) {
					((ResetPasswordListener) fragment).onResetPasswordConfirmed();
				}
				if (activity instanceof ResetPasswordListener) {
					((ResetPasswordListener) activity).onResetPasswordConfirmed();
				}
			}
			dialog.dismiss();
		}
	};

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Context context = getActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		return builder
			.setTitle(R.string.profile_settings_reset_password_dialog_title)
			.setMessage(R.string.profile_settings_reset_password_dialog_description)
			.setPositiveButton(R.string.profile_settings_reset_password_btn, dialogClickListener)
			.setNegativeButton(R.string.messenger_confirm_image_cancel_button, dialogClickListener)
			.create();
	}

	/**
	 * Callback for a confirmed reset, to be implemented by the target fragment or the host
	 * activity.
	 */
	public interface ResetPasswordListener {
		void onResetPasswordConfirmed();
	}
}
