/*
 * Hosts a paged content feed in a RecyclerView-backed pager and wires injected controllers for
 * pagination, ads, sliding comment and summary panels, overlays and saved state around one
 * adapter. Feed pages arrive through onFeedUpdated from a requester that a subclass supplies. Each
 * page is filtered, merged into the FeedCache and turned into adapter items, one per content
 * entry, according to its feed type: 0 replaces everything, 1 appends, -1 prepends, and 2 replaces
 * everything after the current page. Page changes flow from the scroll notifier into one-shot
 * restore and state listeners and then into a lasting panel listener, which selects holders and
 * updates panels, banners and interstitial items. The lifecycle order matters: onCreate builds the
 * requester and the restore flag, onViewCreated builds the pager and applies saved state,
 * onViewStateRestored shows content or requests the first page, onPause saves state to the
 * database, and onDestroyView undoes the registrations.
 */
package mobi.garlavel.gallery_new;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.extras.utils.CollectionsUtils;
import co.milavia.bricks.extras.utils.ViewUtils;
import co.milavia.bricks.nets.NetError;
import co.milavia.bricks.note.controller.NoteController;
import co.milavia.bricks.utils.bundle.BundleUtilsKt;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import dagger.Lazy;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.R;
import mobi.garlavel.ads.BannerAdHost;
import mobi.garlavel.analytics.flyer.repository.AppsFlyerConversionAttrsRepository;
import mobi.garlavel.app.ads.HideAdBannerCriterion;
import mobi.garlavel.bans.user.BanPopupController;
import mobi.garlavel.challenges.ChallengesCriterion;
import mobi.garlavel.comments.CommentContentProvider;
import mobi.garlavel.comments.CommentsEventsListener;
import mobi.garlavel.comments.CommentsEventsManager;
import mobi.garlavel.comments.CommentsFragment;
import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacer;
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.OnFlingListenerWrapper;
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.AdViewHolder;
import mobi.garlavel.common.mobi.garlavel.cache.params.AppCacheConfig;
import mobi.garlavel.common.mobi.garlavel.challenges.ChallengeInfoController;
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingViewController;
import mobi.garlavel.common.mobi.garlavel.gallery_new.CoinViewController;
import mobi.garlavel.common.mobi.garlavel.gallery_new.RestartGalleryController;
import mobi.garlavel.common.viewmodel.GifUploadingAction;
import mobi.garlavel.common.viewmodel.LastAction;
import mobi.garlavel.common.viewmodel.LastActionViewModel;
import mobi.garlavel.common.viewmodel.None;
import mobi.garlavel.common.viewmodel.VideoUploadingAction;
import mobi.garlavel.data.orm.ResourceResult;
import mobi.garlavel.extraElements.ExtraElementItemsManagerInterface;
import mobi.garlavel.gallery.BannerAdProvider;
import mobi.garlavel.gallery.GalleryItemStateController;
import mobi.garlavel.gallery.GalleryPageTransformer;
import mobi.garlavel.gallery.GalleryRequester;
import mobi.garlavel.gallery.GalleryUIState;
import mobi.garlavel.gallery.GalleryViewModel;
import mobi.garlavel.gallery.GalleyPagerScrollController;
import mobi.garlavel.gallery.OverlayVisibilityCallback;
import mobi.garlavel.gallery.PageTransformListener;
import mobi.garlavel.gallery.PagerScrollListener;
import mobi.garlavel.gallery.ReportController;
import mobi.garlavel.gallery.ScrollDirection;
import mobi.garlavel.gallery.adapter.GalleryAdapter;
import mobi.garlavel.gallery.adapter.ReportItemType;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterContentItem;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterReportItem;
import mobi.garlavel.gallery.analytics.ContentViewedPositionController;
import mobi.garlavel.gallery.broadcastreceiver.CaptchaBroadcastReceiver;
import mobi.garlavel.gallery.cache.MenuCacheRepository;
import mobi.garlavel.gallery.content.ContentFilter;
import mobi.garlavel.gallery.content.GalleryContentData;
import mobi.garlavel.gallery.content.GalleryContentProvider;
import mobi.garlavel.gallery.content.GalleryItemsData;
import mobi.garlavel.gallery.content.GalleryItemsProvider;
import mobi.garlavel.gallery.items.ContentRestoreChecker;
import mobi.garlavel.gallery.items.base.GalleryItemHolder;
import mobi.garlavel.gallery.items.base.GalleryPagerController;
import mobi.garlavel.gallery.items.base.PagerComponentsHolder;
import mobi.garlavel.gallery.items.recycleview.GalleryItemViewType;
import mobi.garlavel.gallery.limiter.PagerLimiter;
import mobi.garlavel.gallery.presentation.model.FeedCache;
import mobi.garlavel.gallery.scroll.PageTransformNotifier;
import mobi.garlavel.gallery.scroll.ScrollState;
import mobi.garlavel.gallery.state.GalleryStateOrmRepository;
import mobi.garlavel.gallery.state.data.GalleryPositionLimits;
import mobi.garlavel.gallery.state.data.GalleryState;
import mobi.garlavel.gallery.state.data.PositionCache;
import mobi.garlavel.gallery.summary.MemeSummaryFragment;
import mobi.garlavel.gallery.tutorials.base.GalleryTutorialOverlayController;
import mobi.garlavel.gallery.tutorials.intro.IntroManager;
import mobi.garlavel.gallery.tutorials.intro.IntroViewController;
import mobi.garlavel.gallery.unreadprogress.IUnreadsManager;
import mobi.garlavel.gallery.unreadprogress.backend.IContentIdsSendingManager;
import mobi.garlavel.gallery.ux.GalleryUXStateController;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.gallery_new.adapter.NewGalleryAdapterItemsDelegate;
import mobi.garlavel.gallery_new.blocked.NewGalleryBlockedUserController;
import mobi.garlavel.gallery_new.bottom.GalleryBottomPanelPresenter;
import mobi.garlavel.gallery_new.comments.NewCommentsGalleryFragment;
import mobi.garlavel.gallery_new.criterions.ShowSmilesByDefaultCriterion;
import mobi.garlavel.gallery_new.error.GalleryErrorController;
import mobi.garlavel.gallery_new.frozen.NewFrozenController;
import mobi.garlavel.gallery_new.items.controllers.exo.presenter.single.NewSinglePlayerHolder;
import mobi.garlavel.gallery_new.items.controllers.nativead.NativeAdHolderProvider;
import mobi.garlavel.gallery_new.items.recycleview.GalleryItemDecorator;
import mobi.garlavel.gallery_new.items.recycleview.GalleryRecyclerViewHapticManager;
import mobi.garlavel.gallery_new.items.recycleview.GalleryVisibleItemsRangeProvider;
import mobi.garlavel.gallery_new.items.recycleview.holder.DoubleNativeAdViewHolder;
import mobi.garlavel.gallery_new.items.recycleview.holder.NewGalleryItemViewHolder;
import mobi.garlavel.gallery_new.lottie.GalleryLottieAnimationPresenter;
import mobi.garlavel.gallery_new.pagination.GalleryPaginationManager;
import mobi.garlavel.gallery_new.poll_popup.PollPopupShowManager;
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier;
import mobi.garlavel.gallery_new.slidingpanels.CommentsFragmentController;
import mobi.garlavel.gallery_new.slidingpanels.CommentsSlidePanelPresenter;
import mobi.garlavel.gallery_new.slidingpanels.SlidePanelStateListener;
import mobi.garlavel.gallery_new.slidingpanels.SlidingState;
import mobi.garlavel.gallery_new.slidingpanels.TopFragmentsController;
import mobi.garlavel.gallery_new.slidingpanels.TopSlidePanelPresenter;
import mobi.garlavel.gallery_new.state.GalleryUIStateProvider;
import mobi.garlavel.gallery_new.state.NewGalleryStateSaveIdProvider;
import mobi.garlavel.gallery_new.subscriptions.NewSubscriptionsFragment;
import mobi.garlavel.gallery_new.ux.DoubleNativeAdHolderProvider;
import mobi.garlavel.gallery_new.ux.NewGalleryUXStateSlidingPanelHelper;
import mobi.garlavel.interstitial.AdOnStartManager;
import mobi.garlavel.interstitial.action.criterions.InterstitialActionCriterion;
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialInActionAdController;
import mobi.garlavel.interstitial.onbutton.InterstitialOnButtonCriterion;
import mobi.garlavel.interstitial.onbutton.main.InterstitialOnButtonManager;
import mobi.garlavel.interstitial.onbutton.main.InterstitialOnButtonRemoveListener;
import mobi.garlavel.interstitial.onbutton.main.OnButtonBottomPanelListener;
import mobi.garlavel.interstitial.onbutton.main.OnButtonInsertRemoveItemStateController;
import mobi.garlavel.main.MenuFragment;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.main.toolbar.ToolbarDecoration;
import mobi.garlavel.messenger.ui.ViewModelContainer;
import mobi.garlavel.messenger2.notifications.inapp.InAppInviteNotificationsController;
import mobi.garlavel.onboarding.ask_review.OnboardingAskReviewManager;
import mobi.garlavel.orm.dao.FrequencyStateDao;
import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.content.GarlaVelList;
import mobi.garlavel.rest.retrofit.RestErrorHelper;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.social.share.ShareController;
import mobi.garlavel.social.share.actions.ContentAction;
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel;
import mobi.garlavel.social.share.view.content.ContentSharePopupViewController;
import mobi.garlavel.social.share.view.nativead.NativeAdSharePopupViewController;
import mobi.garlavel.studio.publish.PublishGifService;
import mobi.garlavel.studio.publish.PublishVideoService;
import mobi.garlavel.util.ContentUtils;
import mobi.garlavel.util.DoubleBackPressedController;
import mobi.garlavel.util.GarlaVelUtils;
import mobi.garlavel.util.ViewInsetExtV2Kt;
import mobi.garlavel.view.RelativeLayoutEx;
import mobi.garlavel.view.UnbinderUtils;
import mobi.garlavel.view.progress.DelayedProgressBar;

/**
 * Subclasses supply the requester and may override the feed hooks, the tracking values and the
 * fullscreen and back-confirmation flags. The class acts as a CommentContentProvider by looking up
 * the FeedCache, and as a BannerAdHost by combining its stored banner flag with a live criterion
 * check. As a ViewModelContainer it hands out a view model scoped to this fragment.
 */
@SuppressWarnings({"PMD.TooManyMethods", "PMD.GodClass"})
public abstract class NewGalleryFragment extends MenuFragment implements CommentContentProvider, BannerAdHost, ViewModelContainer<GalleryViewModel> {

	// Argument and intent keys shared with callers. Of these, onCreate reads
	// ARG_RESTORE_FROM_CACHE, and a true value there makes the view restore from the state saved
	// in the database.
	public static final String ARGS_INITIAL_POSITION = "ARGS_INITIAL_POSITION";
	public static final String INTENT_DATA_TRACKING_CATEGORY = "INTENT_DATA_TRACKING_CATEGORY";
	public static final String INTENT_DATA_TRACKING_VALUE = "INTENT_DATA_TRACKING_VALUE";
	public static final String ARG_RESTORE_FROM_CACHE = "ARG_RESTORE_FROM_CACHE";
	public static final int GALLERY_FEED_LIMIT = 30;

