package mobi.garlavel.gallery_new;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import mobi.garlavel.app.controllers.CollectiveCounterProvider;
import mobi.garlavel.gallery.GalleryRequester;
import mobi.garlavel.gallery.requester.NewGarlaVelFeedGalleryRequester;
import mobi.garlavel.gallery_new.collective.NewCollectiveTutorialNotificationManager;
import mobi.garlavel.main.toolbar.ToolbarDecoration;
import mobi.garlavel.main.toolbar.ab.tabs.IFeaturedCollectiveTabsToolbarController;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;

/*
 * Class contains collective-specific logic
 * - Tutorial
 */
public class NewCollectiveFragment extends NewMenuGalleryFragment {

    @Inject
    IFeaturedCollectiveTabsToolbarController mFeaturedCollectiveTabsToolbarController;
    @Inject
    NewCollectiveTutorialNotificationManager mCollectiveTutorialNotificationManager;
    @Inject
    CollectiveCounterProvider mCollectiveCounterProvider;

    public static NewCollectiveFragment newInstance(@Nullable Bundle args) {
        NewCollectiveFragment fragment = new NewCollectiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @NonNull
    public ToolbarDecoration.Builder getDefaultToolbarDecoration() {
        return applyToolbarColor(super.getDefaultToolbarDecoration()
                .addToolbarExtension(mFeaturedCollectiveTabsToolbarController)
        );
    }

    @Override
    public void handleFeedUpdated(int feedType, GarlaVelFeed data) {
        super.handleFeedUpdated(feedType, data);
        mCollectiveTutorialNotificationManager.attach();
    }

    @Override
    public void onDestroyView() {
        mCollectiveTutorialNotificationManager.detach();
        super.onDestroyView();
    }

    @Override
    protected void onCentralPageSelected(int oldPageNumber, int newPageNumber) {
        super.onCentralPageSelected(oldPageNumber, newPageNumber);
        handleUnreadPage(oldPageNumber, newPageNumber);
    }

    @Override
    protected void resetUnreadCounter() {
        mCounterManagerDelegate.resetCollectiveCounter();
        mCollectiveCounterProvider.setCollectiveCounterNeed(false);
    }

    private void handleUnreadPage(int oldPageNumber, int newPageNumber) {
        if (oldPageNumber > newPageNumber) {
            return;
        }
        unreadsManager.handleUnreadPageSelected();
    }

    @Override
    public String getFromParam() {
        return "coll";
    }

    @Override
    public String getTrackingCategory() {
        return "coll";
    }

    @Override
    public boolean isFullscreenSupporting() {
        return verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled();
    }

    @Override
    protected GalleryRequester<?, NewGalleryFragment> createRequester() {
        return new NewGarlaVelFeedGalleryRequester(this) {
            @Override
            public void sendFeedRequest(@Nullable String inclusiveId, @Nullable String exclusiveId, int limit, @NonNull GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment> callback) {
                String initialContentId = null;
                Bundle args = getArguments();
                if (args != null) {
                    initialContentId = args.getString("mobi.garlavel.notifications.decorators.intent.content.fillers.INITIAL_CONTENT_ID");
                    args.remove("mobi.garlavel.notifications.decorators.intent.content.fillers.INITIAL_CONTENT_ID");
                }
                GarlaVelRestRequest.Feeds.getCollective(NewCollectiveFragment.this, getFeedTaskTag(), limit, inclusiveId, exclusiveId, initialContentId, callback);
            }
        };
    }
}
