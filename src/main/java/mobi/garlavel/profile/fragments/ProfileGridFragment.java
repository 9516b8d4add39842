/*
 * Pages are requested with GarlaVelRestRequest.Timelines.getUser for the profile uid, and new
 * pages are merged through GarlaVelContentFilter. On pause the feed and first visible position are
 * saved asynchronously in FeedCacheOrmRepository under uid plus persistent id; onViewReady reads
 * that key back, fills the adapter and scrolls to the saved position. A click opens scheduling
 * settings for delayed content, or stores the feed and position in MenuCacheRepository and opens
 * the user gallery through the navigation proxy. Other users' profiles get a loading header; on
 * the user's own profile the report view is hidden.
 */
package mobi.garlavel.profile.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindDimen;
import butterknife.BindInt;
import butterknife.BindString;

import co.milavia.bricks.Assert;
import co.milavia.bricks.extras.utils.ViewUtils;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.data.orm.ResourceResult;
import mobi.garlavel.data.orm.room.feed.FeedCacheOrmRepository;
import mobi.garlavel.gallery.AbstractContentFragment;
import mobi.garlavel.gallery.Gallery;
import mobi.garlavel.gallery.cache.MenuCacheRepository;
import mobi.garlavel.gallery.content.GarlaVelContentFilter;
import mobi.garlavel.gallery.explore.ExploreItemFeedHolderResourceHelper;
import mobi.garlavel.gallery.state.GarlaVelFeedCache;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.profile.schedule.ScheduleContentIntentFactory;
import mobi.garlavel.profile.utils.UserBanUtils;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.util.GarlaVelUtils;
import mobi.garlavel.view.sliding.RecyclerViewPositionUtils;

/**
 * Staggered grid of the profile user's GarlaVel items, cached per user between pauses.
 */
public class ProfileGridFragment extends ProfileFeedGridFragment<GarlaVel, GarlaVelFeed, GarlaVelFeed> {

    @BindString(R.string.profile_no_memes)
    String mNoMemesString;
    @BindInt(R.integer.grid_columns_profile)
    int mProfileGridColumsCount;
    /**
     * Padding handed to the loading header that only other users' profiles get.
     */
    @BindDimen(R.dimen.profile_bottom_padding_of_subscribe_button)
    int mOtherProfileSubscribeButtonPadding;
    @Inject
    protected FeedCacheOrmRepository mRepository;
    @Inject
    protected GarlaVelContentFilter mGarlaVelContentFilter;
    @Inject
    Lazy<ScheduleContentIntentFactory> mScheduleContentSettingsIntentFactory;
    /**
     * The click handler uses this field and mNavigationControllerProxy, not the base class fields.
     */
    @Inject
    MenuCacheRepository mMenuCacheRepository;
    @Inject
    NavigationControllerProxy mNavigationControllerProxy;