	// Source of pager scroll events. setupPager registers the restore and state listeners here,
	// and the restore listener later replaces itself with the panel listener.
	@Inject
	protected NewPagerScrollNotifier pagerScrollNotifier;
	@Inject
	GalleryItemStateController itemStateController;
	@Inject
	PagerComponentsHolder pagerComponentsHolder;
	@Inject
	BannerAdProvider bannerAdProvider;
	@Inject
	NewTutorialsHelper tutorialsHelper;
	@Inject
	InAppInviteNotificationsController inAppInviteController;
	@Inject
	GalleryUXStateController uxStateController;
	// This is a Provider rather than a single instance because the top-panel and comments-panel
	// listeners each pull their own helper and give it different freeze actions.
	@Inject
	Provider<NewGalleryUXStateSlidingPanelHelper> uxStateSlidingPanelHelperProvider;
	@Inject
	FrequencyStateDao frequencyStateDao;
	@Inject
	NewGalleryBlockedUserController blockedUserController;
	@Inject
	GalleryTutorialOverlayController tutorialOverlayController;
	@Inject
	GalleryLottieAnimationPresenter lottieAnimationPresenter;
	@Inject
	NewExtendedSlidingPanelListener extendedSlidingPanelListener;
	@Inject
	LastActionViewModel lastActionViewModel;
	@Inject
	CaptchaBroadcastReceiver captchaBroadcastReceiver;
	@Inject
	ContentViewedPositionController contentViewedPositionController;
	@Inject
	AdOnStartManager adOnStartManager;
	@Inject
	IntroViewController introViewController;
	@Inject
	IntroManager introManager;
	@Inject
	AppsFlyerConversionAttrsRepository appsFlyerRepository;
	@Inject
	protected IUnreadsManager unreadsManager;
	@Inject
	VerticalFeedCriterion verticalFeedCriterion;
	@Inject
	GalleryBottomPanelPresenter bottomPanelPresenter;
	@SuppressWarnings("WeakerAccess")
	@Inject
	protected AuthSessionManager authSessionManager;
	@Inject
	ShowSmilesByDefaultCriterion showSmilesCriterion;
	@Inject
	protected IContentIdsSendingManager contentIdsManager;
	@Inject
	InterstitialOnButtonCriterion interstitialOnButtonCriterion;

	// These views are bound by ButterKnife in onCreateView and released through the unbinder in
	// onDestroyView, so they can be used only between those two calls.
	@BindView(R.id.slidingLayoutUp)
	protected SlidingUpPanelLayout mBottomSlidingLayout;
	@BindView(R.id.contentCoordinator)
	protected CoordinatorLayout mContentCoordinator;
	@BindView(R.id.bottomPanel)
	protected RelativeLayoutEx mBottomPanel;
	@BindView(R.id.galleryLoader)
	protected DelayedProgressBar mGalleryLoader;

	@BindView(R.id.overlay_animation_subtitle)
	TextView mOverlayAnimationSubtitleText;

	// Holds the platform long-animation duration in milliseconds. openComments uses it as the
	// delay before the keyboard appears, so the comments panel has time to expand first.
	@BindInt(android.R.integer.config_longAnimTime)
	protected int mCommentsKeyboardDelay;

	@Inject
	NewGalleryAdapterItemsDelegate adapterItemsDelegate;

	@Inject
	NewGalleryContentLoadDispatcher contentLoadDispatcher;
	@Inject
	GalleryVisibleItemsRangeProvider visibleItemsRangeProvider;

	@Inject
	GalleryPaginationManager paginationManager;
	@Inject
	RestartGalleryController restartGalleryController;
	@Inject
	MenuCacheRepository menuCacheRepository;
	@Inject
	DoubleBackPressedController doubleBackPressedController;
	@Inject
	NewGallerySnackViewer snackViewer;
	@Inject
	NewSinglePlayerHolder singlePlayerHolder;
	@Inject
	AppCacheConfig appCacheConfig;
	@Inject
	KeyboardController keyboardController;
	@Inject
	RootNavigationController rootNavigationController;
	@Inject
	InterstitialActionCriterion interstitialActionCriterion;
	@Inject
	PagerLimiter pagerLimiter;
	@Inject
	ExtraElementItemsManagerInterface extraElementItemsManager;
	@Inject
	InterstitialInActionAdController interstitialInActionAdController;
	@Inject
	InterstitialOnButtonManager interstitialOnButtonManager;
	@Inject
	BanPopupController banPopupController;
	@Inject
	GalleryErrorController errorController;
	@Inject
	OnboardingAskReviewManager onboardingAskReviewManager;
	@Inject
	NativeAdsPlacer<GalleryAdapterItem> nativeAdsPlacer;
	@Inject
	PollPopupShowManager pollPopupShowManager;
	@Inject
	PageTransformNotifier pageTransformNotifier;
	@Inject
	protected VerticalFeedBarrelCriterion verticalFeedBarrelCriterion2;
	@Inject
	GalleryStateOrmRepository stateOrmRepository;
	@Inject
	OnButtonInsertRemoveItemStateController onButtonInsertRemoveController;
	@Inject
	NewGalleryStateSaveIdProvider saveIdProvider;
	@Inject
	HideAdBannerCriterion hideAdBannerCriterion;
	@Inject
	NewFrozenController frozenController;
	// Lazy, so the coin controller is created on first use; every access goes through get().
	@Inject
	Lazy<CoinViewController> coinViewController;
	@Inject
	NewGalleryViewItemEventListener viewItemEventListener;
	@Inject
	ChallengesCriterion challengesCriterion;

	// These are built in setupPager and set back to null in onDestroyView, so they are null before
	// the view exists and after it is gone. The adapter also fills the reportController role.
	@Nullable
	protected GalleyPagerScrollController pagerScrollController;
	@Nullable
	protected GalleryAdapter adapter;
	@Nullable
	protected ReportController reportController;
	@Nullable
	protected GalleryPagerController pagerController;
	@Inject
	protected GalleryContentData contentData;
	// Listener objects are kept in fields so that the same instances can be unregistered in
	// onDestroyView or in the one-shot scroll listeners.
	private NewOverlayController.OverlayListener overlayListener = null;
	private PagerScrollListener restoreScrollListener = null;
	private PagerScrollListener panelPagerListener = null;
	private PageTransformListener pageTransformListener = null;
	private PagerScrollListener statePagerListener = null;
	private CommentsPanelStateListener commentsPanelStateListener = null;
	private TopPanelStateListener topPanelStateListener = null;
	@Inject
	protected CommentsFragmentController commentsFragmentController;
	@Inject
	ContentRestoreChecker contentRestoreChecker;
	@Inject
	ChallengeInfoController challengeInfoController;
	@Inject
	GalleryPageTransformer pageTransformer;
	@Inject
	ContentUploadingViewController contentUploadingViewController;
	// Both are created with the fragment, but they read the pager's RecyclerView on every call, so
	// they only work while pagerController is set.
	private final NativeAdHolderProvider nativeAdHolderProvider = new NativeAdHolderProviderImpl();
	private final DoubleNativeAdHolderProvider doubleNativeAdHolderProvider = new DoubleNativeAdHolderProviderImpl();
	@Inject
	CommentsEventsManager commentsEventsManager;
	@Inject
	GalleryContentProvider contentProvider;
	@Inject
	ContentSharePopupViewController contentSharePopupController;
	@Inject
	NativeAdSharePopupViewController nativeAdSharePopupController;
	@Inject
	GalleryItemDecorator itemDecorator;
	@Inject
	ViewModelProvider.Factory viewModelFactory;
	@Inject
	GalleryItemsProvider itemsProvider;
	@Inject
	GalleryItemsData itemsData;
	@Inject
	SharingActionsViewModel sharingActionsViewModel;
	@Inject
	GalleryUIStateProvider uiStateProvider;
	private GalleryUXStateController.OnGalleryStateChangedListener uxStateChangedListener = null;
	private CommentsEventsListenerImpl commentsEventsListener = null;
	private InterstitialRemoveListener interstitialRemoveListener = null;
	private BottomPanelListenerImpl bottomPanelListener = null;
	// Created during field initialization through the overridable createFeedCache. An override
	// therefore runs before the subclass's own field initializers and must not depend on them.
	// onDestroyView clears the cache but does not replace it.
	private final FeedCache feedCache = createFeedCache();
	@Inject
	NewOverlayController overlayController;
	@Inject
	ShareController shareController;
	@Inject
	TopSlidePanelPresenter topSlidePanelPresenter;
	@Inject
	CommentsSlidePanelPresenter commentsSlidePanelPresenter;
	@Inject
	GalleryRecyclerViewHapticManager hapticManager;
	@Inject
	ContentFilter<GarlaVel> contentFilter;
	@Inject
	TopFragmentsController topFragmentsController;
	// Holds the sharing-action subscriptions made in onViewCreated. clear() in onDestroyView
	// disposes them and leaves the container usable for the next view.
	private final CompositeDisposable disposables = new CompositeDisposable();
	@Nullable
	private Unbinder unbinder;
	protected OverlayVisibilityCallback overlayVisibilityCallback = null;
	// Time of the last back press that showed the warning. It starts at 0, so the first
	// confirmation check always passes the five-second gap.
	private long lastBackPressTime = 0L;
	// The last banner visibility reported to the host. It starts true, and setBannerVisible
	// notifies the listener only when the value changes.
	private boolean bannerAvailable = true;
	// Guards applyFullscreenInsets so the margins are applied once per start, and lets
	// restoreStatusBar undo only what was actually applied.
	private boolean fullscreenApplied = false;
	private GalleryRequester<?, NewGalleryFragment> feedRequester = null;
	private RecyclerView.OnScrollListener nativeAdsScrollListener = null;
	@Nullable
	private BannerAdHost.OnHostStateUpdateListener hostStateUpdateListener;
	private KeyboardController.IKeyboardListener keyboardListener = null;
	// Picks the saved-state source in loadSavedState: true reads the database state, and false
	// falls back to the menu cache. It is set in onCreate and forced to true by saveGalleryState,
	// so a view rebuilt after a pause restores from the database.
	private boolean restoreFromCache;
	// Set in onViewStateRestored and reset at the start of onDestroyView; this is the value
	// isViewStateRestored reports.
	private boolean viewStateRestored;

	// Freeze and unfreeze actions handed to the sliding-panel helpers, one pair for the top panel
	// and one for the comments panel. They return Unit.INSTANCE so they fit Kotlin function types
	// that return Unit.
	private static Unit freezeTopPanel(@NonNull GalleryUXStateController controller) {
		controller.setTopPanelFrozen(true);
		return Unit.INSTANCE;
	}

	private static Unit unfreezeTopPanel(@NonNull GalleryUXStateController controller) {
		controller.setTopPanelFrozen(false);
		return Unit.INSTANCE;
	}

	private static Unit freezeBottomPanel(@NonNull GalleryUXStateController controller) {
		controller.setBottomPanelFrozen(true);
		return Unit.INSTANCE;
	}

	private static Unit unfreezeBottomPanel(@NonNull GalleryUXStateController controller) {
		controller.setBottomPanelFrozen(false);
		return Unit.INSTANCE;
	}

	// Success callback for the frequency-state delete in clearSavedStateIfNeeded; only the error
	// path does anything.
	private static void noOp() throws Exception {
	}

	// Fallbacks passed to BundleUtilsKt.safeGet in onCreate. With them, a missing argument means
	// no restore from cache and no reset of unread progress.
	private static Boolean defaultRestoreFromCache() {
		return false;
	}

	// Predicate used by saveGalleryState to drop null entries from the feed copy before it is
	// stored.
	private static boolean isNotNull(GarlaVel it) {
		return it != null;
	}

	private static Boolean defaultResetUnread() {
		return false;
	}

	// Builds a new provider on every call, but ViewModelProvider keys the model to this fragment's
	// store. Callers therefore get the same GalleryViewModel for the fragment's whole life.
	@Override
	public GalleryViewModel getViewModel() {
		return new ViewModelProvider(this, viewModelFactory).get(GalleryViewModel.class);
	}

	// Entry point for requester results. Null data, and responses that arrive after the view is
	// destroyed, are dropped here, so handleFeedUpdated can assume a non-null feed and a live
	// adapter. The method is final, so subclasses hook handleFeedUpdated instead.
	public final void onFeedUpdated(int feedType, GarlaVelFeed data) {
		if (data == null) {
			return;
		}

		if (isViewDestroyed()) {
			return;
		}

		handleFeedUpdated(feedType, data);
	}

	// Empty by default, so generic feed errors change nothing here.
	public void onFeedError(int feedType) {
	}

	// Shows a no-internet error report over the pager and always returns false.
	public boolean onFeedNetError(int feedType, NetError error) {
		showReport(R.string.feed_no_internet_error, ReportItemType.ERROR);
		return false;
	}

	// Every error response is shown as an empty-feed report, whatever the code or error body; like
	// the net-error case, it returns false.
	public boolean onFeedErrorResponse(int feedType, int code, @Nullable FunCorpRestError error) {
		showFeedEmpty();
		return false;
	}

