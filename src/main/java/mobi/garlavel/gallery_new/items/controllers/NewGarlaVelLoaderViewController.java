/*
 * Runs one gallery page item whose content is downloaded through the fragment's view model. On
 * attach it binds the author header, attaches the thumb, touch, long-content, blur, bottom-panel
 * and header-action helpers, then observes the download LiveData for the content id. Resource
 * updates become ContentState changes, and each change, together with the latest thumb state, is
 * handed to a states merger built around this controller as its GarlaVelLoaderStateView. Error,
 * progress and shown visibility are pushed into three subjects that are combined for viewed-time
 * tracking on page selection, while a key set stops analytics events from repeating. detach undoes
 * attach and resets per-binding state so the controller can be bound again.
 */
package mobi.garlavel.gallery_new.items.controllers;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.collection.ArraySet;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import co.milavia.bricks.Assert;
import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.extras.utils.ViewUtils;
import co.milavia.bricks.nets.client.BricksHttpClient;
import co.milavia.bricks.nets.client.HttpCallOptions;
import co.milavia.bricks.nets.http.HttpCallResult;
import co.milavia.bricks.note.controller.NoteController;
import co.milavia.bricks.utils.DisposeUtilKt;
import co.milavia.bricks.utils.Stub;
import co.milavia.bricks.utils.bundle.BundleBuilder;
import co.milavia.bricks.utils.bundle.BundleUtilsKt;

import com.bumptech.glide.Glide;

import pager.PagerListenerDefaults;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Set;

import kotlin.Unit;

import mobi.garlavel.R;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.app.UpdateRiskModeController;
import mobi.garlavel.forceupdate.ForceUpdateCriterion;
import mobi.garlavel.gallery.GalleryViewModel;
import mobi.garlavel.gallery.PagerScrollListener;
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager;
import mobi.garlavel.gallery.cache.ContentDownloadConnectionObservable;
import mobi.garlavel.gallery.cache.DownloadResource;
import mobi.garlavel.gallery.header.AuthorHeaderType;
import mobi.garlavel.gallery.items.blur.BlurContentType;
import mobi.garlavel.gallery.items.controllers.ContentState;
import mobi.garlavel.gallery.items.controllers.ErrorState;
import mobi.garlavel.gallery.items.controllers.ErrorWhileShowingState;
import mobi.garlavel.gallery.items.controllers.GarlaVelLoaderStateView;
import mobi.garlavel.gallery.items.controllers.LoadingState;
import mobi.garlavel.gallery.items.controllers.LongContentCutPresenter;
import mobi.garlavel.gallery.items.controllers.ShownState;
import mobi.garlavel.gallery.items.controllers.UndefinedState;
import mobi.garlavel.gallery.items.controllers.thumb.ImmutableThumbState;
import mobi.garlavel.gallery.items.recycleview.GalleryContentController;
import mobi.garlavel.gallery.scroll.ScrollState;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.gallery_new.NewFeaturedFragment;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.gallery_new.analytics.ContentViewedTimeManager;
import mobi.garlavel.gallery_new.ban.NewBanMonoGalleryFragment;
import mobi.garlavel.gallery_new.bottom.GarlaVelItemBottomPanelPresenter;
import mobi.garlavel.gallery_new.header.NewAuthorHeaderTypeCriterion;
import mobi.garlavel.gallery_new.items.blur.NewBlurItemController;
import mobi.garlavel.gallery_new.items.blur.NewBlurItemControllerFactory;
import mobi.garlavel.gallery_new.items.controllers.header.NewHeaderActionsPresenter;
import mobi.garlavel.gallery_new.items.controllers.thumb.NewThumbViewController;
import mobi.garlavel.gallery_new.items.controllers.thumb.decorator.NewThumbDecorator;
import mobi.garlavel.gallery_new.items.controllers.thumb.decorator.NewThumbDecoratorFactory;
import mobi.garlavel.gallery_new.items.touch.ContentChangeListener;
import mobi.garlavel.gallery_new.items.touch.ItemTouchPresenter;
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier;
import mobi.garlavel.gallery_new.subscriptions.NewSubscribeButtonViewController;
import mobi.garlavel.messenger.ui.utils.ColorStateListCollection;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.Size;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.content.UserDelegate;
import mobi.garlavel.util.AnimationUtils;
import mobi.garlavel.util.ContentUtils;
import mobi.garlavel.util.ThumbHelper;
import mobi.garlavel.util.cache.CacheErrorsHelper;
import mobi.garlavel.util.glide.target.RoundedImageTarget;
import mobi.garlavel.view.content.ContentBehavior;
import mobi.garlavel.view.content.ContentTryAgainBehavior;
import mobi.garlavel.view.progress.DelayedProgressBar;

/**
 * T is the type of a successful load result, which subclasses receive in onLoadSuccess after
 * ResourceObserver casts the resource data to it.
 */
public abstract class NewGarlaVelLoaderViewController<T> extends NewGarlaVelContentViewController implements GarlaVelLoaderStateView {

	/**
	 * Download LiveData for the bound content id, set in observeContentData and observed with
	 * observeForever, so detach must remove the observer and null it; it is null while unbound.
	 */
	@Nullable
	private LiveData<DownloadResource<?>> contentData;
	/**
	 * Glide target for the author avatar, recreated on each header bind and cleared in detach so a
	 * late image cannot land on a reused view.
	 */
	@Nullable
	private RoundedImageTarget avatarTarget;

	/**
	 * Running fade-in animation, kept so setContentVisibility and detach can cancel it before the
	 * view is shown again or reused.
	 */
	private ViewPropertyAnimator fadeAnimator;
	/**
	 * In-flight trackback post; while it is running sendTrackback starts no new one, so at most
	 * one trackback request per controller is active at a time.
	 */
	@Nullable
	private Disposable loadDisposable;

