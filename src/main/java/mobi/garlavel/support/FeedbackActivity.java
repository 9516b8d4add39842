/*
 * Lets the user send a support claim with an email, a claim type and a description, through
 * GarlaVelRestRequest.App.feedback. In normal mode the claim is picked from a dialog over
 * mClaimTexts, and the chosen position indexes claimTypes. An intent whose action equals ADS_ISSUE
 * switches to ads mode instead. That mode fixes the claim type, reads ad report entries from the
 * extras, shows a subtype picker and deletes the collected screenshots when the screen finishes.
 * The action stays disabled until updateActionState sees both the inherited authErrorType and
 * claimErrorType at NONE. The static SEND_CALLBACK shows the progress dialog tagged
 * "dialog.progress" while the request runs and calls onFeedbackSent on success.
 */
package mobi.garlavel.support;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArraySet;
import androidx.fragment.app.DialogFragment;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;

import co.milavia.auth.util.AuthHelper;
import co.milavia.bricks.note.controller.NoteController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import mobi.garlavel.R;
import mobi.garlavel.ads.report.AdReportParcelableData;
import mobi.garlavel.ads.report.AdReportSendData;
import mobi.garlavel.fragment.IndeterminateProgressFragment;
import mobi.garlavel.helpers.VersionNameProvider;
import mobi.garlavel.profile.EmailActionActivity;
import mobi.garlavel.rest.retrofit.FailoverGarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.rest.retrofit.RestResponse;
import mobi.garlavel.social.auth.AuthSessionBase;
import mobi.garlavel.social.auth.AuthSessionManager;

public class FeedbackActivity extends EmailActionActivity {

    /**
     * This one value is both the intent action that turns on ads mode and the claim type sent in
     * that mode. onFeedbackSent compares against it to decide on RESULT_OK.
     */
    public static final String ADS_ISSUE = "ads_issue";
    /**
     * The extra key under which the launching intent passes an ArrayList of
     * AdReportParcelableData.
     */
    public static final String ADS_REPORT_DATA = "ADS_REPORT_DATA";
    /**
     * Computed once at class load: manufacturer, model and product joined by single spaces.
     */
    private static final String DEVICE_INFO = Build.MANUFACTURER + " " + Build.MODEL + " " + Build.PRODUCT;
    private static final String OS_VERSION = Build.VERSION.RELEASE;
    /**
     * The platform version name followed by a fixed parenthesised suffix, also fixed at class
     * load.
     */
    private static final String APP_VERSION = VersionNameProvider.getPlatformVersionName() + " (1161501)";
    /**
     * The callback is static and holds no activity; each hook gets the activity as a parameter.
     * Every hook calls the base implementation first. onStart shows the progress dialog, onFinish
     * dismisses it, and a successful response leads to onFeedbackSent.
     */
    private static final GarlaVelRestCallback<Void, FeedbackActivity> SEND_CALLBACK = new FailoverGarlaVelRestCallback<Void, FeedbackActivity>() {

        @Override
        public void onFinish(FeedbackActivity activity) {
            super.onFinish(activity);
            activity.dismissProgress();
        }

        @Override
        public void onStart(FeedbackActivity activity) {
            super.onStart(activity);
            activity.showProgress();
        }

        @Override
        public void onSuccessResponse(FeedbackActivity activity, int statusCode, RestResponse<Void> response) {
            super.onSuccessResponse(activity, statusCode, response);
            activity.onFeedbackSent();
        }
    };

    @BindString(R.string.support_ticket_template_android)
    protected String mSupportTicketTemplateText;
    @BindString(R.string.feedback_type_of_claim_placeholder)
    protected String mTypeOfClaimPlaceHolderText;
    @BindString(R.string.feedback_type_of_claim_ads_issues)
    protected String mTypeOfClaimAdsIssuesText;
    @BindString(R.string.feedback_type_of_ad_issue_placeholder)
    protected String mTypeOfAdIssuePlaceHolder;
    @BindView(R.id.description)
    protected EditText mDescriptionEdit;
    @BindString(R.string.error_email_invalid_format)
    protected String mErrorEmailInvalidFormatText;
    @BindString(R.string.messenger_chat_sharing_popup_submit)
    protected String mActionSendText;
    @BindString(R.string.feed_action_share_work)
    protected String mActionShareWorkText;

