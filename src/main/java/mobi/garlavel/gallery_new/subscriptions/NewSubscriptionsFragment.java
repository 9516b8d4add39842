/*
 * Shows the subscriptions feed on top of NewMenuGalleryFragment. Dagger injects four fields, which
 * feed the toolbar, the unread progress bar and the unread counter reset. createRequester supplies
 * a requester whose feed calls go to the subscriptions timeline, and createFeedCache supplies a
 * RepubsFeedCache. The progress bar controller is attached after the superclass has handled
 * onViewCreated and detached before the superclass handles onDestroyView, so it is bound only
 * between those two callbacks. Forward page moves are reported to contentIdsManager and
 * unreadsManager, and empty or failed feeds are shown as report items.
 */
package mobi.garlavel.gallery_new.subscriptions;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;
import javax.inject.Named;

import mobi.garlavel.R;
import mobi.garlavel.gallery.GalleryRequester;
import mobi.garlavel.gallery.adapter.ReportItemType;
import mobi.garlavel.gallery.presentation.model.FeedCache;
import mobi.garlavel.gallery.presentation.model.RepubsFeedCache;
import mobi.garlavel.gallery.requester.NewGarlaVelFeedGalleryRequester;
import mobi.garlavel.gallery.unreadprogress.ui.counter.IUnreadContentCounterViewController;
import mobi.garlavel.gallery.unreadprogress.ui.progress.IUnreadProgressBarViewController;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewMenuGalleryFragment;
import mobi.garlavel.main.toolbar.ToolbarDecoration;
import mobi.garlavel.main.toolbar.ab.tabs.IFeaturedCollectiveTabsToolbarController;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;

public class NewSubscriptionsFragment extends NewMenuGalleryFragment {

    /**
     * When this is true, resetUnreadCounter returns early and the subscriptions notification
     * counter is left untouched.
     */
    @Inject
    @Named("unreadSubscriptionsCriterion")
    boolean mUnreadSubscriptionCriterion;

    @Inject
    IUnreadContentCounterViewController mUnreadCounterViewController;

    @Inject
    IUnreadProgressBarViewController mUnreadProgressBarViewController;

    @Inject
    IFeaturedCollectiveTabsToolbarController mFeaturedCollectiveTabsToolbarController;

    /**
     * args may be null and is passed to setArguments unchanged.
     */
    public static NewSubscriptionsFragment newInstance(@Nullable Bundle args) {
        NewSubscriptionsFragment fragment = new NewSubscriptionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public ToolbarDecoration.Builder getDefaultToolbarDecoration() {
        // Adds the unread counter extension and then the tabs extension on top of the superclass
        // decoration, and passes the combined builder through applyToolbarColor.
        return applyToolbarColor(super.getDefaultToolbarDecoration().addToolbarExtension(mUnreadCounterViewController).
                addToolbarExtension(mFeaturedCollectiveTabsToolbarController));
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Paired with detach in onDestroyView; the call order there is the reverse of this one.
        mUnreadProgressBarViewController.attach(v);
    }

    @Override
    public void onDestroyView() {
        mUnreadProgressBarViewController.detach();
        super.onDestroyView();
    }

    @Override
    protected GalleryRequester<?, NewGalleryFragment> createRequester() {
        return new NewGarlaVelFeedGalleryRequester(this) {
            @Override
            public void sendFeedRequest(@Nullable String paginationId, @Nullable String pagingCursor, int limit, @NonNull GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment> callback) {
                // Note the argument order: limit comes before paginationId and pagingCursor,
                // unlike this method's own parameters; the fragment and the feed task tag come
                // first.
                GarlaVelRestRequest.Timelines.getSubscriptions(NewSubscriptionsFragment.this, getFeedTaskTag(), limit, paginationId, pagingCursor, callback);
            }
        };
    }

    @Override
    protected String getFromParam() {
        // Uses the same value that getTrackingCategory returns.
        return "subs";
    }

    @Override
    protected void onCentralPageSelected(int fromPos, int pos) {
        super.onCentralPageSelected(fromPos, pos);
        handlePageSwipe(fromPos, pos);
    }

    /**
     * Only forward moves are handled. For example, fromPos 2 to pos 3 calls onSwiped(2, 3). With
     * fromPos -1 and pos 4, swipedPos becomes 3. A backward move or the same position does
     * nothing.
     */
    private void handlePageSwipe(int fromPos, int pos) {
        if (fromPos < pos) {
            int swipedPos = fromPos == -1 ? pos - 1 : fromPos;
            contentIdsManager.onSwiped(swipedPos, pos);
            unreadsManager.handleUnreadPageSelected();
        }
    }

    @Override
    protected void resetUnreadCounter() {
        if (mUnreadSubscriptionCriterion) {
            return;
        }
        // Runs only when the criterion is false.
        mCounterManagerDelegate.getNotificationCounterManager().resetSubscriptionsCounter();
    }

    @Override
    @NonNull
    protected FeedCache createFeedCache() {
        return new RepubsFeedCache();
    }

    /**
     * Public, so callers outside this class can force the empty report; showFeedEmpty also ends
     * here.
     */
    public void forceShowEmptyReport() {
        showReport(R.string.users_list_subscriptions_empty, ReportItemType.EMPTY);
    }

    @Override
    public String getTrackingCategory() {
        return "subs";
    }

    @Override
    protected void showFeedEmpty() {
        forceShowEmptyReport();
    }

    /**
     * Shows the no-internet message as an ERROR report, where an empty feed uses EMPTY.
     */
    public void onFeedNetError() {
        showReport(R.string.feed_no_internet_error, ReportItemType.ERROR);
    }

    @Override
    public boolean isFullscreenSupporting() {
        // Fullscreen support follows the vertical barrel feed flag each time it is asked, so it
        // can change at runtime.
        return verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled();
    }
}