	/**
	 * Starts undefined and is reset to undefined in detach; setContentState compares by identity,
	 * so repeated singleton states are ignored.
	 */
	private ContentState contentState = UndefinedState.INSTANCE;
	/**
	 * Latest thumb state, first taken from the thumb controller and then updated by ThumbListener;
	 * it is merged with contentState on every state change.
	 */
	private ImmutableThumbState thumbState;

	@BindInt(R.integer.animation_duration_100)
	protected int animationDuration;

	@BindDimen(R.dimen.gallery_header_height)
	protected int headerHeight;

	@BindDrawable(R.drawable.ic_verified_profile_middle)
	public Drawable mVerifiedIcon;

	@BindView(R.id.progressView)
	protected DelayedProgressBar progressView;
	@BindView(R.id.gallery_not_loaded_stub)
	protected View tryAgainView;
	@BindView(R.id.creatorAvatar)
	protected ImageView creatorAvatar;
	@BindView(R.id.repostHeader)
	@Nullable
	protected ViewGroup repostHeader;
	@BindView(R.id.authorNick)
	protected TextView authorNick;
	@BindView(R.id.reposterNick)
	@Nullable
	protected TextView reposterNick;
	@BindView(R.id.subscribeButton)
	protected View subscribeButton;
	@BindView(R.id.subscribeButtonTapZone)
	protected ViewGroup subscribeButtonTapZone;

	/**
	 * Combines content and thumb states into what is shown; it receives this controller as its
	 * view and two fixed timing arguments.
	 */
	private final NewGarlaVelLoaderViewControllerStatesMerger statesMerger;
	private final NewGarlaVelLoaderViewController<T>.ResourceObserver resourceObserver = new ResourceObserver();
	private final NewThumbViewController.ThumbEventListener thumbListener = new ThumbListener();
	private final NewGarlaVelLoaderViewController<T>.PagerScrollHandler pagerScrollHandler = new PagerScrollHandler();
	private final NewGarlaVelLoaderViewController<T>.ProgressVisibilityCallback progressVisibilityCallback = new ProgressVisibilityCallback();
	/**
	 * Names of analytics events already sent for this binding, cleared in detach; the progress and
	 * error keys are removed by the other tracking methods so those events can be sent again after
	 * a change.
	 */
	private final Set<String> eventKeys = new ArraySet<>();

	/**
	 * True between onPageSelected and onPageDeselected; trackContentViewed sends nothing while it
	 * is false.
	 */
	private boolean selected;

	/**
	 * Publish subjects deliver only values emitted after subscription, so each visibility change
	 * is pushed again on scroll end to keep the combined stream current.
	 */
	private final PublishSubject<Boolean> errorVisibleSubject = PublishSubject.create();
	private final PublishSubject<Boolean> progressVisibleSubject = PublishSubject.create();
	private final PublishSubject<Boolean> shownSubject = PublishSubject.create();
	/**
	 * Error category sent with error analytics; defaults to "network" when first tracked, is saved
	 * under "retryType", and is cleared when the error view is hidden or on detach.
	 */
	protected String errorType;

	/**
	 * Main-thread handler for the delayed error display; every setErrorVisibility call and detach
	 * remove the pending runnable first.
	 */
	private Handler uiHandler = new Handler(Looper.getMainLooper());
	private Runnable showErrorRunnable = this::showTryAgain;

	/**
	 * Created only by setupThumb when the content needs a thumb, and nulled in detach, so attach
	 * checks it for null.
	 */
	private NewBlurItemController blurController;

	protected final GalleryAnalyticsEventsManager analyticsManager;
	protected final NewThumbViewController thumbController;
	protected final NewPagerScrollNotifier pagerScrollNotifier;
	protected final LongContentCutPresenter longContentCutPresenter;

	private final NewAuthorHeaderTypeCriterion authorHeaderCriterion;
	private final NewBlurItemControllerFactory blurFactory;
	private final NewThumbDecoratorFactory thumbDecoratorFactory;
	private final NewSubscribeButtonViewController subscribeController;
	private final GarlaVelItemBottomPanelPresenter bottomPanelPresenter;
	private final NewHeaderActionsPresenter headerActionsPresenter;
	private final ItemTouchPresenter touchPresenter;
	private final AdapterItemDelegate adapterDelegate;
	private final ForceUpdateCriterion forceUpdateCriterion;
	private final ContentViewedTimeManager viewedTimeManager;
	private final VerticalFeedCriterion verticalFeedCriterion;
	private final VerticalFeedBarrelCriterion verticalFeedBarrelCriterion;
	private final ContentDownloadConnectionObservable downloadObservable;
	private UpdateRiskModeController riskModeController;