    @BindArray(R.array.feedback_claim)
    protected String[] mClaimTexts;
    @BindArray(R.array.feedback_ads_issue_types)
    protected String[] mAdsIssueTypesTexts;

    @BindView(R.id.claim)
    protected TextView mClaimEdit;

    @BindView(R.id.claimSubtypeLayout)
    protected View mSubtypeClaimLayout;
    @BindView(R.id.claimSubtype)
    protected TextView mSubtypeClaimEdit;


    /**
     * The index comes straight from the position tapped in the R.array.feedback_claim dialog. This
     * array must therefore have the same order and length as that resource, or a pick maps to the
     * wrong type or throws.
     */
    protected String[] claimTypes = {
            "technical_difficulties",
            "targeted_abuse",
            "nudity",
            "underage",
            "gore/death",
            "copyright",
            "spam",
            "other",
    };

    /**
     * Indexed by subtypeIndex, which is a position in R.array.feedback_ads_issue_types, so the two
     * must line up entry for entry.
     */
    protected String[] adsSubtypes = {
            "inappropriate_content",
            "auto_redirect_to_store",
            "auto_playing_sound",
            "in_banner_video",
            "annoying_ads",
            "other"
    };

    /**
     * Both indexes start at 0. claimIndex is only read in normal mode, where the action stays
     * disabled until onClaimSelected has set it.
     */
    private int claimIndex;
    private int subtypeIndex;

    /**
     * Specific for ads mode
     */
    private boolean adsMode;
    private String claimType;
    private List<AdReportSendData> adsReportData;
    private Set<File> adScreenshots;
    /**
     * It starts at NULL rather than NONE, so updateActionState keeps the action disabled until a
     * claim is picked or ads mode sets it to NONE.
     */
    AuthHelper.AuthErrorType claimErrorType = AuthHelper.AuthErrorType.NULL;

    private String getClaimType() {
        // In ads mode the stored claimType field is sent; otherwise the dialog index is mapped to
        // its string, for example position 6 gives "spam".
        return adsMode ? claimType : claimTypes[claimIndex];
    }

    private String getFeedbackSubtype() {
        // Normal mode sends no subtype at all.
        return adsMode ? getAdsClaimSubtype() : null;
    }

    private String getAdsClaimSubtype() {
        // Only ADS_ISSUE yields a subtype, read from adsSubtypes at subtypeIndex; any other claim
        // type gives null.
        switch (claimType) {
            default:
                return null;
            case ADS_ISSUE:
                return adsSubtypes[subtypeIndex];
        }
    }

    private String getSessionEmail() {
        AuthSessionBase authSession = AuthSessionManager.getSession();
        // An invalid session gives an empty string, which handleAdsIntent tests with
        // TextUtils.isEmpty. The nick getter below returns null instead.
        return authSession.isValid() ? authSession.getEmail() : "";
    }

    private String getSessionNick() {
        AuthSessionBase authSession = AuthSessionManager.getSession();
        return authSession.isValid() ? authSession.getNick() : null;
    }

    /*
     * Initialisation
     */

    private void setupSubtypeClaim() {
        // Resetting to 0 and showing the first label keeps the visible text and the sent subtype
        // in step before the user opens the dialog.
        subtypeIndex = 0;
        mSubtypeClaimEdit.setText(mAdsIssueTypesTexts[subtypeIndex]);

        // One listener serves both the click path and the focus path.
        DialogInterface.OnClickListener onClickListener = this::onSubtypeSelected;

        mSubtypeClaimEdit.setOnClickListener(v -> onSubtypeClick(onClickListener, v));
        // Gaining focus also opens the dialog, so moving to the field without a tap still brings
        // up the choices.
        mSubtypeClaimEdit.setOnFocusChangeListener((v, hasFocus) -> onSubtypeFocusChange(onClickListener, v, hasFocus));


        // The subtype row is made visible only here, and this method is only reached from
        // handleAdsIntent.
        mSubtypeClaimLayout.setVisibility(View.VISIBLE);
    }

