/*
 * Base fragment for feed screens that switches between four display states: a delayed progress
 * bar, the subclass's content (shown or hidden through setContentVisibility), a report view and an
 * error view, both drawn by ReportHelper. ReportHelper is bound to the view in onViewCreated and
 * unbound in onDestroyView, so the show and hide methods are only usable between those two calls.
 * Two flags follow the feed's progress. The failed flag is set by errorHappened and cleared by
 * showContent. The wasUpdated flag is saved and restored under the key STATE_WAS_UPDATED, so it
 * survives recreation while failed starts false again.
 */
package mobi.garlavel.common;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindString;
import butterknife.BindView;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.helpers.ReportHelper;
import mobi.garlavel.main.toolbar.ToolbarFragment;
import mobi.garlavel.util.GarlaVelUtils;
import mobi.garlavel.view.progress.DelayedProgressBar;

public abstract class CommonFeedAdapterComponent extends ToolbarFragment {

    @Inject
    protected ReportHelper mReportHelper;

    @Inject
    FragmentViewStatesHolderImpl mFragmentViewStatesHolderImpl;

    @BindView(R.id.progressView)
    protected DelayedProgressBar progressView;

    /**
     * The report title and both texts are stored here and only pushed to ReportHelper when a
     * report or error is shown, so setters may run before the view exists.
     */
    private String reportTitle;
    private String reportText;
    private String errorReportText;

    /**
     * Hides the error first so report and error are never visible together, then hides progress
     * and content before filling and showing the report.
     */
    protected void showReportView() {
        mReportHelper.hideError();
        progressView.setVisibility(View.GONE);
        setContentVisibility(View.GONE);
        mReportHelper.setReportText(reportTitle, reportText);
        mReportHelper.showReport();
    }

    /**
     * Passes a null title, so the error shows only the error text. Content visibility is left as
     * it was.
     */
    protected void showErrorView() {
        mReportHelper.setReportText(null, errorReportText);
        progressView.setVisibility(View.GONE);
        mReportHelper.showError();
    }

    /**
     * Hides both progress and content, leaving neither on screen until another state method runs.
     */
    protected void hideLoadingAndError() {
        progressView.setVisibility(View.GONE);
        setContentVisibility(View.GONE);
        mReportHelper.hideError();
    }

    private boolean wasUpdated;
    private boolean failed;

    /**
     * Records the failure before notifying the subclass, so onFeedError2 already sees isFailed
     * return true.
     */
    protected void errorHappened() {
        failed = true;
        onFeedError2();
    }

    protected abstract void onFeedError2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a saved bundle wasUpdated keeps its default of false, as on a first launch.
        if (savedInstanceState != null) {
            wasUpdated = savedInstanceState.getBoolean("STATE_WAS_UPDATED");
        }
        mFragmentViewStatesHolderImpl.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Unbinds before super.onDestroyView so ReportHelper drops its view references while they
        // are still valid.
        mReportHelper.unbind();
        super.onDestroyView();
    }

    public void onRetryClicked() {
        // A delay of zero shows the progress bar at once instead of after its usual delay.
        progressView.setVisibilityWithDelay(View.VISIBLE, 0L);
        setContentVisibility(View.GONE);
        mReportHelper.hideError();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("STATE_WAS_UPDATED", wasUpdated);
        mFragmentViewStatesHolderImpl.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The report title is reset to a random emoji on every view creation, overwriting any
        // earlier setReportTitle value.
        setReportTitle(GarlaVelUtils.getRandomEmoji());
        mReportHelper.bind(view);
        // The retry listener only resets the UI to loading; subclasses that override
        // onRetryClicked must start the actual reload.
        mReportHelper.setRetryListener(this::onRetryClicked);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    abstract protected void setContentVisibility(int visibility);

    protected void showProgress() {
        progressView.setVisibility(View.VISIBLE);
        setContentVisibility(View.GONE);
        mReportHelper.hideError();
    }

    /**
     * Clears the failed flag first, so any later isFailed check reports success once content
     * appears.
     */
    protected void showContent() {
        resetFailed();
        mReportHelper.hideError();
        progressView.setVisibility(View.GONE);
        setContentVisibility(View.VISIBLE);
    }

    @BindString(R.string.feed_no_internet_error)
    public String noInternetString;

    @BindString(R.string.feed_tag_stop_word)
    protected String stopWordString;

    protected boolean isWasUpdated() {
        return wasUpdated;
    }

    protected boolean isFailed() {
        return failed;
    }

    protected void resetFailed() {
        failed = false;
    }

    protected void clearWasUpdated() {
        wasUpdated = false;
    }

    protected void setReportTitle(String reportTitle) {
        this.reportTitle = reportTitle;
    }

    protected void setReportText(String reportText) {
        this.reportText = reportText;
    }

    protected void setErrorReportText(String errorReportText) {
        this.errorReportText = errorReportText;
    }

    protected void markWasUpdated() {
        wasUpdated = true;
    }
}
