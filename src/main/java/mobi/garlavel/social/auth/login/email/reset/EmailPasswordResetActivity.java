/*
 * Asks the server for a password reset for the address in the inherited email field, then shows a
 * notification and closes the screen once the request succeeds. onCreate fills the field, the
 * message and the button text, and it records which screen opened this one. Both the continue
 * button and the reset-confirmed listener lead to one method. That method logs an analytics event
 * and sends the request. The success callback then receives this activity as its target.
 */
package mobi.garlavel.social.auth.login.email.reset;

import android.os.Bundle;

import co.milavia.bricks.note.controller.NoteController;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.profile.EmailActionActivity;
import mobi.garlavel.profile.settings.common.analytics.PasswordResetAnalyticsManager;
import mobi.garlavel.profile.settings.vanilla.ResetPasswordFragment;
import mobi.garlavel.rest.retrofit.FailoverGarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.rest.retrofit.RestResponse;

public class EmailPasswordResetActivity extends EmailActionActivity implements ResetPasswordFragment.ResetPasswordListener {

    @Inject
    PasswordResetAnalyticsManager passwordResetAnalyticsManager;

    /**
     * Sent to analytics with each reset tap. onCreate replaces it with the intent extra, and
     * getStringExtra returns null when that extra is missing, so the empty default does not
     * survive onCreate.
     */
    private String settingsOpeningFrom = "";

    /**
     * Only the success path is overridden, and other outcomes go to the base callback. Calling
     * super first keeps the base success handling, and then the toast uses the application context
     * before finish closes the screen.
     */
    private final GarlaVelRestCallback<Void, EmailPasswordResetActivity> resetPasswordCallback = new FailoverGarlaVelRestCallback<Void, EmailPasswordResetActivity>() {
        @Override
        public void onSuccessResponse(EmailPasswordResetActivity target, int code, RestResponse<Void> response) {
            super.onSuccessResponse(target, code, response);
            NoteController.toasts().showNotification(target.getApplicationContext(), R.string.profile_settings_reset_password_notification);
            target.finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fillEmailFromIntent();
        setEmailMessage(getEmailMessageRes());
        settingsOpeningFrom = getIntent().getStringExtra("SETTINGS_OPENING_FROM_EXTRA");
        setActionText(getString(R.string.profile_settings_reset_password_btn));
    }

    @Override
    public void onResetPasswordConfirmed() {
        // The first argument is always empty here, and the second is whatever onCreate read from
        // the intent.
        passwordResetAnalyticsManager.trackPasswordResetTapped("", settingsOpeningFrom);
        GarlaVelRestRequest.Account.passwordChangeRequest(this, "reset_password", mEmailEdit.getText().toString(), resetPasswordCallback);
    }

    @Override
    protected void onContinueClick() {
        // The continue button and the listener callback share this single path, so a change to the
        // request covers both.
        onResetPasswordConfirmed();
    }

    @Override
    protected int getEmailMessageRes() {
        return R.string.profile_settings_reset_password_dialog_description;
    }
}