	public NewGarlaVelLoaderViewController(@NonNull NewGalleryViewItemEventListener itemEventListener,
										 @NonNull NewGalleryFragment fragment,
										 @NonNull FragmentActivity activity,
										 @NonNull NewAuthorHeaderTypeCriterion authorHeaderCriterion,
										 @NonNull GalleryAnalyticsEventsManager analyticsManager,
										 @NonNull NewThumbViewController thumbController,
										 ContentDownloadConnectionObservable downloadObservable,
										 @NonNull NewSubscribeButtonViewController subscribeController,
										 @NonNull AdapterItemDelegate adapterDelegate,
										 @NonNull NewBlurItemControllerFactory blurFactory,
										 @NonNull NewThumbDecoratorFactory thumbDecoratorFactory,
										 @NonNull NewPagerScrollNotifier pagerScrollNotifier,
										 @NonNull NewHeaderActionsPresenter headerActionsPresenter,
										 @NonNull GarlaVelItemBottomPanelPresenter bottomPanelPresenter,
										 @NonNull ItemTouchPresenter touchPresenter,
										 ContentViewedTimeManager viewedTimeManager,
										 ForceUpdateCriterion forceUpdateCriterion,
										 @NonNull GalleryContentController contentController,
										 VerticalFeedCriterion verticalFeedCriterion,
										 LongContentCutPresenter longContentCutPresenter,
										 VerticalFeedBarrelCriterion verticalFeedBarrelCriterion,
										 UpdateRiskModeController riskModeController) {
		super(itemEventListener, fragment, activity, contentController);
		this.authorHeaderCriterion = authorHeaderCriterion;
		this.analyticsManager = analyticsManager;
		this.thumbController = thumbController;
		this.downloadObservable = downloadObservable;
		this.subscribeController = subscribeController;
		this.adapterDelegate = adapterDelegate;
		this.pagerScrollNotifier = pagerScrollNotifier;
		this.blurFactory = blurFactory;
		this.thumbDecoratorFactory = thumbDecoratorFactory;
		this.thumbState = thumbController.getState();
		// The merger is built with this controller, so state changes applied through it end in
		// this class's visibility methods.
		this.statesMerger = new NewGarlaVelLoaderViewControllerStatesMerger(this, 1500, 300);
		this.forceUpdateCriterion = forceUpdateCriterion;
		this.headerActionsPresenter = headerActionsPresenter;
		this.bottomPanelPresenter = bottomPanelPresenter;
		this.touchPresenter = touchPresenter;
		this.viewedTimeManager = viewedTimeManager;
		this.verticalFeedCriterion = verticalFeedCriterion;
		this.longContentCutPresenter = longContentCutPresenter;
		this.verticalFeedBarrelCriterion = verticalFeedBarrelCriterion;
		this.riskModeController = riskModeController;
	}

	/**
	 * The early return leaves blurController null (as detach left it) when no thumb is needed.
	 * Content from a blocked user gets a blocking blur and matching decorator, then
	 * setInteractionEnabled(true); that parameter means blocked, so zoom and behaviour scrolling
	 * are turned off. The listener registration routes thumb state changes into applyThumbState.
	 */
	private void setupThumb(@NonNull GarlaVel content) {
		onContentBound(content);
		if (!ContentUtils.isNeedThumb(content, false)) {
			return;
		}

		BlurContentType blurContentType = ContentUtils.isFromBlockedUser(content) ? BlurContentType.FROM_BLOCKED_USER : BlurContentType.NONE;
		this.blurController = blurFactory.createController(blurContentType);
		this.attachThumb(content, thumbDecoratorFactory.createDecorator(blurContentType));
		thumbController.addThumbStateListener(thumbListener);

		if (blurContentType == BlurContentType.FROM_BLOCKED_USER) {
			setInteractionEnabled(true);
		}
	}

	/**
	 * Overridable so subclasses can change how the thumb is attached to this item's view.
	 */
	protected void attachThumb(@NonNull GarlaVel content, @NonNull NewThumbDecorator thumbDecorator) {
		thumbController.attach(getView(), content, thumbDecorator);
	}

	/**
	 * Gets the trackback url from the current content
	 *
	 * @return The trackback url or null
	 */

	@Nullable
	private String getTrackbackUrl() {
		// The null check after the assert makes the method return null rather than throw when no
		// content is bound.
		GarlaVel content = getContent();
		Assert.assertNotNull("content null while getting trackback", content);
		if (content == null) {
			return null;
		}
		return content.trackbackUrl;
	}

	/**
	 * Order matters: the onBeforeLoad hook runs, then setupThumb creates any blur controller that
	 * attach uses next. If the view model has no LiveData for this id, a soft failure is reported
	 * and one is created, so there is always a source to observe. observeForever delivers a
	 * current value at once if one is set, so the scroll listener is registered before it.
	 */
	private void observeContentData(@NonNull GarlaVel content) {
		onBeforeLoad();
		setupThumb(content);
		GalleryViewModel viewModel = getFragment().getViewModel();
		this.contentData = viewModel.getContentData(content.id);
		if (this.contentData == null) {
			SoftAssert.fail("mResourceData is null");
			viewModel.createContentData(content.id);
			this.contentData = viewModel.getContentData(content.id);
		}
		this.pagerScrollNotifier.registerListener(pagerScrollHandler);
		contentData.observeForever(resourceObserver);
	}

	/**
	 * Content counts as visible only with no error, no progress and a shown state: (false, false,
	 * true) gives true, while (false, true, true) gives false.
	 */
	private static Boolean combineVisibility(
			Boolean error, Boolean progress, Boolean shown) throws Exception {
		return !error && !progress && shown;
	}

	/**
	 * Reads the real view visibility, which can differ from the requested state while a delayed
	 * show or hide is pending.
	 */
	protected boolean isProgressVisible() {
		return ViewUtils.isViewVisible(progressView);
	}

	protected boolean isErrorVisible() {
		return ViewUtils.isViewVisible(tryAgainView);
	}

	protected boolean isPageSelected() {
		return selected;
	}

	/**
	 * Returns Unit so it fits the Kotlin lambda expected by createBundle; the content is stored
	 * under a key named after NewHeaderActionsPresenter.
	 */
	private static Unit putContentArgs(GarlaVel content, BundleBuilder bundleBuilder) {
		bundleBuilder.set("mobi.garlavel.gallery_new.items.controllers.header.NewHeaderActionsPresenter.CONTENT_KEY", content);
		return Unit.INSTANCE;
	}