    private void onSubtypeClick(DialogInterface.OnClickListener onClickListener, @SuppressWarnings("unused") View v) {
        showChoiceDialog(mTypeOfAdIssuePlaceHolder, mAdsIssueTypesTexts, onClickListener);
    }

    private void onSubtypeFocusChange(DialogInterface.OnClickListener onClickListener, @SuppressWarnings("unused") View v, boolean hasFocus) {
        if (hasFocus) {
            showChoiceDialog(mTypeOfAdIssuePlaceHolder, mAdsIssueTypesTexts, onClickListener);
        }
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.feedback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Init action
        setActionText(mActionSendText);
        // The action starts disabled; only updateActionState turns it back on.
        setActionEnabled(false);

        setEmailMessage(getEmailMessageRes());

        Intent intent = getIntent();
        // getAction() can be null for a plain launch, so it is checked before contentEquals.
        if (intent.getAction() != null && intent.getAction().contentEquals(ADS_ISSUE)) {
            handleAdsIntent(intent);
        } else {
            // Only normal mode gets a claim picker. In ads mode the claim field is disabled
            // instead.
            DialogInterface.OnClickListener onClaimClickListener = this::onClaimSelected;

            mClaimEdit.setOnClickListener(v -> onClaimClick(onClaimClickListener, v));
            mClaimEdit.setOnFocusChangeListener((v, hasFocus) -> onClaimFocusChange(onClaimClickListener, v, hasFocus));
        }
    }

    private void handleAdsIntent(Intent intent) {
        adsReportData = new ArrayList<>();
        // An ArraySet keeps a screenshot file only once, even when several report entries point at
        // it, so each file is deleted once.
        adScreenshots = new ArraySet<>();

        // Collect report data and the screenshot files attached to it
        for (AdReportParcelableData data : intent.<AdReportParcelableData>getParcelableArrayListExtra(ADS_REPORT_DATA)) {
            AdReportSendData sendData = new AdReportSendData(data);
            adsReportData.add(sendData);
            // Entries without a screenshot are still added to adsReportData and sent. Only the
            // file set skips them.
            if (sendData.getAdScreenshot() != null) {
                adScreenshots.add(sendData.getAdScreenshot());
            }
        }

        // Claim type is fixed in ads mode, so it counts as chosen
        claimErrorType = AuthHelper.AuthErrorType.NONE;
        // Setup ads mode
        adsMode = true;
        claimType = ADS_ISSUE;
        mClaimEdit.setText(mTypeOfClaimAdsIssuesText);
        // Disabling the field stops the claim from being changed away from ADS_ISSUE.
        mClaimEdit.setEnabled(false);
        // Put session email for user comfort
        String email = getSessionEmail();
        if (!TextUtils.isEmpty(email)) {
            mEmailEdit.setText(email);
            // With the email already filled in, focus moves straight to the description.
            mDescriptionEdit.requestFocus();
        }
        // Setup typical report subtype select
        setupSubtypeClaim();
    }

    @Override
    protected void onDestroy() {
        // On a rotation the activity is not finishing and is rebuilt from the same intent, so the
        // files must still exist. They are deleted only on a real exit.
        if (isFinishing() && adsMode) {
            // Screenshots are no longer needed once the screen is closed
            deleteAttachments();
        }
        super.onDestroy();
    }

    @Override
    protected void onContinueClick() {
        // The request starts first, then the keyboard is hidden for whichever view has focus.
        sendFeedback();
        mKeyboardController.hideKeyboard(getCurrentFocus());
    }

    private void onSubtypeSelected(DialogInterface dialog, int which) {
        // which is the tapped position; it becomes both the shown label and the index into
        // adsSubtypes.
        mSubtypeClaimEdit.setText(mAdsIssueTypesTexts[which]);
        subtypeIndex = which;
        updateActionState();
        dialog.dismiss();
    }

