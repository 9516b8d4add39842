package mobi.garlavel.gallery_new;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.milavia.bricks.utils.SdkUtil;
import co.milavia.bricks.utils.bundle.BundleUtilsKt;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import mobi.garlavel.comments.controllers.CommentShowController;
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.PerformancePermissionsPopupManager;
import mobi.garlavel.dialog.user.data.UserDataRepository;
import mobi.garlavel.gallery.GalleryRequester;
import mobi.garlavel.gallery.GalleryViewProvider;
import mobi.garlavel.gallery.MonoGalleryIntentInfo;
import mobi.garlavel.gallery.PagerScrollListener;
import mobi.garlavel.gallery.scroll.ScrollState;
import mobi.garlavel.gallery.SendFlagIsNewCriterion;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterExtraItem;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.gallery.dialog.GalleryDialogsController;
import mobi.garlavel.gallery.ml.state.ClientStateParamsProvider;
import mobi.garlavel.gallery.requester.NewGarlaVelFeedGalleryRequester;
import mobi.garlavel.gallery.unreadprogress.ui.counter.IUnreadContentCounterViewController;
import mobi.garlavel.gallery.unreadprogress.ui.progress.IUnreadProgressBarViewController;
import mobi.garlavel.gallery.unreadprogress.ui.taptic.IUnreadsTapticController;
import mobi.garlavel.gallery.unreadprogress.ui.tutorial.IUnreadsTutorialController;
import mobi.garlavel.interstitial.AdOnStartManager;
import mobi.garlavel.main.experiments.FeedRetryCriterion;
import mobi.garlavel.main.toolbar.ToolbarDecoration;
import mobi.garlavel.main.toolbar.ab.tabs.IFeaturedCollectiveTabsToolbarController;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.review.InAppReviewController;
import mobi.garlavel.util.deeplink.parsers.ContentDeepLinkParser;

/*
 * Class contains featured-specific logic
 */
public class NewFeaturedFragment extends NewMenuGalleryFragment {

    public static final String ARG_INTENT_INFO_NEW_FEATURED = "ARG_INTENT_INFO_FEATURED";

    @Nullable
    private MonoGalleryIntentInfo intentInfo;
    private String initialContentId = "";

    @Inject
    GalleryViewProvider galleryViewProvider;
    @Inject
    IUnreadProgressBarViewController progressBarController;
    @Inject
    IUnreadContentCounterViewController unreadCounterController;
    @Inject
    IUnreadsTapticController tapticController;
    @Inject
    IUnreadsTutorialController tutorialController;
    @Inject
    IFeaturedCollectiveTabsToolbarController toolbarController;
    @Inject
    UserDataRepository userDataRepository;
    @Inject
    ClientStateParamsProvider clientStateParamsProvider;
    @Inject
    GalleryDialogsController dialogsController;
    @Inject
    InAppReviewController inAppReviewController;
    @Inject
    CommentShowController commentShowController;
    @Inject
    @Named("unreadFeaturedCriterion")
    boolean unreadFeaturedCriterion;
    @Inject
    SendFlagIsNewCriterion sendFlagIsNewCriterion;
    @Inject
    FeedRetryCriterion feedRetryCriterion;
    @Inject
    AdOnStartManager adOnStartManager;
    @Inject
    PerformancePermissionsPopupManager performancePermissionsPopupManager;
    private final CentralPageListener centralPageListener = new CentralPageListener();

    /*
     * Detect "featured page passed" events and handle them
     */
    private void handlePageSwiped(int oldPageNumber, int newPageNumber) {
        if (oldPageNumber < newPageNumber) {
            // no previous page yet: treat the page before the new one as previous
            if (oldPageNumber == -1) {
                oldPageNumber = newPageNumber - 1;
            }
            // send "swiped" event
            contentIdsManager.onSwiped(oldPageNumber, newPageNumber);
            if (getCurrentContent() != null && !TextUtils.equals(getCurrentContent().id, initialContentId)) {
                unreadsManager.handleUnreadPageSelected();
            }
        }
        tutorialController.onGalleryPagePassed();
    }


