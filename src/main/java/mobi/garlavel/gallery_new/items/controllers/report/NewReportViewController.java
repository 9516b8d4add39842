/*
 * Shows a single report card in the gallery feed: either an error with a retry button or an
 * empty-state message with a random emoji. The report text and type travel in a Bundle built by
 * createArgs and are read back in attach. attach binds the views and renders through
 * updateReportState, and it must come before any refreshReport call; detach releases the bindings.
 * Tapping retry swaps the card for a progress bar and asks the fragment to reload the feed.
 */
package mobi.garlavel.gallery_new.items.controllers.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.milavia.bricks.Assert;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.gallery.adapter.ReportItemType;
import mobi.garlavel.gallery.items.controllers.report.ReportRefresher;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController;
import mobi.garlavel.util.GarlaVelUtils;
import mobi.garlavel.view.UnbinderUtils;
import mobi.garlavel.view.progress.DelayedProgressBar;

public class NewReportViewController extends NewGalleryItemViewController implements ReportRefresher {
    @BindView(R.id.reportText)
    protected TextView emptyView;

    @BindView(R.id.tryAgain)
    protected ImageView tryAgain;

    @BindView(R.id.reportLayout)
    protected View reportLayout;

    @BindView(R.id.progressView)
    protected DelayedProgressBar progressBar;

    @BindView(R.id.reportEmodji)
    protected AppCompatTextView mReportEmodji;

    private static final String ARG_REPORT = "ARG_REPORT";
    private static final String ARG_REPORT_TYPE = "ARG_REPORT_TYPE";

    /**
     * Holds the ButterKnife binding created in attach; it is released and cleared in detach.
     */
    private Unbinder unbinder;
    private String reportMessage;
    private ReportItemType reportType;

    /**
     * The type string is later parsed with ReportItemType.valueOf, so it must be the exact name of
     * a constant. For example, createArgs("Nothing here", "EMPTY") takes the EMPTY branch, while
     * "empty" or null makes attach throw.
     */
    public static Bundle createArgs(String report, String reportType) {
        Bundle args = new Bundle();
        args.putString(ARG_REPORT, report);
        args.putString(ARG_REPORT_TYPE, reportType);
        return args;
    }

    /**
     * Called from attach and refreshReport. It needs bound views and a non-null reportType,
     * because switching on a null enum throws NullPointerException. The progress bar is hidden
     * first, so any re-render replaces a spinner shown by tryAgain with the card.
     */
    private void updateReportState() {
        progressBar.setVisibility(View.GONE);
        switch (reportType) {
            case ERROR:
                mReportEmodji.setVisibility(View.GONE);
                tryAgain.setVisibility(View.VISIBLE);
                break;

            case EMPTY:
                mReportEmodji.setVisibility(View.VISIBLE);
                // A new random emoji is picked on every render, including each refreshReport call.
                mReportEmodji.setText(GarlaVelUtils.getRandomEmoji());
                tryAgain.setVisibility(View.GONE);
                break;

            default:
                Assert.fail("Report type doesn't supported");
        }

        emptyView.setText(reportMessage);
        reportLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gallery_report;
    }

    @Inject
    public NewReportViewController(NewGalleryViewItemEventListener itemEventListener,
                                   NewGalleryFragment fragment,
                                   FragmentActivity activity) {
        super(itemEventListener, fragment, activity);
    }

    @Override
    public void attach(View view) {
        // Views are bound before anything else so the annotated fields are set by the time
        // updateReportState reads them.
        unbinder = ButterKnife.bind(this, view);

        super.attach(view);

        Bundle args = getArgs();
        reportMessage = args.getString(ARG_REPORT);
        reportType = ReportItemType.valueOf(args.getString(ARG_REPORT_TYPE));
        Assert.assertFalse("mReport should be isn't empty", TextUtils.isEmpty(reportMessage));
        updateReportState();
    }

    @Override
    public void detach() {
        // Only the message and the binding are cleared here; reportType keeps its value, and the
        // unbind nulls the view fields.
        UnbinderUtils.unbind(unbinder);
        reportMessage = null;
        unbinder = null;

        super.detach();
    }

    @Override
    public void refreshReport(String report, ReportItemType reportType) {
        // Only valid while attached. After detach the view fields are null, and updateReportState
        // would fail on them.
        reportMessage = report;
        this.reportType = reportType;
        updateReportState();
    }

    @OnClick(R.id.tryAgain)
    protected void tryAgain() {
        reportLayout.setVisibility(View.GONE);
        // A zero delay requests the spinner without waiting.
        progressBar.setVisibilityWithDelay(View.VISIBLE, 0L);

        getFragment().updateFeed(false);
    }
}
