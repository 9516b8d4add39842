/*
 * Shows an alert with the message id given to instance() and a single OK button that reports
 * onRationaleDialogOkClick to the host. The message is kept in the fragment arguments, so the
 * alert can be rebuilt after recreation. PermissionActivity answers the OK by starting the actual
 * permission request.
 */
package mobi.garlavel.permission;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import mobi.garlavel.R;

public class PermissionRationaleDialog extends DialogFragment {
    private static final String ARG_MESSAGE_ID = "arg.message";
    private Callback callback;

    public static PermissionRationaleDialog instance(@StringRes int messageId) {
        PermissionRationaleDialog fragment = new PermissionRationaleDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE_ID, messageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement Callback, callback stays null and OK only closes the
        // dialog without any request being made.
        if (context instanceof Callback) {
            callback = (Callback) context;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        return new AlertDialog.Builder(getContext())
                .setMessage(args.getInt(ARG_MESSAGE_ID))
                .setPositiveButton(R.string.general_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onRationaleDialogOkClick();
                        }
                    }
                })
                .setCancelable(false)
                .create();
    }

    public interface Callback {
        void onRationaleDialogOkClick();
    }
}
