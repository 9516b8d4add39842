/*
 * Shows an alert with the message id given to instance() and two buttons, forwarding OK and the
 * settings button to the host through Callback. The message id travels in the fragment arguments,
 * so onCreateDialog can rebuild the alert after recreation. onCancel also reports
 * onDeniedDialogOkClick, so a cancel ends the same way as pressing OK, which in PermissionActivity
 * finishes the activity.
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

public class PermissionDeniedDialog extends DialogFragment {
    private static final String ARG_MESSAGE_ID = "arg.message";
    private Callback callback;

    public static PermissionDeniedDialog instance(@StringRes int messageId) {
        PermissionDeniedDialog fragment = new PermissionDeniedDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE_ID, messageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement Callback leaves callback null. The button presses and
        // cancel are then ignored, and the dialog just closes.
        if (context instanceof Callback) {
            callback = (Callback) context;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (callback != null) {
            callback.onDeniedDialogOkClick();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The neutral button leads to onDeniedDialogPreferencesClick, which in PermissionActivity
        // opens the app's settings page and finishes. The positive button matches onCancel.
        return new AlertDialog.Builder(getContext())
                .setMessage(args.getInt(ARG_MESSAGE_ID))
                .setPositiveButton(R.string.general_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onDeniedDialogOkClick();
                        }
                    }
                })
                .setNeutralButton(R.string.permission_denied_preferences, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onDeniedDialogPreferencesClick();
                        }
                    }
                })
                .setCancelable(false)
                .create();
    }

    public interface Callback {
        void onDeniedDialogPreferencesClick();
        void onDeniedDialogOkClick();
    }
}
