/*
 * Base fragment for feed screens with pull-to-refresh. It inflates the refreshable grid layout,
 * binds the root and swipe views, and maps the superclass's refresh hooks onto the swipe layout's
 * start and stop calls. Subclasses decide toolbar visibility through isToolbarVisible and may set
 * toolbarTitle before the toolbar decoration is built. An error disables the swipe gesture, and
 * only reset turns it back on.
 */
package mobi.garlavel.gallery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.milavia.bricks.extras.utils.ViewUtils;
import co.milavia.bricks.views.pager.SwipeRefreshLayoutEx;

import mobi.garlavel.R;
import mobi.garlavel.explore2.base.FeedProvider;
import mobi.garlavel.main.toolbar.ToolbarDecoration;
import mobi.garlavel.main.toolbar.ToolbarState;
import mobi.garlavel.rest.content.Feed;

public abstract class RefreshableFeedFragment<D, T extends Feed<D>, FP extends FeedProvider<D>> extends AbstractContentFragment<D, T, FP> {
    @BindView(R.id.rootLayout)
    protected View rootLayout;
    @BindView(R.id.swipe_refresh)
    protected SwipeRefreshLayoutEx swipeRefreshLayout;

    /**
     * Optional; when null or empty, getDefaultToolbarDecoration keeps whatever title the
     * superclass builder already has.
     */
    protected String toolbarTitle;

    protected abstract boolean isToolbarVisible();

    @Override
    public ToolbarDecoration.Builder getDefaultToolbarDecoration() {
        ToolbarDecoration.Builder builder = super.getDefaultToolbarDecoration();
        if (!TextUtils.isEmpty(toolbarTitle)) {
            builder.title(toolbarTitle);
        }
        // The back state is applied whether or not a title was set.
        builder.state(ToolbarState.BACK);
        return builder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.refreshable_content_grid, container, false);
        // The @BindView fields stay null until this runs, so every method below that touches
        // rootLayout or swipeRefreshLayout depends on onCreateView having completed first.
        unbinder = ButterKnife.bind(this, result);
        return result;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the insets are reapplied each time the fragment becomes visible
        // again, not only once after creation.
        ViewUtils.applyFitWindowAndInsets(rootLayout);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Context.getColor resolves the colour, which needs the fragment to be attached; a
        // detached fragment would make getContext() return null here.
        swipeRefreshLayout.setColorSchemeColors(getContext().getColor(R.color.accent));
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(getContext().getColor(R.color.primary));
        // toolbar is an inherited view; its visibility is fixed once per view creation from the
        // subclass's answer.
        if (isToolbarVisible()) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
        }

    }

    @Override
    public void reset() {
        super.reset();
        // Runs after the superclass reset, so pull-to-refresh is usable again once content state
        // is cleared.
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void errorHappened() {
        super.errorHappened();
        // Blocks the pull gesture while the error state is shown.
        swipeRefreshLayout.setEnabled(false);
    }

    /**
     * Overrides the layout's background on the bound root view, so it must only be called after
     * onCreateView.
     */
    protected void applyDarkBackground() {
        rootLayout.setBackgroundResource(R.color.darkBlue);
    }

    @Override
    protected void onAfterRefresh() {
        // Ends the spinner once a refresh finishes, whether started by the user's pull or by
        // showRefreshProgress.
        swipeRefreshLayout.stopRefresh();
    }

    @Override
    protected void onHidden() {
        // Stops any running spinner when the fragment is hidden, so it is not left animating off
        // screen.
        swipeRefreshLayout.stopRefresh();
    }

    @Override
    protected void showRefreshProgress() {
        swipeRefreshLayout.startRefresh();
    }
}
