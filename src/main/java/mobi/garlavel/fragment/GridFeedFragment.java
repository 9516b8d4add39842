/*
 * Base grid feed screen that lays GarlaVel items out in a vertical staggered grid, with the column
 * count taken from a resource; subclasses supply the gallery type. A swipe-to-refresh gesture
 * calls requestRefresh. The feed and refresh error callbacks intercept a forbidden response that
 * carries the stop-word error code and show the stop-word message; any other error goes to the
 * superclass. Clicking an item stores the current feed and the item's index in the menu cache,
 * then opens the gallery at that index. Merged pages pass through the content filter.
 */
package mobi.garlavel.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindInt;

import java.net.HttpURLConnection;
import java.util.List;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.data.orm.ResourceResult;
import mobi.garlavel.data.orm.room.feed.FeedCacheOrmRepository;
import mobi.garlavel.gallery.Gallery;
import mobi.garlavel.gallery.RefreshableFeedFragment;
import mobi.garlavel.gallery.cache.MenuCacheRepository;
import mobi.garlavel.gallery.content.GarlaVelContentFilter;
import mobi.garlavel.gallery.explore.ExploreItemFeedAdapter;
import mobi.garlavel.gallery.explore.ExploreItemFeedHolderResourceHelper;
import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.GarlaVelFeed;

public abstract class GridFeedFragment
        extends RefreshableFeedFragment<GarlaVel, GarlaVelFeed, GarlaVelFeed>
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set by GridFeedFragment_MembersInjector, not by this class.
     */
    @Inject
    protected FeedCacheOrmRepository repository;
    @Inject
    protected MenuCacheRepository mMenuCacheRepository;
    @Inject
    protected GarlaVelContentFilter mGarlaVelContentFilter;
    /**
     * Bound by ButterKnife from R.integer.grid_columns; it is used as the span count and as the
     * width of the loading row.
     */
    @BindInt(R.integer.grid_columns)
    protected int mColumnCount;

    @Override
    protected boolean onFeedErrorResponse(int taskId, int eCode, @Nullable FunCorpRestError error) {
        // Both conditions must hold, status 403 and exactly this error string; then returning true
        // marks the error as handled. A null error or any other code falls through to the
        // superclass.
        if (error != null && error.status == HttpURLConnection.HTTP_FORBIDDEN && TextUtils.equals(error.error, "content_tag_stopword")) {
            setErrorReportText(stopWordString);
            errorHappened();
            return true;
        } else {
            return super.onFeedErrorResponse(taskId, eCode, error);
        }
    }

    @Override
    protected boolean onRefreshErrorResponse(int taskId, @Nullable FunCorpRestError error) {
        // Same stop-word check as the feed error path, applied to refresh failures.
        if (error != null && error.status == HttpURLConnection.HTTP_FORBIDDEN && TextUtils.equals(error.error, "content_tag_stopword")) {
            setErrorReportText(stopWordString);
            errorHappened();
            return true;
        } else {
            return super.onRefreshErrorResponse(taskId, error);
        }
    }

    @Override
    public void onItemClicked(int position) {
        // The adapter position is turned into an item and then looked up in the feed content,
        // because the two indexes can differ; if the item is absent, indexOf gives -1 and that
        // value is passed on.
        GarlaVel item = getFeedAdapter().getFeedItem(position).getItem();
        int pagePosition = getFeed2().getContent().items.indexOf(item);
        // The feed is cached before the gallery starts, since the gallery is opened at
        // pagePosition within this cached feed.
        mMenuCacheRepository.setFeedAndPosition(getFeed2(), pagePosition);
        startActivity(Navigator.navigateToGallery(getContext(), getGalleryType(), pagePosition));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyDarkBackground();
        // Refresh gestures reach onRefresh below, which calls requestRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
        getContentView().setVerticalScrollBarEnabled(false);
    }

    @Override
    protected ExploreItemFeedAdapter<GarlaVel, GarlaVelFeed> onCreateAdapter() {
        return new ExploreItemFeedAdapter<>(this, R.layout.content_staggeredgrid_item, this, new ExploreItemFeedHolderResourceHelper(getContext()));
    }

    @Override
    protected boolean isToolbarVisible() {
        return true;
    }

    @Override
    protected ExploreItemFeedAdapter<GarlaVel, GarlaVelFeed> getFeedAdapter() {
        // The cast relies on the adapter being the one built in onCreateAdapter.
        return (ExploreItemFeedAdapter<GarlaVel, GarlaVelFeed>) super.getFeedAdapter();
    }

    @Override
    protected ResourceResult<List<GarlaVel>> mergeFeeds(@NonNull List<GarlaVel> targetFeed, @Nullable List<GarlaVel> sourceFeed) {
        // The filter combines the existing list with the new, possibly null, page; the result is
        // wrapped in a ResourceResult.
        return new ResourceResult<>(mGarlaVelContentFilter.filterFeedUpdate(targetFeed, sourceFeed));
    }

    /**
     * Overridable, but getLoadingItemSpanSize reads mColumnCount directly; an override changes the
     * grid's columns without changing the loading row width.
     */
    protected int getSpanCount() {
        return mColumnCount;
    }

    @Override
    protected int getLoadingItemSpanSize() {
        // The loading row spans every column.
        return mColumnCount;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // For example, grid_columns of 3 gives three vertical staggered columns.
        return new StaggeredGridLayoutManager(getSpanCount(), StaggeredGridLayoutManager.VERTICAL);
    }

    /**
     * Passed to Navigator when an item is clicked.
     */
    public abstract Gallery.NonMenuType getGalleryType();

    @Override
    public void onRefresh() {
        requestRefresh();
    }
}