	// ignoreNextOpenEvent is called before expandPanel, so the sliding listener is told about this
	// programmatic open before the event fires. When requested, the keyboard opens only after the
	// long-animation delay.
	public void openComments(boolean showKeyboard) {
		extendedSlidingPanelListener.ignoreNextOpenEvent();
		commentsSlidePanelPresenter.expandPanel();
		if (showKeyboard) {
			commentsFragmentController.getCommentsFragment().showKeyboardWithDelay(mCommentsKeyboardDelay);
		}
	}

	// Leaves the loader hidden while a report item is shown, so an error or empty message is not
	// covered by the spinner.
	public void showLoading() {
		if (reportController != null && reportController.hasReport()) {
			return;
		}

		mGalleryLoader.setVisibility(View.VISIBLE);
	}

	public void hideLoading() {
		mGalleryLoader.setVisibility(View.GONE);
	}

	// Factory hook called once during construction; see the feedCache field for the ordering rule.
	@NonNull
	protected FeedCache createFeedCache() {
		return new FeedCache();
	}

	@NonNull
	public FeedCache getFeedCache() {
		return feedCache;
	}

	// Returns null whenever the current item is not a TYPE_CONTENT item, for example an ad, an
	// extra element or a report.
	@Nullable
	protected GarlaVel getCurrentContent() {
		return getContentAt(getCurrentPosition());
	}

	// Passed to the pagination manager as its busy check. It asks whether a task tagged with
	// getFeedTaskTag is running.
	protected boolean isFeedTaskRunning() {
		return isRunningTask(getFeedTaskTag());
	}

	// Feed type -1 asks for the page before the first loaded item, and handleFilteredFeedUpdated
	// prepends the result. This needs feedRequester, which exists from onCreate until onDestroy.
	private void requestPreviousFeedPage() {
		feedRequester.requestFeed(-1);
	}

	// Feed type 1 asks for the following page, and handleFilteredFeedUpdated appends the result.
	private void requestNextFeedPage() {
		feedRequester.requestFeed(1);
	}

	// For a content item, updates the summary's smiles state and then the overlay decorations. If
	// contentData has no content for that item, the method returns without touching the
	// decorations. Items of any other type only get their decorations updated. Subclasses must
	// call super.
	@CallSuper
	protected void updateSmilesAndDecorations() {
		GalleryAdapterItem item = adapterItemsDelegate.getCurrentAdapterItem();
		if (item == null) {
			return;
		}
		if ("TYPE_CONTENT".equals(item.type)) {
			GarlaVel content = getCurrentContent();
			if (content == null) {
				return;
			}
			topFragmentsController.getContentSummaryFragment().updateSmilesState(shouldHideSmiles(content));
		}

		overlayController.updateDecorationsForItem(item, true);
	}

	// Filters the page in place: the feed's list is cleared and refilled with the filtered items.
	// The same GarlaVelFeed object, now possibly shorter, reaches handleFilteredFeedUpdated. An
	// empty page skips filtering.
	@CallSuper
	protected void handleFeedUpdated(final int feedType, @NonNull final GarlaVelFeed data) {
		if (data.size() > 0) {
			List<GarlaVel> filtered = filterFeed(data.getList(), feedType);
			data.getList().clear();
			data.getList().addAll(filtered);
		}

		handleFilteredFeedUpdated(feedType, data);
	}

	// Runs the content filter first and then the vertical-barrel filter on its output. For
	// example, with feed type 0 and 30 cached items, filterFeedUpdate receives the new page plus
	// those 30 items; for a type 2 refresh it receives the page and null.
	private List<GarlaVel> filterFeed(List<GarlaVel> items, int feedType) {
		// appended pages are filtered without the cached items
		List<GarlaVel> cachedItems = feedType == 2 ? null : getFeedCache().getList();
		return filterVerticalBarrelContent(contentFilter.filterFeedUpdate(items, cachedItems));
	}

	// When the vertical barrel feed is on, and this is neither a mono nor a comments gallery, only
	// video content is kept. Each non-video item is reported through SoftAssert rather than
	// thrown. For example, a page with 3 videos and 1 image yields 3 items and one soft failure.
	// In every other case the list passes through unchanged.
	private List<GarlaVel> filterVerticalBarrelContent(List<GarlaVel> items) {
		if (verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled()
				&& !(this instanceof NewMonoGalleryFragment)
				&& !(this instanceof NewCommentsGalleryFragment)) {
			List<GarlaVel> videoItems = new ArrayList<>();
			for (GarlaVel content : items) {
				if (content.isVideoContent()) {
					videoItems.add(content);
				} else {
					SoftAssert.fail("Vertical feed barrel get not video content, content id: " + content.id);
				}
			}
			return videoItems;
		}
		return items;
	}

	// feedWasEmpty is read before the cache changes, because it decides at the end whether to
	// reload the current holder or show the first page. Any report item is removed first so new
	// items are not mixed with an error message. This needs adapter, reportController and
	// pagerScrollController, which exist only while the view lives, and onFeedUpdated checks that.
	@CallSuper
	protected void handleFilteredFeedUpdated(final int feedType, @NonNull final GarlaVelFeed data) {
		boolean feedWasEmpty = getFeedCache().size() == 0;
		if (reportController.hasReport()) {
			reportController.removeReport();
		}

		// update model
		if (feedType == 0) {
			// Type 0 replaces the whole cache and the whole adapter list. createAdapterItems also
			// runs the onFeedItemsCreated hook, which the other types do not.
			getFeedCache().update(data);

			List<GalleryAdapterItem> newItems = createAdapterItems(data, feedType);
			adapter.update(newItems);
		} else if (feedType == 1) {
			// Type 1 appends to both the cache and the end of the adapter, running onFeedAppended
			// on the new items.
			getFeedCache().updateNext(data);
			List<GalleryAdapterItem> newItems = createAdapterItemsForAppend(data);
			adapter.updateNext(newItems);
		} else if (feedType == -1) {
			// Type -1 prepends to both the cache and the start of the adapter, so every existing
			// adapter position shifts by the page size.
			getFeedCache().updatePrev(data);
			List<GalleryAdapterItem> newItems = createAdapterItemsForAppend(data);
			adapter.updatePrev(newItems);
		} else if (feedType == 2) {
			// A type 2 refresh keeps everything up to the current page. The cache appends the
			// page, clearAllItemsAt is called with the position after the current one and a null
			// type, and the new items go after the current page. For example, at position 7 the
			// clearing starts at 8 and the refreshed items follow position 7.
			getFeedCache().updateNext(data);
			int clearStartPosition = getCurrentPosition() + 1;
			adapter.clearAllItemsAt(clearStartPosition, null);

			List<GalleryAdapterItem> newItems = createAdapterItemsForAppend(data);
			adapter.updateNext(newItems);
		}
		// The paging flags come from the cache's merged paging. After a page that reports no
		// further page, setLoadMore receives false, and likewise setLoadMoreFromStart for the
		// start of the feed.
		paginationManager.setLoadMore(getFeedCache().getPaging().hasNext());
		paginationManager.setLoadMoreFromStart(getFeedCache().getPaging().hasPrev());

		// update position
		int currentPosition = getCurrentPosition();
		// The current position is passed again to the scroll controller, because a prepend or a
		// refresh has just inserted or removed items around it.
		pagerScrollController.setPendingPosition(currentPosition);

		// update view
		if (!feedWasEmpty) {
			// A gallery that already had items only reloads the current holder. On a first load,
			// the empty report appears when filtering left no items; otherwise the pager moves to
			// page 0 and enters the content state.
			viewItemEventListener.onGalleryItemRequestReload(currentPosition);
		} else {
			if (adapter.getCount() == 0) {
				showFeedEmpty();
			} else {
				showContentAt(0);
			}
		}
		onboardingAskReviewManager.onFeedUpdated(adapter, adapterItemsDelegate);
	}

	// Used for full loads: fresh type 0 pages, and states in loadSavedState that carry a feed but
	// no items, which also pass 0.
	private List<GalleryAdapterItem> createAdapterItems(GarlaVelFeed data, int feedType) {
		List<GalleryAdapterItem> result = toAdapterItems(data.getContent());
		onFeedItemsCreated(data, result, feedType);
		return result;
	}

	// Subclass hook that may edit result before it reaches the adapter. Unlike onFeedAppended, it
	// also receives the feed type.
	protected void onFeedItemsCreated(GarlaVelFeed data, final List<GalleryAdapterItem> result, int feedType) {
	}

	// Shared by types 1, -1 and 2, and the only path that runs onFeedAppended.
	protected List<GalleryAdapterItem> createAdapterItemsForAppend(GarlaVelFeed data) {
		List<GalleryAdapterItem> result = toAdapterItems(data.getContent());
		onFeedAppended(data, result);
		return result;
	}

	protected void onFeedAppended(GarlaVelFeed data, List<GalleryAdapterItem> result) {
	}

	// Produces one adapter item per content entry, in order, so adapter positions follow the
	// page's item order.
	private List<GalleryAdapterItem> toAdapterItems(@NonNull GarlaVelList contentList) {
		List<GalleryAdapterItem> result = new ArrayList<>();
		for (int i = 0, size = contentList.items.size(); i < size; i++) {
			GarlaVel item = contentList.items.get(i);
			result.add(toAdapterItem(item));
		}
		return result;
	}

	// Publishes the state before changing any views. LOADING_FEED hides the pager and locks
	// touches, and CONTENT shows it with touches on. REPORT shows the pager but keeps touches off,
	// because the visible item is a report. Any other state only publishes. pagerController must
	// be set.
	protected void setUiState(@NonNull GalleryUIState uiState) {
		uiStateProvider.updateUiState(uiState);
		switch (uiState) {
			case LOADING_FEED:
				showLoading();
				pagerController.setVisibility(View.INVISIBLE);
				updateTouchState(false);
				break;
			case CONTENT:
				hideLoading();
				pagerController.setVisibility(View.VISIBLE);
				updateTouchState(true);
				break;
			case REPORT:
				hideLoading();
				pagerController.setVisibility(View.VISIBLE);
				updateTouchState(false);
				break;
			default:
				break;
		}
	}

	// Pass-through to the pager controller, so it is usable only while pagerController is set.
	public void setEnabledTouchesPager(boolean enabledTouches) {
		pagerController.setEnableTouches(enabledTouches);
	}

	// Checks the current content through GarlaVelUtils; that content is null on any non-content
	// item.
	private boolean isCurrentDelayed() {
		return GarlaVelUtils.isContentDelayed(getCurrentContent());
	}

	// The type checks read the current adapter item. With no item the type is TYPE_UNKNOWN, so all
	// three checks return false.
	private boolean isContentItem() {
		return TextUtils.equals(getCurrentItemType(), "TYPE_CONTENT");
	}

	private boolean isExtraElement() {
		return TextUtils.equals(getCurrentItemType(), "TYPE_EXTRA_ELEMENT");
	}

	public boolean isNativeAd() {
		return TextUtils.equals(getCurrentItemType(), "TYPE_AD");
	}

	// The comments panel accepts touches only for a content item that is not blocked and not
	// delayed. The top panel accepts them for such an item and also for a native ad. Passing false
	// locks both panels, as happens while the pager is scrolling.
	protected void updateTouchState(boolean enabledSwipe) {
		final boolean allowPagerSwipe = enabledSwipe && isContentItem() && !isBlockedContent();
		final boolean allowNativeAdTouch = enabledSwipe && isNativeAd();
		commentsSlidePanelPresenter.setTouchEnabled(allowPagerSwipe && !isCurrentDelayed());
		topSlidePanelPresenter.setTouchEnabled(allowPagerSwipe || allowNativeAdTouch);
	}

	// Enters the report state before setting the message, so the pager is visible when the report
	// item updates, and then refreshes decorations for that item.
	protected void showReport(@StringRes int messageId, ReportItemType type) {
		setUiState(GalleryUIState.REPORT);
		reportController.updateReport(getString(messageId), type);
		updateSmilesAndDecorations();
	}

	// Ignored once the adapter is gone. Otherwise the interstitial manager gets the adapter, the
	// items delegate and the dispatcher's feed.
	public void onInterstitialButtonItemClick() {
		if (adapter != null) {
			interstitialOnButtonManager.onInterstitialOnButtonItemClicked(adapter, adapterItemsDelegate, contentLoadDispatcher.getFeed());
		}
	}