	/**
	 * For the ban-mono fragment or blocked-user content the whole header is hidden, author taps
	 * are turned off and no header actions are attached. Otherwise the author header type decides:
	 * NONE, or a source-only type on content without a source, hides the avatar, nick, reposter
	 * and subscribe zone. A null original author shows the unregistered label, a default avatar
	 * and disabled taps.
	 */
	@VisibleForTesting
	void bindHeader(@NonNull View rootView, @NonNull GarlaVel content) {
		if (getFragment() instanceof NewBanMonoGalleryFragment || ContentUtils.isFromBlockedUser(content)) {
			ViewUtils.setViewVisibility(repostHeader, false);
			setAuthorEnabled(false);
		} else {
			setAuthorEnabled(true);
			ViewUtils.setViewVisibility(repostHeader, true);
			AuthorHeaderType authorHeaderType = authorHeaderCriterion.getAuthorHeaderType();
			if (authorHeaderType == AuthorHeaderType.NONE ||
				(authorHeaderType.isShowOnlyWithSource() && !content.hasSource())) {
				ViewUtils.setViewsVisibility(false, creatorAvatar, authorNick, reposterNick, subscribeButtonTapZone);
			} else {
				User originalAuthor = content.getOriginalAuthor();

				// The creator counts as a reposter only when the content has a source; the
				// reposter line also needs the header type to allow it and the layout to contain
				// reposterNick.
				User reposter = content.hasSource() ? content.creator : null;
				if (reposter != null && authorHeaderType.isShowReposter() && reposterNick != null) {
					reposterNick.setVisibility(View.VISIBLE);
					reposterNick.setText(getContext().getString(R.string.feed_republisher, content.creator.nick));
				} else {
					ViewUtils.setViewVisibility(reposterNick, false);
				}

				Integer color = UserDelegate.getNicknameColor(originalAuthor);
				// A user without a nickname color gets white text.
				color = color == null ? Color.WHITE : color;

				authorNick.setTextColor(ColorStateListCollection.tintedWhite60Selector(color));
				authorNick.setCompoundDrawablesWithIntrinsicBounds(
						null,
						null,
						originalAuthor != null && originalAuthor.is_verified ? mVerifiedIcon : null,
						null
				);
				String nick;
				String avatarUrl = null;
				if (originalAuthor == null) {
					nick = getContext().getString(R.string.feed_user_unregistered);
					setAuthorEnabled(false);
				} else {
					nick = originalAuthor.nick;
					avatarUrl = ThumbHelper.getInstance(getContext()).getSmallAvatarUrl(originalAuthor);
				}
				authorNick.setVisibility(View.VISIBLE);
				authorNick.setText(nick);
				// A fresh target per bind; an empty avatar URL, as for an unregistered author,
				// loads the local profile drawable instead of a network request.
				avatarTarget = new RoundedImageTarget(creatorAvatar);
				if (TextUtils.isEmpty(avatarUrl)) {
					avatarTarget.onResourceReady(getContext(), R.drawable.profile);
				} else {
					Glide.with(getFragment()).asBitmap().load(avatarUrl).into(avatarTarget);
				}
				// The caption height reserves room for the header in the content behaviour.
				ContentBehavior behavior = getContentBehavior();
				if (behavior != null) {
					behavior.setCaptionHeight(headerHeight);
				}
				subscribeController.setUser(originalAuthor);
				subscribeController.attach(getView());
				// This method only ever shows the subscribe button, and only for an author who is
				// neither blocked nor already subscribed.
				if (originalAuthor != null && !originalAuthor.is_blocked && !originalAuthor.is_in_subscriptions) {
					ViewUtils.setViewVisibility(subscribeButton, true);
				}
			}
			headerActionsPresenter.attach(rootView, BundleUtilsKt.createBundle(
					bundleBuilder -> putContentArgs(content, bundleBuilder)
			));
		}
	}

	/**
	 * Both enabled and clickable are switched so the OnClick handlers for the nick and avatar stop
	 * firing when the author is missing or hidden.
	 */
	private void setAuthorEnabled(boolean enable) {
		authorNick.setEnabled(enable);
		creatorAvatar.setEnabled(enable);
		authorNick.setClickable(enable);
		creatorAvatar.setClickable(enable);
	}

	/**
	 * super.attach runs first so bound views and the content behaviour exist. With null content
	 * only the failure is reported and no helper is attached.
	 */
	@Override
	public void attach(@NonNull View rootView) {
		super.attach(rootView);

		ContentBehavior behavior = getContentBehavior();
		// The extra top padding applies only in the featured fragment while force update is
		// enabled.
		if (behavior != null && (getFragment() instanceof NewFeaturedFragment && forceUpdateCriterion.isForceUpdateEnabled())) {
			behavior.setTopPadding(getContext().getResources().getDimensionPixelSize(R.dimen.content_behavior_force_update_top_padding));
		}

		GarlaVel content = getContent();
		if (content == null) {
			Assert.fail(String.format("some content in gallery is null, view mContentState restored %s, onAttach", getFragment().isViewStateRestored()));
		} else {
			bindHeader(rootView, content);
			observeContentData(content);
			touchPresenter.attach(getContentView(), getArgs());

			longContentCutPresenter.attach(rootView, content, this);
			// Collapsed long content keeps its layout from the cut presenter; only the expanded
			// path sizes the content view through wrapContentView.
			if (longContentCutPresenter.isNeedContentCollapse(content)) {
				longContentCutPresenter.contentViewCollapse(content, this);
			} else {
				longContentCutPresenter.contentViewExpanded(content, this);
				wrapContentView();
			}

			// blurController is created by setupThumb inside observeContentData, so this check
			// must stay after that call.
			if (blurController != null) {
				blurController.attach(rootView);
			}

			progressView.setVisibilityCallback(progressVisibilityCallback);
			bottomPanelPresenter.attach(rootView, getArgs());

			// Layout and zoom changes from the touch presenter are forwarded to overridable hooks;
			// detach removes this listener before detaching the presenter.
			touchPresenter.setContentChangeListener(new ContentChangeListener() {
				@Override
				public void onContentLayoutChanged() {
					NewGarlaVelLoaderViewController.this.onContentLayoutChanged();
				}

				@Override
				public void onContentZoomed() {
					NewGarlaVelLoaderViewController.this.onContentZoomed();
				}
			});
		}
	}

