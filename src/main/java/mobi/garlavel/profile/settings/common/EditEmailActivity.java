/*
 * Screen for changing the account email. The continue action checks the typed address, rejects one
 * equal to the email passed in, then disables itself and sends an email update request tagged
 * "dialog.change_email". The callback re-enables the action; on success it stores the address in
 * the session and finishes with RESULT_OK and the address under "changed_email", and a 403 shows
 * an already-in-use message. Back press cancels requests under that tag.
 */
package mobi.garlavel.profile.settings.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import co.milavia.bricks.note.controller.NoteController;

import java.net.HttpURLConnection;

import mobi.garlavel.R;
import mobi.garlavel.profile.EmailActionActivity;
import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.retrofit.FailoverGarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.rest.retrofit.RestResponse;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.util.GarlaVelUtils;

public class EditEmailActivity extends EmailActionActivity {

    private String currentEmail;

    @Override
    protected int getEmailMessageRes() {
        return R.string.profile_settings_change_email_hint;
    }

    @Override
    protected boolean handleBackPress() {
        // Uses the same tag as the request sent in onContinueClick, so an in-flight change is
        // cancelled when the user backs out.
        getTaskManager().cancelTasks("dialog.change_email");
        return super.handleBackPress();
    }

    @Override
    protected void onContinueClick() {
        String email = mEmailEdit.getText().toString();
        if (!GarlaVelUtils.isValidEmail(email)) {
            NoteController.snacks().showNotification(coordinator, R.string.profile_settings_set_email_wrong_format_error);
        } else if (email.equals(currentEmail)) {
            NoteController.snacks().showNotification(coordinator, R.string.profile_settings_set_email_same_error_android);
        } else {
            // Disabled so repeated taps cannot send duplicate requests; only the callback turns it
            // back on.
            setActionEnabled(false);
            GarlaVelRestRequest.Account.emailPutRequest(this, "dialog.change_email", email, new EmailChangeCallback(email));
        }
    }

    private void finishWithChangedEmail(String email) {
        AuthSessionManager.getSession().setEmail(email);
        Intent intent = new Intent();
        intent.putExtra("changed_email", email);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentEmail = getEmailExtra();
        setEmailMessage(getEmailMessageRes());
        setActionText(getString(R.string.general_save));
    }

    /**
     * Being static, the callback holds no reference to the activity; the activity arrives as the
     * object argument of each callback method.
     */
    private static final class EmailChangeCallback extends FailoverGarlaVelRestCallback<Void, EditEmailActivity> {

        private String email;

        private EmailChangeCallback(String email) {
            this.email = email;
        }

        @Override
        public void onErrorResponse(EditEmailActivity object, int status, @Nullable FunCorpRestError errorObject) {
            // A 403 is shown as the address already being in use; every other error status goes to
            // the parent's handling.
            if (status == HttpURLConnection.HTTP_FORBIDDEN) {
                NoteController.snacks().showNotification(object.coordinator, R.string.profile_settings_set_email_already_use_error_android, NoteController.NtType.DATA_ERROR);
            } else {
                super.onErrorResponse(object, status, errorObject);
            }
            object.setActionEnabled(true);
        }

        @Override
        public void onSuccessResponse(EditEmailActivity object, int status, RestResponse<Void> restResponse) {
            // The action is re-enabled before the result is set and the activity finishes.
            super.onSuccessResponse(object, status, restResponse);
            object.setActionEnabled(true);
            object.finishWithChangedEmail(email);
        }
    }

}