	// Delegates to the onboarding manager with the current adapter.
	public void onOnboardingAskReviewItemClicked() {
		onboardingAskReviewManager.onOnboardingAskReviewItemClicked(adapter);
	}

	// Content of an unknown type becomes an error report item rather than being dropped, which
	// keeps one item per feed entry. Known content keeps only its id and feed source, and the full
	// content is looked up later through contentData.
	private GalleryAdapterItem toAdapterItem(GarlaVel content) {
		if (ContentUtils.isKnownType(content)) {
			return new GalleryAdapterContentItem(content.id, content.getFeedSource(getTrackingCategory()));
		} else {
			return new GalleryAdapterReportItem(getString(R.string.error_content_processing_fails), ReportItemType.ERROR);
		}
	}

	// Reads the cache directly; unlike findContentById, it does not check for an empty cache
	// first.
	@Override
	@Deprecated
	public GarlaVel getContent(String id) {
		return getFeedCache().getContent(id);
	}

	// Returns null straight away for an empty cache; otherwise the cache looks up the id.
	@Nullable
	public GarlaVel findContentById(String id) {
		return getFeedCache().size() == 0 ? null : getFeedCache().getContent(id);
	}

	// Order matters here. The pager and scroll controller exist before any listeners register. The
	// adapter is created and attached before the delegate and decorator use it, and the scroll
	// controller attaches only after the RecyclerView is decorated. The pager is built from
	// getView(), so this must run from onViewCreated or later. Subclasses must call super.
	@CallSuper
	protected void setupPager(View root) {
		pagerController = pagerComponentsHolder.createPagerController(getView());
		pagerScrollController = pagerComponentsHolder.createScrollController(pagerController);
		pagerController.setOffscreenPageLimit(appCacheConfig.getOffscreenPageLimit());
		restoreScrollListener = new RestorePagerScrollListener();
		pagerScrollNotifier.registerListener(restoreScrollListener);
		statePagerListener = new StatePagerScrollListener();
		pagerScrollNotifier.registerListener(statePagerListener);
		pageTransformListener = new PageTransformListenerImpl();
		pageTransformNotifier.registerListener(pageTransformListener);
		pagerLimiter.init();
		adapter = pagerComponentsHolder.createAdapter(pagerController);
		reportController = adapter;
		pagerController.setAdapter(adapter);
		adapterItemsDelegate.attachAdapter(adapter);
		RecyclerView pagerListView = (RecyclerView) pagerController.getView();
		itemDecorator.decorate(pagerListView);
		pagerScrollController.attach();
		//добавляем виброотклик при скролле ленты
		hapticManager.attachRecyclerView(pagerListView);
		//скролл ленты вниз вверх
		paginationManager.attach(root, this::requestNextFeedPage, this::requestPreviousFeedPage, this::isFeedTaskRunning);
		visibleItemsRangeProvider.attach(pagerListView);
	}

	// Gives the bottom panel size to each attached holder inside the offscreen window around the
	// current page. For example, with current position 5, limit 2 and 6 items, the window covers
	// holders 3 to 5. The current holder only receives the values; the others also get
	// requestFitUI(false). It returns early without an activity, adapter, pager or valid position.
	private void fitHoldersUI() {
		if (getActivity() == null || adapter == null || pagerController == null) {
			return;
		}

		int pageLimit = pagerController.getOffscreenPageLimit();
		int currentPosition = getCurrentPosition();
		if (currentPosition < 0) {
			return;
		}
		int panelVisibleSize = overlayController.getBottomPanelSize();

		int itemCount = adapter.getCount();
		int start = Math.max(currentPosition - pageLimit, 0);
		int end = Math.min(currentPosition + pageLimit, itemCount - 1);

		for (int i = start; i <= end; i++) {
			GalleryItemHolder holder = getHolderAt(i);
			if (holder == null || !holder.isAttached()) {
				continue;
			}
			holder.setFitUI(0, panelVisibleSize);
			if (i != currentPosition) {
				holder.requestFitUI(false);
			}
		}
	}

	// Uses the same window as fitHoldersUI, but passes the visible overlay size as the first
	// argument instead of the panel size as the second. Notification padding for tutorials and the
	// popup queue is updated even when the gallery has no items.
	private void setOverlayToHolders(int visibleSize) {
		if (hasItems()) {
			int itemCount = adapter.getCount();
			int pageLimit = pagerController.getOffscreenPageLimit();
			int currentPosition = getCurrentPosition();
			int start = Math.max(currentPosition - pageLimit, 0);
			int end = Math.min(currentPosition + pageLimit, itemCount - 1);
			for (int i = start; i <= end; i++) {
				GalleryItemHolder holder = getHolderAt(i);
				if (holder == null || !holder.isAttached()) {
					continue;
				}

				holder.setOverlayUI(visibleSize, 0);
				if (i != currentPosition) {
					holder.requestFitUI(false);
				}
			}
		}

		tutorialsHelper.updateNotificationPadding(visibleSize);
		popupQueuePresenter.updateNotificationPadding(visibleSize);
	}

	// Compares against the stored flag, so repeated calls with the same value do not notify the
	// host. The listener is read into a local before the null check.
	private void setBannerVisible(boolean isBannerVisible) {
		if (bannerAvailable != isBannerVisible) {
			bannerAvailable = isBannerVisible;
			BannerAdHost.OnHostStateUpdateListener listener = hostStateUpdateListener;
			if (listener != null) {
				listener.onHostStateUpdate();
			}
		}
	}

	// Runs on every central page change, from either the restore listener or the panel listener.
	// Content download, animation stop and share-sheet dismissal happen first, even when the new
	// holder is missing. A missing holder is reported softly and stops the rest. A negative
	// previousPosition skips deselection. Memory is trimmed only after the new holder is selected.
	@CallSuper
	protected void handlePageSelected(int previousPosition, int currentPosition) {
		contentData.setGalleryCentralPosition(currentPosition);
		contentLoadDispatcher.downloadContentFromPosition(currentPosition);
		lottieAnimationPresenter.stopCurrentAnimation();
		contentSharePopupController.dismissActiveSheet();
		nativeAdSharePopupController.dismissActiveSheet();
		GalleryItemHolder holder = getHolderAt(currentPosition);
		if (holder == null) {
			SoftAssert.fail("holder with position " + currentPosition + " is null, adapter count " + adapterItemsDelegate.getItemsCount());
			return;
		}
		if (previousPosition >= 0) {
			deselectHolder(getHolderAt(previousPosition));
		}
		selectHolder(holder);
		pagerLimiter.trimMemory(currentPosition);

		GarlaVel content = getCurrentContent();
		GalleryAdapterItem currItem = adapterItemsDelegate.getAdapterItem(currentPosition);
		extendedSlidingPanelListener.updateCurrentContent(content);
		contentData.setGalleryContent(content, currItem);
		updateBannerForItem(currentPosition);
		// A freeze that the ban controller deferred is applied on the next page selection, and its
		// flag is cleared so it runs once.
		if (banPopupController.getNeedFreezeLater()) {
			banPopupController.freeze();
			banPopupController.setNeedFreezeLater(false);
		}
		// The coin button is shown for every item that is neither a native ad nor an extra
		// element.
		coinViewController.get().updateButtonVisibility(getView(), !isNativeAd() && !isExtraElement(), getViewLifecycleOwner());
		contentUploadingViewController.updateVisibility();
	}

	// Ignores any position other than the current one. If the current content comes from a blocked
	// user, both panels collapse. updateTouchState(true) has already locked the comments panel in
	// that case.
	public void updateContentBlockIfNeeded(int position) {
		if (getCurrentPosition() != position) {
			return;
		}

		updateTouchState(true);
		if (isBlockedContent()) {
			commentsSlidePanelPresenter.collapsePanel();
			topSlidePanelPresenter.collapsePanel();
		}
	}

	// Returns without touching the banner when no item exists at the position. Otherwise the
	// provider and the host flag get the same decision.
	private void updateBannerForItem(int position) {
		GalleryAdapterItem item = adapterItemsDelegate.getAdapterItem(position);

		if (item == null) {
			return;
		}

		boolean showBanner = shouldShowBanner();
		bannerAdProvider.showAd(showBanner, item);
		setBannerVisible(showBanner);
	}

	private boolean isBlockedContent() {
		GarlaVel content = getCurrentContent();
		return content != null && ContentUtils.isFromBlockedUser(content);
	}

	// Returns false while the activity is missing or destroyed. Otherwise the criterion decides,
	// and it is told whether the current item is a native ad.
	private boolean shouldShowBanner() {
		if (getActivity() == null || getActivity().isDestroyed()) {
			return false;
		}

		return !hideAdBannerCriterion.isNeedHideAdBanner(isNativeAd());
	}

	@Nullable
	private GalleryItemHolder getCurrentHolder() {
		return getHolderAt(getCurrentPosition());
	}

	// Only attached holders are deselected; they are reset with requestFitUI(false) before
	// onPageDeselected.
	private void deselectHolder(GalleryItemHolder holder) {
		if (holder != null && holder.isAttached()) {
			holder.requestFitUI(false);
			holder.onPageDeselected();
		}
	}

	// The state controller learns about the new holder before the holder is told it is selected.
	// The overlay then adapts to the holder's content rect, if it has one.
	private void selectHolder(GalleryItemHolder item) {
		if (item == null || !item.isAttached()) {
			return;
		}

		itemStateController.onHolderChanged(item);
		item.onPageSelected();
		Rect layoutRect = item.getContentLayoutRect();
		if (layoutRect != null) {
			overlayController.handleContentLayoutChange(layoutRect);
		}
	}

	private String getCurrentItemType() {
		GalleryAdapterItem item = adapterItemsDelegate.getAdapterItem(getCurrentPosition());
		return item == null ? "TYPE_UNKNOWN" : item.type;
	}

	// refresh true requests type 2, which keeps the pages up to the current one. Otherwise, an
	// empty adapter or one holding only a report item gets a full type 0 load, and a filled
	// gallery asks the pagination manager for a page instead.
	public void updateFeed(boolean refresh) {
		if (refresh) {
			feedRequester.requestFeed(2);
		} else {
			if (adapter.getCount() == 0 || (adapter.getCount() == 1 && reportController.hasReport())) {
				feedRequester.requestFeed(0);
			} else {
				paginationManager.requestPaging();
			}
		}
	}

	// Runs on every UX state change, and once after the first page change. Pager touch follows
	// isSwipeEnabled, except in vertical feed V2 with the top panel expanded, where it is off. The
	// holders' frozen state is synced only when there are items.
	private void updateSwipeState() {
		if (hasItems()) {
			itemStateController.setFrozen(uxStateController.isFrozen());
		}
		final boolean enableTouch;
		boolean isVertical = verticalFeedCriterion.isVerticalFeedV2Enabled();
		boolean swipeEnabled = uxStateController.isSwipeEnabled();
		if (isVertical && !topSlidePanelPresenter.isExpanded()) {
			enableTouch = swipeEnabled;
		} else if (isVertical) {
			enableTouch = false;
		} else {
			enableTouch = swipeEnabled;
		}
		pagerController.setEnableTouches(enableTouch);
	}

	// Skips the panel refresh when the scroll settled back on the same page.
	private void onPagePositionChanged(int previousPosition, int currentPosition) {
		if (previousPosition == currentPosition) {
			return;
		}

		updateTopPanelForPosition(currentPosition);
		updateSmilesAndDecorations();
	}

	// Switches the top fragment according to the current item's type. For content at the position,
	// it then points the comments fragment and the summary at that content and sets whether smiles
	// are hidden. Subclasses must call super.
	@CallSuper
	protected void updateTopPanelForPosition(int currentPosition) {
		topFragmentsController.updateTopPanelFragment(getCurrentItemType());

		GarlaVel content = getContentAt(currentPosition);
		if (content != null) {
			commentsFragmentController.getCommentsFragment().setContent(content.id);
			MemeSummaryFragment summaryFragment = topFragmentsController.getContentSummaryFragment();
			summaryFragment.onMemeSummaryUpdated(content);
			summaryFragment.setSmilesHidden(shouldHideSmiles(content));
		}
	}

	// Abuse reports remove the content exactly as a deletion does.
	private void removeContentOnAbuse(GarlaVel item) {
		removeDeletedContent(item);
	}

