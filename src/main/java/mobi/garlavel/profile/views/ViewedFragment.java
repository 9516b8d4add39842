/*
 * The grid of viewed content is filled from two sources: the local cache as soon as the view is
 * ready, and then pages that the view model loads under a task name and hands back to the base
 * fragment's callback through a LiveData bridge. Each new page is combined with the previous list
 * by the content filter. When the fragment pauses, the current feed is written back under the same
 * key it was read from, so the cache holds whatever was last on screen. A change of profile asks
 * the base fragment to refresh.
 */
package mobi.garlavel.profile.views;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.data.orm.ResourceResult;
import mobi.garlavel.data.orm.room.feed.FeedCacheOrmRepository;
import mobi.garlavel.gallery.AbstractContentFragment;
import mobi.garlavel.gallery.MonoGalleryIntentInfo;
import mobi.garlavel.gallery.content.GarlaVelContentFilter;
import mobi.garlavel.gallery.explore.ExploreItemFeedAdapter;
import mobi.garlavel.gallery.explore.ExploreItemFeedHolderResourceHelper;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.gallery.state.GarlaVelFeedCache;
import mobi.garlavel.profile.ProfileProvider;
import mobi.garlavel.profile.fragments.ProfileFeedGridFragment;
import mobi.garlavel.profile.views.model.ViewsViewModel;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.util.livedata.LiveDataSubscriberBridge;

/**
 * Profile tab with the content the user has viewed (the "reads" feed). The loaded feed is cached
 * locally under this fragment's persistent id.
 */
public class ViewedFragment extends ProfileFeedGridFragment<GarlaVel, GarlaVelFeed, GarlaVelFeed> {

    /**
     * getRequestTaskName returns this tag, and the view model keys its request and its LiveData by
     * it.
     */
    private static final String VIEWED_TAG = "VIEWED_TAG";

    @Inject
    ProfileProvider profileProvider;
    @Inject
    GarlaVelContentFilter garlaVelContentFilter;
    @Inject
    ViewsViewModel viewModel;
    @Inject
    FeedCacheOrmRepository ormRepository;
    @Inject
    RecommendedFeedCriterion recommendedFeedCriterion;

    @Override
    protected ExploreItemFeedAdapter<GarlaVel, GarlaVelFeed> onCreateAdapter() {
        // Items use the staggered grid item layout, which matches the StaggeredGridLayoutManager
        // from createLayoutManager.
        return new ExploreItemFeedAdapter<>(this, R.layout.content_staggeredgrid_item, this, new ExploreItemFeedHolderResourceHelper(getContext()));
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        // The base fragment shows this note when the viewed feed has no items.
        setReportText(getString(R.string.profile_viewed_empty));
    }

    /**
     * Opens the clicked content alone; the viewed feed has no gallery of its own.
     */
    @Override
    public void onItemClicked(int position) {
        // The adapter item wraps the content at that position, and getItem unwraps it.
        GarlaVel content = getFeedAdapter().getFeedItem(position).getItem();
        startActivity(Navigator.navigateToMonoGallery(getContext(), new MonoGalleryIntentInfo(content.id, 1)));
    }

    @Override
    protected void onViewReady() {
        // The persistent id is written as a decimal string and used as the cache key, the same key
        // onPauseCleanup saves under; for example, id 42 is read and written as "42".
        ResourceResult<GarlaVelFeedCache> resourceResult = ormRepository.fetchData(Long.toString(getPersistentId()));
        // When nothing is cached, the adapter is left untouched.
        if (resourceResult.hasData()) {
            // Only the feed inside the cached wrapper is used; the second value stored with it is
            // not read here.
            getFeedAdapter().update(resourceResult.getResult().getFeed());
        }
    }

    @Override
    protected void onPauseCleanup() {
        // If no feed has been loaded yet, nothing is saved, so any earlier cache entry stays as it
        // was.
        if (getFeed2() != null) {
            ormRepository.saveDataAsync(new GarlaVelFeedCache(getFeed2(), 0), Long.toString(getPersistentId()));
        }
    }

    @Override
    protected ResourceResult<List<GarlaVel>> mergeFeeds(@NonNull List<GarlaVel> feed, @Nullable List<GarlaVel> previousFeed) {
        // The content filter decides how the new page combines with the previous list, which is
        // null on a first load; the result is wrapped for the base fragment.
        return new ResourceResult<>(garlaVelContentFilter.filterFeedUpdate(feed, previousFeed));
    }

    @Override
    public boolean isRunningTask(String tag) {
        // A task counts as running while the LiveData for its tag holds a LOADING resource; a tag
        // that has never loaded has no value and reads as not running.
        return viewModel.isLoading(tag);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected <K extends AbstractContentFragment<GarlaVel, GarlaVelFeed, GarlaVelFeed>> boolean startFeedRequest(String prev, String next, String taskName, GarlaVelRestCallback<GarlaVelFeed, K> callback) {
        // The bridge pairs this fragment with the callback, so each resource the LiveData emits
        // reaches the callback.
        LiveDataSubscriberBridge<GarlaVelFeed, K> bridge = new LiveDataSubscriberBridge<>((K) this, callback);
        // The load starts before the observer is attached. LiveData delivers its latest value on
        // observe, so whatever the load has already posted is not lost.
        viewModel.loadViewsFeed(taskName, prev, next);
        // Because it observes with the view's lifecycle, delivery stops when the view is
        // destroyed, and a recreated view observes again.
        bridge.observe(getViewLifecycleOwner(), viewModel.getViewsFeed(taskName));
        // The request is always reported as started.
        return true;
    }

    @Override
    protected String getRequestTaskName() {
        return VIEWED_TAG;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // The column count comes from an integer resource, so it can differ by device
        // configuration.
        return new StaggeredGridLayoutManager(getResources().getInteger(R.integer.grid_columns_profile), StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public void onProfileChanged(User profile) {
        // The profile argument is not read; any change simply reloads the viewed feed.
        requestRefresh();
    }
}