	/**
	 * Checked when the item appears: a trackback is sent only if content is loaded and no error is
	 * showing.
	 */
	protected abstract boolean isContentLoaded();

	/**
	 * The subject always gets the new visibility, but a progress event is tracked only when
	 * appeared, becoming visible and the pager is idle; during a scroll PagerScrollHandler tracks
	 * it once scrolling stops.
	 */
	protected void onProgressVisibilityChanged(int visibility) {
		progressVisibleSubject.onNext(visibility == View.VISIBLE);
		boolean scrollInProgress = !pagerScrollNotifier.isScrollInactive();
		if (isAppeared() && visibility == View.VISIBLE && !scrollInProgress) {
			trackContentProgress();
		}
	}

	private static final String EVENT_KEY_CONTENT_VIEWED = "Content Viewed";

	private static final String EVENT_KEY_ERROR_VIEWED = "Error Viewed";

	private static final String EVENT_KEY_CONTENT_PROGRESS = "content_progress_event_key";

	/**
	 * Tracks the content viewed analytics event once while the page is selected
	 */
	private void trackContentViewed() {
		// Clearing the progress and error keys lets those events be sent again later. Then the
		// page must be selected, content bound and the viewed event not yet sent for this binding.
		// isLong is forced false in either vertical feed mode and otherwise reflects whether the
		// behaviour can scroll. The key is stored only when the manager reports success, so a
		// failed send is retried on the next trigger.
		eventKeys.remove(EVENT_KEY_CONTENT_PROGRESS);
		eventKeys.remove(EVENT_KEY_ERROR_VIEWED);
		if (!isPageSelected()) return;
		GarlaVel content = getContent();
		if (content == null) {
			return;
		}

		if (eventKeys.contains(EVENT_KEY_CONTENT_VIEWED)) {
			return;
		}

		ContentBehavior behavior = getContentBehavior();
		if (verticalFeedCriterion.isVerticalFeedV2Enabled() || verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled()) {
			content.isLong = false;
		} else if (behavior != null) {
			content.isLong = canScroll(behavior);
		}

		int position = adapterDelegate.getPositionByContentId(content.id);
		// A position of -1 is reported softly but still passed to the manager.
		SoftAssert.assertFalse("wrong adapter position", position == -1);
		boolean trackingResult = analyticsManager.trackInnerStatContentEvent(content, position);
		if (trackingResult) {
			eventKeys.add(EVENT_KEY_CONTENT_VIEWED);
		}
	}

	private void trackContentProgress() {
		// Clearing the error key allows a new error event after this progress; unlike the viewed
		// event this one does not require the page to be selected.
		eventKeys.remove(EVENT_KEY_ERROR_VIEWED);
		GarlaVel content = getContent();
		if (content == null) {
			return;
		}

		if (eventKeys.contains(EVENT_KEY_CONTENT_PROGRESS)) {
			return;
		}

		boolean trackingResult = analyticsManager.trackInnerStatProgressEvent(content);
		if (trackingResult) {
			eventKeys.add(EVENT_KEY_CONTENT_PROGRESS);
		}
	}

	protected void trackErrorViewed() {
		eventKeys.remove(EVENT_KEY_CONTENT_PROGRESS);
		GarlaVel content = getContent();
		if (content == null) {
			return;
		}

		if (eventKeys.contains(EVENT_KEY_ERROR_VIEWED)) {
			return;
		}

		// Errors with no category restored or set by a subclass are reported as "network".
		if (errorType == null) {
			errorType = "network";
		}
		String errorCode = null;
		String errorMessage = null;
		// Code and text come from either error state; any other state sends both as null.
		if (contentState instanceof ErrorState) {
			ErrorState es = (ErrorState) contentState;
			errorCode = es.getCode();
			errorMessage = es.getText();

		} else if (contentState instanceof ErrorWhileShowingState) {
			ErrorWhileShowingState es = (ErrorWhileShowingState) contentState;
			errorCode = es.getCode();
			errorMessage = es.getText();
		}
		boolean trackingResult = analyticsManager.trackInnerStatErrorEvent(content, errorType, errorCode, errorMessage);
		if (trackingResult) {
			eventKeys.add(EVENT_KEY_ERROR_VIEWED);
		}
	}

	/**
	 * sends a trackback if the url is not empty
	 */
	private void sendTrackback() {
		// Empty or null URLs send nothing, and a call while the previous post is still running is
		// skipped; a call after it finished sends a new post. The post runs on the io scheduler,
		// errors are swallowed by onErrorComplete, and doFinally disposes the subscription.
		final String trackback = getTrackbackUrl();
		if (!TextUtils.isEmpty(trackback)) {
			if (DisposeUtilKt.isRunning(loadDisposable)) {
				return;
			}
			loadDisposable = Completable.fromAction(() ->
					postTrackback(trackback)
			).onErrorComplete()
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.doFinally(this::disposeLoad)
					.subscribe();
		}
	}