	// Removes the item from the cache and the adapter when the adapter holds it. If the adapter is
	// empty afterwards, root navigation exits. If the removed position equals the current one, the
	// item that slid into it gets the top-panel update. For example, removing position 3 of 10
	// leaves 9 items, and the old item 4, now at 3, is shown in the panels.
	private void removeDeletedContent(GarlaVel item) {
		int pos = adapterItemsDelegate.getPositionByContentId(item.id);
		if (pos >= 0) {
			getFeedCache().remove(item);
			adapter.removeAt(pos);
		}
		if (adapter.getCount() == 0) {
			rootNavigationController.exit();
		} else {
			if (pos == getCurrentPosition()) {
				updateTopPanelForPosition(pos);
			}
		}
	}

	// First collects every cached item with the same creator id, then removes them in a second
	// loop, so the cache list is not changed while it is being iterated. Each adapter position is
	// looked up again per item, because earlier removals shift positions. If the triggering item
	// is not in the adapter, nothing is removed.
	private void removeBlockedUserContent(GarlaVel item) {
		int pos = adapterItemsDelegate.getPositionByContentId(item.id);
		if (pos >= 0) {
			List<GarlaVel> removeList = new ArrayList<>();
			for (GarlaVel it : getFeedCache().getList()) {
				if (item.creator.id.equals(it.creator.id)) {
					removeList.add(it);
				}
			}
			for (GarlaVel it : removeList) {
				getFeedCache().remove(it);
				adapter.removeAt(adapterItemsDelegate.getPositionByContentId(it.id));
			}
		}
		if (adapter.getCount() == 0) {
			rootNavigationController.exit();
		} else {
			if (pos == getCurrentPosition()) {
				updateTopPanelForPosition(pos);
			}
		}
	}

	// Attaches the frozen controller and enters the content state before moving the pager without
	// animation. Position 0 skips the explicit download call.
	private void showContentAt(int position) {
		frozenController.attach();
		setUiState(GalleryUIState.CONTENT);
		if (position != 0) {
			contentLoadDispatcher.downloadContentFromPosition(position);
		}
		pagerController.setCurrentItem(position, false);
	}

	// Shows the intro only when the intro manager asks for it; its visibility is reported to
	// overlayVisibilityCallback.
	private void showIntroIfNeeded() {
		if (introManager.needShowIntro()) {
			introViewController.show(requireContext());
		}
	}

	// Called from onPause. It sets restoreFromCache first, so a rebuilt view reads this state;
	// with no items, the stored state is deleted instead. The save drops adapter items up to the
	// left data border, and restorePagerLimits later puts the same number of nulls back at the
	// front.
	private void saveGalleryState() {
		restoreFromCache = true;
		if (!hasItems()) {
			deleteSavedState();
			return;
		}
		GarlaVelFeed feedToSave = getFeedCache().getFeed().copy();
		GalleryPositionLimits positionLimits = pagerLimiter.getGalleryPositionLimits();
		int leftSideLimit = positionLimits.getLeftDataBorder();

		List<GalleryAdapterItem> itemsToSave = new ArrayList<>(adapter.getItems());
		// Counted on the full list before trimming, so the pager index still points into it.
		final int adsBefore = countAdsBefore(pagerController.getCurrentItem(), itemsToSave);

		// For example, a left border of 4 with 20 items keeps items 5 to 19, 15 in all. A negative
		// border, or one at or past the item count, keeps the whole list.
		if (leftSideLimit >= 0 && leftSideLimit < adapter.getCount()) {
			itemsToSave = itemsToSave.subList(leftSideLimit + 1, adapter.getCount());
		}

		feedToSave.setItems(CollectionsUtils.filter(feedToSave.getList(), NewGalleryFragment::isNotNull));
		// For example, with the pager at 10, getAdCount reporting 3, and one TYPE_AD item at or
		// after index 10, noAdPosition is 10 - 3 + 1 = 8. restoreCentralPosition later uses this
		// value as the central position.
		int noAdPosition = pagerController.getCurrentItem() - nativeAdsPlacer.getAdCount() + adsBefore;
		PositionCache positionCache = new PositionCache(positionLimits, pagerController.getCurrentItem(),
				noAdPosition, isNativeAd());

		// The state is built with an empty id and then stored asynchronously under the provider's
		// save id.
		GalleryState state = new GalleryState("", itemsToSave, positionCache, feedToSave);
		saveStateAsync(state);
	}

	// counts ad items from the given position up to the end of the list
	private int countAdsBefore(int position, List<GalleryAdapterItem> items) {
		// Returns 0 without an adapter or with an empty list. A position equal to items.size()
		// gives an empty sublist and so 0, and a position outside 0..size also gives 0. Null
		// entries are skipped.
		if (adapter == null) {
			return 0;
		}
		int count = 0;
		if (!items.isEmpty() && position <= items.size() && position >= 0) {
			for (GalleryAdapterItem item : items.subList(position, items.size())) {
				if (item != null && TextUtils.equals(item.type, "TYPE_AD")) {
					count++;
				}
			}
		}
		return count;
	}

	// Save, fetch and deleteSavedState all use saveIdProvider's id, so they address the same
	// stored entry.
	private void saveStateAsync(GalleryState state) {
		stateOrmRepository.insertAsync(state, saveIdProvider.getSaveId());
	}

	private ResourceResult<GalleryState> fetchSavedState() {
		return stateOrmRepository.fetch(saveIdProvider.getSaveId());
	}

	// Stores adapter state in the bundle; restoreGalleryState hands the restored bundle back to
	// the adapter.
	private void saveAdapterState(Bundle outState) {
		if (adapter != null) {
			adapter.saveState(outState);
		}
	}

	// contentData is attached to the feed cache first, because loadSavedState fills that cache.
	// Limits are restored before the feed, so the null placeholders are already in the item list
	// when the adapter receives it. The central position uses the no-ad index. When no usable
	// state exists, both panels collapse, and restoreGalleryState later requests a type 0 load.
	private void applyGalleryState() {
		contentData.attach(getFeedCache());
		GalleryState state = loadSavedState();
		restorePagerLimits(state);
		applyFeedState(state);
		restoreCentralPosition(state);
		restoreAdapterState(state);

		if (state == null) { // feed request will be performed
			topSlidePanelPresenter.collapsePanel();
			commentsSlidePanelPresenter.collapsePanel();
		}
	}

	// Without a state, the cache, position, limits and pagination are reset, and the adapter is
	// told to ignore restore. With a state, the cache and adapter take the saved feed and items,
	// and the paging flags come from the feed. The adapter also ignores restore when the state
	// came from the menu cache rather than the database.
	private void applyFeedState(@Nullable GalleryState state) {
		if (state == null) {
			adapter.setIgnoreRestore(true);
			getFeedCache().clear();
			contentData.resetPosition();
			pagerLimiter.reset();
			paginationManager.reset();
			return;
		}

		if (!restoreFromCache) {
			adapter.setIgnoreRestore(true);
		}
		getFeedCache().update(state.getFeed());
		adapter.update(state.getItems());
		paginationManager.setLoadMore(state.getFeed().hasNext());
		paginationManager.setLoadMoreFromStart(state.getFeed().hasPrev());
	}

	// Reads from one of two sources: the database entry when restoreFromCache is true, otherwise
	// the menu cache. The menu cache is cleared once read, whether or not its feed was usable. Its
	// single cached position fills both position fields. Any state found fills the feed cache
	// before the consistency check, so on failure the cache keeps the rejected feed until
	// applyFeedState(null) clears it.
	@Nullable
	private GalleryState loadSavedState() {
		GalleryState restoredState = null;
		if (this.restoreFromCache) {
			ResourceResult<GalleryState> result = fetchSavedState();
			restoredState = result.getResult();
		} else if (menuCacheRepository.getFeedCache() != null) {
			int cachedPosition = menuCacheRepository.getFeedCache().getCachedPosition();
			GarlaVelFeed previousFeed = menuCacheRepository.getFeedCache().getFeed();
			if (previousFeed != null && previousFeed.getList().size() != 0) {

				PositionCache positionCache = new PositionCache();
				positionCache.setCurrentPosition(cachedPosition);
				positionCache.setCurrentPositionNoAd(cachedPosition);

				restoredState = new GalleryState(null, positionCache, previousFeed);
			}

			menuCacheRepository.clearCache();
		}

		boolean canRestore = restoredState != null;
		if (canRestore) {
			if (restoredState.getFeed() != null) {
				getFeedCache().update(restoredState.getFeed());
				// States without adapter items, such as those from the menu cache, get items built
				// from the feed as a type 0 load, which also runs onFeedItemsCreated.
				if (restoredState.getItems() == null) {
					List<GalleryAdapterItem> adapterItems = createAdapterItems(restoredState.getFeed(), 0);
					restoredState.setItems(adapterItems);
				}
			}
			canRestore = contentRestoreChecker.checkFeedConsistency(restoredState);
		}
		return canRestore ? restoredState : null;
	}

	// Defaults to 0 without a state. It uses the no-ad position, whereas the pager works with
	// adapter positions.
	private void restoreCentralPosition(@Nullable GalleryState galleryState) {
		int centralPosition = 0;
		if (galleryState != null) {
			centralPosition = galleryState.getPositionCache().getCurrentPositionNoAd();
		}
		contentData.setGalleryCentralPosition(centralPosition);
	}

	// For example, a left data border of 2 inserts three nulls at index 0. An item saved at k then
	// moves to k + 3, the index it had before saveGalleryState dropped items 0 to 2. Without a
	// state the limits are reset.
	private void restorePagerLimits(@Nullable GalleryState state) {
		if (state != null) {
			pagerLimiter.restoreState(state.getPositionCache().getPositionLimits());
			if (state.getItems() != null) {
				int leftDataBorder = pagerLimiter.getGalleryPositionLimits().getLeftDataBorder();
				if (leftDataBorder >= 0) {
					for (int i = 0; i <= leftDataBorder; i++) {
						state.getItems().add(0, null);
					}
				}
			}
		} else {
			// clear limits for empty gallery
			pagerLimiter.reset();
		}
	}

	// Pager state is restored in every case. The ad and trim cleanup, and the clearing after the
	// current position with the extra-element type, run only when a saved state was applied.
	private void restoreAdapterState(@Nullable GalleryState galleryState) {
		pagerLimiter.restorePagerState();
		if (galleryState != null) {
			adapter.clearSavedAd();
			pagerLimiter.trimSavedAd();
			pagerLimiter.resetTrimmedAd();
			int currentPosition = getCurrentPosition();
			adapter.clearAllItemsAt(currentPosition + 1, "TYPE_EXTRA_ELEMENT");
		}
	}

	// Called from onViewStateRestored, after applyGalleryState has run in onViewCreated. The
	// adapter first takes its bundle state. If it has items, the pager jumps to the current
	// position; otherwise the loader shows and a type 0 feed request starts.
	private void restoreGalleryState(@Nullable Bundle savedInstanceState) {
		adapter.restoreState(savedInstanceState);

		boolean hasItems = hasItems();
		if (hasItems) {
			pagerScrollController.setPendingPosition(getCurrentPosition());
			showContentAt(getCurrentPosition());
		} else {
			setUiState(GalleryUIState.LOADING_FEED);
			feedRequester.requestFeed(0);
		}
	}

	// Empty; onViewCreated calls it before setupPager.
	private void setupViews(@NonNull View root) {
	}

	// Delegates to the items delegate.
	public GalleryAdapterItem getAdapterItem(int position) {
		return adapterItemsDelegate.getAdapterItem(position);
	}

	// Reads the adapter directly, so it is valid only between setupPager and onDestroyView.
	private boolean hasItems() {
		return adapter.getCount() > 0;
	}

	@NonNull
	public DoubleNativeAdHolderProvider getGalleryDoubleNativeHolderProvider() {
		return doubleNativeAdHolderProvider;
	}

	public GalleryUXStateController getGalleryUXStateController() {
		return uxStateController;
	}

	protected void showFeedEmpty() {
		showReport(R.string.feed_empty, ReportItemType.EMPTY);
	}

