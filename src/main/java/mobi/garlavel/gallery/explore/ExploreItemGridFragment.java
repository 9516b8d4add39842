/*
 * Base grid screen for one explore item's feed. It shows a staggered grid with pull-to-refresh, a
 * back-arrow toolbar and an optional header gap. onCreate reads the header height and
 * ExploreItemParams from the fragment arguments. onViewCreated then sizes the header, report
 * layout and refresh spinner from that height. onViewReady loads the first page, and onRefresh
 * reloads. A 403 with the content-tag stop-word error, on either a page load or a refresh, is
 * turned into the stop-word report instead of the generic error path. The menu controller is
 * attached to the toolbar when it appears and detached in onDestroyView.
 */
package mobi.garlavel.gallery.explore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindInt;
import butterknife.BindView;

import java.net.HttpURLConnection;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.data.orm.room.feed.FeedCacheOrmRepository;
import mobi.garlavel.di.Injector;
import mobi.garlavel.explore2.base.FeedProvider;
import mobi.garlavel.gallery.RefreshableFeedFragment;
import mobi.garlavel.gallery.cache.MenuCacheRepository;
import mobi.garlavel.gallery.content.GarlaVelContentFilter;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.main.menu.regular.MenuController;
import mobi.garlavel.main.toolbar.ToolbarDecoration;
import mobi.garlavel.main.toolbar.ToolbarState;
import mobi.garlavel.rest.content.Feed;
import mobi.garlavel.rest.content.FunCorpRestError;

/**
 * Base fragment class for displaying explore item content in a grid with pull-to-refresh support.
 * Never use this class directly, inherit from it and pass the corresponding {@link ExploreItemParams}
 * in the fragment arguments.
 */