	/**
	 * Blocking HTTP POST, safe to call only off the main thread, as sendTrackback arranges.
	 */
	private static void postTrackback(String trackback) throws Exception {
		BricksHttpClient.post(trackback, HttpCallOptions.hollowOptions);
	}

	/**
	 * Declares Exception so it fits the Action passed to doFinally.
	 */
	private void disposeLoad() throws Exception {
		DisposeUtilKt.safeDispose(loadDisposable);
	}

	@CallSuper
	protected void setInteractionEnabled(boolean blocked) {
		setZoomEnabled(!blocked);
		setBehaviorScrollable(!blocked);
		if (!blocked) {
			applyStates(contentState, thumbState);
		}
	}

	private void setBehaviorScrollable(boolean scrollable) {
		ContentBehavior behavior = getContentBehavior();
		if (behavior != null) {
			behavior.setCanBeScrolled(scrollable);
		}
	}

	protected void fadeInContent() {
		// The animator is stored so a later visibility change or detach can cancel it.
		View fadeView = getFadeView();
		if (fadeView != null) {
			fadeAnimator = AnimationUtils.animateFadeIn(fadeView, animationDuration);
		}
	}

	protected void setContentSize(int width, int height) {
		// ConstraintLayout children get a dimension ratio with each side clamped to at least 1:
		// 1080 by 1920 gives "1080:1920", and WRAP_CONTENT (-2) for an unknown width gives
		// "1:1920". Other layouts take the sizes directly, mirrored onto the fade view.
		View contentView = getContentView();
		if (contentView != null) {
			ViewGroup.LayoutParams lp = contentView.getLayoutParams();
			if (lp instanceof ConstraintLayout.LayoutParams) {
				ConstraintLayout.LayoutParams cLp = (ConstraintLayout.LayoutParams) lp;
				cLp.dimensionRatio = String.format("%s:%s", Math.max(1, width), Math.max(1, height));
			} else {
				lp.width = width;
				lp.height = height;
				View fadeView = getFadeView();
				if (fadeView != null) {
					ViewGroup.LayoutParams fadeLp = fadeView.getLayoutParams();
					fadeLp.width = width;
					fadeLp.height = height;
				}
			}
		}
	}

	@Override
	public void detach() {
		touchPresenter.setContentChangeListener(null);
		touchPresenter.detach();
		bottomPanelPresenter.detach();

		progressView.setVisibilityCallback(null);
		if (blurController != null) {
			blurController.detach();
			blurController = null;
		}

		thumbController.removeThumbStateListener(thumbListener);
		thumbController.detach();

		subscribeController.detach();

		headerActionsPresenter.detach();

		AnimationUtils.cancel(fadeAnimator);

		ContentBehavior behavior = getContentBehavior();
		if (behavior != null) {
			behavior.onDetached();
		}

		if (avatarTarget != null) {
			Glide.with(getFragment()).clear(avatarTarget);
		}
		clearAuthorHeader();

		pagerScrollNotifier.unregisterListener(pagerScrollHandler);
		uiHandler.removeCallbacks(showErrorRunnable);

		if (contentData != null) {
			contentData.removeObserver(resourceObserver);
		}
		this.contentState = UndefinedState.INSTANCE;
		this.contentData = null;
		this.fadeAnimator = null;
		this.errorType = null;
		this.eventKeys.clear();
		DisposeUtilKt.safeDispose(loadDisposable);
		this.loadDisposable = null;
		viewedTimeManager.onContentDeselected();
		super.detach();
	}

	private void clearAuthorHeader() {
		creatorAvatar.setImageDrawable(null);
		ViewUtils.setViewVisibility(repostHeader, false);
	}

	private void applyStates(@NonNull ContentState contentState, @NonNull ImmutableThumbState thumbState) {
		// All state changes reach the merger through here, so the content and thumb states are
		// always applied as a pair.
		statesMerger.applyStates(contentState, thumbState);
	}

	private void applyThumbState(ImmutableThumbState thumbState) {
		this.thumbState = thumbState;
		applyStates(contentState, thumbState);
	}

	/**
	 * Identity comparison: a repeated singleton such as LoadingState does nothing, while every
	 * ErrorState is a new instance and is always reapplied. The shown subject is updated before
	 * the merger runs.
	 */
	protected void setContentState(ContentState state) {
		if (contentState == state) {
			return;
		}
		contentState = state;
		shownSubject.onNext(isShownState());
		applyStates(contentState, thumbState);
	}

	private boolean isShownState() {
		return contentState instanceof ShownState;
	}

	protected Size getContentSize() {
		return ContentUtils.getContentSize(getContent());
	}

	/**
	 * A zero width or height from the content size becomes WRAP_CONTENT; the fit is then requested
	 * without animation.
	 */
	public void wrapContentView() {
		Size size = getContentSize();
		int width = size.w == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : size.w;
		int height = size.h == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : size.h;
		setContentSize(width, height);
		requestFitUI(false);
	}

	private void onContentBound(GarlaVel content) {
	}

	/**
	 * Receives the byte count from a SIZE_KNOWN download update.
	 */
	protected void onContentSizeKnown(long sizeBytes) {
	}

	protected void onBeforeLoad() {
	}

	protected void onLoadingStarted() {
		setContentState(LoadingState.INSTANCE);
	}

	/**
	 * Receives null when the download result was a Stub.
	 */
	protected void onLoadSuccess(T content) {
	}

	/**
	 * Each call creates a new ErrorState, so the merger always reapplies it.
	 */
	protected void onLoadFailed(@Nullable String code, @Nullable String text) {
		setContentState(new ErrorState(code, text));
	}