	// The same warning text is shown with a short duration when the interstitial on app leave is
	// enabled, and a long one otherwise.
	private void showBackPressedWarning() {
		if (interstitialActionCriterion.isInterstitialOnAppLeftEnabled()) {
			NoteController.toasts().showNotification(requireContext(), R.string.gesture_back_warning, Toast.LENGTH_SHORT);
		} else {
			NoteController.toasts().showNotification(requireContext(), R.string.gesture_back_warning, Toast.LENGTH_LONG);
		}
	}

	// false here, so the back-confirmation branch in onBackPressed is skipped.
	protected boolean isBackConfirmationNeeded() {
		return false;
	}

	// After captcha verification, the last recorded action is replayed: a GIF or video upload
	// restarts its publish service with the saved extras. With no recorded action, a soft failure
	// is logged. Request code 4144 with RESULT_OK collapses an expanded top panel. Every other
	// code goes to the share controller, and a CHAT result plays the sent animation.
	@Override
	protected void onFragmentResult(int requestCode, int resultCode, @Nullable Intent data) {
		switch (requestCode) {
			case RestErrorHelper.VERIFICATION_RESULT_CODE:
				LastAction lastAction = lastActionViewModel.getLastAction();
				if (lastAction instanceof None) {
					SoftAssert.fail(new IllegalStateException("Must be last action for restoring action after captcha"));
				} else if (lastAction instanceof GifUploadingAction) {
					GifUploadingAction action = (GifUploadingAction) lastAction;
					Intent intent = new Intent(requireContext(), PublishGifService.class);
					intent.putExtras(action.getBundle());
					requireActivity().startService(intent);
				} else if (lastAction instanceof VideoUploadingAction) {
					VideoUploadingAction action = (VideoUploadingAction) lastAction;
					Intent intent = new Intent(requireContext(), PublishVideoService.class);
					intent.putExtras(action.getBundle());
					requireActivity().startService(intent);
				}
				break;
			case 4144:
				if (resultCode == Activity.RESULT_OK && topSlidePanelPresenter.isExpanded()) {
					topSlidePanelPresenter.collapsePanel();
				}
				break;
			default:
				ContentAction action = shareController.onActivityResult(requestCode, resultCode, data, getFromParam(), getTrackingValue());
				if (ContentAction.CHAT.equals(action)) {
					lottieAnimationPresenter.startSentAnimation();
				}
		}
	}

	// Back is consumed in this order: the coin view, then the expanded comments panel, then the
	// expanded top panel, then a pending gallery restart, then the confirmation toast. For
	// example, with confirmation on, a press at time t shows the toast and records t, and a press
	// before t + 5000 ms falls through to default handling. When nothing consumes the press, the
	// ban popup is unfrozen and the base class decides.
	@Override
	public boolean onBackPressed() {
		if (coinViewController.get().handleBackPressed()) {
			return true;
		} else if (commentsSlidePanelPresenter.isExpanded()) {
			commentsSlidePanelPresenter.collapsePanel();

			return true;
		} else if (topSlidePanelPresenter.isExpanded()) {
			topSlidePanelPresenter.collapsePanel();

			return true;
		} else if (restartGalleryController.isNeedRestart()) {
			restartGalleryController.removeRestartFlag();
			restartGalleryController.openRootMainMenuItem();
			return true;
		} else if (isBackConfirmationNeeded() && System.currentTimeMillis() - lastBackPressTime >= 5000L && !interstitialActionCriterion.isInterstitialActionEnabled()) {
			lastBackPressTime = System.currentTimeMillis();
			showBackPressedWarning();

			return true;
		}
		banPopupController.unfreeze();
		return super.onBackPressed();
	}

	// feedRequester is created here, before any view exists, because the pagination callbacks and
	// restoreGalleryState use it. restoreFromCache is true after a state restore (non-null bundle)
	// or when the argument asks for it. A true RESET_UNREAD_PROGRESS argument resets the unread
	// progress.
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		feedRequester = createRequester();

		contentIdsManager.create(savedInstanceState);

		Bundle argumentsBundle = getArguments();
		restoreFromCache = savedInstanceState != null
				|| BundleUtilsKt.safeGet(argumentsBundle, ARG_RESTORE_FROM_CACHE, NewGalleryFragment::defaultRestoreFromCache);
		if (BundleUtilsKt.safeGet(argumentsBundle, "RESET_UNREAD_PROGRESS", NewGalleryFragment::defaultResetUnread)) {
			unreadsManager.resetUnreadProgress();
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The bound views come from R.layout.new_gallery; the unbinder is kept for onDestroyView.
		View root = inflater.inflate(R.layout.new_gallery, container, false);
		unbinder = ButterKnife.bind(this, root);
		return root;
	}

	// Order matters. The providers get their data before the pager exists. setupPager runs before
	// the panels, native ads and applyGalleryState that need the adapter, and the content
	// dispatcher attaches after state is applied. Listeners stored in fields here are removed in
	// onDestroyView. clearSavedStateIfNeeded reads restoreFromCache as set by onCreate or by an
	// earlier onPause.
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		applyFullscreenInsets();
		tutorialOverlayController.attach((ViewGroup) view);

		requireActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
		contentProvider.attachCurrentData(contentData);
		itemsProvider.attachData(itemsData);
		lottieAnimationPresenter.attach(view, Bundle.EMPTY);
		bottomPanelPresenter.attach(view, Bundle.EMPTY);
		errorController.attach();
		setupViews(view);
		setupPager(view);
		attachSlidingPanels(view);
		attachCommentsPanel(view);
		setupNativeAds();
		setupShadow(view);
		applyGalleryState();
		contentLoadDispatcher.attach(this);
		contentSharePopupController.attach();
		nativeAdSharePopupController.attach();
		banPopupController.attach(view, uxStateController);

		overlayListener = new OverlayListenerImpl();
		overlayController.setListener(overlayListener);
		commentsEventsListener = new CommentsEventsListenerImpl();
		commentsEventsManager.addListener(commentsEventsListener);
		interstitialRemoveListener = new InterstitialRemoveListener();
		interstitialInActionAdController.addButtonRemoveListener(interstitialRemoveListener);
		bottomPanelListener = new BottomPanelListenerImpl();
		interstitialOnButtonManager.addBottomPanelListener(bottomPanelListener);
		overlayController.init((ViewGroup) getView());
		inAppInviteController.attachToGalleryFragment(uxStateController);
		adOnStartManager.attachGalleryFreezeController(uxStateController);
		// Kept in a field so it can be removed later; StatePagerScrollListener also calls it
		// directly once.
		uxStateChangedListener = this::updateSwipeState;
		uxStateController.addOnGalleryStateChangedListener(uxStateChangedListener);
		clearSavedStateIfNeeded(restoreFromCache);
		extraElementItemsManager.attach();
		singlePlayerHolder.attach();
		mBottomSlidingLayout.addPanelSlideListener(extendedSlidingPanelListener);
		coinViewController.get().attach(view, isMainFeed());
		contentUploadingViewController.attach(view);
		overlayVisibilityCallback = new OverlayVisibilityListenerImpl();
		introViewController.addIntroCallback(overlayVisibilityCallback);

		showIntroIfNeeded();

