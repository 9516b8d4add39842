/*
 * Shows a single-item gallery for one piece of content. The item is either fetched at once by
 * content id or awaited from a publication that is still uploading. The requester's
 * sendFeedRequest chooses the path: with a content id it loads the item directly; otherwise it
 * reuses or starts a publishing job through the publication manager and observes its state,
 * loading the item once the job succeeds with an id. FeedCallback wraps the single item into a
 * one-item feed so the base gallery's feed callback can handle it, then calls waitActualPage to
 * open comments once the pager has a current item. The pager listener is registered only while
 * waiting for that page, and is removed on the first central page change or in onStop.
 */
package mobi.garlavel.gallery_new;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import co.milavia.bricks.nets.NetError;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.comments.controllers.CommentShowController;
import mobi.garlavel.gallery.GalleryRequester;
import mobi.garlavel.gallery.MonoGalleryIntentInfo;
import mobi.garlavel.gallery.PagerScrollListener;
import mobi.garlavel.gallery.collective.ab.HideCollectiveCriterion;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.gallery.recommended.RootMenuItemProvider;
import mobi.garlavel.gallery.requester.NewGarlaVelFeedGalleryRequester;
import mobi.garlavel.gallery.scroll.ScrollState;
import mobi.garlavel.gallery_new.mono.PublishingDialogFragment;
import mobi.garlavel.main.menu.MainMenuItem;
import mobi.garlavel.main.toolbar.ToolbarDecoration;
import mobi.garlavel.main.toolbar.ToolbarState;
import mobi.garlavel.messenger.repository.livedata.Resource;
import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.rest.retrofit.RestResponse;
import mobi.garlavel.studio.StudioAnalyticsManager;
import mobi.garlavel.studio.publish.PublicationManager;
import mobi.garlavel.studio.publish.PublishService;

public class NewMonoGalleryFragment extends NewGalleryFragment {

	/**
	 * Key for the parcelable MonoGalleryIntentInfo, which onCreate reads from the fragment
	 * arguments.
	 */
	public static final String ARG_INTENT_INFO = "ARG_INTENT_INFO";
	public static final int SOURCE_DEEPLINK = 0;
	public static final int SOURCE_MY_COMMENTS = 1;
	public static final int SOURCE_MY_ACTIVITY = 2;
	/**
	 * Child-fragment tag that lets showPublishingDialog find and replace an earlier publishing
	 * dialog.
	 */
	private static final String PUBLISHING_DIALOG_TAG = "NewMonoGalleryFragment.PUBLISHING_DIALOG_TAG";
	/**
	 * Stays null when the fragment has no arguments or the key is absent. openCommentsIfNeeded
	 * checks for null, but getSource and the requester read it directly, so they need the argument
	 * to be set.
	 */
	private MonoGalleryIntentInfo intentInfo;
	/**
	 * A single instance, so the object passed to unregisterListener is the same one that was
	 * registered.
	 */
	private final NewMonoGalleryFragment.PagerListener pagerListener = new NewMonoGalleryFragment.PagerListener();
	@Inject
	PublicationManager publicationManager;
	@Inject
	StudioAnalyticsManager studioAnalyticsManager;
	@Inject
	CommentShowController commentShowController;
	@Inject
	RootMenuItemProvider rootMenuItemProvider;
	@Inject
	RecommendedFeedCriterion recommendedFeedCriterion;
	@Inject
	HideCollectiveCriterion hideCollectiveCriterion;

	/**
	 * One-shot waiter: the first central page change removes this listener and then tries to open
	 * comments; the other two callbacks keep the interface's default behaviour.
	 */
	private class PagerListener implements PagerScrollListener {
		@Override
		public void onCentralPageChanged(int previousPosition, int position) {
			pagerScrollNotifier.unregisterListener(pagerListener);
			openCommentsIfNeeded();
		}

		@Override
		public void onScrollStateChanged(ScrollState state, int fromPosition, int toPosition) {
			// Java cannot inherit Kotlin interface defaults, so the DefaultImpls helper is called
			// explicitly.
			PagerScrollListener.DefaultImpls.onScrollStateChanged(this, state, fromPosition, toPosition);
		}

		@Override
		public void onScrolled(int startPosition, int currentPosition, int dx, int dy) {
			PagerScrollListener.DefaultImpls.onScrolled(this, startPosition, currentPosition, dx, dy);
		}
	}

	/**
	 * Adapts a single-item response to the feed callback the base gallery expects, and forwards
	 * every other lifecycle event to that callback unchanged.
	 */
	private static class FeedCallback extends GarlaVelRestCallback<GarlaVel, NewMonoGalleryFragment> {

		private final GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment> delegate;

		public FeedCallback(GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment> delegate) {
			this.delegate = delegate;
		}

		@Override
		public void onStart(NewMonoGalleryFragment context) {
			delegate.onStart(context);
		}