	protected void onContentLayoutChanged() {
	}

	protected void onContentZoomed() {
	}

	/**
	 * Translates download resource updates into the load hooks. Null resources and updates
	 * arriving with no bound content are ignored. A CANCEL whose data is TRUE is ignored; any
	 * other cancel becomes a failure with text "cancel". SIZE_KNOWN data must be a Long.
	 */
	private class ResourceObserver implements Observer<DownloadResource<?>> {

		@Override
		public void onChanged(@Nullable DownloadResource<?> resource) {
			if (resource == null) {
				return;
			}
			GarlaVel content = getContent();
			if (content == null) {
				return;
			}
			switch (resource.status) {
				case SOURCE_KNOWN:
					onLoadingStarted();
					break;
				case CANCEL:
					if (!Boolean.TRUE.equals(resource.data)) {
						onLoadFailed(null, "cancel");
					}
					break;
				case LOADING:
					onLoadingStarted();
					break;
				case SIZE_KNOWN:
					onContentSizeKnown((Long) resource.data);
					break;
				case PROCESS_SUCCESS:
					Object data = resource.data;
					// a Stub result carries no content
					onLoadSuccess((T) (data instanceof Stub ? null : data));
					break;
				case ERROR:
					if (contentState instanceof ErrorState) {
						ErrorState errorState = (ErrorState) contentState;
						// already in error state, keep the previous code and text
						onLoadFailed(errorState.getCode(), errorState.getText());
					} else {
						// For an HTTP failure the cache error note is shown first; text comes from
						// the error response, falling back to the network error message, and the
						// code is set only when positive, so 404 gives "404" and 0 gives null.
						HttpCallResult errorResult = DownloadResource.getHttpCallError(resource);
						if (errorResult != null) {
							showCacheError(errorResult);
							String text = errorResult.getErrorResponse();
							if (text == null && errorResult.getNetError() != null) {
								text = errorResult.getNetError().getLocalizedMessage();
							}
							String code = null;
							if (errorResult.getCode() > 0) {
								code = String.valueOf(errorResult.getCode());
							}
							onLoadFailed(code, text);
						} else {
							// Non-HTTP failures carry only the throwable's message, or null
							// without a throwable.
							Throwable error = resource.error;
							onLoadFailed(null, error == null ? null : error.getLocalizedMessage());
						}
					}
					break;
			}
		}
	}

	/**
	 * A message id of 0 means the error has no note; notes are shown only while the item has
	 * appeared.
	 */
	private void showCacheError(HttpCallResult errorResult) {
		int message = CacheErrorsHelper.cacheErrorToErrorMessage(errorResult);
		if (message != 0 && isAppeared()) {
			NoteController.snacks().showNotification(getActivity(), message);
		}
	}

	@Nullable
	protected abstract View getFadeView();

	/**
	 * Returns null when no content behaviour is attached.
	 */
	@Nullable
	@Override
	public Rect getContentLayoutRect() {
		ContentBehavior behavior = getContentBehavior();
		if (behavior != null) {
			return behavior.getLayoutRect();
		}
		return null;
	}

	@Override
	@Nullable
	protected abstract View getContentView();

	/**
	 * Falls back to the superclass when there is no content behaviour.
	 */
	@Override
	public boolean isZoomed() {
		ContentBehavior behavior = getContentBehavior();
		if (behavior != null) {
			return behavior.isZoomed();
		}
		return super.isZoomed();
	}

	@Override
	public void onAppearedChanged(boolean appeared) {
		// Returning early for null content also skips the postponed progress display.
		super.onAppearedChanged(appeared);
		if (getContent() == null) {
			return;
		}
		if (appeared) {
			// Applies a progress display postponed by setProgressVisibility while the item was not
			// appeared.
			progressView.usePostponed();
			if (!isErrorVisible() && isContentLoaded()) {
				sendTrackback();
			}
		}
	}

	@OnClick({R.id.authorNick, R.id.creatorAvatar})
	void onHeaderCreatorClick() {
		GarlaVel content = getContent();
		Intent userIntent = Navigator.navigateToProfile(getContext(), content.getOriginalAuthor());
		getActivity().startActivity(userIntent);
	}

	@OnClick(R.id.reposterNick)
	@Optional
	void onReposterNickClick() {
		GarlaVel content = getContent();
		Intent userIntent = Navigator.navigateToProfile(getContext(), content.creator);
		getActivity().startActivity(userIntent);
	}

	@Override
	public void onPageDeselected() {
		super.onPageDeselected();
		viewedTimeManager.onContentDeselected();
		riskModeController.showContentReview(getContent());
		selected = false;
		subscribeController.onPageDeselected();
	}

	@Override
	public void onPageSelected() {
		super.onPageSelected();
		selected = true;
		Observable<Boolean> contentVisibility = Observable.combineLatest(
				errorVisibleSubject, progressVisibleSubject, shownSubject,
				NewGarlaVelLoaderViewController::combineVisibility);
		viewedTimeManager.onContentSelected(getContent(), contentVisibility);
	}

	@Override
	public void requestFitUI(boolean animation) {
		ContentBehavior behavior = getContentBehavior();
		if (behavior != null) {
			behavior.requestFit(animation);
		}
	}

	@Override
	public void restoreState(@Nullable Bundle args) {
		super.restoreState(args);
		if (args != null && args.containsKey("retryType")) {
			errorType = args.getString("retryType");
		}
	}

	@Override
	public void saveState(Bundle args) {
		super.saveState(args);
		if (errorType != null) {
			args.putString("retryType", errorType);
		}
	}