		// Delete, abuse and block actions from sharing remove content from this feed. The
		// subscriptions end when the disposables are cleared in onDestroyView.
		Disposable leaveOrMakeNewSubsDisposable = sharingActionsViewModel.getDeleteContentObservable().subscribe(this::removeDeletedContent);
		Disposable abuseDisposable = sharingActionsViewModel.getAbuseContentObservable().subscribe(this::removeContentOnAbuse);
		Disposable blockUserDisposable = sharingActionsViewModel.getBlockingUserObservable().subscribe(this::removeBlockedUserContent);
		disposables.addAll(leaveOrMakeNewSubsDisposable, abuseDisposable, blockUserDisposable);
	}
	/**
	 * Whether the view's saved state has been restored since the view was created.
	 */
	public boolean isViewStateRestored() {
		return viewStateRestored;
	}

	// Runs after onViewCreated. The adapter state and position are restored first, then both
	// panels, then the top panel and decorations for the current position.
	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		viewStateRestored = true;
		restoreGalleryState(savedInstanceState);
		commentsSlidePanelPresenter.onPanelRestored();
		topSlidePanelPresenter.onPanelRestored();
		updateTopPanelForPosition(getCurrentPosition());
		updateSmilesAndDecorations();
	}

	@Override
	public void onStart() {
		super.onStart();
		applyFullscreenInsets();
		// Without fullscreen support, the sliding layout fits system windows and insets instead.
		if (!isFullscreenSupporting()) {
			ViewUtils.applyFitWindowAndInsets(mBottomSlidingLayout);
		}
		contentViewedPositionController.attach();

		// The captcha receiver is registered in onStart and unregistered in onStop, so it gets
		// local broadcasts only while the fragment is started.
		IntentFilter intentFilter = new IntentFilter("mobi.garlavel.gallery.broadcastreceiver.ACTION");
		LocalBroadcastManager.getInstance(requireContext()).registerReceiver(captchaBroadcastReceiver, intentFilter);
	}

	@Override
	public void onStop() {
		contentViewedPositionController.detach();
		LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(captchaBroadcastReceiver);

		super.onStop();

		restoreStatusBar();
	}

	// A fresh keyboard listener is created on each resume and dropped in onPause. Decorations are
	// refreshed for the current item without animation when items exist.
	@Override
	public void onResume() {
		super.onResume();
		contentIdsManager.attach();
		keyboardListener = createKeyboardListener();
		keyboardController.addListener(keyboardListener);
		if (hasItems()) {
			GalleryAdapterItem item = adapterItemsDelegate.getCurrentAdapterItem();
			overlayController.updateDecorationsForItem(item, false);
		}
		blockedUserController.attach(adapter);
	}

	// The keyboard listener and share sheets are released before the state is saved.
	// saveGalleryState runs on every pause, so a later view rebuild restores from the database.
	@Override
	public void onPause() {
		super.onPause();
		keyboardController.removeListener(keyboardListener);
		keyboardListener = null;
		contentSharePopupController.dismissActiveSheet();
		nativeAdSharePopupController.dismissActiveSheet();
		blockedUserController.detach();
		saveGalleryState();
		contentIdsManager.detach();
	}

	// Only the adapter writes to the bundle; the feed itself is saved to the database in onPause.
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		saveAdapterState(outState);
	}

	// Undoes onViewCreated and setupPager. Subscriptions and scroll listeners go first, while
	// pagerController still exists. destroyGallery needs adapter and pagerScrollController before
	// they are set to null. The views are unbound only after every presenter and controller has
	// detached.
	@Override
	public void onDestroyView() {
		viewStateRestored = false;
		disposables.clear();
		((RecyclerView) pagerController.getView()).removeOnScrollListener(nativeAdsScrollListener);
		nativeAdsScrollListener = null;
		extendedSlidingPanelListener.updateCurrentContent(null);
		mBottomSlidingLayout.removePanelSlideListener(extendedSlidingPanelListener);
		singlePlayerHolder.detach();
		contentUploadingViewController.detach();
		extraElementItemsManager.detach();
		uxStateController.removeOnGalleryStateChangedListener(uxStateChangedListener);
		uxStateChangedListener = null;
		inAppInviteController.detachFromGalleryFragment(uxStateController);
		adOnStartManager.detachGalleryFreezeController(uxStateController);
		interstitialInActionAdController.removeButtonRemoveListener(interstitialRemoveListener);
		interstitialRemoveListener = null;

		interstitialOnButtonManager.removeBottomPanelListener(bottomPanelListener);
		bottomPanelListener = null;
		// Integer.MIN_VALUE is the platform's USE_DEFAULT_STREAM_TYPE value, so the volume keys go
		// back to the default stream.
		requireActivity().setVolumeControlStream(Integer.MIN_VALUE);
		itemStateController.detach();
		rootNavigationController.removeResultListener(1007);
		tutorialsHelper.destruction();
		pagerScrollNotifier.unregisterListener(panelPagerListener);
		panelPagerListener = null;
		pagerScrollNotifier.unregisterListener(restoreScrollListener);
		restoreScrollListener = null;
		// The notifier is destroyed only after its listeners are unregistered; the transform
		// notifier below follows the same order.
		pagerScrollNotifier.destroy();

		pageTransformNotifier.unregisterListener(pageTransformListener);
		pageTransformListener = null;
		pageTransformNotifier.destroy();

		commentsSlidePanelPresenter.detach();
		topSlidePanelPresenter.detach();
		overlayController.setListener(null);
		overlayController.destroy();
		lottieAnimationPresenter.detach();
		snackViewer.destroy();
		frozenController.detach();
		contentSharePopupController.detach();
		nativeAdSharePopupController.detach();

		banPopupController.detach();
		commentsEventsManager.removeListener(commentsEventsListener);
		commentsEventsListener = null;
		nativeAdsPlacer.detach();
		destroyGallery();

		contentLoadDispatcher.detach();
		contentData.detach();
		contentProvider.detachCurrentData(contentData);
		itemsData.clearItems();
		itemsProvider.detachData(itemsData);
		getFeedCache().clear();

		// destroy views
		tutorialOverlayController.detach();
		errorController.detach();
		bottomPanelPresenter.detach();
		commentsFragmentController.detach();
		topFragmentsController.detach();

		UnbinderUtils.unbind(unbinder);

		pagerScrollController = null;
		unbinder = null;

		// reset rest objects
		adapter = null;
		reportController = null;

		introViewController.hide();
		introViewController.removeIntroCallback(overlayVisibilityCallback);
		overlayVisibilityCallback = null;

		topSlidePanelPresenter.setStateListener(null);
		topPanelStateListener = null;
		overlayController.setListener(null);
		overlayListener = null;

		commentsSlidePanelPresenter.setStateListener(null);
		commentsPanelStateListener = null;

		coinViewController.get().detach();

		super.onDestroyView();
	}

	// Drops the requester created in onCreate.
	@Override
	public void onDestroy() {
		feedRequester = null;
		super.onDestroy();
	}

	protected CoordinatorLayout getContentCoordinator() {
		return mContentCoordinator;
	}

	// false here, so the fullscreen inset and toolbar code is skipped.
	protected boolean isFullscreenSupporting() {
		return false;
	}

	/**
	 * A gallery shown fullscreen lays its toolbar over the content, so the toolbar gets no
	 * background there.
	 */
	protected ToolbarDecoration.Builder setTransparentToolbarIfNeeded(ToolbarDecoration.Builder builder) {
		if (isFullscreenSupporting()) {
			builder.opacity(0);
		}
		return builder;
	}

	// Called from both onViewCreated and onStart. The flag keeps the margins from being applied
	// twice until restoreStatusBar clears it in onStop. The navigation-bar margin goes on the
	// gallery root when the banner is always hidden, and on the ad frame otherwise.
	private void applyFullscreenInsets() {
		if (isFullscreenSupporting() && !fullscreenApplied) {
			ViewInsetExtV2Kt.hideStatusBarOverlay(getActivity());
			ViewInsetExtV2Kt.applyStatusBarMargin(getView().findViewById(R.id.gliding_layout));

			ViewGroup adView = (ViewGroup) getActivity().findViewById(R.id.adFrame);

			if (hideAdBannerCriterion.isBannerAlwaysHidden()) {
				ViewInsetExtV2Kt.applyNavigationBarMargin(getView().findViewById(R.id.galleryRoot));
			} else {
				ViewInsetExtV2Kt.applyNavigationBarMargin(adView);
			}

			fullscreenApplied = true;
		}
	}

	// Undoes only a fullscreen setup that was actually applied, and clears the flag so the next
	// onStart applies it again.
	private void restoreStatusBar() {
		if (isFullscreenSupporting() && fullscreenApplied) {
			ViewInsetExtV2Kt.showStatusBarOverlay(requireActivity());
			fullscreenApplied = false;
		}
	}

	// True for the featured, collective and subscriptions galleries; the coin view is attached
	// with this flag.
	public boolean isMainFeed() {
		return this instanceof NewFeaturedFragment
				|| this instanceof NewCollectiveFragment
				|| this instanceof NewSubscriptionsFragment;
	}

	// Deletes asynchronously under the same save id used by the save and the fetch.
	protected void deleteSavedState() {
		stateOrmRepository.deleteAsync(saveIdProvider.getSaveId());
	}

	// The top fragment is chosen for the current item type, which is TYPE_UNKNOWN before any item
	// is loaded.
	private void attachSlidingPanels(View root) {
		topSlidePanelPresenter.attach(root, Bundle.EMPTY);
		topFragmentsController.attach();
		topFragmentsController.updateTopPanelFragment(getCurrentItemType());
	}

	// The presenter attaches to the view before the fragment controller does.
	private void attachCommentsPanel(View root) {
		commentsSlidePanelPresenter.attach(root, Bundle.EMPTY);
		commentsFragmentController.attach();
	}

	// The top shadow is made visible only when the vertical barrel feed is enabled.
	private void setupShadow(View root) {
		if (verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled()) {
			View shadowView = root.findViewById(R.id.viewShadowTop);
			shadowView.setVisibility(View.VISIBLE);
		}
	}

	// The scroll listener is kept in a field so onDestroyView can remove it. The existing fling
	// listener is wrapped, so it still runs alongside the placer, which is added to the same
	// chain.
	private void setupNativeAds() {
		nativeAdsPlacer.attachToFragment(this);
		RecyclerView recyclerView = (RecyclerView) pagerController.getView();
		recyclerView.addOnScrollListener(nativeAdsScrollListener = new NativeAdsScrollListener());

		adapter.attachNativeAdPlacer(nativeAdsPlacer);
		OnFlingListenerWrapper onFlingListener = new OnFlingListenerWrapper(recyclerView.getOnFlingListener());
		onFlingListener.getOnFlingListeners().add(nativeAdsPlacer);
		recyclerView.setOnFlingListener(onFlingListener);
	}

	// When not restoring, the frequency state under this save id is deleted on the io scheduler.
	// Errors go to SoftAssert.fail.
	private void clearSavedStateIfNeeded(boolean restoreFromCache) {
		if (!restoreFromCache) {
			frequencyStateDao.delete(saveIdProvider.getSaveId())
					.subscribeOn(Schedulers.io())
					.subscribe(NewGalleryFragment::noOp, SoftAssert::fail);
		}
	}

	// Wraps onKeyboardStateChanged; onResume registers the result and onPause removes it.
	private KeyboardController.IKeyboardListener createKeyboardListener() {
		return (isOpened, isChanged, height, offset) -> onKeyboardStateChanged(isOpened, isChanged, height, offset);
	}

	// With more than one visible holder, the banner shows only while the keyboard is closed, and
	// no item is passed. With one holder, an open keyboard hides the banner. A closed keyboard
	// shows it unless the current item is an ad or missing, in which case nothing changes.
	private void onKeyboardStateChanged(boolean isOpened, boolean isChanged, int height, int offset) {
		if (!hasItems()) {
			return;
		}
		if (adapterItemsDelegate.getVisibleHolders().size() > 1) {
			bannerAdProvider.showAd(!isOpened, null);
		} else {
			GalleryAdapterItem item = adapterItemsDelegate.getCurrentAdapterItem();
			if (isOpened) {
				bannerAdProvider.showAd(false, item);
			} else if (item != null && !TextUtils.equals(item.type, "TYPE_AD")) {
				bannerAdProvider.showAd(true, item);
			}
		}
	}

	// Tag checked by isFeedTaskRunning; subclasses may override it.
	public String getFeedTaskTag() {
		return "TASK_REQUEST_FEED";
	}

	// Called once from onCreate; the returned requester serves every feed request until onDestroy.
	protected abstract GalleryRequester<?, NewGalleryFragment> createRequester();

	// The default values passed to share results and to each content item's feed source.
	@Deprecated
	protected String getFromParam() {
		return "from_param_unknown";
	}

	@Deprecated
	protected String getTrackingCategory() {
		return "feed_unknown";
	}

	@Deprecated
	@Nullable
	protected String getTrackingValue() {
		return null;
	}

	// Returns null when the following item is not a content item.
	@Nullable
	protected GarlaVel getNextContent() {
		return getContentAt(getCurrentPosition() + 1);
	}

	@Nullable
	private GalleryItemHolder getHolderAt(int position) {
		return adapterItemsDelegate.getViewItemByPosition(position);
	}

	// For example, when smiles are not shown by default, an unrated item hides them and a rated
	// one shows them. When they are shown by default, they are never hidden.
	private boolean shouldHideSmiles(@NonNull GarlaVel item) {
		return !showSmilesCriterion.getShowSmilesByDefault() && !item.isRated();
	}

	private int getCurrentPosition() {
		return adapterItemsDelegate.getCurrentPosition();
	}

	// Requires both the last reported flag and a fresh criterion check, so a destroyed activity
	// reports no banner even if the flag is true.
	@Override
	public boolean isBannerAdAvailable() {
		return bannerAvailable && shouldShowBanner();
	}

	// The listener is notified only from setBannerVisible, when the banner flag changes.
	@Override
	public void setUpdateListener(@Nullable BannerAdHost.OnHostStateUpdateListener updateListener) {
		hostStateUpdateListener = updateListener;
	}

	public NativeAdHolderProvider getNativeAdProvider() {
		return nativeAdHolderProvider;
	}

	// Returns content only for TYPE_CONTENT items, looked up in contentData by the item's id;
	// every other type gives null.
	@Nullable
	private GarlaVel getContentAt(int position) {
		GalleryAdapterItem item = getAdapterItem(position);
		if (item != null && TextUtils.equals(item.type, "TYPE_CONTENT")) {
			GalleryAdapterContentItem contentItem = (GalleryAdapterContentItem) item;
			return contentData.getContent(contentItem.contentId);
		}
		return null;
	}

	// Detaches the range provider, pagination and haptics from the RecyclerView before the scroll
	// controller, holder and adapter are destroyed. Only pagerController is cleared here; adapter
	// is cleared later in onDestroyView.
	private void destroyGallery() {
		visibleItemsRangeProvider.detach();
		paginationManager.detach();
		hapticManager.attachRecyclerView(null);
		pagerScrollController.destroy();
		pagerComponentsHolder.destroy();
		adapter.destroy();
		pagerController = null;
	}

	// Routes overlay events to the holders: zoom goes to the item state controller, overlay size
	// to setOverlayToHolders, and fit requests to fitHoldersUI.
	private class OverlayListenerImpl implements NewOverlayController.OverlayListener {
		@Override
		public void onZoomedStateChanged(boolean isZoomed) {
			itemStateController.setZoomed(isZoomed);
		}

		@Override
		public void onSetOverlay(int visibleParts) {
			setOverlayToHolders(visibleParts);
		}

		@Override
		public void onFitUI(boolean anim) {
			fitHoldersUI();
		}
	}

	// The lasting listener, installed by RestorePagerScrollListener. ACTIVE removes the overlay
	// zoom, locks panel touches and points the page transformer in the scroll direction. INACTIVE
	// takes the zoom back from the holder, unlocks touches and refreshes the panels if the page
	// changed.
	private class PanelPagerScrollListener implements PagerScrollListener {
		@Override
		public void onScrollStateChanged(ScrollState state, int fromPosition, int toPosition) {
			GalleryItemHolder holder = getCurrentHolder();
			switch (state) {
				case ACTIVE:
					overlayController.setZoomed(adapterItemsDelegate.getCurrentAdapterItem(), false);
					updateTouchState(false);
					pageTransformer.setDirection(pagerScrollNotifier.getScrollDirection() == ScrollDirection.FORWARD);
					break;
				case INACTIVE:
					overlayController.setZoomed(adapterItemsDelegate.getCurrentAdapterItem(),
							holder != null && holder.isZoomed());
					updateTouchState(true);
					onPagePositionChanged(fromPosition, toPosition);
					break;
				default:
					break;
			}
		}

		@Override
		public void onScrolled(int startPosition, int currentPosition, int dx, int dy) {
			PagerScrollListener.DefaultImpls.onScrolled(this, startPosition, currentPosition, dx, dy);
		}

		/**
		 * handlePageSelected runs first, so contentData and the selected holder reflect the new
		 * page before the managers inspect it. The interstitial button logic runs only with an
		 * adapter and pager present and when its criterion allows it.
		 */
		@Override
		public void onCentralPageChanged(int previousPosition, int position) {
			handlePageSelected(previousPosition, position);

			onboardingAskReviewManager.onCentralPageChanged(adapter, adapterItemsDelegate, position, pagerController);
			pollPopupShowManager.onCentralPageChanged(adapter, adapterItemsDelegate, position, pagerController, itemStateController);
			extraElementItemsManager.onCentralPageChanged(adapter, previousPosition, position);
			if (adapter != null && pagerController != null &&
					interstitialOnButtonCriterion.isInterstitialButtonElementCanBeShown()) {
				GarlaVel nextContent = getNextContent();
				boolean hasCurrent = getCurrentContent() != null;
				interstitialOnButtonManager.onCentralPageChanged(adapter, adapterItemsDelegate, previousPosition, position,
						pagerController, contentLoadDispatcher.getFeed(), nextContent, hasCurrent, getNearbyContents());
			}
		}
	}

	// Returns five entries: the current position and the four after it. Each entry is null where
	// that item is not content. For example, at position 3 with an ad at 5, the list holds the
	// content at 3, 4, 6 and 7 and null in the third slot.
	private ArrayList<GarlaVel> getNearbyContents() {
		int position = getCurrentPosition();
		ArrayList<GarlaVel> neighbours = new ArrayList<>();
		neighbours.add(getContentAt(position));
		neighbours.add(getContentAt(position + 1));
		neighbours.add(getContentAt(position + 2));
		neighbours.add(getContentAt(position + 3));
		neighbours.add(getContentAt(position + 4));
		return neighbours;
	}

	// While the intro overlay is visible, the banner is hidden and the gallery frozen. When it
	// hides, the banner returns if the criterion allows and the gallery unfreezes.
	private class OverlayVisibilityListenerImpl implements OverlayVisibilityCallback {
		@Override
		public void onVisibilityChanged(boolean isOverlayVisible) {
			setBannerVisible(!isOverlayVisible && shouldShowBanner());
			if (isOverlayVisible) {
				uxStateController.freeze();
			} else {
				uxStateController.unfreeze();
			}
		}
	}

	// Forwards each page transform to the injected transformer; offset changes use the interface
	// default.
	private class PageTransformListenerImpl implements PageTransformListener {
		@Override
		public void onPageTransform(View page, float position) {
			pageTransformer.transformPage(page, position);
		}

		@Override
		public void onPageScrollOffsetChanged(int position, float offset) {
			PageTransformListener.super.onPageScrollOffsetChanged(position, offset);
		}
	}

	/**
	 * Handles the first central page change once, then hands over to {@link PanelPagerScrollListener}.
	 */
	private class RestorePagerScrollListener implements PagerScrollListener {
		@Override
		public void onScrollStateChanged(ScrollState state, int fromPosition, int toPosition) {
			PagerScrollListener.DefaultImpls.onScrollStateChanged(this, state, fromPosition, toPosition);
		}

		@Override
		public void onScrolled(int startPosition, int currentPosition, int dx, int dy) {
			PagerScrollListener.DefaultImpls.onScrolled(this, startPosition, currentPosition, dx, dy);
		}

		/**
		 * Handles only the first central page change, then installs the panel listener and
		 * unregisters itself. Later changes reach the panel listener. Unlike the panel listener,
		 * this first pass skips the onboarding, poll and interstitial managers.
		 */
		@Override
		public void onCentralPageChanged(int previousPosition, int position) {
			handlePageSelected(previousPosition, position);

			extraElementItemsManager.onCentralPageChanged(adapter, previousPosition, position);

			onPagePositionChanged(previousPosition, position);
			panelPagerListener = new PanelPagerScrollListener();
			pagerScrollNotifier.registerListener(panelPagerListener);
			pagerScrollNotifier.unregisterListener(this);
		}
	}

	// One-shot: on the first central page change it installs both panel state listeners and
	// removes itself. It then runs updateSwipeState through uxStateChangedListener, so touch state
	// matches the panels.
	private class StatePagerScrollListener implements PagerScrollListener {
		@Override
		public void onScrollStateChanged(ScrollState state, int fromPosition, int toPosition) {
			PagerScrollListener.DefaultImpls.onScrollStateChanged(this, state, fromPosition, toPosition);
		}

		@Override
		public void onScrolled(int startPosition, int currentPosition, int dx, int dy) {
			PagerScrollListener.DefaultImpls.onScrolled(this, startPosition, currentPosition, dx, dy);
		}

		@Override
		public void onCentralPageChanged(int previousPosition, int currentPosition) {
			commentsPanelStateListener = new CommentsPanelStateListener();
			commentsSlidePanelPresenter.setStateListener(commentsPanelStateListener);
			topPanelStateListener = new TopPanelStateListener();
			topSlidePanelPresenter.setStateListener(topPanelStateListener);
			pagerScrollNotifier.unregisterListener(statePagerListener);
			statePagerListener = null;
			uxStateChangedListener.onGalleryStateChanged();
		}
	}

	// OPEN keeps pager touch only when swiping is enabled and the vertical feed is off. IN_BETWEEN
	// only marks the top fragments visible. CLOSED restores touch from isSwipeEnabled alone.
	private class TopPanelStateListener implements SlidePanelStateListener {
		@Nullable
		private NewGalleryUXStateSlidingPanelHelper slidingHelper = null;

		@Override
		public void onPanelStateChanged(@NonNull SlidingState oldState, @NonNull SlidingState newState) {
			getSlidingHelper().onPanelStateChanged(oldState, newState);

			// disable swipe gestures while panel visible
			switch (newState) {
				case OPEN:
					topFragmentsController.setUserVisibleHint(true);
					pagerController.setEnableTouches(uxStateController.isSwipeEnabled() && !verticalFeedCriterion.isVerticalFeedEnabled());
					break;
				case IN_BETWEEN:
					topFragmentsController.setUserVisibleHint(true);
					break;
				case CLOSED:
					topFragmentsController.setUserVisibleHint(false);
					pagerController.setEnableTouches(uxStateController.isSwipeEnabled());
					break;
				default:
					break;
			}
		}

		/**
		 * The helper is created on first use and configured once with the top-panel freeze
		 * actions.
		 */
		@NonNull
		private NewGalleryUXStateSlidingPanelHelper getSlidingHelper() {
			if (slidingHelper == null) {
				slidingHelper = uxStateSlidingPanelHelperProvider.get();
				slidingHelper.setFreezeAction(NewGalleryFragment::freezeTopPanel);
				slidingHelper.setUnfreezeAction(NewGalleryFragment::unfreezeTopPanel);
			}
			return slidingHelper;
		}
	}

	// OPEN marks the comments fragment visible, and CLOSED resets it before marking it hidden.
	// Other states only go through the sliding helper.
	private class CommentsPanelStateListener implements SlidePanelStateListener {
		@Nullable
		private NewGalleryUXStateSlidingPanelHelper slidingHelper;

		@Override
		public void onPanelStateChanged(@NonNull SlidingState oldState, @NonNull SlidingState newState) {
			getSlidingHelper().onPanelStateChanged(oldState, newState);

			CommentsFragment commentsFragment;
			switch (newState) {
				case OPEN:
					// set comments fragment visible
					commentsFragment = commentsFragmentController.getCommentsFragment();
					commentsFragment.setUserVisibleHint(true);
					break;
				case CLOSED:
					// set comments fragment invisible
					commentsFragment = commentsFragmentController.getCommentsFragment();
					commentsFragment.reset();
					commentsFragment.setUserVisibleHint(false);
					break;
				default:
					break;
			}
		}

		/**
		 * The helper is created on first use and configured once with the bottom-panel freeze
		 * actions.
		 */
		@NonNull
		private NewGalleryUXStateSlidingPanelHelper getSlidingHelper() {
			if (slidingHelper == null) {
				slidingHelper = uxStateSlidingPanelHelperProvider.get();
				slidingHelper.setFreezeAction(NewGalleryFragment::freezeBottomPanel);
				slidingHelper.setUnfreezeAction(NewGalleryFragment::unfreezeBottomPanel);
			}
			return slidingHelper;
		}
	}

	// An open comments keyboard disables both pager swipe and comments-panel touch, so typing
	// cannot drag the feed or the panel. Closing it enables both again, even if swipe had been off
	// before.
	private class CommentsEventsListenerImpl implements CommentsEventsListener {
		@Override
		public void onCommentsCloseClicked() {
			if (commentsSlidePanelPresenter.isExpanded()) {
				commentsSlidePanelPresenter.collapsePanel();
			}
		}

		@Override
		public void onCommentsKeyboardOpened() {
			if (uxStateController.isSwipeEnabled()) {
				uxStateController.disableSwipe();
			}
			commentsSlidePanelPresenter.setTouchEnabled(false);
		}

		@Override
		public void onCommentsKeyboardClosed() {
			uxStateController.enableSwipe();
			commentsSlidePanelPresenter.setTouchEnabled(true);
		}
	}

	// Casts the RecyclerView's holder for the view; this works only while pagerController is set
	// and the view belongs to its list.
	private class DoubleNativeAdHolderProviderImpl implements DoubleNativeAdHolderProvider {
		@NonNull
		@Override
		public DoubleNativeAdViewHolder getNativeAdHolderByView(@NonNull View view) {
			return (DoubleNativeAdViewHolder) ((RecyclerView) pagerController.getView()).getChildViewHolder(view);
		}
	}

	// Same lookup as the double provider, but casts to AdViewHolder.
	private class NativeAdHolderProviderImpl implements NativeAdHolderProvider {
		@NonNull
		@Override
		public AdViewHolder getNativeAdHolderByView(@NonNull View view) {
			return (AdViewHolder) ((RecyclerView) pagerController.getView()).getChildViewHolder(view);
		}
	}

	// Forwards every scroll event to the native ads placer, along with the pager's layout manager
	// and the current adapter.
	private class NativeAdsScrollListener extends RecyclerView.OnScrollListener {
		@Override
		@SuppressWarnings("ConstantConditions")
		public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
			LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
			nativeAdsPlacer.onScrollStateChanged(recyclerView, layoutManager, adapter, newState);
		}

		@Override
		@SuppressWarnings("ConstantConditions")
		public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
			LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
			nativeAdsPlacer.onScrolled(recyclerView, layoutManager, adapter, dx, dy);
		}
	}

	// Lets the interstitial manager hide or show the bottom panel view directly.
	private class BottomPanelListenerImpl implements OnButtonBottomPanelListener {
		@Override
		public void hideBottomPanel() {
			mBottomPanel.setVisibility(View.GONE);
		}

		@Override
		public void showBottomPanel() {
			mBottomPanel.setVisibility(View.VISIBLE);
		}
	}

	private class InterstitialRemoveListener implements InterstitialOnButtonRemoveListener {
		@Override
		public void closeInterstitialOnButtonItem() {

			// Acts on the current position. Without an adapter, or with no holder at that
			// position, it returns without changing the insert or retry flags. A call that comes
			// after a failed removal removes the current item whatever its type and clears both
			// flags.
			if (adapter != null) {

				int position = adapterItemsDelegate.getCurrentPosition();
				GalleryItemHolder holder = adapter.getItemByPosition(position);

				if (holder == null) {
					return;
				} else if (onButtonInsertRemoveController.isButtonTryRemoved()) {
					Log.d("InterstitialAction", "Удаляем interstitial on button item который не смог удалиться с первого раза, его новая позиция = " + position);
					adapter.removeAt(position);
					onButtonInsertRemoveController.setButtonTryRemovedState(false);
					onButtonInsertRemoveController.setButtonItemInsert(false);
				} else if (adapter != null) {
					Log.d("InterstitialAction", "Обычное удаление , позиция = " + position);
					NewGalleryItemViewHolder viewHolder = (NewGalleryItemViewHolder) holder;
					// Only a holder of view type INTERSTITIAL_ON_BUTTON is removed. The tried flag is set
					// only when that fails, so the next call removes whatever is current.
					if (viewHolder.getItemViewType() == GalleryItemViewType.INTERSTITIAL_ON_BUTTON) {
						adapter.removeAt(position);
						onButtonInsertRemoveController.setButtonItemInsert(false);
					} else {
						Log.d("InterstitialAction", "Удалить не получилось, кнопка ускользнула");
						onButtonInsertRemoveController.setButtonTryRemovedState(true);
					}
				}
			}
		}
	}

}