    public static NewFeaturedFragment newInstance(@Nullable Bundle args) {
        NewFeaturedFragment fragment = new NewFeaturedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void addCollectiveAnnouncement(GarlaVelFeed feed, List<GalleryAdapterItem> items, int position) {
        boolean putCollectiveAnnounce = BundleUtilsKt.safeGet(getArguments(),
                "intent.put_collective_announce", NewFeaturedFragment::isCollectiveAnnouncementEnabled);

        if (putCollectiveAnnounce) {
            items.add(0, new GalleryAdapterExtraItem("COLLECTIVE_ANNOUNCEMENT"));
        }
    }

    @Override
    @NonNull
    public ToolbarDecoration.Builder getDefaultToolbarDecoration() {
        return applyToolbarColor(super.getDefaultToolbarDecoration()
                .addToolbarExtension(unreadCounterController)
                .addToolbarExtension(toolbarController)
        );
    }

    @Override
    protected void handleFeedUpdated(int feedType, GarlaVelFeed data) {
        super.handleFeedUpdated(feedType, data);
        final Bundle args = getArguments();
        if (args != null) {
            args.remove("mobi.garlavel.notifications.decorators.intent.content.fillers.INITIAL_CONTENT_ID");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            intentInfo = args.getParcelable(ARG_INTENT_INFO_NEW_FEATURED);
        }
        if(feedRetryCriterion.getShouldRefreshFeed()) {
            deleteSavedState();
        }
    }

    @Override
    public void onDestroyView() {
        performancePermissionsPopupManager.detach();
        inAppReviewController.detach();
        tutorialController.detach();
        progressBarController.detach();
        tapticController.detach();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        tutorialController.saveState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        dialogsController.attach();
        adOnStartManager.attachGalleryDialogsController(dialogsController);
    }

    @Override
    public void onStop() {
        adOnStartManager.detachGalleryDialogsController();
        dialogsController.detach();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBarController.attach(view);
        tapticController.attach();
        tutorialController.attach((ViewGroup) galleryViewProvider.getContentView());
        inAppReviewController.attach();
        performancePermissionsPopupManager.attach();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        tutorialController.restoreState(savedInstanceState);
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    protected void onCentralPageSelected(int oldPageNumber, int newPageNumber) {
        super.onCentralPageSelected(oldPageNumber, newPageNumber);
        handlePageSwiped(oldPageNumber, newPageNumber);
        performancePermissionsPopupManager.onCentralPageChanged(newPageNumber);
    }

    @Override
    protected void resetUnreadCounter() {
        if (unreadFeaturedCriterion) {
            return;
        }
        mCounterManagerDelegate.resetFeaturedCounter();
    }

    void waitActualPage() {
        if (pagerController == null) {
            return;
        }
        if (intentInfo == null) {
            return;
        }
        // wait for the pager to scroll to the requested page before opening comments
        if (pagerController.getCurrentItem() == -1) {
            pagerScrollNotifier.registerListener(centralPageListener);
        } else {
            commentShowController.openCommentsIfNeed(intentInfo, commentsFragmentController.getCommentsFragment(), mBottomSlidingLayout);
            intentInfo = null;
        }
    }

    private class CentralPageListener implements PagerScrollListener {

        @Override
        public void onScrollStateChanged(ScrollState state, int fromPosition, int toPosition) {
            PagerScrollListener.DefaultImpls.onScrollStateChanged(this, state, fromPosition, toPosition);
        }

        @Override
        public void onScrolled(int startPosition, int currentPosition, int dx, int dy) {
            PagerScrollListener.DefaultImpls.onScrolled(this, startPosition, currentPosition, dx, dy);
        }

        @Override
        public void onCentralPageChanged(int oldPageNumber, int newPageNumber) {
            pagerScrollNotifier.unregisterListener(centralPageListener);
            if (intentInfo != null) {
                commentShowController.openCommentsIfNeed(intentInfo, commentsFragmentController.getCommentsFragment(), mBottomSlidingLayout);
                intentInfo = null;

            }
        }
    }

    @Override
    protected boolean isNewSdk() {
        return SdkUtil.geQ();
    }

    private static Boolean isCollectiveAnnouncementEnabled() {
        return false;
    }

    @Override
    public String getFromParam() {
        return "feat";
    }

    @Override
    public String getTrackingCategory() {
        return "feat";
    }

    @Override
    public boolean isFullscreenSupporting() {
        return verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled();
    }

    @Override
    protected GalleryRequester<?, NewGalleryFragment> createRequester() {
        return new NewGarlaVelFeedGalleryRequester(this) {

            //region request
            private void requestFeatured(
                    String inclusiveId,
                    String exclusiveId,
                    int limit,
                    GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment> callback,
                    String initialContentId, String clientState) {

                GarlaVelRestRequest.Feeds.getFeatured(NewFeaturedFragment.this, getFeedTaskTag(), limit, initialContentId, clientState,
                        inclusiveId, exclusiveId, sendFlagIsNewCriterion.isSendFlagDisabled() ? null : Boolean.valueOf(userDataRepository.isNewUser()), new FeaturedCallbackDelegate(callback));
            }

            @Override
            public void sendFeedRequest(@Nullable String inclusiveId, @Nullable String exclusiveId, int limit, @NonNull GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment> callback) {
                Bundle args = getArguments();
                String initialContentId = null;
                String afDeeplink = appsFlyerRepository.getAfDeeplink();
                if (args != null) {
                    if (!TextUtils.isEmpty(afDeeplink)) {
                        appsFlyerRepository.saveAfDeeplink(null);
                        initialContentId = new ContentDeepLinkParser().createContentInfo(Uri.parse(afDeeplink)).getContentId();
                    } else {
                        NewFeaturedFragment.this.initialContentId = args.getString("mobi.garlavel.notifications.decorators.intent.content.fillers.INITIAL_CONTENT_ID");
                        initialContentId = args.getString("mobi.garlavel.notifications.decorators.intent.content.fillers.INITIAL_CONTENT_ID");
                    }
                }
                requestFeatured(inclusiveId, exclusiveId, limit, callback, initialContentId, clientStateParamsProvider.getClientState());
            }
            //endregion

        };
    }
}