    @Override
    protected ProfileAdapter onCreateAdapter() {
        // The legacy-feed flag is passed as a value computed now, so the adapter keeps the choice
        // made at creation.
        return new ProfileAdapter(this,
                R.layout.content_staggeredgrid_item,
                this,
                new ExploreItemFeedHolderResourceHelper(getContext()),
                profileProvider, shouldShowLegacyFeed());
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(getColumnCount(),
                RecyclerView.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items to close gaps between
        // columns.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        return staggeredGridLayoutManager;
    }

    /**
     * Uses the base class isFeedEmpty2, not isFeedEmpty from ProfileFeedGridFragment.
     */
    public boolean contentIsEmpty() {
        return isFeedEmpty2();
    }

    @Override
    public void onItemClicked(int adapterPosition) {
        User user = getProfile();

        GarlaVel garlaVel = getFeedAdapter().getFeedItem(adapterPosition).getItem();
        // Delayed content opens the scheduling screen; if the factory returns null, the click
        // falls through to normal gallery navigation.
        if (GarlaVelUtils.isContentDelayed(garlaVel)) {
            Intent intent =
                    mScheduleContentSettingsIntentFactory.get().create(garlaVel, UserBanUtils.getContentCreationBanTime(getProfile()));
            if (intent != null) {
                startActivity(intent);
                return;
            }
        }

        GarlaVelFeed feed = getFeed2();
        // indexOf uses equality and gives -1 when the item is not in the feed content; that value
        // is passed on unchanged.
        int feedPosition = feed.getContent().items.indexOf(garlaVel);

        // With no repository, Assert.fail is called and the gallery is not given the cached feed.
        if (mMenuCacheRepository != null) {
            mMenuCacheRepository.setFeedAndPosition(feed, feedPosition);
        } else {
            Assert.fail("mMenuCacheRepository should not be null in an attached fragment");
        }
        Intent intent =
                Navigator.navigateToUserGallery(getContext(), Gallery.NonMenuType.TYPE_USER, user.getUid(), user.getNick(), feedPosition);
        intent.putExtra("arg.start.as.child", true);
        mNavigationControllerProxy.processStartIntent(intent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Child views do not save or restore their own state; the scroll position comes from the
        // repository cache in onViewReady.
        ViewUtils.setChildSaveStateEnabled((ViewGroup) view, false);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Set after super restores state so the empty-feed message is always this one.
        setReportText(mNoMemesString);
        // The loading header is added only on other users' profiles. The uid comparison is
        // null-safe.
        if (!TextUtils.equals(getProfile().getUid(), AuthSessionManager.getSession().getUid())) {
            getFeedAdapter().setHeader(createLoadingView(mOtherProfileSubscribeButtonPadding));
        }
    }

    @Override
    protected void onViewReady() {
        ResourceResult<GarlaVelFeedCache> resourceResult =
                mRepository.fetchData(getProfile().getUid() + getPersistentId());
        if (resourceResult.hasData()) {
            getFeedAdapter().update(resourceResult.getResult().getFeed());

            int viewTypePosition = resourceResult.getResult().getCachedPosition();
            // A cached position of NO_POSITION leaves the list at the top.
            if (viewTypePosition != RecyclerView.NO_POSITION) {
                scrollImmediately(viewTypePosition);
            }
        }
    }

    @Override
    protected void onPauseCleanup() {
        GarlaVelFeed feed = getFeed2();
        // If the repository or feed is null nothing is saved, and data cached at an earlier pause
        // stays.
        if (mRepository != null && feed != null) {
            mRepository.saveDataAsync(
                    new GarlaVelFeedCache(feed, RecyclerViewPositionUtils.findFirstVisibleItemPosition(contentView)),
                    getProfile().getUid() + getPersistentId());
        }
    }

    @Override
    protected boolean shouldLoadOnShow() {
        // Blocked profiles do not load content when shown.
        return !getProfile().is_blocked;
    }

    @Override
    protected <K extends AbstractContentFragment<GarlaVel, GarlaVelFeed, GarlaVelFeed>> boolean startFeedRequest(
            String prevPage, String nextPage, String taskName,
            GarlaVelRestCallback<GarlaVelFeed, K> callback) {
        // No request is made while the profile has no uid
        String uid = getProfile().getUid();
        if (TextUtils.isEmpty(uid)) {
            return false;
        }
        // The callback is typed by K, so this is cast unchecked; an empty ArrayMap is sent as the
        // extra parameters. Returning true tells the caller a request was started, false that none
        // was.
        GarlaVelRestRequest.Timelines.getUser((K) this,
                taskName,
                uid,
                getPageSize(),
                prevPage,
                nextPage,
                new ArrayMap<>(0),
                callback);
        return true;
    }

    @Override
    public void onProfileChanged(User profile) {
        requestRefresh();
    }

    @Override
    protected String getRequestTaskName() {
        return "TASK_PROFILE_WORKS";
    }

    @Override
    protected ResourceResult<List<GarlaVel>> mergeFeeds(@NonNull List<GarlaVel> newContent,
            @Nullable List<GarlaVel> oldContent) {
        // The filter result is wrapped as a ResourceResult holding the merged list.
        return new ResourceResult<List<GarlaVel>>(mGarlaVelContentFilter.filterFeedUpdate(newContent, oldContent));
    }

    @Override
    protected int getColumnCount() {
        return mProfileGridColumsCount;
    }

    /**
     * Left and right both use recyclerViewPadding, keeping the grid centred.
     */
    @Override
    protected int getPaddingLeft() {
        return recyclerViewPadding;
    }

    @Override
    protected int getPaddingRight() {
        return recyclerViewPadding;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.content_profile_feed_layout, container, false);
    }

    @Override
    protected void showReportView() {
        super.showReportView();
        // The base report view is shown first and then hidden only on the user's own profile;
        // unlike the other methods, this one checks for a null profile.
        if (getProfile() != null && TextUtils.equals(getProfile().getUid(), AuthSessionManager.getSession().getUid())) {
            mReportHelper.hideReport();
        }
    }
}
