/*
 * Yes/No confirmation dialog for logging out. A single click listener serves both buttons. Only
 * the positive button notifies the target fragment, and only when that fragment implements
 * LogoutListener. Either button dismisses the dialog.
 */
package mobi.garlavel.profile;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import mobi.garlavel.R;

public class ProfileLogoutFragment extends DialogFragment {

    private static final String LOG_TAG = ProfileLogoutFragment.class.getSimpleName();
    /**
     * The which argument tells the buttons apart, because the same listener is attached to both.
     */
    private DialogInterface.OnClickListener confirmClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                Fragment targetFragment = getTargetFragment();
                // A null target fails the instanceof check, so nothing is notified.
                if (targetFragment instanceof LogoutListener) {
                    ((LogoutListener) targetFragment).onLogoutConfirmed();
                }
            }

            // Dismissing while allowing state loss avoids the exception a normal dismiss throws
            // once the host's state has been saved.
            dismissAllowingStateLoss();
        }
    };

    public interface LogoutListener {
        void onLogoutConfirmed();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.profile_action_logout_confirmation)
                .setPositiveButton(R.string.general_yes, confirmClickListener)
                .setNegativeButton(R.string.general_no, confirmClickListener)
                .create();
        return alertDialog;
    }
}
