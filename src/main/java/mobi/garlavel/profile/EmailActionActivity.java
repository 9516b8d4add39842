/*
 * An abstract base screen for actions that take an email address: it shows a toolbar, an email
 * field and an action view, and checks the address as it is typed. onCreate sets the layout, binds
 * the views, then wires the field, so each step needs the one before it. The input and focus
 * listeners send each check result to updateEmailState, which stores it in authErrorType and picks
 * the field's message or error state. The action view is enabled only when the stored result is
 * NONE. Subclasses supply the hint text and the click handling.
 */
package mobi.garlavel.profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.milavia.auth.util.AuthHelper;
import co.milavia.bricks.utils.TextInputUtils;

import javax.inject.Inject;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.R;
import mobi.garlavel.app.GarlaVelActivity;
import mobi.garlavel.util.ToolbarUtils;
import mobi.garlavel.view.MultifunctionalEditText;

public abstract class EmailActionActivity extends GarlaVelActivity {

    public static final String EMAIL_RESET_PASSWORD_EXTRA = "mobi.garlavel.profile.EmailActionActivity.EMAIL_RESET_PASSWORD_EXTRA";

    @Inject
    protected KeyboardController mKeyboardController;

    @BindView(R.id.coordinator)
    protected CoordinatorLayout coordinator;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.email)
    protected MultifunctionalEditText mEmailEdit;
    @BindView(R.id.action_view)
    protected TextView actionView;

    /**
     * This holds the last check result. It is shared by the input listeners and updateActionState,
     * and only NONE enables the action.
     */
    protected AuthHelper.AuthErrorType authErrorType = AuthHelper.AuthErrorType.NULL;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before binding, because the binder looks up coordinator, toolbar,
        // email and action_view in it and fails on any that is missing.
        setContentLayout();
        unbinder = ButterKnife.bind(this);

        ToolbarUtils.setToolbar(this, this, toolbar);

        // This uses mEmailEdit, so it must run after the views are bound.
        setupEmailField();

        // FLAG_SECURE keeps this window's contents out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    protected void setContentLayout() {
        setContentView(R.layout.email_action_activity);
    }

    @Override
    protected void onDestroy() {
        // After unbinding, the view fields are null; only setActionEnabled and fillEmailFromIntent
        // check for that, so the other helpers would throw if called after this.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void setActionText(String text) {
        actionView.setText(text);
    }

    protected void setActionEnabled(boolean enabled) {
        if (actionView != null) {
            actionView.setEnabled(enabled);
        }
    }

    protected void fillEmailFromIntent() {
        if (mEmailEdit != null) {
            mEmailEdit.setText(getEmailExtra());
            // This puts the cursor after the prefilled text, so the user can go on typing at the
            // end.
            mEmailEdit.setSelection(mEmailEdit.getText()
                                              .length());
        }
    }

    protected void setupEmailField() {
        InputFilter[] inputFilters = {new TextInputUtils.NoWhitespacesInputFilter()};
        mEmailEdit.setFilters(inputFilters);
        mEmailEdit.addOnInputListener(new MultifunctionalEditText.OnInputListener() {
            @Override
            public void onInputInProgress(Editable s) {
                // While typing, the action is disabled and the message is forced, so no format
                // error shows mid-word; the stored result is written back unchanged.
                setActionEnabled(false);
                updateEmailState(authErrorType, true);
            }

            @Override
            public void onInputEnd(Editable s) {
                // When input ends, the address is checked again without forcing, which sets the
                // action state and can show the error.
                AuthHelper.AuthErrorType errorType = AuthHelper.checkMail(s.toString());
                updateEmailState(errorType, false);
            }
        });

        mEmailEdit.addOnFocusChangeListener((view, hasFocus) -> onEmailFocusChanged(view, hasFocus));
    }

    private void onEmailFocusChanged(View v, boolean hasFocus) {
        AuthHelper.AuthErrorType errorType = AuthHelper.checkMail(mEmailEdit.getText().toString());
        // On a focus change the text is checked again, and the message stays forced while input
        // has not ended.
        updateEmailState(errorType, !mEmailEdit.isInputEnded());
    }

    /**
     * When forceMessageState is false, this also updates the action. NULL, EMPTY and NONE always
     * show the subclass hint. Any other result shows the hint if forced, otherwise the ERROR state
     * with the format error. So a bad address shows the hint while typing and the error once input
     * ends.
     */
    protected void updateEmailState(AuthHelper.AuthErrorType errorType, boolean forceMessageState) {
        this.authErrorType = errorType;
        if (!forceMessageState) {
            updateActionState();
        }
        MultifunctionalEditText.State newState;
        switch (errorType) {
            case NULL:
            case EMPTY:
            case NONE:
                newState = MultifunctionalEditText.State.MESSAGE;
                mEmailEdit.setMessageText(getEmailMessageRes());
                break;

            default:
                if (forceMessageState) {
                    newState = MultifunctionalEditText.State.MESSAGE;
                    mEmailEdit.setMessageText(getEmailMessageRes());
                } else {
                    newState = MultifunctionalEditText.State.ERROR;
                    mEmailEdit.setMessageText(R.string.sign_up_email_format_error);
                }
                break;
        }
        mEmailEdit.setState(newState);
    }

    protected void setEmailMessage(@StringRes int message) {
        mEmailEdit.setMessageText(message);
    }

    protected void updateActionState() {
        // Only NONE enables the action, so an empty field (EMPTY) or one not yet checked (NULL)
        // leaves it disabled.
        setActionEnabled(authErrorType == AuthHelper.AuthErrorType.NONE);
    }

    /**
     * The generated binder calls this from a click listener on action_view.
     */
    @OnClick(R.id.action_view)
    protected abstract void onContinueClick();

    @Nullable
    protected String getEmailExtra() {
        // This is null when the intent has no such extra.
        return getIntent().getStringExtra(EMAIL_RESET_PASSWORD_EXTRA);
    }

    @StringRes
    protected abstract int getEmailMessageRes();

}