	@CallSuper
	protected void requestReload() {
		int adapterPos = adapterDelegate.getPositionByItemId(getGalleryItemId());
		listener.onGalleryItemRequestReload(adapterPos);
	}

	@Override
	public void setContentVisibility(boolean visible) {
		AnimationUtils.cancel(fadeAnimator);
		fadeAnimator = null;

		final View fadeView = getFadeView();
		AnimationUtils.clearViewAnimation(fadeView);
		ViewUtils.setViewVisibility(fadeView, visible);
		if (visible) {
			fadeInContent();

			if (isAppeared()) {
				sendTrackback();
				trackContentViewed();
			}


		}
	}

	@Override
	public void setErrorVisibility(final boolean visible, long errorShowDelayInMillis) {
		uiHandler.removeCallbacks(showErrorRunnable);

		if (tryAgainView == null) {
			return;
		}
		final ViewGroup.LayoutParams lp = tryAgainView.getLayoutParams();
		if (lp instanceof CoordinatorLayout.LayoutParams) {
			((CoordinatorLayout.LayoutParams) lp).setBehavior(visible ? new ContentTryAgainBehavior() : null);
		}
		if (visible) {
			tryAgainView.setOnClickListener(this::onTryAgainClick);
			if (errorShowDelayInMillis > 0) {
				uiHandler.postDelayed(showErrorRunnable, errorShowDelayInMillis);
			} else {
				showTryAgain();
			}
		} else {
			tryAgainView.setVisibility(View.GONE);
			tryAgainView.setOnClickListener(null);
			errorType = null;
		}
		errorVisibleSubject.onNext(isErrorVisible());
	}

	@Override
	public void setFitUI(int topMargin, int bottomMargin) {
		ContentBehavior behavior = getContentBehavior();
		if (behavior != null) {
			behavior.setFitUI(topMargin, bottomMargin);
		}
	}

	@Override
	public void setOverlayUI(int topOffset, int overlayHeight) {
		ContentBehavior behavior = getContentBehavior();
		if (behavior != null) {
			behavior.setOverlayUI(topOffset, overlayHeight);
		}
	}

	@Override
	public void setProgressVisibility(boolean visible, long delayMillis) {
		if (delayMillis == 0) {
			if (visible) {
				if (isAppeared()) {
					progressView.setVisibility(View.VISIBLE);
				} else {
					progressView.postponeSetVisible();
				}
			} else {
				progressView.setVisibility(View.GONE);
			}
		} else {
			if (visible) {
				if (isAppeared()) {
					progressView.setVisibilityWithDelay(View.VISIBLE, delayMillis);
				} else {
					progressView.postponeSetVisible();
				}
			} else {
				progressView.setVisibilityWithDelay(View.GONE, delayMillis);
			}
		}
	}

	@Override
	public void setZoom(boolean zoom) {
		super.setZoom(zoom);
		ViewUtils.setViewVisibility(repostHeader, !zoom);
	}

	@Override
	public void setZoomEnabled(boolean enabled) {
		touchPresenter.setZoomEnabled(enabled);
	}

	/**
	 * Hides progress before showing the error view; the subject update and error tracking happen
	 * only while appeared.
	 */
	private void showTryAgain() {
		if (progressView != null) {
			progressView.setVisibility(View.GONE);
		}
		if (tryAgainView != null) {
			tryAgainView.setVisibility(View.VISIBLE);
		}
		if (isAppeared()) {
			errorVisibleSubject.onNext(true);
			trackErrorViewed();
		}
	}

	/**
	 * Forwards progress bar visibility changes; detach removes it from the progress view.
	 */
	private class ProgressVisibilityCallback implements DelayedProgressBar.VisibilityCallback {

		@Override
		public void progressBarVisibilityChanged(int newVisibility) {
			onProgressVisibilityChanged(newVisibility);
		}
	}

	/**
	 * Keeps thumbState current and shows cache error notes raised by the thumb controller.
	 */
	private class ThumbListener implements NewThumbViewController.ThumbEventListener {

		@Override
		public void onThumbStateChanged(@NonNull ImmutableThumbState state) {
			applyThumbState(state);
		}

		@Override
		public void showErrorMessage(@NonNull HttpCallResult<?> errorResult) {
			showCacheError(errorResult);
		}
	}

	/**
	 * Tracks content analytics events on pager scroll
	 */
	private class PagerScrollHandler implements PagerScrollListener {

		/**
		 * While appeared, a shown state on the selected page sends the viewed event during
		 * scrolling; the event key makes later calls no-ops.
		 */
		@Override
		public void onScrolled(int startPosition, int currentPosition, int dx, int dy) {
			if (!isAppeared()) {
				return;
			}
			if (isShownState() && isPageSelected()) {
				trackContentViewed();
			}
		}

		@Override
		public void onScrollStateChanged(@NonNull ScrollState state, int fromPosition, int toPosition) {
			if (!isAppeared()) {
				return;
			}
			if (state == ScrollState.INACTIVE) {
				downloadObservable.notifyLoaded(isShownState());

				errorVisibleSubject.onNext(isErrorVisible());
				shownSubject.onNext(isShownState());
				progressVisibleSubject.onNext(isProgressVisible());

				if (isErrorVisible()) {
					trackErrorViewed();
				} else if (isShownState()) {
					trackContentViewed();
				} else if (isProgressVisible()) {
					trackContentProgress();
				}
			}
		}

		@Override
		public void onCentralPageChanged(int previousPosition, int position) {
			PagerListenerDefaults.onCentralPageChanged(this, previousPosition, position);
		}
	}

	/**
	 * Set as the try-again view's click listener only while the error view is shown.
	 */
	private void onTryAgainClick(View view) {
		requestReload();
	}

}