		@SuppressLint("MissingSuperCall")
		@Override
		public void onSuccessResponse(NewMonoGalleryFragment context, int statusCode, @NonNull RestResponse<GarlaVel> response) {
			// For example, a response carrying one item becomes a feed whose items list holds just
			// that item; status and notifications are copied and only the data is replaced.
			GarlaVelFeed feed = new GarlaVelFeed();
			feed.getContent().items.add(response.data);
			RestResponse<GarlaVelFeed> newResponse = new RestResponse<>();
			newResponse.status = response.status;
			newResponse.notifications = response.notifications;
			newResponse.data = feed;
			delegate.onSuccessResponse(context, statusCode, newResponse);
			// Runs after the delegate has handed the feed to the gallery, so the pager can pick up
			// the new page before comments are opened.
			context.waitActualPage();
		}

		@SuppressLint("MissingSuperCall")
		@Override
		public void onErrorResponse(NewMonoGalleryFragment context, int errorType, @Nullable FunCorpRestError restError) {
			delegate.onErrorResponse(context, errorType, restError);
		}

		@Override
		public void onNetError(NewMonoGalleryFragment context, NetError netError) {
			delegate.onNetError(context, netError);
		}

		@Override
		public void onError(NewMonoGalleryFragment context) {
			delegate.onError(context);
		}

		@Override
		public void onFinish(NewMonoGalleryFragment context) {
			delegate.onFinish(context);
		}
	}

	/**
	 * The controller decides from the intent info whether to show comments, using the comments
	 * fragment and the bottom sliding layout.
	 */
	private void openCommentsIfNeeded() {
		if (intentInfo != null) {
			commentShowController.openCommentsIfNeed(intentInfo, commentsFragmentController.getCommentsFragment(), mBottomSlidingLayout);
		}
	}

	/**
	 * Dismisses any earlier dialog and runs pending transactions first, so the old dialog is gone
	 * before a new one is shown under the same tag.
	 */
	private void showPublishingDialog(@NonNull String errorText, @Nullable String title) {
		FragmentManager childFragmentManager = getChildFragmentManager();
		final PublishingDialogFragment publishingDialogFragment = (PublishingDialogFragment) childFragmentManager
				.findFragmentByTag(PUBLISHING_DIALOG_TAG);
		if (publishingDialogFragment != null) {
			publishingDialogFragment.dismissAllowingStateLoss();
			childFragmentManager.executePendingTransactions();
		}

		PublishingDialogFragment newPublishingDialogFragment = new PublishingDialogFragment();
		// Passes the error text, the optional title and the OK label to the dialog.
		newPublishingDialogFragment.setInstanceParams(errorText, title, getString(R.string.general_ok), null);
		newPublishingDialogFragment.show(childFragmentManager, PUBLISHING_DIALOG_TAG);
	}