    private void onClaimClick(DialogInterface.OnClickListener onClickListener, @SuppressWarnings("unused") View v) {
        showChoiceDialog(mTypeOfClaimPlaceHolderText, mClaimTexts, onClickListener);
    }

    private void onClaimFocusChange(DialogInterface.OnClickListener onClickListener, @SuppressWarnings("unused") View v, boolean hasFocus) {
        if (hasFocus) {
            showChoiceDialog(mTypeOfClaimPlaceHolderText, mClaimTexts, onClickListener);
        }
    }

    private void onClaimSelected(DialogInterface dialog, int which) {
        // The label shown and the index stored come from the same position, so they always match.
        mClaimEdit.setText(mClaimTexts[which]);
        claimIndex = which;
        // A claim type is now chosen
        claimErrorType = AuthHelper.AuthErrorType.NONE;
        updateActionState();
        dialog.dismiss();
    }

    private void sendFeedback() {
        // The "rest.feedback" task tag stops a second request while one is running, for example
        // after a double tap. The progress fragment uses the same tag.
        if (!isRunningTask("rest.feedback")) {
            String email = mEmailEdit.getText().toString();
            String claimType = getClaimType();
            String feedbackSubtype = getFeedbackSubtype();
            String message = mDescriptionEdit.getText().toString();
            String nick = getSessionNick();
            // adsReportData is still null in normal mode, so no ad data is sent there.
            GarlaVelRestRequest.App.feedback(this, "rest.feedback", email, claimType, feedbackSubtype, message, DEVICE_INFO,
                    OS_VERSION, APP_VERSION, nick, adsReportData, SEND_CALLBACK);
        }
    }

    private void showChoiceDialog(String title, String[] items, DialogInterface.OnClickListener onClickListener) {
        // The keyboard is hidden first so it does not cover the list dialog.
        mKeyboardController.hideKeyboard(getCurrentFocus());
        AlertDialog.Builder builder = new AlertDialog.Builder(FeedbackActivity.this);

        builder.setTitle(title);

        // A tap on an item calls the listener with its position. The listeners dismiss the dialog
        // themselves.
        builder.setItems(items, onClickListener);

        AlertDialog alert = builder.create();
        alert.show();
    }

    protected void deleteAttachments() {
        // Clearing the set after the loop makes a second call do nothing. Any failed delete is
        // ignored and leaves that file in place.
        if (adScreenshots != null) {
            for (File screenshot : adScreenshots) {
                //noinspection ResultOfMethodCallIgnored
                screenshot.delete();
            }
            adScreenshots = null;
        }
    }

    protected void dismissProgress() {
        // Finds the dialog by tag, which gives null when none is showing, so the dismiss is
        // guarded.
        DialogFragment dialog = (DialogFragment) getSupportFragmentManager()
                .findFragmentByTag("dialog.progress");
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    protected void onFeedbackSent() {
        NoteController.toasts().showNotification(this, R.string.feedback_message_send_successful);
        // This reads the claimType field, which is set only in ads mode, so only ads reports
        // return RESULT_OK to the caller.
        if (ADS_ISSUE.equals(claimType)) {
            setResult(RESULT_OK);
        }
        finish();
    }

    protected void showProgress() {
        DialogFragment dialog = (DialogFragment) getSupportFragmentManager()
                .findFragmentByTag("dialog.progress");
        // Adding the fragment only when none exists stops dialogs from stacking if onStart fires
        // again. It is given the "rest.feedback" task tag.
        if (dialog == null) {
            IndeterminateProgressFragment.instance(getTaskManager(), new String[]{"rest.feedback"})
                    .show(getSupportFragmentManager(), "dialog.progress");
        }
    }

    @Override
    protected void updateActionState() {
        // Both must be NONE. authErrorType is inherited, and claimErrorType tracks whether a claim
        // is chosen.
        setActionEnabled(authErrorType == AuthHelper.AuthErrorType.NONE
                && claimErrorType == AuthHelper.AuthErrorType.NONE);
    }

    @Override
    protected int getEmailMessageRes() {
        // The resource ID returned here is what onCreate passes to setEmailMessage.
        return R.string.profile_settings_reset_password_dialog_description;
    }
}