public abstract class ExploreItemGridFragment<D, T extends ExploreItemParams, F extends Feed<D>, FP extends FeedProvider<D>> extends RefreshableFeedFragment<D, F, FP> implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Argument key for the header height in pixels. When it is missing it reads as -1, and no
     * header is added.
     */
    public static final String ARG_HEIGHT = "ARG_HEIGHT";

    @Inject
    protected FeedCacheOrmRepository feedCacheRepository;
    @Inject
    protected MenuCacheRepository menuCacheRepository;
    @Inject
    protected GarlaVelContentFilter contentFilter;

    /**
     * Replaced in onCreate when the host is a MenuActivity. If the host is not one, the injected
     * value, possibly null, is kept, which is why it is null-checked later.
     */
    @Inject
    MenuController menuController;

    @BindView(R.id.content_layout)
    protected View contentLayout;

    @BindInt(R.integer.grid_columns)
    protected int mColumnCount;

    protected T params;
    private int headerHeight;

    /**
     * Resolves the theme's actionBarSize attribute and converts it to pixels with the current
     * display metrics. The fragment must be attached, since it uses getActivity and getResources.
     */
    protected int getActionBarSize() {
        TypedValue typedValue = new TypedValue();
        getActivity().getTheme().resolveAttribute(R.attr.actionBarSize, typedValue, true);
        return (int) typedValue.getDimension(getResources().getDisplayMetrics());
    }

    protected abstract String getScreenTitle();

    protected abstract String getQuery();

    @Override
    protected int getColumnCount() {
        return mColumnCount;
    }

    @Override
    protected String getRequestTaskName() {
        return "source.meme";
    }

    @Override
    public ToolbarDecoration.Builder getDefaultToolbarDecoration() {
        return super.getDefaultToolbarDecoration()
                .navIconRes(R.drawable.arrow_back)
                .state(ToolbarState.BACK);
    }

    protected boolean handleStopWordError(@Nullable FunCorpRestError error) {
        // Matches only when all three hold: a non-null error, HTTP 403, and the error code
        // content_tag_stopword. Returning true tells the caller the error is fully handled.
        if (error != null && error.status == HttpURLConnection.HTTP_FORBIDDEN && TextUtils.equals(error.error, "content_tag_stopword")) {
            setErrorReportText(stopWordString);
            errorHappened();
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // A vertical staggered grid with getColumnCount() columns, from the grid_columns integer
        // resource. Gap handling is off, so items are not moved to fill gaps after scrolling.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(getColumnCount(), StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        return layoutManager;
    }

    @Override
    protected boolean onFeedErrorResponse(int position, int httpStatus, @Nullable FunCorpRestError error) {
        if (handleStopWordError(error)) {
            return true;
        } else {
            return super.onFeedErrorResponse(position, httpStatus, error);
        }
    }

    @Override
    protected boolean onRefreshErrorResponse(int httpStatus, @Nullable FunCorpRestError error) {
        if (handleStopWordError(error)) {
            return true;
        } else {
            return super.onRefreshErrorResponse(httpStatus, error);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with request code 0 and RESULT_OK is passed on as the host activity's own
        // result, and the activity is closed. The base handler still runs afterwards.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            Activity activity = getActivity();
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(
            @Nullable final Bundle savedInstanceState
    ) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof MenuActivity) {
            // Takes the menu controller from the activity component, so it is the one the host
            // activity uses.
            menuController = Injector.getActivityComponent(getActivity()).getMenuController();
        }
        setHasOptionsMenu(false);

        // The arguments must not be null here. A subclass or the caller must supply them, with
        // ExploreItemParams under the "ExploreItemParams" key.
        Bundle arguments = getArguments();
        headerHeight = arguments.getInt(ARG_HEIGHT, -1);
        params = arguments.getParcelable("ExploreItemParams");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (menuController != null) {
            menuController.detachToolbarController(toolbarController);
        }
    }

    @Override
    public void onViewCreated(
            final View view,
            @Nullable final Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);

        applyDarkBackground();

        setReportText(getQuery());

        getToolbarActionBar().setTitle(getScreenTitle());

        // Example: a headerHeight of 200 px with a 56 px action bar moves the report layout down
        // 100 px. The refresh spinner stops at 256 px, and a 200 px loading view becomes the
        // adapter header. A zero or default -1 height skips all three.
        if (headerHeight > 0) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mReportHelper.getReportLayout().getLayoutParams();
            layoutParams.topMargin = headerHeight / 2;
            swipeRefreshLayout.setProgressViewEndTarget(false, headerHeight + getActionBarSize());
            getFeedAdapter().setHeader(createLoadingView(headerHeight));
        }

        // The listener is set last, after any header setup, so a refresh cannot start before the
        // layout is adjusted.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onViewReady() {
        // Always starts loading from position 0, the first page.
        requestFeed(0);
    }

    @Override
    protected void onToolbarAttached() {
        super.onToolbarAttached();
        // The menu controller is tied only when both it and a toolbar exist. onDestroyView
        // detaches it the same way.
        if (menuController != null && toolbarController.getToolbar() != null) {
            menuController.tieToolbarController(toolbarController);
        }
    }

    @Override
    protected ExploreItemFeedAdapter<D, F> onCreateAdapter() {
        // Every row uses the staggered-grid item layout. The fragment itself is the click
        // listener, and each adapter gets a fresh resource helper built from the current context.
        return new ExploreItemFeedAdapter<>(this, R.layout.content_staggeredgrid_item, this, new ExploreItemFeedHolderResourceHelper(getContext()));
    }

    @Override
    protected boolean isToolbarVisible() {
        return true;
    }

    @Override
    protected void applyDarkBackground() {
        rootLayout.setBackgroundColor(getResources().getColor(R.color.darkBlue));
    }

    @Override
    protected ExploreItemFeedAdapter<D, F> getFeedAdapter() {
        //noinspection unchecked
        return (ExploreItemFeedAdapter<D, F>) super.getFeedAdapter();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh gesture maps straight to the base refresh request; no local state is
        // reset here.
        requestRefresh();
    }
}