	/**
	 * A null bundle is allowed; intentInfo then stays null.
	 */
	public static NewMonoGalleryFragment newInstance(@Nullable Bundle args) {
		NewMonoGalleryFragment fragment = new NewMonoGalleryFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * A current item of -1 means the pager has no page yet, so opening comments waits for the
	 * first central page change; otherwise comments open at once.
	 */
	private void waitActualPage() {
		if (pagerController.getCurrentItem() == -1) {
			pagerScrollNotifier.registerListener(pagerListener);
		} else {
			openCommentsIfNeeded();
		}
	}

	@Override
	@NonNull
	public ToolbarDecoration.Builder getDefaultToolbarDecoration() {
		// Back-style toolbar with an arrow icon, no title and no custom layout;
		// setTransparentToolbarIfNeeded may then make it transparent.
		return setTransparentToolbarIfNeeded(super.getDefaultToolbarDecoration()
				.showTitle(false)
				.navIconRes(R.drawable.arrow_back)
				.customLayoutRes(null)
				.state(ToolbarState.BACK));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate, so intentInfo is already set if base-class setup calls
		// overrides such as createRequester.
		Bundle args = getArguments();
		if (args != null) {
			intentInfo = args.getParcelable(ARG_INTENT_INFO);
		}
		super.onCreate(savedInstanceState);
	}


	@Override
	public void onStop() {
		super.onStop();
		// Stops a pending wait from firing after the fragment stops; only waitActualPage registers
		// the listener again.
		pagerScrollNotifier.unregisterListener(pagerListener);
	}

	@Override
	public void onViewCreated(View source, Bundle savedInstanceState) {
		super.onViewCreated(source, savedInstanceState);
		// Swiping between pages is turned off unless the vertical feed V2 is enabled.
		if (!verticalFeedCriterion.isVerticalFeedV2Enabled()) {
			//disable swipes for monofeed
			pagerController.enableScrolling(false);
		}

	}

	@Override
	public String getFromParam() {
		return "monofeed";
	}

	@Override
	public String getTrackingCategory() {
		return "monofeed";
	}

	@Override
	public boolean isFullscreenSupporting() {
		// Fullscreen support follows the vertical barrel feed flag.
		return verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled();
	}

	@Override
	protected GalleryRequester<?, NewGalleryFragment> createRequester() {
		// Overrides only sendFeedRequest; prev, next and limit are ignored because a single item
		// is loaded.
		return new NewGarlaVelFeedGalleryRequester(this) {

			@Override
			public void sendFeedRequest(@Nullable String prev, @Nullable String next, int limit,
					@NonNull GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment> callback) {
				// Content id present: the content already exists and is fetched directly.
				if (getIntentInfo().getContentId() != null) {
					GarlaVelRestRequest.Content.getContent(NewMonoGalleryFragment.this, getFeedTaskTag(), getIntentInfo().getContentId(),
							new NewMonoGalleryFragment.FeedCallback(callback));
				} else {
					long publicationId = getIntentInfo().getPublicationId();
					// The overlay subtitle says uploading for delayed publishing content and
					// publishing otherwise.
					int subtitleText = getIntentInfo().isDelayedPublishingContent() ? R.string.notifications_async_state_uploading : R.string
							.notifications_async_state_publishing;
					mOverlayAnimationSubtitleText.setText(subtitleText);
					LiveData<Resource<String>> publication = publicationManager.getPublicationLiveData(publicationId);

					// No live data means no job is tracked for this id, so it is registered and
					// PublishService is started with the task details; an existing job is reused,
					// for example when the view is recreated.
					if (publication == null) {
						publicationManager.addPublication(publicationId);
						Context context = requireContext();
						context.startService(PublishService.createIntent(context,
								getIntentInfo().getTaskId(),
								getIntentInfo().getTaskRetry(),
								getIntentInfo().getNotificationId(),
								getIntentInfo().isForSubscribersOnly(),
								getIntentInfo().getPublicationId(),
								new ArrayList<>(getIntentInfo().getCategories())));
					}

					// Looked up again because addPublication may have just created the entry;
					// observing with the view lifecycle owner ends the observation when the view
					// is destroyed.
					publicationManager.getPublicationLiveData(publicationId).observe(getViewLifecycleOwner(),
							publicationState -> handlePublishingState(publicationId, callback, publicationState));
				}
			}

			// On success the resource data is the content id to fetch and the tracked publication
			// is removed. Loading keeps a looping upload animation running. On error,
			// "forbidden_for_banned" sends the user to the main menu; any other error shows a
			// dialog.
			private void handlePublishingState(long publicationId, @NonNull GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment> callback,
					Resource<String> publicationState) {
				if (Resource.isSuccess(publicationState)) {
					stopOverlayAnimation();
					showLoading();
					publicationManager.removePublication(publicationId);
					GarlaVelRestRequest.Content.getContent(NewMonoGalleryFragment.this, getFeedTaskTag(), publicationState.data, new FeedCallback(callback));
				} else if (Resource.isLoading(publicationState)) {
					mOverlayAnimationSubtitleText.setVisibility(View.VISIBLE);
					if (!lottieAnimationPresenter.isAnimating()) {
						// -1 keeps the animation repeating until stopOverlayAnimation sets the
						// count back to 0.
						lottieAnimationPresenter.setRepeatCount(-1);
						lottieAnimationPresenter.startUploadAnimation();
					}
					hideLoading();
				} else if (Resource.isError(publicationState)) {
					stopOverlayAnimation();
					if (Objects.equals(publicationState.data, "forbidden_for_banned")) {
						openMenu();
					} else {
						String text = getIntentInfo().isDelayedPublishingContent() ? getString(R.string.plurals_memes_upload_error_one_android) : getString(R.string.plurals_memes_publish_error_one_android);
						// Analytics records the server message when there is one, and otherwise
						// the local error text.
						studioAnalyticsManager.trackStudioErrorViewed("error", "publish", "upload_error", publicationState.data == null ? text : publicationState.data, null, null);
						// The local text is the dialog message; the server message, which may be
						// null, becomes the title.
						showPublishingDialog(text, publicationState.data);
					}
				}
			}
		};
	}

	/**
	 * Returns the root menu item when the collective section is hidden or the recommended feed is
	 * enabled, and the collective item otherwise.
	 */
	private MainMenuItem resolveMainMenuItem() {
		if (hideCollectiveCriterion.isCollectiveHidden() || recommendedFeedCriterion.isRecommendedFeedEnabled()) {
			return rootMenuItemProvider.provideRootMainMenuItem();
		} else {
			return MainMenuItem.COLLECTIVE;
		}
	}

	/**
	 * Resets the repeat count as well as stopping the animation, so a later loading state starts a
	 * fresh loop.
	 */
	private void stopOverlayAnimation() {
		lottieAnimationPresenter.stopCurrentAnimation();
		lottieAnimationPresenter.setRepeatCount(0);
		mOverlayAnimationSubtitleText.setVisibility(View.GONE);
	}

	private void openMenu() {
		MainMenuItem mainMenuItem = resolveMainMenuItem();
		Intent intent = Navigator.navigateToMenu(requireContext(), mainMenuItem);
		requireContext().startActivity(intent);
	}

	/**
	 * Requires intentInfo to be set; see the field.
	 */
	public int getSource() {
		return intentInfo.getSource();
	}

	private MonoGalleryIntentInfo getIntentInfo() {
		return intentInfo;
	}
}
