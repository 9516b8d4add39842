/*
 * Base fragment for a single sharing target, typed by the kind of ShareContent it sends. A caller
 * passes content to share(), which stores it and then runs the subclass's startSharing(). The
 * subclass reports the outcome through showSuccess, showError, showDefaultError or
 * showExceptionError; each of these first closes the loading dialog and then notifies the
 * activity's SharingResultProxy. The content is saved and restored under a single bundle key, and
 * a cancelable progress dialog in the child fragment manager routes a user cancel to cancelShare.
 */
package mobi.garlavel.social.share;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import mobi.garlavel.R;
import mobi.garlavel.app.GarlaVelApplication;
import mobi.garlavel.di.Injector;
import mobi.garlavel.fragment.IndeterminateProgressFragment;
import mobi.garlavel.main.toolbar.ToolbarFragment;

public abstract class ShareFragment<S extends ShareContent> extends ToolbarFragment {

    protected S content;

    /**
     * Fetched from the activity component in onCreate, so the result and cancel methods below must
     * run only after onCreate.
     */
    @Nullable
    SharingResultProxy sharingResultProxy;

    /**
     * Must be shown through the parent's child fragment manager, as showLoadingDialog does,
     * because onCancel casts getParentFragment() to ShareFragment.
     */
    public static final class ShareProgressFragment extends IndeterminateProgressFragment {
        @Override
        public void onCancel(DialogInterface dialog) {
            ((ShareFragment) getParentFragment()).cancelShare();
            super.onCancel(dialog);
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        sharingResultProxy = Injector.getActivityComponent(getActivity()).getSharingResultProxy();
        // This bundle is the saved state, which is null on first creation, so content stays null
        // until share() sets it.
        if (arguments != null) {
            content = arguments.getParcelable("STATE_SHARING_CONTENT");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads, so content set by share() survives recreation of
        // the fragment.
        outState.putParcelable("STATE_SHARING_CONTENT", content);
    }

    protected String buildErrorMessage(Throwable t) {
        Resources res = GarlaVelApplication.instance.getResources();
        String message = null;
        // Returns null when there is no throwable or its message is empty, which makes showError
        // pick a fallback. Otherwise a message such as "Timeout" becomes "Timeout " followed by
        // the contact-fail string.
        if (t != null && !TextUtils.isEmpty(t.getMessage())) {
            message = t.getMessage() + " " + res.getString(R.string.social_nets_error_contact_fail);
        }
        return message;
    }

    public void share(S content) {
        this.content = content;
        startSharing();
    }

    protected abstract void startSharing();

    /**
     * Subclasses that override this must call super.
     */
    @CallSuper
    protected String getMimeType() {
        return "text/plain";
    }

    public void showLoadingDialog() {
        FragmentManager fm = getChildFragmentManager();
        ShareProgressFragment dialogFragment = (ShareProgressFragment) fm.findFragmentByTag("dialog.loading");
        // Reusing the dialog already shown under this tag keeps repeated calls from stacking
        // dialogs.
        if (null == dialogFragment) {
            dialogFragment = new ShareProgressFragment();
            dialogFragment.show(getChildFragmentManager(), "dialog.loading");
        }
        // Runs the show transaction now, so a hideLoadingDialog call made right after can find the
        // dialog by its tag.
        fm.executePendingTransactions();
    }

    protected void hideLoadingDialog() {
        DialogFragment dialogFragment = (DialogFragment) getChildFragmentManager().findFragmentByTag("dialog.loading");
        if (null != dialogFragment) {
            // Allows dismissing after the state is saved, when a plain dismiss would throw.
            dialogFragment.dismissAllowingStateLoss();
        }
    }

    protected abstract String getNetworkName();

    protected void cancelShare() {
        hideLoadingDialog();
        sharingResultProxy.onShareCancelled();
    }

    protected void showError(String message) {
        hideLoadingDialog();
        // For an empty or null message: if getNetworkName() is empty, the generic text is used;
        // otherwise the detailed text with the network name filled in.
        if (TextUtils.isEmpty(message)) {
            Resources res = GarlaVelApplication.instance.getResources();
            if (TextUtils.isEmpty(getNetworkName())) {
                message = res.getString(R.string.social_nets_error_contact_fail);
            } else {
                message = res.getString(R.string.social_nets_error_detailed_contact_fail, getNetworkName());
            }
        }
        sharingResultProxy.onShareError(message);
    }

    protected void showDefaultError() {
        showError(null);
    }

    protected void showExceptionError(Throwable throwable) {
        showError(buildErrorMessage(throwable));
    }

    protected void showSuccess() {
        hideLoadingDialog();
        sharingResultProxy.onShareSuccess();
    }
}
