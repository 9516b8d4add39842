/*
 * Shows the comment feed of one content item and lets the user page through it, open a comment's
 * reply thread, post, edit, smile, unsmile, report, ban and delete comments. setContent, or state
 * restored from the bundle and caches, sets contentId, which every request through
 * CommentsRestHelper and every content lookup depends on. Responses come back through static
 * callback classes that call the fragment's private methods, which feed NewCommentsAdapter and two
 * Pagination objects: one for top-level comments and one for the opened comment's replies. Being
 * shown starts the first load or the periodic update tasks on a WeakHandler, and being hidden
 * stops them. onPause writes feeds and the opened and shown comments to repositories that
 * onViewStateRestored reads back, and the input controllers attach to one shared input view holder
 * in onViewCreated and detach in onDestroyView.
 */
package mobi.garlavel.comments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.milavia.bricks.Assert;
import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.extras.os.WeakHandler;
import co.milavia.bricks.extras.utils.CollectionsUtils;
import co.milavia.bricks.extras.utils.DisplayUtils;
import co.milavia.bricks.extras.utils.ThreadsUtils;
import co.milavia.bricks.nets.NetError;
import co.milavia.bricks.nets.utils.RequestDirectionUtil;
import co.milavia.bricks.note.controller.NoteController;
import co.milavia.bricks.paginator.retro.pagination.Pagination;
import co.milavia.bricks.paginator.retro.pagination.PaginationBuilder;
import co.milavia.bricks.paginator.retro.pagination.SimplePaginationNotifier;
import co.milavia.bricks.paginator.retro.recycler.RetroRecyclerPaginate;
import co.milavia.bricks.utils.DisposeUtilKt;
import co.milavia.bricks.utils.HttpResponseCode;
import co.milavia.bricks.utils.bundle.BundleUtilsKt;
import co.milavia.bricks.utils.view.OnLayoutChangeListenerAdapter;
import co.milavia.bricks.utils.view.OneShotLayoutChangeListenerWrapperKt;

import com.airbnb.lottie.LottieAnimationView;
import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.bumptech.glide.Glide;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.R;
import mobi.garlavel.analytics.inner.InnerAnalyticsMapper;
import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.comments.adapters.NewCommentsAdapter;
import mobi.garlavel.comments.binders.DefaultCommentViewHolderFactory;
import mobi.garlavel.comments.controllers.CommentAttachmentContentController;
import mobi.garlavel.comments.controllers.CommentEditingController;
import mobi.garlavel.comments.controllers.CommentHintController;
import mobi.garlavel.comments.controllers.CommentReplyingController;
import mobi.garlavel.comments.controllers.CommentSendingController;
import mobi.garlavel.comments.controllers.CommentTextController;
import mobi.garlavel.comments.controllers.CommentsInputFocusController;
import mobi.garlavel.comments.controllers.CommentsInputViewHolder;
import mobi.garlavel.comments.controllers.visuals.DefaultCommentsInputVisualsController;
import mobi.garlavel.comments.dialogs.AttachmentBottomSheetDialogController;
import mobi.garlavel.comments.dialogs.CommentAttachmentBottomSheetDialog;
import mobi.garlavel.comments.dialogs.CommentsBottomSheetDialogController;
import mobi.garlavel.comments.dialogs.CommentsBottomSheetDialogParameters;
import mobi.garlavel.comments.dialogs.CommentsDeleteDialogController;
import mobi.garlavel.comments.dialogs.NewCommentsBottomSheetDialog;
import mobi.garlavel.comments.dialogs.NewCommentsDialogListener;
import mobi.garlavel.comments.gallery.CommentsGalleryParams;
import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacer;
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.OnFlingListenerWrapper;
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.NativeAdViewHolder;
import mobi.garlavel.comments.nativeads.view.ProgressView;
import mobi.garlavel.comments.resources.CommentsResourceManager;
import mobi.garlavel.comments.smile.CommentSmileState;
import mobi.garlavel.comments.utils.CommentsViewedUtilKt;
import mobi.garlavel.comments.viewmodels.CommentsManager;
import mobi.garlavel.common.CommonFeedAdapterComponent;
import mobi.garlavel.common.viewmodel.AbuseAction;
import mobi.garlavel.common.viewmodel.AddingCommentAction;
import mobi.garlavel.common.viewmodel.AddingReplyToCommentAction;
import mobi.garlavel.common.viewmodel.LastAction;
import mobi.garlavel.common.viewmodel.LastActionViewModel;
import mobi.garlavel.common.viewmodel.None;
import mobi.garlavel.data.cache.orm.CommentOrmRepository;
import mobi.garlavel.data.cache.orm.CommentsFeedOrmRepository;
import mobi.garlavel.data.cache.orm.RepliesFeedRepository;
import mobi.garlavel.dialog.AbuseBottomSheetDialog;
import mobi.garlavel.dialog.AbuseDialogCloseListener;
import mobi.garlavel.fragment.DelayedProgressFragment;
import mobi.garlavel.gallery.Gallery;
import mobi.garlavel.gallery.TrackingValueProvider;
import mobi.garlavel.gallery.common.RecyclerController;
import mobi.garlavel.gallery.common.RecyclerLayoutManagerReportChannel;
import mobi.garlavel.gallery.common.ReportStickyLayoutManager;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.profile.CustomOwnProfileFragment;
import mobi.garlavel.profile.ProfileUpdateHelper;
import mobi.garlavel.rest.content.Comment;
import mobi.garlavel.rest.content.CommentResponse;
import mobi.garlavel.rest.content.CommentsFeedImpl;
import mobi.garlavel.rest.content.DeleteResponsesList;
import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.RepliesFeed;
import mobi.garlavel.rest.content.SmilesCounter;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.retrofit.Captcha;
import mobi.garlavel.rest.retrofit.FailoverGarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.rest.retrofit.RestErrorBody;
import mobi.garlavel.rest.retrofit.RestErrorHelper;
import mobi.garlavel.rest.retrofit.RestResponse;
import mobi.garlavel.social.auth.AuthActivity;
import mobi.garlavel.social.auth.AuthSessionBase;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.social.share.ShareController;
import mobi.garlavel.social.share.view.comments.CommentsSharePopupViewController;
import mobi.garlavel.util.CommentUtils;
import mobi.garlavel.util.GarlaVelUtils;
import mobi.garlavel.util.PagingUtils;
import mobi.garlavel.util.ViewInsetExtKt;
import mobi.garlavel.util.animation.lottie.LottieOverlayAnimator;
import mobi.garlavel.view.RelativeLayoutEx;

import org.jetbrains.annotations.NotNull;

import ru.terrakok.cicerone.result.ResultListener;

import timber.log.Timber;

public class NewCommentsFragment extends CommonFeedAdapterComponent implements NewCommentsFragmentInterface,
		NewCommentsDialogListener, CommentsDeleteListener, ProgressView, CommentsFragment {

	public static final String TAG = "NewCommentsFragment";
	// --------------------C O N S T A N T ---------------------------//
	private static final String STATE_CONTENT = "STATE_CONTENT";
	/**
	 * Keys for the saved-instance bundle; STATE_OPEN_COMMENT and STATE_SHOW_COMMENT are not bundle
	 * keys but suffixes appended to getPersistentId() for entries in the comment repository.
	 */
	private static final String STATE_POSITION = "STATE_POSITION";
	private static final String STATE_UPDATED_COMMENTS_COUNT = "STATE_UPDATED_COMMENTS_COUNT";
	private static final String STATE_UPDATED_REPLIES_COUNT = "STATE_UPDATED_REPLIES_COUNT";
	private static final String STATE_IS_NEED_OPEN_REPLY_SHOW_COMMENT = "STATE_IS_NEED_OPEN_REPLY_SHOW_COMMENT";
	private static final String STATE_IS_NEED_TO_START_REPLYING = "STATE_IS_NEED_TO_START_REPLYING";
	private static final String STATE_OPEN_COMMENT = "STATE_OPEN_COMMENT";
	private static final String STATE_SHOW_COMMENT = "STATE_SHOW_COMMENT";
	/**
	 * Task tags: requests are started under a tag, and isRunningTask and cancelTasks look them up
	 * by the same string, so the early-return checks below skip a second request while one with
	 * the same tag is still running.
	 */
	private static final String COMMENTS_UPDATE_TAG = "COMMENTS_UPDATE_TAG";
	private static final String REPLIES_UPDATE_TAG = "REPLIES_UPDATE_TAG";
	private static final String COMMENTS_SHOW_REQUEST_TAG = "COMMENTS_SHOW_REQUEST_TAG";
	/**
	 * Bundle flag saved as true when the first-page comments request is still running at save
	 * time; onViewStateRestored then requests comments again instead of rebuilding the list from
	 * the cache.
	 */
	private static final String INIT_COMMENT_TASK_WAS_CANCELED = "INIT_COMMENT_TASK_WAS_CANCELED";
	private static final String REPLIES_SHOW_REQUEST_TAG = "REPLIES_SHOW_REQUEST_TAG";
	private static final String DELETE_REQUEST_TAG = "DELETE_REQUEST_TAG";
	private static final String MULTIPLE_DELETE_REQUEST_TAG = "MULTIPLE_DELETE_REQUEST_TAG";
	/**
	 * Tags for the add, reply, edit, smile and abuse requests; toggleSmile and toggleUnsmile both
	 * check the smile tag, so only one smile or unsmile can be checked as running at a time.
	 */
	private static final String ADD_COMMENT_REQUEST_TAG = "rest.addCommentToContent";
	private static final String ADD_REPLY_REQUEST_TAG = "rest.addReplyToComment";
	private static final String EDIT_COMMENT_REQUEST_TAG = "rest.editComment";
	private static final String SMILE_COMMENT_REQUEST_TAG = "rest.smileUnsmileComment";
	private static final String ABUSE_COMMENT_REQUESNT_TAG = "rest.abuseComment";
	/**
	 * Fragment tag of the single progress dialog; showProgressDialog reuses an existing dialog
	 * with this tag and dismissProgressDialog finds it by the same tag.
	 */
	private static final String DIALOG_PROGRESS_TAG = "DIALOG_PROGRESS";
	private static final String ABUSE_DIALOG_TAG = "AbuseDialogTag";

	/**
	 * Screen name handed to Navigator.navigateToNonMenuFragment when the user picks their own
	 * content as an attachment from the attachment sheet.
	 */
	private static final String CONTENT_FRAGMENT = "ContentChooserGridFragment";

	/**
	 * Created in onCreateView from the tracking provider, given the current content id and feed
	 * source by setContent and onViewStateRestored, destroyed in onDestroyView and set to null in
	 * onDetach; every request in this class is sent through it.
	 */
	private CommentsRestHelper restHelper;

	// --------------------C O M M O N ---------------------------//

	@Inject
	CommentsBottomSheetDialogController commentsBottomSheetDialogController;

	@Inject
	AttachmentBottomSheetDialogController attachmentBottomSheetDialogController;

	@Inject
	CommentsDeleteDialogController commentsDeleteDialogController;

	@Inject
	ShareController shareController;

	@Inject
	CommentsSharePopupViewController sharePopupViewController;

	@Inject
	NavigationControllerProxy navigationControllerProxy;

	@Inject
	RootNavigationController rootNavigationController;

	/**
	 * Holds the opened comment, the comment being edited or replied to, the active comment and the
	 * input text, mentions and attachment; this fragment sets and clears these values and reads
	 * the opened, active and reply targets from it.
	 */
	@Inject
	CommentsManager commentsManager;

	@BindView(R.id.commentSlider)
	protected RelativeLayoutEx commentSlider;

	@BindView(R.id.additionalLayout)
	protected View additionalLayout;

	@BindString(R.string.comments_empty)
	String commentsEmptyString;

	/**
	 * Painted behind the list and the additional layout, and used as the slider foreground, on the
	 * first layout after fading starts; see commentsLayoutListener.
	 */
	@BindColor(R.color.comment_fade_color)
	protected int fadeColor;

	@BindView(R.id.commentInputContainer)
	protected View commentInputContainer;

	/**
	 * Shown in place of commentInputContainer while mass selection is ON, and hidden again when it
	 * turns OFF.
	 */
	@BindView(R.id.commentsSelectionActions)
	protected View commentsMassDeleteLayout;

	@BindView(R.id.deletedMessagesCounter)
	protected TextView mSelectedCommentsCounter;

	@BindView(R.id.deleteMessagesText)
	protected TextView mDeleteMessagesText;

	@BindView(R.id.content_layout)
	protected ViewGroup mContentLayout;

	@BindView(R.id.commentsTitle)
	protected TextView commentsTitle;

	@BindView(R.id.commentsRecyclerView)
	protected RecyclerView commentsView;

	@BindView(R.id.reportLayout)
	protected View reportLayout;

	@BindView(R.id.reportEmodji)
	protected TextView reportEmodji;

	@BindView(R.id.reportText)
	protected TextView reportText;

	/**
	 * Balloon showing how many more comments the server reports than the local count; tapping the
	 * update button hides it and reloads from the start.
	 */
	@BindView(R.id.slider_baloon_layout)
	protected FrameLayout sliderBaloonLayout;

	@BindView(R.id.slider_baloon)
	protected TextView sliderBaloon;

	/**
	 * Made visible while comments are faded so that a tap outside the input unfocuses it instead
	 * of reaching the list; hidden again on unfade or on that tap.
	 */
	@BindView(R.id.clickInterceptor)
	protected View clickInterceptor;

	@BindView(R.id.overlay_animation)
	LottieAnimationView overlayAnimationView;

	private Unbinder unbinder;

	//-------------------- M O D E L ---------------------------//

	private NewCommentsAdapter adapter;

	/**
	 * Runs the periodic update tasks, delayed keyboard focus and the header tasks; resetViewState
	 * removes all of its callbacks and messages at once, which also stops the update cycles.
	 */
	private WeakHandler weakHandler;

	@Inject
	CommentContentProvider contentProvider;
	@Inject
	DefaultCommentViewHolderFactory viewHolderFactory;
	@Inject
	DefaultCommentsInputVisualsController inputVisualsController;
	@Inject
	CommentsFeedOrmRepository commentsFeedRepository;
	@Inject
	CommentOrmRepository commentRepository;
	@Inject
	RepliesFeedRepository repliesFeedRepository;

	/**
	 * Sticky-header layout manager; setShouldUpdateHeader(true) is called whenever the row at the
	 * opened comment's position changes so its sticky copy is redrawn.
	 */
	private ReportStickyLayoutManager layoutManager;
	/**
	 * Created in onCreate, cleared in onDestroyView and set to null in onDetach; being a HashSet,
	 * adding the same listener twice keeps a single entry and a single notification.
	 */
	private Set<NewCommentsChangeListener> commentsChangeListeners;
	private LottieOverlayAnimator overlayAnimator;
	private CommentsMassSelectionController massSelectionController;
	private NewCommentsAnimator itemAnimator;

	@Nullable
	private TrackingValueProvider trackingValueProvider;

	/**
	 * Created in onCreateView, but both the bridge and the header listener only receive paginate
	 * in onViewCreated, after the paginator is built.
	 */
	private StickyPaginatorHeaderBridge stickyPaginatorHeaderBridge;
	private RetroRecyclerPaginate paginate;
	private HeaderListener stickyHeaderListener;
	private ResultListener navigationResultListener;
	private AbuseDialogCloseListener abuseDialogCloseListener;

	/**
	 * These listeners hold no state of their own, so the same instances can be attached and
	 * detached across view recreations.
	 */
	private final FadingListener fadingListener = new FadingListener();
	private final CommentSendingHandler sendingHandler = new CommentSendingHandler();
	private final MassSelectionListener massSelectionListener = new MassSelectionListener();

	private final CrashlyticsLogger logger = new CrashlyticsLogger(true, "NewComments");

	/**
	 * Id of the shown content; null means nothing is set, and the pagination callbacks, update
	 * tasks and most request paths return early when it is null.
	 */
	private String contentId;
	/**
	 * Comment to scroll to after the next load; requestShowComment consumes it and resets it to
	 * null together with the two flags below, and onPause caches it under STATE_SHOW_COMMENT.
	 */
	private Comment commentToShow;
	/**
	 * Set by clickOnRepliesUpdate after it closes the opened comment; onCommentClosed then reopens
	 * this comment so its replies load again from the start.
	 */
	private Comment pendingOpenComment;
	/**
	 * First fully visible adapter position captured in onPause, or the first partly visible one
	 * when none is fully visible; saved in the bundle and applied by restoreScrollPosition.
	 */
	private int scrollPosition;
	/**
	 * Server comment count minus the local count, as last shown in the balloon; updateBalloon
	 * returns early when the new value equals this one.
	 */
	private int updatedCommentsCount;
	/**
	 * Server reply count minus the opened comment's stored reply count, passed to the adapter;
	 * reset to zero when a comment closes or a reply is shown through a link.
	 */
	private int updatedRepliesCount;

	/**
	 * Set when a navigation result arrives before the overlay animator exists; onViewCreated plays
	 * the animation once the animator is built and clears the flag.
	 */
	private boolean pendingSentAnimation = false;
	/**
	 * True from the moment a cached feed is applied in onViewStateRestored until
	 * restoreScrollPosition runs; while set, onAppearedChanged2 does not load, does not start the
	 * reply update task and does not refresh the error or welcome state.
	 */
	private boolean isRestoring = false;
	/**
	 * These two flags are copied into AskForShowCommentCallback by requestShowComment: whether the
	 * shown comment's replies must open and whether a reply to it should start.
	 */
	private boolean needOpenReplyShowComment;
	private boolean needToStartReplying;

	//-------------------- T A S K ----------------------------//

	private CommentsUpdateTask commentsUpdateTask;
	/**
	 * Posted on weakHandler; each update task reposts itself after every run until
	 * destroyCommentsUpdateTask or destroyReplyUpdateTask removes it or it finds the fragment
	 * hidden.
	 */
	private RepliesUpdateTask repliesUpdateTask;
	/**
	 * Single instances created in onCreate and reposted at the front of the handler queue by
	 * HeaderListener; AttachHeaderTask also caches the latest header candidate.
	 */
	private AttachHeaderTask headerAttachTask;
	private DetachHeaderTask detachHeaderTask;
	private HideHeadersTask hideHeadersTask;

	//-------------------- S T A T E ---------------------------//

	@Nullable
	private View headerView;
	/**
	 * Adapter position of the current header view, set by setHeaderView and reset to -1 by
	 * unsetHeaderView.
	 */
	private int headerPosition;
	/**
	 * Reused foreground drawable for commentSlider; its color is set to fadeColor on the first
	 * layout after fading starts and the foreground is removed on unfade.
	 */
	private ColorDrawable fadeDrawable;
	@Nullable
	private Disposable commentViewedDisposable;

	/**
	 * Views of the input bar, created in onCreateView and shared by every input controller, which
	 * attach to it in onViewCreated and detach before it is unbound.
	 */
	private CommentsInputViewHolder inputViewHolder;

	/**
	 * listener for keyboard events
	 */
	KeyboardController.IKeyboardListener keyboardListener = (visible, animated, top, bottom) -> onKeyboardVisibilityChanged(visible, animated, top, bottom);

	@Inject
	KeyboardController keyboardController;

	@Inject
	ProfileUpdateHelper profileUpdateHelper;
	@Inject
	CommentsEventsManager eventsManager;
	@Inject
	InnerEventsTracker eventsTracker;
	@Inject
	InnerAnalyticsMapper analyticsMapper;

	@Inject
	CommentsResourceManager resourceManager;
	@Inject
	AuthSessionManager authSessionManager;
	@Inject
	CommentAttachmentContentController attachmentContentController;
	@Inject
	CommentTextController textController;
	@Inject
	CommentHintController hintController;
	@Inject
	CommentEditingController editingController;
	@Inject
	CommentReplyingController replyingController;
	@Inject
	CommentSendingController sendingController;
	@Inject
	@Named("NativeComments")
	NativeAdsPlacer<Comment> commentsNativeAdsPlacer;
	@Inject
	@Named("NativeCommentsReplies")
	NativeAdsPlacer<Comment> repliesNativeAdsPlacer;

	@Inject
	VerticalFeedBarrelCriterion verticalBarrelCriterion;

	@Inject
	LastActionViewModel lastActionViewModel;

	@Inject
	CommentsFadingController fadingController;

	@Inject
	CommentsInputFocusController inputFocusController;

	/**
	 * Forwards every scroll state change and scroll delta to both ad placers, each of which gets
	 * the same layout manager and adapter.
	 */
	private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
			commentsNativeAdsPlacer.onScrollStateChanged(recyclerView, layoutManager, adapter, newState);
			repliesNativeAdsPlacer.onScrollStateChanged(recyclerView, layoutManager, adapter, newState);
		}

		@Override
		public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
			commentsNativeAdsPlacer.onScrolled(recyclerView, layoutManager, adapter, dx, dy);
			repliesNativeAdsPlacer.onScrolled(recyclerView, layoutManager, adapter, dx, dy);
		}
	};

	/**
	 * The bottom loader of the top-level comments pagination sits after the last adapter item, and
	 * the top loader sits at position 0.
	 */
	private final Pagination.PositionProvider commentsPositionProvider = new Pagination.PositionProvider() {
		@Override
		public int getLoaderPosition() {
			return adapter.getItemCount();
		}

		@Override
		public int getLoaderPositionFromStart() {
			return 0;
		}
	};

	/**
	 * The replies loaders sit inside the list: the top one just after the opened comment, the
	 * bottom one just after the last reply. For example, an opened comment at 4 whose replies end
	 * at 9 puts the top loader at 5 and the bottom loader at 10; -1 is returned when no comment is
	 * open or its replies feed is not loaded.
	 */
	private final Pagination.PositionProvider repliesPositionProvider = new Pagination.PositionProvider() {
		@Override
		public int getLoaderPosition() {
			int result;
			if (adapter.hasCommentOpened()) {
				if (adapter.getRepliesFeed() != null) {
					result = adapter.getPositionOfRepliesEnd() + 1;
				} else {
					result = -1;
				}
			} else {
				result = -1;
			}
			return result;
		}

		@Override
		public int getLoaderPositionFromStart() {
			int result;
			if (adapter.hasCommentOpened()) {
				if (adapter.getRepliesFeed() != null) {
					result = adapter.getPositionOfOpenedComment() + 1;
				} else {
					result = -1;
				}
			} else {
				result = -1;
			}
			return result;
		}
	};

	/**
	 * Direction is encoded in the tag: 1 and 0 count as loading at the end and -1 as loading at
	 * the start, so a first replies page in flight also blocks the bottom loader from loading.
	 */
	private final Pagination.StatusProvider repliesStatusProvider = new Pagination.StatusProvider() {
		@Override
		public boolean isLoading() {
			return isRunningTask(CommentsRestHelper.getRepliesRequestTag(1))
					|| isRunningTask(CommentsRestHelper.getRepliesRequestTag(0));
		}

		@Override
		public boolean isLoadingFromStart() {
			return isRunningTask(CommentsRestHelper.getRepliesRequestTag(-1));
		}
	};

	/**
	 * Called by the paginator near a replies loader; asks for the next or previous page of the
	 * opened comment's replies only while content is set, the fragment is shown and paging has a
	 * page in that direction.
	 */
	private final Pagination.Callback repliesCallback = new Pagination.Callback() {
		@Override
		public void onLoadMore() {
			if (contentId != null
					&& isAppeared()
					&& adapter.getRepliesPaging().hasNext()) {
				requestReplies(adapter.getOpenedComment(), 1);
			}
		}

		@Override
		public void onLoadMoreFromStart() {
			if (contentId != null
					&& isAppeared()
					&& adapter.getRepliesPaging().hasPrev()) {
				requestReplies(adapter.getOpenedComment(), -1);
			}
		}
	};

	/**
	 * Same direction-to-tag mapping as the replies status provider, applied to top-level comment
	 * requests.
	 */
	private final Pagination.StatusProvider commentsStatusProvider = new Pagination.StatusProvider() {
		@Override
		public boolean isLoading() {
			return isRunningTask(CommentsRestHelper.getCommentsRequestTag(1))
					|| isRunningTask(CommentsRestHelper.getCommentsRequestTag(0));
		}

		@Override
		public boolean isLoadingFromStart() {
			return isRunningTask(CommentsRestHelper.getCommentsRequestTag(-1));
		}
	};

	/**
	 * Loads the next (1) or previous (-1) page of top-level comments under the same guards as the
	 * replies callback; restoreScroll only has an effect for direction 0 in showCommentsFeed.
	 */
	private final Pagination.Callback commentsCallback = new Pagination.Callback() {
		@Override
		public void onLoadMore() {
			if (contentId != null
					&& isAppeared()
					&& adapter.getCommentsPaging().hasNext()) {
				requestComments(1, true);
			}
		}

		@Override
		public void onLoadMoreFromStart() {
			if (contentId != null
					&& isAppeared()
					&& adapter.getCommentsPaging().hasPrev()) {
				requestComments(-1, true);
			}
		}
	};

	/**
	 * Wrapped by oneShot and added by fadeVisibleComments; on the next layout it paints the fade
	 * color behind the list and the additional layout and sets it as the slider foreground.
	 */
	private final View.OnLayoutChangeListener commentsLayoutListener = OneShotLayoutChangeListenerWrapperKt.oneShot(new OnLayoutChangeListenerAdapter() {
		@Override
		public void onLayoutChange(@NotNull View v) {
			commentsView.setBackgroundColor(fadeColor);
			additionalLayout.setBackgroundColor(fadeColor);
			fadeDrawable.setColor(fadeColor);
			commentSlider.setForegroundDrawable(fadeDrawable);
		}
	});

	/**
	 * Added by unfadeVisibleComments; on the next layout it removes both backgrounds and the
	 * slider foreground that commentsLayoutListener set.
	 */
	private final View.OnLayoutChangeListener backgroundClearListener = OneShotLayoutChangeListenerWrapperKt.oneShot(new OnLayoutChangeListenerAdapter() {
		@Override
		public void onLayoutChange(@NotNull View v) {
			commentsView.setBackground(null);
			additionalLayout.setBackground(null);
			commentSlider.setForegroundDrawable(null);
		}
	});

	/**
	 * Called by the selection controller when a comment's selection changes; if that comment is
	 * the opened one its sticky header is marked for redraw, and the counter is always refreshed.
	 */
	private final CommentsMassSelectionController.CommentUpdater massDeleteCommentListener = new CommentsMassSelectionController.CommentUpdater() {
		@Override
		public void updateComment(Comment comment) {
			if (comment != null
					&& adapter.getPositionOfOpenedComment() == adapter.findPosition(comment)) {
				layoutManager.setShouldUpdateHeader(true);
			}
			updateSelectionCounter();
		}
	};

	/**
	 * After deleted comments are removed from the selection, selection mode switches off when
	 * nothing remains selected; otherwise only the counter is refreshed.
	 */
	private final CommentsMassSelectionController.OnRemovedCommentsListener massSelectionClearListener = new CommentsMassSelectionController.OnRemovedCommentsListener() {
		@Override
		public void onCommentsRemoved() {
			if (massSelectionController.getSelectedComments().size() != 0) {
				updateSelectionCounter();
			} else {
				massSelectionController.switchSelectionState();
			}
		}
	};

	/**
	 * Handed to the adapter in onCreateView so it can read the selection mode and per-comment
	 * selection without holding the selection controller.
	 */
	private final CommentsSelectionStateProvider selectionStateProvider = new CommentsSelectionStateProvider() {
		@Override
		public int getState() {
			return massSelectionController.getState();
		}

		@Override
		public boolean isCommentSelected(Comment comment) {
			return massSelectionController.isCommentSelected(comment);
		}
	};

	/**
	 * deleteComments sets areCommentsDeleted; when the remove animation then finishes with
	 * selection still ON, selection mode switches off. The flag is cleared after every finished
	 * remove animation, so a later unrelated removal does not switch the mode.
	 */
	private final NewCommentsAnimator.OnAnimationFinishedListener animationFinishedListener = new NewCommentsAnimator.OnAnimationFinishedListener() {

		boolean areCommentsDeleted = false;

		@Override
		public void onRemoveAnimationFinished() {
			if (massSelectionController.getState() == CommentsMassSelectionController.MassSelectionState.ON
					&& areCommentsDeleted) {
				massSelectionController.switchSelectionState();
			}
			areCommentsDeleted = false;
		}

		@Override
		public void setAreCommentsDeleted(boolean areCommentsDeleted) {
			this.areCommentsDeleted = areCommentsDeleted;
		}
	};

	/**
	 * Both notifiers are created in onViewCreated from their paginations and are used to add,
	 * remove and reset loaders as pages arrive or threads close.
	 */
	private Pagination.PaginationNotifier repliesPaginationNotifier;
	SimplePaginationNotifier commentsPaginationNotifier;

	/**
	 * Static so it holds no implicit reference to the fragment, which arrives as the context
	 * argument instead. Direction -1 is the previous page, 0 the first page and 1 the next page;
	 * success passes the page to onRepliesLoaded with the comment the request was made for.
	 */
	private static class AskForRepliesCallback extends GarlaVelRestCallback<RepliesFeed, NewCommentsFragment> {

		private final Comment comment;
		private int direction;

		public AskForRepliesCallback(Comment comment, int direction) {
			this.comment = comment;
			this.direction = direction;
		}

		@Override
		public void onFinish(NewCommentsFragment context) {
			super.onFinish(context);
		}

		@Override
		public void onErrorResponse(NewCommentsFragment context, int status, @Nullable FunCorpRestError restError) {
			super.onErrorResponse(context, status, restError);
			context.logger.log("[AskForRepliesRestHandler::onErrorResponse] direction = "
					+ RequestDirectionUtil.directionToString(direction)
					+ ", status = "
					+ status
					+ (restError == null ? "" : ", restError = " + restError.toString()));
		}

		@Override
		public void onSuccessResponse(NewCommentsFragment context, int status, RestResponse<RepliesFeed> response) {
			super.onSuccessResponse(context, status, response);
			context.logger.log("[AskForRepliesRestHandler::onSuccessResponse] direction = "
					+ RequestDirectionUtil.directionToString(direction));
			context.onRepliesLoaded(response.data, comment, direction);
		}
	}

	/**
	 * Second step of showing a linked reply: holds the root comment from the comments response,
	 * the requested comment, and that comments feed, so both feeds are applied together on
	 * success.
	 */
	private static class AskForShowReplyCallback extends GarlaVelRestCallback<RepliesFeed, NewCommentsFragment> {

		private Comment replyComment;
		private Comment comment;
		private boolean needStartReplying;
		private CommentsFeedImpl feed;

		public AskForShowReplyCallback(Comment comment, Comment replyComment, boolean needStartReplying, CommentsFeedImpl feed) {
			this.replyComment = replyComment;
			this.comment = comment;
			this.needStartReplying = needStartReplying;
			this.feed = feed;
		}

		@Override
		public void onErrorResponse(NewCommentsFragment fragment, int status, @Nullable FunCorpRestError restError) {
			super.onErrorResponse(fragment, status, restError);
			fragment.logger.log("[AskForShowReplyRestHandler::onErrorResponse] with status = " + status
					+ (restError == null ? "" : " restError = " + restError.toString()));
			// On error the comments feed from the first step is still shown, scrolled to the
			// requested comment's id, but only if no other load has marked the fragment updated in
			// the meantime.
			if (!fragment.isWasUpdated()) {
				fragment.markWasUpdated();
				fragment.onCommentsLoaded(0, replyComment.id, needStartReplying, feed, true);
			}
		}

		@Override
		public void onSuccessResponse(NewCommentsFragment fragment, int status, RestResponse<RepliesFeed> response) {
			super.onSuccessResponse(fragment, status, response);
			fragment.logger.log("[AskForShowReplyRestHandler::onSuccessResponse] replies showSingle");
			fragment.markWasUpdated();
			fragment.onShowRepliesSuccess(comment, replyComment, needStartReplying, feed, response.data);
		}
	}

	/**
	 * Result of the periodic replies check; only the difference between the server and known reply
	 * counts is used, the list itself is not changed.
	 */
	private static class RepliesUpdateCallback extends GarlaVelRestCallback<RepliesFeed, NewCommentsFragment> {

		private final Comment comment;

		RepliesUpdateCallback(Comment comment) {
			this.comment = comment;
		}

		@Override
		public void onSuccessResponse(NewCommentsFragment fragment, int status, RestResponse<RepliesFeed> response) {
			super.onSuccessResponse(fragment, status, response);
			fragment.updateRepliesCount(response.data, comment);
		}
	}

	/**
	 * Page of top-level comments. onStart clears the failed state, errors mark the load as failed,
	 * and success marks the fragment updated before the page is applied so onFeedError2 sees the
	 * new state.
	 */
	private static class AskForCommentsCallback extends GarlaVelRestCallback<CommentsFeedImpl, NewCommentsFragment> {

		protected boolean restoreScroll;
		private int direction;

		public AskForCommentsCallback(int direction, boolean restoreScroll) {
			this.direction = direction;
			this.restoreScroll = restoreScroll;
		}

		@Override
		public void onStart(NewCommentsFragment context) {
			super.onStart(context);
			context.hideContentState();
		}

		@Override
		public void onErrorResponse(NewCommentsFragment fragment, int status, @Nullable FunCorpRestError restError) {
			super.onErrorResponse(fragment, status, restError);
			fragment.logger.log("[AskForCommentsRestHandler::onErrorResponse] direction = "
					+ RequestDirectionUtil.directionToString(direction)
					+ ", status = "
					+ status
					+ (restError == null ? "" : ", restError = " + restError.toString()));
			fragment.handleLoadError();
		}

		/**
		 * A network error sets the no-internet text on the error view before the failure is
		 * recorded.
		 */
		@Override
		public void onNetError(NewCommentsFragment context, NetError error) {
			super.onNetError(context, error);
			context.logger.log("[AskForCommentsRestHandler::onNetError] direction = "
					+ RequestDirectionUtil.directionToString(direction)
					+ ", error = "
					+ error.toString());
			context.showNetworkError(context.noInternetString);
			context.handleLoadError();
		}

		@Override
		public void onSuccessResponse(NewCommentsFragment fragment, int status, RestResponse<CommentsFeedImpl> response) {
			super.onSuccessResponse(fragment, status, response);
			fragment.logger.log("[AskForCommentsRestHandler::onSuccessResponse] direction = "
					+ RequestDirectionUtil.directionToString(direction));
			fragment.markWasUpdated();
			fragment.onCommentsLoaded(direction, null, false, response.data, restoreScroll);
		}
	}

	/**
	 * First step of showing a given comment. requestShowComment asked for the comments around the
	 * root id of a reply, or around the comment's own id; the flags say whether its replies must
	 * open and whether a reply should start, and feedSource is forwarded to the replies request.
	 */
	private static class AskForShowCommentCallback extends FailoverGarlaVelRestCallback<CommentsFeedImpl, NewCommentsFragment> {

		private Comment comment;
		private boolean needOpenReply;
		private boolean needStartReplying;
		@Nullable
		private String feedSource;

		public AskForShowCommentCallback(Comment comment, boolean needOpenReply, boolean needStartReplying, @Nullable String feedSource) {
			this.comment = comment;
			this.needOpenReply = needOpenReply;
			this.needStartReplying = needStartReplying;
			this.feedSource = feedSource;
		}

		/**
		 * Clears the requested comment and loads the ordinary feed; commentToShow was already
		 * reset in requestShowComment, so this does not lead into another show request.
		 */
		@Override
		public void onError(NewCommentsFragment context) {
			super.onError(context);
			comment = null;
			context.loadCommentsOrShowPending();
			context.logger.log("[AskForShowCommentRestHandler::onError]");
		}

		@Override
		public void onErrorResponse(NewCommentsFragment fragment, int status, @Nullable FunCorpRestError restError) {
			super.onErrorResponse(fragment, status, restError);
			fragment.logger.log("[AskForShowCommentRestHandler::onErrorResponse] status = " + status
					+ (restError == null ? "" : " restError = " + restError.toString()));
		}

		@Override
		public void onNetError(NewCommentsFragment fragment, NetError error) {
			super.onNetError(fragment, error);
			fragment.logger.log("[AskForShowCommentRestHandler::onNetError] error = " + error.toString());
			fragment.handleLoadError();
		}

		@Override
		public void onSuccessResponse(NewCommentsFragment fragment, int status, RestResponse<CommentsFeedImpl> response) {
			super.onSuccessResponse(fragment, status, response);
			fragment.logger.log("[AskForShowCommentRestHandler::onSuccessResponse] comments showSingle");
			// With needOpenReply the requested comment is the root whose replies must open, so its
			// own id is looked up; otherwise it is a reply and root_comm_id names the root. If the
			// root is not in the returned page, onError loads the ordinary feed.
			if (comment.is_reply || needOpenReply) {
				List<Comment> comments = response.data.getList();
				int commentIndex = CommentUtils.findComment(needOpenReply ? comment.id : comment.root_comm_id, comments);
				if (commentIndex < 0) {
					onError(fragment);
					return;
				}
				// Shadows the field: this local is the root comment taken from the response, while
				// this.comment stays the comment that was requested.
				Comment comment = comments.get(commentIndex);
				String rootCommentId = needOpenReply ? this.comment.id : this.comment.root_comm_id;

				fragment.logger.log("[AskForShowCommentRestHandler::onSuccessResponse] try to showSingle replies with id - " + rootCommentId);
				// Asks for up to 50 replies of the root; the requested comment's id is sent only
				// when it is itself a reply, not when a root's replies are being opened.
				GarlaVelRestRequest.Comments.getReplies(fragment,
						REPLIES_SHOW_REQUEST_TAG,
						this.comment.cid,
						rootCommentId,
						50,
						fragment.getFeedTrackParam(),
						needOpenReply ? null : this.comment.id,
						null,
						null,
						feedSource,
						new AskForShowReplyCallback(comment, this.comment, needStartReplying, response.data));
			} else {
				fragment.markWasUpdated();
				fragment.onCommentsLoaded(0, comment.id, needStartReplying, response.data, true);
			}
		}
	}

	/**
	 * Optimistic smile toggle: onStart changes the comment's smile state and redraws its row
	 * before any response, success stores the returned counter, and errors roll the change back.
	 * set is true to add a smile and false to remove one.
	 */
	private static class SmileCallback extends GarlaVelRestCallback<SmilesCounter, NewCommentsFragment> {

		private Comment comment;
		private CommentSmileState smileState;

		public SmileCallback(Comment comment, boolean set) {
			this.comment = comment;
			this.smileState = new CommentSmileState(comment, set);
		}

		@Override
		public void onErrorResponse(NewCommentsFragment context, int status, @Nullable FunCorpRestError restError) {
			super.onErrorResponse(context, status, restError);
			context.logger.log("[SmileHandler::onErrorResponse] status = " + status
					+ (restError == null ? "" : ", restError = " + restError.toString()));
			// Without an error body nothing is rolled back and the optimistic state stays.
			if (restError == null) {
				return;
			}
			// Only an HTTP 403 or an error body with status 0 is handled. already_smiled,
			// not_smiled or status 0 cancel the local change, you_are_blocked undoes it, and any
			// other 403 keeps it; the row is redrawn in every handled case and the snackbar shows
			// only when the body status is not 0.
			if (status == HttpURLConnection.HTTP_FORBIDDEN || restError.status == 0) {
				if (!"already_smiled".equals(restError.error) && !"not_smiled".equals(restError.error) && restError.status != 0) {
					if ("you_are_blocked".equals(restError.error)) {
						smileState.undoSmile(comment);
					}
				} else {
					smileState.cancelSmile(comment);
				}
				int position = context.adapter.findPosition(comment.id);
				if (position >= 0) {
					context.refreshCommentItem(position);
				}
				if (restError.status != 0) {
					NoteController.snacks().showNotification(context.getView(), R.string.error_connection_general);
				}
			}
		}

		/**
		 * Runs before the request goes out, so the row shows the new state at once; a comment no
		 * longer in the adapter (position -1) is changed but not redrawn.
		 */
		@Override
		public void onStart(NewCommentsFragment context) {
			super.onStart(context);
			smileState.startSmile(comment);
			int position = context.adapter.findPosition(comment.id);
			if (position >= 0) {
				context.refreshCommentItem(position);
			}
		}

		@Override
		public void onSuccessResponse(NewCommentsFragment context, int status, RestResponse<SmilesCounter> response) {
			super.onSuccessResponse(context, status, response);
			context.logger.log("[SmileHandler::onSuccessResponse]");
			smileState.smileSuccess(comment, response.data);
			int position = context.adapter.findPosition(comment.id);
			if (position >= 0) {
				context.refreshCommentItem(position);
			}
		}
	}

	/**
	 * Same optimistic flow as SmileCallback for unsmiles, with already_unsmiled and not_unsmiled
	 * as the cases that cancel the local change.
	 */
	private static class UnsmileCallback extends GarlaVelRestCallback<SmilesCounter, NewCommentsFragment> {

		private Comment comment;
		private CommentSmileState smileState;

		private UnsmileCallback(Comment comment, boolean set) {
			this.comment = comment;
			this.smileState = new CommentSmileState(comment, set);
		}

		@Override
		public void onErrorResponse(NewCommentsFragment context, int status, @Nullable FunCorpRestError restError) {
			super.onErrorResponse(context, status, restError);
			context.logger.log("[UnsmileHandler::onErrorResponse] status = " + status
					+ (restError == null ? "" : ", restError = " + restError.toString()));
			if (restError == null) {
				return;
			}
			int errorStatus = restError.status;
			if (errorStatus == HttpURLConnection.HTTP_FORBIDDEN || errorStatus == 0) {
				if (!"already_unsmiled".equals(restError.error) && !"not_unsmiled".equals(restError.error) && restError.status != 0) {
					if ("you_are_blocked".equals(restError.error)) {
						smileState.undoUnsmile(comment);
					}
				} else {
					smileState.cancelUnsmile(comment);
				}
				int position = context.adapter.findPosition(comment.id);
				if (position >= 0) {
					context.refreshCommentItem(position);
				}
				if (restError.status != 0) {
					NoteController.snacks().showNotification(context.getView(), R.string.error_connection_general);
				}
			}
		}

		@Override
		public void onStart(NewCommentsFragment context) {
			super.onStart(context);
			smileState.startUnsmile(comment);
			int position = context.adapter.findPosition(comment.id);
			if (position >= 0) {
				context.refreshCommentItem(position);
			}
		}

		@Override
		public void onSuccessResponse(NewCommentsFragment context, int status, RestResponse<SmilesCounter> response) {
			super.onSuccessResponse(context, status, response);
			context.logger.log("[UnsmileHandler::onSuccessResponse]");
			smileState.unsmileSuccess(comment, response.data);
			int position = context.adapter.findPosition(comment.id);
			if (position >= 0) {
				context.refreshCommentItem(position);
			}
		}
	}

	// -------------------- REST HANDLERS ---------------------

	private static class AbuseCommentCallback extends FailoverGarlaVelRestCallback<Void, NewCommentsFragment> {

		@Override
		public void onErrorResponse(NewCommentsFragment context, int status, @Nullable FunCorpRestError restError) {
			super.onErrorResponse(context, status, restError);
			context.logger.log("[AbuseCommentRestHandler::onErrorResponse] status = " + status
					+ (restError == null ? "" : ", restError = " + restError.toString()));
		}

		/**
		 * Success shows a toast confirming the report; errors are only logged after the base
		 * handling.
		 */
		@Override
		public void onSuccessResponse(NewCommentsFragment context, int status, RestResponse<Void> response) {
			super.onSuccessResponse(context, status, response);
			context.logger.log("[AbuseCommentRestHandler::onSuccessResponse]");
			NoteController.toasts().showNotification(context.getContext(), context.getString(R.string.comments_comment_action_abuse_notification));
		}
	}

	/**
	 * Marks the comment deleted on start, keeping its previous state so an error can restore it;
	 * success removes it through onCommentDeleted and finish always closes the progress dialog.
	 */
	private static class DeleteCommentCallback extends GarlaVelRestCallback<Void, NewCommentsFragment> {
		private Comment comment;
		private String previousState;

		public DeleteCommentCallback(Comment comment) {
			this.comment = comment;
		}

		@Override
		public void onErrorResponse(NewCommentsFragment context, int status, @Nullable FunCorpRestError restError) {
			super.onErrorResponse(context, status, restError);
			comment.setState(previousState);
			context.logger.log("[DeleteCommentRestHandler::onErrorResponse] with status = "
					+ status
					+ (restError == null ? "" : " restError = " + restError.toString()));
		}

		@Override
		public void onFinish(NewCommentsFragment context) {
			super.onFinish(context);
			context.dismissProgressDialog();
		}

		@Override
		public void onStart(NewCommentsFragment context) {
			super.onStart(context);
			previousState = comment.getState();
			comment.setState("deleted");
		}

		@Override
		public void onSuccessResponse(NewCommentsFragment context, int status, RestResponse<Void> response) {
			super.onSuccessResponse(context, status, response);
			context.logger.log("[DeleteCommentRestHandler::onSuccessResponse] delete comment");
			context.onCommentDeleted(comment);
			context.profileUpdateHelper.setNeedToRefreshMyComments(true);
		}
	}

	/**
	 * previousStates is filled in onStart in the same order as comments, so index i in one list
	 * belongs to index i in the other.
	 */
	private static class DeleteMultipleCommentsCallback extends GarlaVelRestCallback<DeleteResponsesList, NewCommentsFragment> {
		private final List<Comment> comments;
		private final List<String> previousStates;

		public DeleteMultipleCommentsCallback(ArrayList<Comment> comments) {
			this.comments = comments;
			previousStates = new ArrayList<>();
		}

		@Override
		public void onErrorResponse(NewCommentsFragment context, int status, @Nullable FunCorpRestError restError) {
			super.onErrorResponse(context, status, restError);
			for (int i = 0; i < comments.size(); i++) {
				comments.get(i).setState(previousStates.get(i));
			}
			NoteController.snacks().showNotification(context.getView(), R.string.delete_comments_error_android);
			context.logger.log("[DeleteCommentRestHandler::onErrorResponse] with status = "
					+ status
					+ (restError == null ? "" : " restError = " + restError.toString()));
		}

		@Override
		public void onFinish(NewCommentsFragment context) {
			super.onFinish(context);
			context.dismissProgressDialog();
		}

		@Override
		public void onStart(NewCommentsFragment context) {
			super.onStart(context);
			// Every selected comment is marked deleted before the response, and its previous state
			// is kept for rollback.
			for (int i = 0; i < comments.size(); i++) {
				Comment c = comments.get(i);
				previousStates.add(c.getState());
				c.setState("deleted");
			}
		}

		@Override
		public void onSuccessResponse(NewCommentsFragment context, int status, RestResponse<DeleteResponsesList> response) {
			super.onSuccessResponse(context, status, response);
			// Each response entry is matched to the comment at the same index; entries whose
			// status is not 200 get their comment's previous state back.
			ArrayList<RestErrorBody> responses = response.data.responses;
			for (int i = 0; i < responses.size(); i++) {
				if (responses.get(i).status != HttpURLConnection.HTTP_OK) {
					comments.get(i).setState(previousStates.get(i));
				}
			}
			context.logger.log("[DeleteCommentRestHandler::onSuccessResponse] delete comment");
			context.deleteComments(comments);
			context.profileUpdateHelper.setNeedToRefreshMyComments(true);
		}
	}

	/**
	 * Disables sending while the request runs and re-enables it in onFinish, whatever the outcome;
	 * a success without a full comment gets a local copy built from the sent text and the returned
	 * id.
	 */
	private static class AddCommentCallback extends FailoverGarlaVelRestCallback<CommentResponse, NewCommentsFragment> {
		private final String text;

		private AddCommentCallback(String text) {
			this.text = text;
		}

		@Override
		public void onErrorResponse(NewCommentsFragment context, int status, @Nullable FunCorpRestError restError) {
			context.logger.log("[AddCommentToContentHandler::onErrorResponse] status = " + status
					+ (restError == null ? "" : ", restError = " + restError.toString()));
			// Captcha errors go to the base handling unchanged; any other error first goes through
			// handleErrorCode, and only statuses it does not map reach the base handling.
			if (!Captcha.isCaptchaRequest(restError)) {
				boolean errorHandled = handleErrorCode(context, status, restError);
				if (!errorHandled) {
					super.onErrorResponse(context, status, restError);
				}
			} else {
				super.onErrorResponse(context, status, restError);
			}
		}

		@Override
		public void onFinish(NewCommentsFragment context) {
			super.onFinish(context);
			context.dismissProgressDialog();
			context.inputFocusController.setCommentSendingEnabled(true);
		}

		@Override
		public void onStart(NewCommentsFragment context) {
			super.onStart(context);
			context.inputFocusController.setCommentSendingEnabled(false);
		}

		@Override
		public void onSuccessResponse(NewCommentsFragment context, int status, RestResponse<CommentResponse> response) {
			super.onSuccessResponse(context, status, response);
			context.logger.log("[AddCommentToContentHandler::onSuccessResponse] comment added");
			Comment addedComment = response.data.getComment();
			// The server may return just an id; the locally built comment then stands in for it in
			// the list.
			if (addedComment == null) {
				addedComment = context.createLocalComment(text, null, response.data.getId());
			}
			context.onCommentAdded(addedComment);
			context.profileUpdateHelper.setNeedToRefreshMyComments(true);
		}
	}

	/**
	 * Same flow as AddCommentCallback for replies; the parent comment is kept so a local reply can
	 * be built and inserted under it.
	 */
	private static class AddReplyCallback extends FailoverGarlaVelRestCallback<CommentResponse, NewCommentsFragment> {
		private final Comment comment;
		private final String text;

		private AddReplyCallback(Comment comment, String text) {
			this.comment = comment;
			this.text = text;
		}

		@Override
		public void onErrorResponse(NewCommentsFragment context, int status, @Nullable FunCorpRestError restError) {

			context.logger.log("[AddReplyToComment::onErrorResponse] status = " + status
					+ (restError == null ? "" : ", restError = " + restError.toString()));
			if (!Captcha.isCaptchaRequest(restError)) {
				boolean errorHandled = handleErrorCode(context, status, restError);
				if (!errorHandled) {
					super.onErrorResponse(context, status, restError);
				}
			} else {
				super.onErrorResponse(context, status, restError);
			}
		}

		@Override
		public void onFinish(NewCommentsFragment context) {
			super.onFinish(context);
			context.dismissProgressDialog();
			context.inputFocusController.setCommentSendingEnabled(true);
		}

		@Override
		public void onStart(NewCommentsFragment context) {
			super.onStart(context);
			context.inputFocusController.setCommentSendingEnabled(false);
		}

		@Override
		public void onSuccessResponse(NewCommentsFragment context, int status, RestResponse<CommentResponse> response) {
			super.onSuccessResponse(context, status, response);
			context.logger.log("[AddReplyToComment::onSuccessResponse]");
			// A local reply gets its root, parent and depth from the parent comment through
			// createLocalComment.
			Comment comment = response.data.getComment();
			if (comment == null) {
				comment = context.createLocalComment(text, this.comment, response.data.getId());
			}
			context.onReplyAdded(this.comment, comment);
			context.profileUpdateHelper.setNeedToRefreshMyComments(true);
		}
	}

	/**
	 * onStart clears the input and stops editing as soon as the request starts, before the result
	 * is known; an HTTP 400 shows the edit error snackbar and other errors go to the base
	 * handling.
	 */
	private static class EditCommentCallback extends FailoverGarlaVelRestCallback<CommentResponse, NewCommentsFragment> {

		@Override
		public void onErrorResponse(NewCommentsFragment context, int status, @Nullable FunCorpRestError restError) {
			context.logger.log("[EditComment::onErrorResponse] status = " + status
					+ (restError == null ? "" : ", restError = " + restError.toString()));

			if (status == HttpURLConnection.HTTP_BAD_REQUEST) {
				NoteController.snacks().showNotification(context.getView(), R.string.comments_edit_comment_error);
			} else {
				super.onErrorResponse(context, status, restError);
			}
		}

		@Override
		public void onFinish(NewCommentsFragment context) {
			super.onFinish(context);
			context.dismissProgressDialog();
			context.inputFocusController.setCommentSendingEnabled(true);
		}

		@Override
		public void onStart(NewCommentsFragment context) {
			super.onStart(context);
			context.clearInputFields();
			context.editingController.stopEditing();
			context.inputFocusController.setCommentSendingEnabled(false);
		}

		@Override
		public void onSuccessResponse(NewCommentsFragment context, int status, RestResponse<CommentResponse> response) {
			super.onSuccessResponse(context, status, response);
			context.logger.log("[EditComment::onSuccessResponse]");
			context.onCommentEdited(response.data.getComment());
		}
	}

	/**
	 * Result of the periodic comments check; only the balloon is updated, the list is left as it
	 * is.
	 */
	private static class UpdateCommentsCallback extends GarlaVelRestCallback<CommentsFeedImpl, NewCommentsFragment> {

		@Override
		public void onSuccessResponse(NewCommentsFragment context, int status, RestResponse<CommentsFeedImpl> response) {
			super.onSuccessResponse(context, status, response);
			context.updateBalloon(response.data);
		}

	}

	// --------------------EVENTS---------------------------//

	private void prepareInputForComment(Comment comment) {
		// A top-level comment other than the opened one closes the opened thread without animation
		// first; replies and the opened comment itself keep it open.
		if (comment != adapter.getOpenedComment()
				&& !comment.is_reply) {
			adapter.closeComment(false);
		}
		this.inputFocusController.focusInput(true);
	}

	/**
	 * For example, 12 replies on the server and 9 known gives 3, which is passed to the adapter;
	 * the adapter is told only when the difference changes.
	 */
	private void updateRepliesCount(RepliesFeed repliesList, Comment comment) {
		int countDiff = repliesList.getExhibitCommentsCount() - comment.num.replies;
		if (updatedRepliesCount != countDiff) {
			updatedRepliesCount = countDiff;
			adapter.setNumberOfUpdatedReplies(countDiff);
		}
	}

	@Override
	public void clickOnComment(Comment comment) {
		// Taps are dropped while fragment operations are not allowed or the fragment is not shown,
		// since the action sheet is shown from here.
		if (!isFragmentOperationsSave()) {
			return;
		}
		if (!isAppeared()) {
			return;
		}
		int state = massSelectionController.getState();
		// ON is the selection mode shown by MassSelectionListener, where a tap toggles
		// selection. OFF opens the action sheet.
		switch (state) {
			case CommentsMassSelectionController.MassSelectionState.ON:
				if (massSelectionController.isCommentSelected(comment)) {
					massSelectionController.removeUnSelectedCommentId(comment);
				} else {
					massSelectionController.addSelectedCommentId(comment);
				}
				break;
			case CommentsMassSelectionController.MassSelectionState.OFF:
				GarlaVel content = getContent();
				AuthSessionBase session = authSessionManager.getAuthSession();
				// Both author flags need a valid session; a comment without a user or content
				// without an original author yields false instead of failing.
				boolean isCommentAuthor = (session.isValid() && comment.user != null) && TextUtils.equals(comment.user.getUid(), session.getUid());
				boolean isContentAuthor = (session.isValid() && content != null && content.getOriginalAuthor() != null) && TextUtils.equals(content.getOriginalAuthor().getUid(), session.getUid());
				boolean isFeatured = content != null && content.isFeatured();
				CommentsBottomSheetDialogParameters parameters = new CommentsBottomSheetDialogParameters(comment,
						isCommentAuthor,
						isContentAuthor,
						isFeatured,
						adapter.hasChildReplies(comment),
						false);
				commentsBottomSheetDialogController.show(parameters);
				break;
			default:
				break;
		}
	}

	@Override
	public void dialogClosed(int action, @Nullable Comment comment) {
		// A deleted comment shows the deleted notice and no action runs, whichever item was
		// chosen.
		if (comment != null
				&& comment.isDeleted()) {
			NoteController.snacks().showNotification(getView(), R.string.comments_answer_deleted);
			return;
		}
		switch (action) {
			case NewCommentsBottomSheetDialog.DIALOG_CODE_REPLY:
				logger.log("[::dialogClosed] clicked to reply item on bottom panel");
				requestStartReplying(comment);
				break;
			case NewCommentsBottomSheetDialog.DIALOG_CODE_ABUSE:
				if (comment != null
						&& !TextUtils.isEmpty(comment.id)) {
					logger.log("[::dialogClosed] clicked to abuse item on bottom panel");
					showAbuseDialog(comment.id);
				}
				break;
			case NewCommentsBottomSheetDialog.DIALOG_CODE_DELETE:
				logger.log("[::dialogClosed] clicked to delete item on bottom panel");
				if (authSessionManager.isUserLoggedIn()) {
					// isMyComment is false when the comment or its user is null, and is passed to
					// the delete dialog along with the comment.
					boolean isMyComment = comment != null
							&& comment.user != null
							&& authSessionManager.isUserLoggedIn()
							&& comment.user.getUid().equals(authSessionManager.getAuthSession().getUid());
					commentsDeleteDialogController.showSingle(comment, isMyComment);
				} else {
					requireAuth("delete_comment");
				}
				break;
			case NewCommentsBottomSheetDialog.DIALOG_CODE_PROFILE:
				if (comment != null) {
					logger.log("[::dialogClosed] clicked to profile item on bottom panel");
					startActivity(Navigator.navigateToProfile(getContext(), comment.user));
				}
				break;
			case NewCommentsBottomSheetDialog.DIALOG_CODE_SELECT:
				logger.log("[::dialogClosed] clicked to select multiple items on bottom panel");
				massSelectionController.addSelectedCommentId(comment);
				massSelectionController.switchSelectionState();
				break;
			case NewCommentsBottomSheetDialog.DIALOG_CODE_EDIT:
				logger.log("[::dialogClosed] clicked to edit item on bottom panel");
				requestStartEditing(comment);
				break;
			case 7:
				logger.log("[::dialogClosed] clicked to ban item on bottom panel");
				banComment(comment);
				break;
			// The attachment sheet reports through the same method, so its codes are handled here
			// next to the comment sheet codes.
			case CommentAttachmentBottomSheetDialog.DIALOG_CODE_ATTACHMENT_MENTION:
				textController.addAt();
				inputFocusController.focusInput(false);
				break;
			case CommentAttachmentBottomSheetDialog.DIALOG_CODE_ATTACHMENT_MY_MEME:
				logger.log("[::dialogClosed] clicked to attachment my  meme item on bottom panel");
				// The chooser screen is opened through the navigation proxy rather than as a child
				// fragment.
				Intent navigateIntent = Navigator.navigateToNonMenuFragment(CONTENT_FRAGMENT);
				navigationControllerProxy.processStartIntent(navigateIntent);
				break;
			default:
				break;
		}
	}

	public void banComment(@Nullable Comment comment) {
		// Both asserts must pass, so a null comment or author stops here. The ban screen gets the
		// author's id and the comment, and navigationResultListener is registered to play the sent
		// animation when the screen returns a result.
		if (Assert.assertNotNull("comment was null while trying to ban it ", comment)
				&& Assert.assertNotNull("comment author was null while trying to ban it ", comment.user)) {
			Intent intent = Navigator.navigateToNonMenuFragment("BanReasonFragment");
			Bundle args = new Bundle();
			args.putString("BanFragment.GARLAVEL_USER_ID", comment.user.id);
			args.putParcelable("BanFragment.GARLAVEL_COMMENT", comment);
			intent.putExtras(args);
			navigationControllerProxy.processStartIntent(intent);
			rootNavigationController.addResultListener(1007, navigationResultListener);
		}
	}

	@Override
	public void clickOnSmile(Comment comment, int pos) {
		// Signed-out users are sent to sign-in with a source label instead of sending anything.
		if (authSessionManager.isUserLoggedIn()) {
			toggleSmile(comment);
		} else {
			requireAuth("smile_comment");
		}
	}

	@Override
	public void clickOnUnsmile(Comment comment, int pos) {
		if (authSessionManager.isUserLoggedIn()) {
			toggleUnsmile(comment);
		} else {
			requireAuth("unsmile_comment");
		}
	}

	@Override
	public void clickOnShareComment(Comment commentItem) {
		GarlaVel content = getContent();
		// No share sheet opens when the content is missing or delayed.
		if (content == null || GarlaVelUtils.isContentDelayed(content)) {
			return;
		}
		sharePopupViewController.showCommentsActionsSheet(content, commentItem);
	}

	@Override
	public void clickOnAttachment(String contentId, String coverUrl, String contentUrl) {
		GarlaVel content = getContent();
		final boolean isCommentsControllerShowing = commentsBottomSheetDialogController != null && commentsBottomSheetDialogController.isDialogShowing();
		// A tap on an attachment that is the shown content itself, a tap while the comment sheet
		// is open, or a tap with no content does nothing; otherwise the comments gallery opens at
		// the attached content.
		if (content != null && !contentId.contentEquals(content.id)) {
			if (!isCommentsControllerShowing) {
				Bundle bundle = CommentsGalleryParams.toBundle(new CommentsGalleryParams(content.id, contentId, null));
				rootNavigationController.navigateTo(Gallery.NonMenuType.TYPE_COMMENTS.name(), bundle);
			}
		}
	}

	@Override
	public void clickOnRepliesUpdate(int position) {
		// Negative positions are ignored. The opened thread is closed and remembered in
		// pendingOpenComment, and onCommentClosed reopens it so its replies load again.
		if (position < 0) {
			return;
		}
		logger.log("[::clickOnRepliesUpdate]");
		adapter.closeComment(true);
		pendingOpenComment = adapter.getComment(position);
	}

	@Override
	public void clickOnAvatar(Comment comment) {
		onUserClicked(comment);
	}

	/**
	 * Replaces any pending task with a new one posted after the first-time delay; from then on the
	 * task reposts itself at the other-times interval.
	 */
	public void createCommentsUpdateTask() {
		if (commentsUpdateTask != null) {
			weakHandler.removeCallbacks(commentsUpdateTask);
		}
		commentsUpdateTask = new CommentsUpdateTask(this);
		weakHandler.postDelayed(commentsUpdateTask, resourceManager.getCommentsResources().getCommentsUpdateFirstTimeMs());
	}

	/**
	 * Same as createCommentsUpdateTask for the replies of one comment; only one replies task
	 * exists at a time, so opening another comment replaces it.
	 */
	public void createReplyUpdateTask(Comment commentItem) {
		if (repliesUpdateTask != null) {
			weakHandler.removeCallbacks(repliesUpdateTask);
		}
		repliesUpdateTask = new RepliesUpdateTask(this, commentItem);
		weakHandler.postDelayed(repliesUpdateTask, resourceManager.getCommentsResources().getCommentsUpdateFirstTimeMs());
	}

	/**
	 * Removes the pending run, drops the task and cancels any request running under
	 * COMMENTS_UPDATE_TAG.
	 */
	public void destroyCommentsUpdateTask() {
		if (commentsUpdateTask != null) {
			weakHandler.removeCallbacks(commentsUpdateTask);
		}
		commentsUpdateTask = null;
		cancelTasks(COMMENTS_UPDATE_TAG);
	}

	public void destroyReplyUpdateTask() {
		weakHandler.removeCallbacks(repliesUpdateTask);
		repliesUpdateTask = null;
		cancelTasks(REPLIES_UPDATE_TAG);
	}

	protected String getFeedTrackParam() {
		return analyticsMapper.convertFeedTrackParam(getParentFragment());
	}

	protected String formatCommentsTitle(int count) {
		return GarlaVelUtils.getFormattedStringFromPlurals(getContext(), R.plurals.comments_title, count);
	}

	public String getFromParam() {
		return trackingValueProvider == null ? null : trackingValueProvider.getFromParam();
	}

	@Nullable
	public String getTrackingCategory() {
		// Without a provider the category depends only on the parent fragment: mycomms inside the
		// own profile screen and feed_unknown elsewhere.
		if (trackingValueProvider == null) {
			return getParentFragment() instanceof CustomOwnProfileFragment ? "mycomms" : "feed_unknown";
		} else {
			return trackingValueProvider.getCategory();
		}
	}

	@Nullable
	public String getTrackingValue() {
		return trackingValueProvider == null ? null : trackingValueProvider.getValue();
	}

	/**
	 * Unlike reset, also forgets the content id and the helper's feed source, so a following
	 * setContent with the same id is not skipped.
	 */
	public void hardReset() {
		logger.log("[::hardReset]");
		reset();
		contentId = null;
		restHelper.setContentId(null);
		restHelper.setContentFeedSource(null);
	}

	/**
	 * Maps the progress view interface onto the base class's content view.
	 */
	@Override
	public void hideProgress() {
		super.showContent();
	}

	/**
	 * Freezes layout during an adapter animation; onAnimationFinished refreshes the loading, error
	 * or empty view and then unfreezes it.
	 */
	@Override
	public void onAnimating() {
		commentsView.setLayoutFrozen(true);
	}

	@Override
	public void onAnimationFinished() {
		onFeedError2();
		commentsView.setLayoutFrozen(false);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// result of the captcha screen: repeat the action it interrupted
		if (requestCode == RestErrorHelper.VERIFICATION_RESULT_CODE && resultCode == Activity.RESULT_OK) {
			// The last send or report was stored when it was sent and is repeated with the same
			// arguments; None means nothing was stored, which is reported and ignored.
			LastAction lastAction = lastActionViewModel.getLastAction();
			if (lastAction instanceof None) {
				SoftAssert.fail(new IllegalStateException("Must be last action for restoring action after captcha"));
				return;
			}
			if (lastAction instanceof AddingCommentAction) {
				AddingCommentAction action = (AddingCommentAction) lastAction;
				sendingHandler.addComment(action.getText(), action.getAttachmentId(), action.getUserMentions());
			} else if (lastAction instanceof AddingReplyToCommentAction) {
				AddingReplyToCommentAction action = (AddingReplyToCommentAction) lastAction;
				sendingHandler.addReplyToComment(action.getComment(), action.getText(), action.getAttachmentId(),
						action.getUserMentions());
			} else if (lastAction instanceof AbuseAction) {
				AbuseAction action = (AbuseAction) lastAction;
				abuseDialogCloseListener.abuseDialogClosed(action.getAbuseItemId(), action.getAbuseReason());
			}
		}
	}

	@Override
	protected void onFragmentResult(int requestCode, int resultCode, Intent data) {
		// Any child fragment result unfocuses the input without animation and is forwarded to
		// share handling with the current tracking values.
		super.onFragmentResult(requestCode, resultCode, data);
		inputFocusController.unfocusInput(false);
		shareController.onActivityResult(requestCode, resultCode, data, getTrackingCategory(), getTrackingValue());
	}

	@OnClick(2131362344)
	protected void onCloseComments() {
		// With the keyboard open the first press only hides it; a press with the keyboard closed
		// closes the comments.
		if (keyboardController.isKeyboardOpened()) {
			inputFocusController.unfocusInput(true);
		} else {
			closeComments();
		}
	}

	private void closeComments() {
		commentsBottomSheetDialogController.onDismiss();
		attachmentBottomSheetDialogController.onDismiss();
		eventsManager.onCommentsCloseClicked();
	}

	@Override
	public void onCommentAddedToAdapter(Comment comment, int commentPosition) {
		// A new reply scrolls only when it lies outside the fully visible range: above the first
		// fully visible row scrolls up to its header, below the last scrolls down to it.
		if (comment.is_reply) {
			int firstCompletelyVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
			int lastCompleteVisible = layoutManager.findLastCompletelyVisibleItemPosition();
			boolean shouldScrollTop = firstCompletelyVisible > commentPosition;
			boolean shouldScrollBottom = lastCompleteVisible < commentPosition;
			if (shouldScrollTop || shouldScrollBottom) {
				scrollToHeaderPosition(commentPosition, shouldScrollTop, shouldScrollBottom);
			}
		} else {
			// A new top-level comment is reported to the comments ad placer at its position before
			// the list jumps to it.
			commentsNativeAdsPlacer.insertElementInPosition(commentPosition);
			layoutManager.scrollToPosition(commentPosition);
		}

	}

	@Override
	public void onCommentCloseStarted(int position, boolean cachedState) {
		// Loader positions are read while the replies are still in the adapter: top loader after
		// the opened comment, bottom loader after its last reply. Replies paging is stopped and
		// reply requests cancelled.
		int replyStartPosition = adapter.getPositionOfOpenedComment() + 1;
		repliesPaginationNotifier.notifyStartLoaderRemoved(replyStartPosition);
		int replyEndPosition = adapter.getPositionOfRepliesEnd() + 1;
		repliesPaginationNotifier.notifyLoaderRemoved(replyEndPosition);
		repliesPaginationNotifier.notifyLoadMore(false);
		cancelRepliesRequests();
		// If the closing comment is the current sticky header and cachedState is set, it is
		// scrolled to the top of the list.
		if (headerPosition >= 0 && cachedState && headerPosition == position) {
			layoutManager.scrollToPositionWithOffset(position, 0);
		}
	}

	@Override
	public void onCommentClosed(int pos) {
		logger.log("[::onCommentClosed]");
		updatedRepliesCount = 0;
		// A pending comment from clickOnRepliesUpdate is opened right away; otherwise the
		// manager's opened comment is cleared.
		if (pendingOpenComment != null) {
			adapter.openComment(pendingOpenComment);
			pendingOpenComment = null;
		} else {
			commentsManager.setOpenedComment(null);
		}
	}

	@Override
	public void onCommentOpenStarted(int position) {
		// The row right after the comment may be an ad; its rendering is paused while replies are
		// inserted there and resumed in onRepliesLoaded, where it ends up after the new replies.
		RecyclerView.ViewHolder holder = commentsView.findViewHolderForAdapterPosition(position + 1);
		if (holder instanceof NativeAdViewHolder) {
			((NativeAdViewHolder) holder).pauseRender();
		}
		repliesPaginationNotifier.notifyLoaderAddedWithLoad(position + 1);
	}

	@Override
	public void onCommentOpened(int position) {
		logger.log("[::onCommentOpened]");
		// Loads the first replies page, starts the periodic reply check, records the opened
		// comment, and puts the comment at the top of the list.
		Comment comment = adapter.getComment(position);
		requestReplies(comment, 0);
		openCommentForReplies(comment);
		layoutManager.scrollToPositionWithOffset(position, 0);
	}

	/**
	 * Keeps the title count and the empty, error or content state in step with a removed row.
	 */
	@Override
	public void onCommentRemovedFromAdapter(Comment comment, int position) {
		updateCommentsTitle();
		onFeedError2();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Objects that live as long as the fragment instance; anything tied to views is built in
		// onCreateView and onViewCreated.
		super.onCreate(savedInstanceState);
		resourceManager.bind();
		weakHandler = new WeakHandler();
		headerAttachTask = new AttachHeaderTask();
		detachHeaderTask = new DetachHeaderTask();
		hideHeadersTask = new HideHeadersTask();
		fadeDrawable = new ColorDrawable();
		commentsChangeListeners = new HashSet<>();
		abuseDialogCloseListener = new AbuseDialogListener();
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Order matters: the layout manager must exist before the adapter, which takes it, the
		// selection controller takes the adapter, and the animator reports finished animations to
		// the adapter.
		View v = inflater.inflate(R.layout.new_comments_layout, container, false);
		unbinder = ButterKnife.bind(this, v);

		inputViewHolder = new CommentsInputViewHolder(v);

		RecyclerLayoutManagerReportChannel channel = new RecyclerLayoutManagerReportChannel();

		setReportText(commentsEmptyString);

		stickyPaginatorHeaderBridge = new StickyPaginatorHeaderBridge();
		stickyHeaderListener = new HeaderListener();
		layoutManager = new ReportStickyLayoutManager(getContext(), stickyPaginatorHeaderBridge, channel);
		layoutManager.setStickyHeaderListener(stickyHeaderListener);
		commentsView.setLayoutManager(layoutManager);

		// The helper is built again for every view with the tracking provider set before this
		// point; onDestroyView clears that provider.
		this.restHelper = new CommentsRestHelper(trackingValueProvider);
		adapter = new NewCommentsAdapter(this, authSessionManager, new RecyclerController(commentsView, channel),
				selectionStateProvider, viewHolderFactory, layoutManager);
		adapter.setStickyHeadersUpdateListener(stickyPaginatorHeaderBridge);

		commentsView.setAdapter(adapter);
		massSelectionController = new CommentsMassSelectionController(massSelectionListener, massDeleteCommentListener, massSelectionClearListener, adapter);

		itemAnimator = new NewCommentsAnimator(animationFinishedListener);
		// Durations in milliseconds: fast add and remove, slower move and change.
		itemAnimator.setAddDuration(100);
		itemAnimator.setMoveDuration(300);
		itemAnimator.setChangeDuration(300);
		itemAnimator.setRemoveDuration(25);

		commentsView.setItemAnimator(itemAnimator);

		itemAnimator.addFinishedListener(adapter);
		reportText.setText(getString(R.string.comments_empty));

		// Needs the adapter and the list to exist, since both ad placers attach to the adapter and
		// listen to the list's scrolls and flings.
		attachNativeAds();

		return v;
	}

	@Override
	public void onDestroy() {
		// Resource binding from onCreate is released before the remaining counters and error state
		// are cleared.
		resourceManager.unbind();
		resetStateAndClear();
		super.onDestroy();
	}

	/**
	 * Clears the balloon counter, the report view and the failed flag, but leaves the list and
	 * requests alone.
	 */
	private void resetStateAndClear() {
		updatedCommentsCount = 0;
		mReportHelper.hideReport();
		resetFailed();
	}

	@Override
	public void onDestroyView() {
		// Teardown runs in reverse of setup: view tracking and requests stop first, then
		// controllers, paginate and listeners detach, and the adapter is removed from the list
		// before the views are unbound.
		DisposeUtilKt.safeDispose(commentViewedDisposable);
		commentViewedDisposable = null;
		cancelAllRequests();
		resetViewState();
		commentsChangeListeners.clear();
		restHelper.destroy();

		inputVisualsController.detach();
		inputFocusController.detach();
		commentsBottomSheetDialogController.detach();
		attachmentBottomSheetDialogController.detach();
		commentsDeleteDialogController.detach();
		sharePopupViewController.detach();
		// The paginator was bound in onViewCreated and must be unbound before the list is
		// released.
		paginate.unbind();

		fadingController.detach();

		commentsView.removeOnScrollListener(scrollListener);
		commentsView.removeOnLayoutChangeListener(backgroundClearListener);
		commentsView.removeOnLayoutChangeListener(commentsLayoutListener);

		// The provider must be set again before the next view is created, because restHelper is
		// built from it in onCreateView.
		trackingValueProvider = null;

		overlayAnimator.destroy();
		attachmentContentController.detach();
		textController.detach();
		hintController.detach();
		editingController.detach();
		replyingController.detach();
		sendingController.detach();
		inputViewHolder.unbind();
		commentsView.setAdapter(null);
		unbinder.unbind();
		// Stops listening for the ban screen result registered in banComment.
		rootNavigationController.removeResultListener(1007);
		commentsNativeAdsPlacer.detach();
		repliesNativeAdsPlacer.detach();
		isRestoring = false;
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		// The helper and listener set are dropped here, after onDestroyView has already destroyed
		// and cleared them.
		super.onDetach();
		restHelper = null;
		commentsChangeListeners = null;
	}

	@Override
	public void onPause() {
		// Persists what onViewStateRestored reads: the comments feed, the replies feed, the opened
		// comment and the comment to show, each keyed with getPersistentId(). Nothing is saved
		// when the content is gone, and dialogs are dismissed before the scroll position is
		// captured.
		super.onPause();
		sharePopupViewController.dismissActiveSheet();
		GarlaVel content = getContent();
		if (content == null) {
			return;
		}
		saveCommentsFeed(adapter.getCommentsFeed());
		// Replies are keyed by content id plus persistent id, the same key
		// fetchRepliesFeedFromCache builds from contentId.
		saveRepliesFeed(adapter.getRepliesFeed(), content.id + getPersistentId());

		Comment openedComment = adapter.getOpenedComment();
		final String key = getPersistentId() + STATE_OPEN_COMMENT;
		if (openedComment == null) {
			// A null opened comment clears its cache entry on a worker thread, so a stale comment
			// is not reopened on restore.
			ThreadsUtils.runOnWorkerThread(() -> clearOpenedCommentCache(key));
		} else {
			commentRepository.save(openedComment, key);
		}

		final String showKey = getPersistentId() + STATE_SHOW_COMMENT;
		if (commentToShow == null) {
			ThreadsUtils.runOnWorkerThread(() -> clearShownCommentCache(showKey));
		} else {
			commentRepository.save(commentToShow, showKey);
		}

		commentsBottomSheetDialogController.dismiss();
		attachmentBottomSheetDialogController.dismiss();
		commentsDeleteDialogController.dismiss();

		// NO_POSITION means no row is fully visible, so the first partly visible row is used
		// instead.
		scrollPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
		if (scrollPosition == RecyclerView.NO_POSITION) {
			scrollPosition = layoutManager.findFirstVisibleItemPosition();
		}
	}

	/**
	 * Missing or empty feeds are not written, so a previously saved non-empty feed stays in the
	 * cache.
	 */
	private void saveCommentsFeed(CommentsFeedImpl commentsFeed) {
		GarlaVel content = getContent();
		if (commentsFeed == null || commentsFeed.getComments().items.isEmpty() || content == null) {
			return;
		}
		commentsFeedRepository.saveAsync(commentsFeed, content.id + getPersistentId());
	}

	private void saveRepliesFeed(RepliesFeed repliesFeed, String key) {
		repliesFeedRepository.saveAsync(repliesFeed, key);
	}

	private void clearOpenedCommentCache(String key) {
		commentRepository.clearCache(key);
	}

	private void clearShownCommentCache(String key) {
		commentRepository.clearCache(key);
	}

	/**
	 * The key must match saveCommentsFeed: content id followed by the persistent id.
	 */
	@Nullable
	private CommentsFeedImpl fetchCommentsFeedFromCache() {
		return commentsFeedRepository.fetch(contentId + getPersistentId()).getResult();
	}

	@Nullable
	private RepliesFeed fetchRepliesFeedFromCache() {
		return repliesFeedRepository.fetch(contentId + getPersistentId()).getResult();
	}

	/**
	 * Retrying goes back to the show request when a comment is still pending, and to the first
	 * page otherwise.
	 */
	@Override
	public void onRetryClicked() {
		super.onRetryClicked();
		loadCommentsOrShowPending();
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		// Nothing is saved when no content is set, and restoration then falls back to the current
		// field values.
		super.onSaveInstanceState(bundle);
		if (contentId == null) {
			return;
		}
		bundle.putString(STATE_CONTENT, contentId);
		bundle.putInt(STATE_UPDATED_COMMENTS_COUNT, updatedCommentsCount);
		bundle.putInt(STATE_UPDATED_REPLIES_COUNT, updatedRepliesCount);
		bundle.putBoolean(STATE_IS_NEED_OPEN_REPLY_SHOW_COMMENT, needOpenReplyShowComment);
		bundle.putBoolean(STATE_IS_NEED_TO_START_REPLYING, needToStartReplying);
		bundle.putInt(STATE_POSITION, scrollPosition);
		// Saved under the canceled key: a first-page request still running now makes
		// onViewStateRestored request comments again instead of reading the cache.
		boolean commentsRequestCanceled = isRunningTask(CommentsRestHelper.getCommentsRequestTag(0));
		bundle.putBoolean(INIT_COMMENT_TASK_WAS_CANCELED, commentsRequestCanceled);
	}

	@OnClick(R.id.commentsUpdateButton)
	void onUpdateComments() {
		if (contentId == null
				|| !isAppeared()) {
			return;
		}
		sliderBaloonLayout.setVisibility(View.INVISIBLE);
		reset();
		requestComments(0, false);
	}

	/**
	 * Navigator may return null, in which case nothing starts.
	 */
	public void onUserClicked(Comment comment) {
		Intent intent = Navigator.navigateToProfile(getContext(), comment.user, "comments", getFeedTrackParam());
		if (intent != null) {
			startActivity(intent);
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// View types 1 and 2 keep up to 20 recycled views each and type 3 keeps 3; 10 off-screen
		// views are cached without rebinding.
		RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();

		commentsView.setRecycledViewPool(pool);
		pool.setMaxRecycledViews(1, 20);
		pool.setMaxRecycledViews(2, 20);
		pool.setMaxRecycledViews(3, 3);
		commentsView.setItemViewCacheSize(10);

		// Two paginations share the one list: the outer one pages top-level comments and the
		// internal one pages the opened comment's replies.
		Pagination commentsPagination = new PaginationBuilder()
				.setPositionProvider(commentsPositionProvider)
				.setStatusProvider(commentsStatusProvider)
				.setCallback(commentsCallback)
				.build();

		Pagination repliesPagination = new PaginationBuilder()
				.setPositionProvider(repliesPositionProvider)
				.setStatusProvider(repliesStatusProvider)
				.setCallback(repliesCallback)
				.build();

		// Loaders are added as list items built by NewCommentsPreloader, and loading starts within
		// 20 items of a loader.
		paginate = new RetroRecyclerPaginate.Builder(commentsView, commentsPagination)
				.setInternalPagination(repliesPagination)
				.setLoadingTriggerThreshold(20)
				.addLoadingListItem(true)
				.setLoadingListItemCreator(new NewCommentsPreloader())
				.build();

		stickyPaginatorHeaderBridge.setPaginate(paginate);
		stickyHeaderListener.setPaginate(paginate);

		// Needs paginate, so it runs only after the paginator is built.
		subscribeToCommentViews();
		sharePopupViewController.attach();

		commentsPaginationNotifier = new SimplePaginationNotifier(commentsPagination);
		this.repliesPaginationNotifier = new Pagination.PaginationNotifier(repliesPagination);

		// The focus controller attaches first and unfocuses the input, then the other input
		// controllers attach to the same holder; sending is routed to sendingHandler.
		inputFocusController.attach(inputViewHolder);
		inputFocusController.unfocusInput(false);
		attachmentContentController.attach(inputViewHolder);
		textController.attach(inputViewHolder);
		hintController.attach(inputViewHolder);
		editingController.attach(inputViewHolder);
		replyingController.attach(inputViewHolder);
		sendingController.attach(inputViewHolder);
		inputVisualsController.attach(inputViewHolder);
		sendingController.setCommentsSendingHandler(sendingHandler);

		overlayAnimator = new LottieOverlayAnimator(overlayAnimationView);

		// Plays an animation requested while no view existed, as soon as the animator exists.
		if (pendingSentAnimation) {
			overlayAnimator.startSentAnimation();
			pendingSentAnimation = false;
		}

		// Receives the ban screen result registered in banComment; the result value itself is not
		// used.
		this.navigationResultListener = (result) -> startSentAnimation(result);

		// The top inset is applied only when the vertical feed criterion is enabled.
		applyVerticalBarrelInset();

	}

	private void applyVerticalBarrelInset() {
		if (verticalBarrelCriterion.isVerticalBarrelFeedEnabled()) {
			ViewInsetExtKt.applyTopInset(commentSlider, true, false);
		}
	}

	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		// The dialog controllers need the child fragment manager, which is why they attach here
		// and not in onCreateView.
		super.onViewStateRestored(savedInstanceState);
		commentsBottomSheetDialogController.attach(getChildFragmentManager());
		attachmentBottomSheetDialogController.attach(getChildFragmentManager());
		commentsDeleteDialogController.attach(getChildFragmentManager());

		// Taken from the bundle when present, otherwise from the current field through
		// getContentIdState; the two reply flags below use the same fallback.
		contentId = BundleUtilsKt.safeGet(savedInstanceState, STATE_CONTENT, this::getContentIdState);
		restHelper.setContentId(contentId);

		GarlaVel content = getContent();
		if (content == null) {
			return;
		}
		restHelper.setContentFeedSource(content.getFeedSource(getTrackingCategory()));
		adapter.setContent(content);

		// Comes from the repository written in onPause, not from the bundle.
		commentToShow = commentRepository.fetch(getPersistentId() + STATE_SHOW_COMMENT);
		needOpenReplyShowComment = BundleUtilsKt.safeGet(savedInstanceState, STATE_IS_NEED_OPEN_REPLY_SHOW_COMMENT, this::getNeedOpenReplyState);
		needToStartReplying = BundleUtilsKt.safeGet(savedInstanceState, STATE_IS_NEED_TO_START_REPLYING, this::getNeedStartReplyingState);

		boolean cancelInitialTask = BundleUtilsKt.safeGet(savedInstanceState, INIT_COMMENT_TASK_WAS_CANCELED, NewCommentsFragment::getDefaultCancelFlag);
		// When the first-page request was running at save time, a fresh load or show request is
		// started instead of using the cache.
		if (cancelInitialTask) {
			loadCommentsOrShowPending();
		} else {
			Comment commentToOpen = commentRepository.fetch(getPersistentId() + STATE_OPEN_COMMENT);

			CommentsFeedImpl feed = fetchCommentsFeedFromCache();
			RepliesFeed repliesFeed = fetchRepliesFeedFromCache();
			// With a cached feed the list is rebuilt locally: isRestoring stops onAppearedChanged2
			// from loading, and the send button stays disabled until restoreScrollPosition ends
			// the restore. Without one nothing loads here, and onAppearedChanged2 loads once the
			// fragment appears with an empty adapter.
			if (feed != null) {

				isRestoring = true;

				mReportHelper.hideReport();

				updateWelcomeState();
				updateCommentsTitle();
				inputViewHolder.commentSendButton.setEnabled(false);
				restoreState(savedInstanceState);

				applyRestoredState(feed, repliesFeed, commentToOpen);
			}
		}


	}

	@Override
	public void onDelete(Comment comment) {
		// A comment no longer in the adapter gives -1, which deleteCommentAt reports as already
		// deleted.
		int position = adapter.findPosition(comment);
		deleteCommentAt(position);
	}

	@Override
	public void onHeaderUpdated(int position) {
		layoutManager.setShouldUpdateHeader(true);
	}

	@Override
	public void onHeadersChanged() {
		layoutManager.refreshHeadersState();
	}

	@Override
	public void onMassDelete() {
		// The selected comments are deleted in one request with a progress dialog.
		requestMultipleDelete();
	}

	public void removeAllCommentsChangeListeners() {
		commentsChangeListeners.clear();
	}

	@Override
	public void removeCommentsChangeListener(NewCommentsChangeListener listener) {
		commentsChangeListeners.remove(listener);
	}

	@Override
	public void setTrackingFeedParamProvider(@Nullable TrackingValueProvider provider) {
		trackingValueProvider = provider;
	}

	@Override
	protected void setContentVisibility(int visibility) {
		commentsView.setVisibility(visibility);
	}

	/**
	 * The opened thread closes first when needed, then the comment becomes the one to edit.
	 */
	public void requestStartEditing(Comment commentItem) {
		prepareInputForComment(commentItem);
		commentsManager.setCommentToEdit(commentItem);
	}

	/**
	 * Same preparation as editing, then the replying controller takes the comment as reply target.
	 */
	public void requestStartReplying(Comment commentItem) {
		prepareInputForComment(commentItem);
		replyingController.startReplying(commentItem);
	}

	/**
	 * Clears the list, requests, counters and ads but keeps contentId; view tracking is subscribed
	 * again so events use the current content.
	 */
	@Override
	public void reset() {
		resetViewState();
		cancelAllRequests();
		resetStateAndClear();
		commentsManager.reset();
		updateWelcomeState();

		subscribeToCommentViews();
		isRestoring = false;
		commentsNativeAdsPlacer.stopLoadingAndClearAds();
		repliesNativeAdsPlacer.stopLoadingAndClearAds();
	}

	@Override
	public void setContent(String contentId) {
		setContent(contentId, null, false, false);
	}

	@Override
	public void setContent(String contentId, Comment toShow, boolean needOpenReply, boolean needToStartReplying) {
		// Skipped when both the content id and the comment to show are unchanged, the comments
		// compared with equals and two nulls counting as equal; any difference resets and loads
		// anew.
		if (TextUtils.equals(this.contentId, contentId) & (commentToShow != null ? commentToShow.equals(toShow) : toShow == null)) {
			return;
		}

		reset();
		logger.log("[NewCommentsFragment::setContent] set content " + contentId);
		this.contentId = contentId;
		restHelper.setContentId(contentId);
		GarlaVel content = contentProvider.getContent(contentId);
		if (content != null) {
			restHelper.setContentFeedSource(content.getFeedSource(getTrackingCategory()));
		}
		adapter.setContent(content);

		commentToShow = toShow;
		this.needOpenReplyShowComment = needOpenReply;
		this.needToStartReplying = needToStartReplying;

		// Loads only while shown; otherwise onAppearedChanged2 loads when the fragment appears
		// with an empty adapter.
		if (isAppeared()
				&& adapter.isEmpty()) {
			loadCommentsOrShowPending();
		}
		updateCommentsTitle();
		onFeedError2();
	}

	/**
	 * Paired with unsetHeaderView; fadeComments widens its range to include this header, and
	 * onCommentCloseStarted compares positions with it.
	 */
	public void setHeaderView(View headerView, int position) {
		this.headerView = headerView;
		headerPosition = position;
	}

	@Override
	public void showKeyboardWithDelay(int delay) {
		// A delay of 0 focuses at once; any other delay posts on weakHandler, so resetViewState
		// can drop the pending focus.
		Runnable focusInputRunnable = () -> focusInputDelayed();
		if (delay == 0) {
			focusInputRunnable.run();
		} else {
			weakHandler.postDelayed(focusInputRunnable, delay);
		}
	}

	@Override
	public void showProgress() {
		// With a next-page cursor present the full progress view is not shown; only its absence
		// lets the base progress appear.
		if (adapter.getCommentsPaging().getNext() == null) {
			super.showProgress();
		}
	}

	/**
	 * -1 marks that no header view is known.
	 */
	public void unsetHeaderView() {
		headerView = null;
		headerPosition = -1;
	}

	@Override
	public void addCommentsChangeListener(NewCommentsChangeListener commentsChangeListener) {
		// A null listener is ignored.
		if (commentsChangeListener != null) {
			commentsChangeListeners.add(commentsChangeListener);
		}
	}

	/**
	 * Default for safeGet when the canceled key is missing, so restoration reads the cache.
	 */
	private static Boolean getDefaultCancelFlag() {
		return Boolean.FALSE;
	}

	@OnClick({R.id.clickInterceptor})
	protected void commentaryModeClickInterceptor() {
		// Only acts while the interceptor is shown, hiding it after unfocusing the input.
		if (clickInterceptor.getVisibility() == View.VISIBLE) {
			inputFocusController.unfocusInput(true);
			clickInterceptor.setVisibility(View.GONE);
		}
	}

	@OnClick({R.id.cancelMassDelete})
	protected void cancelMassCommentDeletion() {
		// Leaving selection mode through the cancel button goes through the same switch as
		// entering it.
		massSelectionController.switchSelectionState();
	}

	@OnClick({R.id.deleteMessagesText})
	protected void deleteSelectedComments() {
		// The multi-delete dialog opens only with at least one comment selected.
		if (massSelectionController.getSelectedComments().size() > 0) {
			commentsDeleteDialogController.showMultiple();
		}
	}

	/**
	 * Becoming shown loads when the adapter is empty and nothing is being restored; otherwise the
	 * comments and, if a thread is open, the replies update tasks start. Becoming hidden closes
	 * sheets and the keyboard, pauses images, and stops update tasks, fading and selection.
	 */
	@Override
	protected void onAppearedChanged2(boolean newAppeared) {
		super.onAppearedChanged2(newAppeared);

		inputFocusController.onAppearedChanged(newAppeared);
		if (newAppeared) {
			// Restoration fills the adapter itself, so neither a load nor the replies task starts
			// while isRestoring is set.
			if (adapter.isEmpty() && !isRestoring) {
				loadCommentsOrShowPending();
			} else {
				createCommentsUpdateTask();
				if (adapter.hasCommentOpened() && !isRestoring) {
					createReplyUpdateTask(adapter.getComment(adapter.getPositionOfOpenedComment()));
				}
			}

			keyboardController.addListener(keyboardListener);
			fadingController.attach(fadingListener);

			if (!isRestoring) {
				onFeedError2();

				updateWelcomeState();
			}

			Glide.with(this).resumeRequestsRecursive();
		} else {
			commentsBottomSheetDialogController.onDismiss();
			attachmentBottomSheetDialogController.onDismiss();
			handleKeyboardClosed();
			keyboardController.removeListener(keyboardListener);

			adapter.stopAnimations();
			Glide.with(this).pauseRequestsRecursive();

			destroyCommentsUpdateTask();
			destroyReplyUpdateTask();
			fadingController.onKeyboardHidden();
			fadingController.detach();
			massSelectionController.detach();
			isRestoring = false;
		}
	}

	/**
	 * Chooses what covers the list: progress while the first-page or show request runs; otherwise
	 * the error view when failed and empty, nothing before any load succeeded, the empty report
	 * when loaded but empty, and the content in all other cases.
	 */
	@Override
	protected void onFeedError2() {
		if (!isRunningTask(CommentsRestHelper.getCommentsRequestTag(0)) && !isRunningTask(COMMENTS_SHOW_REQUEST_TAG)) {
			if (isFailed() && adapter.isEmpty()) {
				showErrorView();
				return;
			}
			if (!isWasUpdated()) {
				hideLoadingAndError();
				return;
			}
			if (adapter.isEmpty()) {
				showReportView();
				return;
			}
			hideProgress();
			return;
		}
		showProgress();
	}

	/**
	 * Without content the title is hidden; otherwise it shows the content's comment count in
	 * plural form.
	 */
	protected void updateCommentsTitle() {
		GarlaVel content = getContent();
		if (content == null) {
			commentsTitle.setVisibility(View.GONE);
			return;
		}
		String formattedCommentsTitle = formatCommentsTitle(content.num.comments);
		commentsTitle.setText(formattedCommentsTitle);
		commentsTitle.setVisibility(View.VISIBLE);
	}

	/**
	 * Looked up fresh on every call from the content provider, so the count and author checks see
	 * the provider's current object.
	 */
	@Nullable
	private GarlaVel getContent() {
		if (contentId == null) {
			return null;
		}
		return contentProvider.getContent(contentId);
	}

	/**
	 * Welcome state holds only while shown and after a successful load.
	 */
	private void updateWelcomeState() {
		inputFocusController.setAreCommentsWelcome(isAppeared() && isWasUpdated());
	}

	private void focusInputDelayed() {
		inputFocusController.focusInput(true);
	}

	/**
	 * A pending comment to show takes priority over the first page.
	 */
	private void loadCommentsOrShowPending() {
		if (commentToShow != null) {
			requestShowComment();
		} else {
			requestComments(0, true);
		}
	}

	/**
	 * Direction -1 sends the previous cursor, 1 the next cursor and 0 neither, giving the first
	 * page; a request already running under that direction's tag is not sent again.
	 */
	private void requestComments(int direction, boolean restoreScroll) {
		String requestTag = CommentsRestHelper.getCommentsRequestTag(direction);

		if (isRunningTask(requestTag)) {
			return;
		}

		if (contentId == null) {
			Assert.fail("contentId == null");
			return;
		}

		GarlaVel content = getContent();
		if (content == null) {
			Assert.fail("content == null");
			return;
		}

		logger.log("[::requestComments] try to get comments");
		restHelper.getComments(this, requestTag,
				direction == -1 ? adapter.getCommentsPaging().getPrev() : null,
				direction == 1 ? adapter.getCommentsPaging().getNext() : null,
				new AskForCommentsCallback(direction, restoreScroll));
	}

	/**
	 * Same cursor scheme as requestComments, applied to the replies paging; a null comment sends
	 * nothing.
	 */
	private void requestReplies(Comment commentItem, int direction) {
		String requestTag = CommentsRestHelper.getRepliesRequestTag(direction);
		if (!isRunningTask(requestTag)
				&& commentItem != null) {
			logger.log("[::requestReplies] try to get replies");
			restHelper.getReplies(this, requestTag,
					commentItem,
					direction == -1 ? adapter.getRepliesPaging().getPrev() : null,
					direction == 1 ? adapter.getRepliesPaging().getNext() : null,
					new AskForRepliesCallback(commentItem, direction));
		}
	}

	/**
	 * For a reply the request targets its root id. The pending comment and flags are cleared right
	 * after sending, so any later loadCommentsOrShowPending loads the ordinary feed.
	 */
	private void requestShowComment() {
		if (isRunningTask(COMMENTS_SHOW_REQUEST_TAG)) {
			return;
		}

		String commentId = commentToShow.is_reply ? commentToShow.root_comm_id : commentToShow.id;

		logger.log("[::requestShow] try to showSingle comment");
		GarlaVel content = getContent();
		restHelper.getComments(this, commentId,
				new AskForShowCommentCallback(commentToShow, needOpenReplyShowComment,
						needToStartReplying,
						content == null ? null : content.getFeedSource(getTrackingCategory())));
		commentToShow = null;
		needOpenReplyShowComment = false;
		needToStartReplying = false;
	}

	/**
	 * Without a bundle the balloon is given the current count, which updateBalloon ignores as
	 * unchanged.
	 */
	private void restoreState(Bundle savedInstanceState) {
		int count = updatedCommentsCount;
		if (savedInstanceState != null) {
			scrollPosition = savedInstanceState.getInt(STATE_POSITION, 0);
			count = savedInstanceState.getInt(STATE_UPDATED_COMMENTS_COUNT, 0);
			updatedRepliesCount = savedInstanceState.getInt(STATE_UPDATED_REPLIES_COUNT, 0);
		}
		updateBalloon(count);
	}

	/**
	 * The content is captured once when subscribing, which is why reset subscribes again so events
	 * carry the new content.
	 */
	private void subscribeToCommentViews() {

		DisposeUtilKt.safeDispose(commentViewedDisposable);

		GarlaVel funny = getContent();
		commentViewedDisposable = CommentsViewedUtilKt.observeCommentViewed(commentsView, adapter, paginate)
				.subscribe(comment -> trackCommentViewed(funny, comment));
	}

	private void trackCommentViewed(GarlaVel funny, Comment comment) throws Exception {
		eventsTracker.trackCommentViewed(contentId, comment, getTrackingCategory(), getTrackingValue(),
				funny == null ? null : funny.getFeedSource(getTrackingCategory()));
	}

	/**
	 * Nothing is sent while contentId is null.
	 */
	private void notifyCommentsChanged() {
		if (contentId != null) {
			for (NewCommentsChangeListener commentsChangeListener : commentsChangeListeners) {
				commentsChangeListener.onCommentsChanged(contentId);
			}
		}
	}

	private void notifyCommentsInitialized(CommentsFeedImpl data) {
		for (NewCommentsChangeListener commentsChangeListener : commentsChangeListeners) {
			commentsChangeListener.onCommentsInitialized(data, contentId);
		}
	}

	private void notifyCommentsReceived() {
		for (NewCommentsChangeListener commentsChangeListener : commentsChangeListeners) {
			commentsChangeListener.onCommentsReceived(contentId);
		}
	}

	/**
	 * Before onViewCreated builds the animator, the request is remembered in pendingSentAnimation.
	 */
	private void startSentAnimation(Object result) {
		if (overlayAnimator == null) {
			pendingSentAnimation = true;
		} else {
			overlayAnimator.startSentAnimation();
		}
	}

	/**
	 * Removing every handler callback also stops pending update tasks, delayed focus and header
	 * tasks.
	 */
	private void resetViewState() {
		hideLoadingAndError();
		commentsView.setLayoutFrozen(false);
		sliderBaloonLayout.setVisibility(View.INVISIBLE);
		updateCommentsTitle();
		weakHandler.removeCallbacksAndMessages(null);

		inputFocusController.unfocusInput(true);
	}

	/**
	 * A position outside the adapter means the comment is already gone, so only a notice is shown.
	 */
	private void deleteCommentAt(int position) {
		if (position < 0
				|| position >= adapter.getItemCount()) {
			NoteController.snacks().showNotification(getView(), R.string.comments_answer_deleted);
			return;
		}
		Comment comment = adapter.getComment(position);
		showRequestProgress(DELETE_REQUEST_TAG);
		logger.log("[::deleteComment] try to delete comment");
		restHelper.deleteComment(this, comment, new DeleteCommentCallback(comment));
	}

	/**
	 * The same selected list goes into the callback, which marks and restores states by index.
	 */
	private void requestMultipleDelete() {
		showRequestProgress(MULTIPLE_DELETE_REQUEST_TAG);
		logger.log("[::deleteComments] try to delete multiple comments");
		restHelper.deleteMultipleComments(this, massSelectionController.getSelectedCommentsIdAsString(), getContent().id, new DeleteMultipleCommentsCallback(massSelectionController.getSelectedComments()));
	}

	/**
	 * Scrolls to the added item; when it directly follows a header, scrolls to the header
	 * if {@code isUp} is set, otherwise to the item after the header if {@code isDown} is set.
	 */
	private void scrollToHeaderPosition(int commentPosition, boolean isUp, boolean isDown) {
		int childAnchor = commentPosition;
		boolean headerFound = false;
		// Only a header directly before the item counts. For example, with a header at 6 and the
		// item at 7, isUp scrolls to 6 and isDown to 7; with no header at 6 it scrolls to 7.
		for (Integer headerPosition : adapter.getHeadersPositions()) {
			if (headerPosition + 1 == commentPosition) {
				if (isUp) {
					childAnchor = headerPosition;
				} else if (isDown) {
					childAnchor = headerPosition + 1;
				} else {
					childAnchor = commentPosition;
				}
				headerFound = true;
				break;
			}
		}
		layoutManager.scrollToPosition(headerFound ? childAnchor : commentPosition);
		adapter.stopAnimations();
	}

	private void showRequestProgress(String tag) {
		showProgressDialog(tag, 0);
	}

	private void showProgressWithDelay(String tag) {
		showProgressDialog(tag, resourceManager.getCommentsResources().getProgressDelay());
	}

	/**
	 * Only one progress dialog exists at a time: a call while one is present does nothing, even
	 * for a different tag.
	 */
	private void showProgressDialog(String tag, int delay) {
		DelayedProgressFragment progress = (DelayedProgressFragment) getChildFragmentManager().findFragmentByTag(DIALOG_PROGRESS_TAG);
		if (progress == null) {
			progress = DelayedProgressFragment.instance(getTaskManager(), new String[]{tag});
			progress.setCancelable(false);
			progress.postShow(getChildFragmentManager(), DIALOG_PROGRESS_TAG, delay);
		}
	}

	/**
	 * Uses dismissAllowingStateLoss, so it can run after the state has been saved.
	 */
	private void dismissProgressDialog() {
		DialogFragment progress = (DialogFragment) getChildFragmentManager().findFragmentByTag(DIALOG_PROGRESS_TAG);
		if (progress != null) {
			progress.dismissAllowingStateLoss();
		}
	}

	/**
	 * The chosen reason reaches abuseDialogCloseListener, which sends the report.
	 */
	private void showAbuseDialog(String commentId) {
		AbuseBottomSheetDialog dialog = AbuseBottomSheetDialog.instance(commentId);
		dialog.setAbuseDialogCloseListener(abuseDialogCloseListener);
		dialog.showNow(getChildFragmentManager(), ABUSE_DIALOG_TAG);
	}

	/**
	 * The feed is shown first so the comment can be found in it; if it is not there, the replies
	 * are not applied and no thread opens.
	 */
	private void applyCommentsAndReplies(Comment commentItem, CommentsFeedImpl comments, RepliesFeed replies) {
		adapter.updateComments(comments);
		updateCommentsView();

		int commentPosition = adapter.findPosition(commentItem);

		if (commentPosition < 0) {
			return;
		}

		adapter.setRepliesToComment(replies, commentPosition);

		updateRepliesPaging(commentPosition, 0, replies);

		openCommentForReplies(commentItem);
	}

	private void openCommentForReplies(Comment commentItem) {
		createReplyUpdateTask(commentItem);

		commentsManager.setOpenedComment(commentItem);
	}

	/**
	 * Besides cancelling, it clears the adapter, sticky headers and both paginations, so it resets
	 * the whole list.
	 */
	private void cancelAllRequests() {
		adapter.clear();
		stickyPaginatorHeaderBridge.clear();
		commentsPaginationNotifier.notifyReset();
		repliesPaginationNotifier.notifyReset();

		cancelRepliesRequests();

		cancelTasks(CommentsRestHelper.getCommentsRequestTag(0),
				CommentsRestHelper.getCommentsRequestTag(-1),
				CommentsRestHelper.getCommentsRequestTag(1),
				COMMENTS_SHOW_REQUEST_TAG,
				REPLIES_SHOW_REQUEST_TAG,
				ADD_COMMENT_REQUEST_TAG,
				ADD_REPLY_REQUEST_TAG,
				SMILE_COMMENT_REQUEST_TAG,
				ABUSE_COMMENT_REQUESNT_TAG);

		destroyCommentsUpdateTask();
	}

	/**
	 * Stops the replies update cycle and cancels all three reply page directions.
	 */
	private void cancelRepliesRequests() {
		destroyReplyUpdateTask();
		cancelTasks(CommentsRestHelper.getRepliesRequestTag(0),
				CommentsRestHelper.getRepliesRequestTag(-1),
				CommentsRestHelper.getRepliesRequestTag(1));
	}

	/**
	 * Clears attachment, mentions and text in the manager, then updates the welcome state.
	 */
	private void clearInputFields() {
		commentsManager.setAttachmentContent(null);
		commentsManager.setMentions(null);
		commentsManager.setText(null);

		updateWelcomeState();
	}

	private void handleKeyboardClosed() {
		logger.log("[::onKeyboardClosed]");
		commentsView.setLayoutFrozen(false);
		eventsManager.onCommentsKeyboardClosed();
	}

	/**
	 * For a reply the offset pushes it down the screen: a 2000 px screen with a 150 px action bar
	 * gives 2000 / 5 - 150 = 250 px, and the header is marked to start hidden. The list scrolls
	 * only when the active comment is not the opened one.
	 */
	private void handleKeyboardOpened() {
		logger.log("[::onKeyboardOpened]");
		eventsManager.onCommentsKeyboardOpened();
		Comment current = commentsManager.getActiveComment();
		if (current == null) {
			return;
		}

		int position = adapter.findPosition(current);
		int offset = 0;
		if (current.is_reply) {
			offset = DisplayUtils.getScreenSize(getContext()).y / 5 - getResources().getDimensionPixelSize(R.dimen.actionBarHeight);
			headerAttachTask.setInitiallyVisible(false);
		}

		if (adapter.getOpenedComment() != current) {
			layoutManager.scrollToPositionWithOffset(position, offset);
			layoutManager.setShouldUpdateHeader(true);
		}
	}

	/**
	 * The ime and padding arguments are not used; only visibility decides.
	 */
	private void onKeyboardVisibilityChanged(boolean opened, boolean imeChanged, int topPadding, int bottomPadding) {
		if (opened) {
			handleKeyboardOpened();
		} else {
			handleKeyboardClosed();
		}
	}

	/**
	 * startPosition is 0 with restoreScroll and the first non-top index otherwise; a found comment
	 * id overrides it, while a missing one shows a not-found notice but is still set as the shown
	 * id.
	 */
	private void showCommentsFeed(int direction, String commentId, boolean needReply, CommentsFeedImpl comments, boolean restoreScroll) {
		adapter.updateComments(comments);

		int startPosition = !restoreScroll ? adapter.getFirstNonTopIndex() : 0;
		if (!TextUtils.isEmpty(commentId)) {
			int position = adapter.findPosition(commentId);
			if (position >= 0) {
				startPosition = position;
			} else {
				showCommentNotFound(this);
			}

			adapter.setShowCommentId(commentId);

			if (needReply && position >= 0) {
				Comment comment = adapter.getComment(position);
				requestStartReplying(comment);
			}
		}


		commentsView.stopScroll();
		layoutManager.scrollToPositionWithOffset(startPosition, 0);

		notifyCommentsInitialized(comments);

		updatePaginationState(direction, comments);
	}

	private static void showCommentNotFound(@NonNull Fragment fragment) {
		NoteController.snacks().showNotification(fragment.getView(), R.string.alert_comment_does_not_exist);
	}

	/**
	 * Returns true when a message was shown: 403 picks a text by error code and falls back to the
	 * server's description, 404 says the content no longer exists, and 423 or 429 say too many
	 * requests. Other statuses return false.
	 */
	private static boolean handleErrorCode(NewCommentsFragment fragment, int status, @Nullable FunCorpRestError restError) {
		Context context = fragment.requireContext();
		switch (HttpResponseCode.findByCode(status)) {
			case FORBIDDEN: {
				if (restError == null) {
					NoteController.snacks().showNotification(fragment, R.string.error_api_server_down);
					break;
				}
				String message;
				switch (restError.error) {
					case "forbidden_for_banned": {
						message = context.getString(R.string.error_api_user_banned);
						break;
					}
					case "unacceptable_symbols": {
						message = context.getString(R.string.comments_error_unacceptable_symbols_android);
						break;
					}
					case "too_many_uppercase": {
						message = context.getString(R.string.comments_error_too_many_uppercase_android);
						break;
					}
					case "content_was_deleted": {
						message = context.getString(R.string.activity_content_not_exists_error);
						break;
					}
					default: {
						message = restError.errorDescription;
						break;
					}
				}
				NoteController.snacks().showNotification(fragment, message);
				break;
			}
			case NOT_FOUND: {
				NoteController.snacks().showNotification(fragment, R.string.activity_content_not_exists_error);
				break;
			}
			case LOCKED:
			case TOO_MANY_REQUESTS: {
				NoteController.snacks().showNotification(fragment, R.string.error_api_too_many_requests);
				break;
			}
			default:
				return false;
		}
		return true;
	}

	/**
	 * Fallback suppliers for safeGet when a key is missing from the bundle.
	 */
	private String getContentIdState() {
		return contentId;
	}

	private Boolean getNeedOpenReplyState() {
		return needOpenReplyShowComment;
	}

	private Boolean getNeedStartReplyingState() {
		return needToStartReplying;
	}

	private void handleLoadError() {
		errorHappened();
	}

	private void showNetworkError(String message) {
		setErrorReportText(message);
	}

	private void hideContentState() {
		resetFailed();
	}

	/**
	 * Built from the session user when the server returns only an id. A reply to a top-level
	 * comment takes it as root; a reply to a reply takes the adapter's root of that reply.
	 */
	protected Comment createLocalComment(@Nullable String text, Comment replyTo, String id) {
		AuthSessionBase authSession = authSessionManager.getAuthSession();
		User user = User.createForNewComment(authSession.getUid(), authSession.getNick(), authSession.getPhotoUrl());
		Comment comment = new Comment();
		comment.setState("normal");
		comment.cid = contentId;
		comment.text = text;
		// Stored in seconds, not milliseconds.
		comment.date = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
		comment.user = user;
		comment.id = id;
		if (replyTo != null) {
			Comment rootComment = adapter.findRootCommentForReply(replyTo);
			if (!replyTo.is_reply) {
				comment.root_comm_id = replyTo.id;
			} else {
				comment.root_comm_id = rootComment.id;
			}
			comment.parent_comm_id = replyTo.id;
			// For example, answering a depth-1 reply gives depth 2.
			comment.depth = replyTo.depth + 1;
			comment.is_reply = true;
		}
		return comment;
	}

	/**
	 * The input is unfocused before the sign-in screen opens.
	 */
	protected void requireAuth(@NonNull String authSource) {
		inputFocusController.unfocusInput(true);
		startActivity(AuthActivity.createAuthIntent(requireActivity(), authSource));
	}

	/**
	 * A smiled comment sends a smile removal with set false, otherwise a smile with set true;
	 * nothing is sent while a smile request runs.
	 */
	private void toggleSmile(Comment comment) {
		if (isRunningTask(SMILE_COMMENT_REQUEST_TAG)) {
			return;
		}
		if (comment.is_smiled) {
			logger.log("[::smileComment] try to delete smile for comment");
			restHelper.deleteCommentSmile(this, comment, new SmileCallback(comment, false));
		} else {
			logger.log("[::smileComment] try to smile comment");
			restHelper.smileComment(this, comment, new SmileCallback(comment, true));
		}
	}

	private void toggleUnsmile(Comment comment) {
		if (isRunningTask(SMILE_COMMENT_REQUEST_TAG)) {
			return;
		}
		if (comment.is_unsmiled) {
			logger.log("[::unsmileComment] try to delete unsmile for comment");
			restHelper.deleteCommentUnsmile(this, comment, new UnsmileCallback(comment, false));
		} else {
			logger.log("[::unsmileComment] try to unsmile comment");
			restHelper.unsmileComment(this, comment, new UnsmileCallback(comment, true));
		}
	}

	/**
	 * Direction -1 removes the top loader when no earlier page exists; 0 adds or removes the
	 * bottom loader by hasNext and adds the top loader when hasPrev; 1 removes the bottom loader
	 * when no next page exists.
	 */
	private void updateRepliesPaging(int contentPosition, int direction, RepliesFeed replies) {
		switch (direction) {
			case -1: {
				if (!replies.hasPrev()) {
					repliesPaginationNotifier.notifyStartLoaderRemovedWithoutLoad(adapter.getPositionOfOpenedComment() + 1);
				}
				break;
			}
			case 0: {
				if (replies.hasNext()) {
					repliesPaginationNotifier.notifyLoaderAddedWithLoad(adapter.getPositionOfRepliesEnd() + 1);
				} else {
					repliesPaginationNotifier.notifyLoaderRemovedWithoutLoad(adapter.getPositionOfRepliesEnd() + 1);
				}
				if (replies.hasPrev()) {
					repliesPaginationNotifier.notifyStartLoaderAddedWithLoad(adapter.getPositionOfOpenedComment() + 1);
				}
				break;
			}
			case 1: {
				if (!replies.hasNext()) {
					repliesPaginationNotifier.notifyLoaderRemovedWithoutLoad(adapter.getPositionOfRepliesEnd() + 1);
				}
				break;
			}
			default:
				break;
		}

		// When the loaded comment is not the opened one, its row view is recorded as the header
		// view.
		if (contentPosition != adapter.getPositionOfOpenedComment()) {
			View headerView = layoutManager.findViewByPosition(contentPosition);
			setHeaderView(headerView, contentPosition);
		}

		adapter.updateRepliesNumber(replies.getExhibitCommentsCount());

		// scroll to the opened comment if it is not completely visible
		int lastCompleteVisible = layoutManager.findLastCompletelyVisibleItemPosition();
		// For example, a comment at 4 with the last fully visible row at 4 leaves its first reply
		// at 5 hidden, so the list scrolls down to 5.
		int commentChild = contentPosition + 1;
		if (lastCompleteVisible < commentChild) {
			scrollToHeaderPosition(commentChild, false, true);
		} else {
			adapter.stopAnimations();
		}
	}

	/**
	 * contentPosition is read before the page is inserted; the ad placer is told of the new range
	 * before the adapter changes for pages 0 and 1, and after for -1.
	 */
	private void onRepliesLoaded(RepliesFeed replies, Comment comment, int direction) {
		int contentPosition = adapter.findPosition(comment.id);

		switch (direction) {
			case -1: {
				adapter.addPrevRepliesToOpenComment(replies);
				repliesNativeAdsPlacer.previousElementInserted(replies.size());
				break;
			}
			case 0: {
				repliesNativeAdsPlacer.nextRangeForAdPlacing(replies.size(), replies.getReplies().items, true);
				adapter.setRepliesToComment(replies, contentPosition);
				break;
			}
			case 1: {
				repliesNativeAdsPlacer.nextRangeForAdPlacing(replies.size(), replies.getReplies().items, false);
				adapter.addRepliesToOpenComment(replies);
				break;
			}
			default:
				break;
		}
		// An empty page only refreshes the pagination state; otherwise loaders are adjusted and an
		// ad row right after the inserted replies resumes rendering.
		boolean pagingEmpty = PagingUtils.isPageContentEmpty(replies, direction);
		if (pagingEmpty) {
			commentsPaginationNotifier.notifyPaginationChanged();
		} else {
			updateRepliesPaging(contentPosition, direction, replies);
			RecyclerView.ViewHolder holder = commentsView.findViewHolderForAdapterPosition(contentPosition + replies.size() + 1);
			if (holder instanceof NativeAdViewHolder) {
				((NativeAdViewHolder) holder).resumeRender();
			}
		}
	}

	/**
	 * For direction 0 the feed is cached, and the adapter size before the new feed replaces it is
	 * given to the ad placer as the starting offset.
	 */
	private void onCommentsLoaded(int direction, String commentId, boolean needReply, CommentsFeedImpl comments, boolean restoreScroll) {
		int oldSize;
		switch (direction) {
			case -1: {
				adapter.addPrev(comments);
				commentsNativeAdsPlacer.previousElementInserted(comments.size());
				updatePaginationState(direction, comments);
				break;
			}
			case 0: {
				saveCommentsFeed(comments);
				oldSize = adapter.getCommentsFeed().size();
				commentsNativeAdsPlacer.nextRangeForAdPlacing(oldSize, comments.getComments().items, true);
				showCommentsFeed(direction, commentId, needReply, comments, restoreScroll);
				break;
			}
			case 1: {
				oldSize = adapter.getCommentsFeed().size();
				commentsNativeAdsPlacer.nextRangeForAdPlacing(oldSize, comments.getComments().items, false);
				adapter.addNext(comments);
				updatePaginationState(direction, comments);
				break;
			}
			default:
				break;
		}
	}

	/**
	 * An empty page only refreshes the pagination; a non-empty one updates the title, states,
	 * update task and loaders.
	 */
	private void updatePaginationState(int direction, CommentsFeedImpl feedImpl) {
		boolean pageSizeZero = PagingUtils.isPageContentEmpty(feedImpl, direction);
		if (pageSizeZero) {
			commentsPaginationNotifier.notifyPaginationChanged();
		} else {
			updateCommentsView();
		}

	}

	/**
	 * The input is cleared even when hidden; the list, count and listeners change only while shown
	 * with content set.
	 */
	private void onCommentAdded(Comment comment) {
		clearInputFields();
		if (isAppeared()
				&& contentId != null) {
			adapter.addNewComment(comment);
			getContent().num.comments++;
			adapter.getCommentsFeed().setExhibitCommentsCount(getContent().num.comments);

			notifyCommentsChanged();
			updateCommentsTitle();
			onFeedError2();
		}

	}

	/**
	 * The content count drops by the comment plus its replies, for example by 5 for a comment with
	 * 4 replies.
	 */
	private void onCommentDeleted(Comment comment) {
		int commentPosition = adapter.findPosition(comment);
		if (commentPosition < 0) {
			NoteController.snacks().showNotification(getView(), R.string.comments_answer_deleted);
			return;
		}

		getContent().num.comments -= comment.num.replies + 1;
		adapter.deleteComment(comment);
		adapter.getCommentsFeed().setExhibitCommentsCount(getContent().num.comments);
		itemAnimator.setManuallyDeleting(true);

		updateCommentsTitle();
		notifyCommentsChanged();

		if (comment.is_reply) {
			if (comment.equals(commentsManager.getCommentToReply())) {
				replyingController.stopReplying();
			}
		} else {
			if (comment.equals(commentsManager.getOpenedComment())) {
				commentsManager.setOpenedComment(null);
			}
		}
	}

	private void deleteComments(List<Comment> comments) {
		// a removed root comment takes its replies with it; a reply counts only if its root is not removed too
		int deletedCount = 0;
		// For example, a selected root with 3 replies plus one of those replies counts 4, since
		// the reply's root is also selected; a reply selected on its own counts 1.
		for (int i = comments.size() - 1; i >= 0; i--) {
			Comment comment = comments.get(i);
			if (comment.is_reply) {
				if (CollectionsUtils.find(comments, other -> TextUtils.equals(comment.root_comm_id, other.id)) == -1) {
					deletedCount++;
				}
			} else {
				deletedCount += comment.num.replies + 1;
			}
		}
		getContent().num.comments -= deletedCount;
		Comment commentToReply = commentsManager.getCommentToReply();
		Comment openedComment = commentsManager.getOpenedComment();
		for (int i = 0; i < comments.size(); i++) {
			Comment comment = comments.get(i);
			adapter.deleteComment(comment);
			itemAnimator.setManuallyDeleting(true);
			if (comment.is_reply) {
				if (comment.equals(commentToReply)) {
					replyingController.stopReplying();
				}
			} else if (comment.equals(openedComment)) {
				commentsManager.setOpenedComment(null);
			}
		}
		adapter.getCommentsFeed().setExhibitCommentsCount(getContent().num.comments);
		animationFinishedListener.setAreCommentsDeleted(true);
		massSelectionController.clearRemovedComments(comments);
		notifyCommentsChanged();
	}

	/**
	 * The adapter item is replaced and redrawn at the position it had before the update.
	 */
	private void onCommentEdited(Comment comment) {
		profileUpdateHelper.setNeedToRefreshMyComments(true);
		int position = adapter.findPosition(comment);
		adapter.updateWithComment(comment);
		adapter.notifyItemChanged(position);
	}

	/**
	 * Both ad placers get their ranges before rows are added. With an opened comment and cached
	 * replies the thread is rebuilt open; otherwise the feed is shown at commentToShow, if any.
	 * restoreScrollPosition then ends the restore.
	 */
	private void applyRestoredState(CommentsFeedImpl feed, RepliesFeed replies, Comment openedComment) {
		int commentsSize = adapter.getCommentsFeed().size();
		int repliesSize = replies != null ? replies.size() : 0;
		commentsNativeAdsPlacer.nextRangeForAdPlacing(commentsSize, feed.getComments().items, true);
		if (replies != null) {
			repliesNativeAdsPlacer.nextRangeForAdPlacing(repliesSize, replies.getReplies().items, true);
		}
		if (openedComment != null
				&& replies != null) {
			applyCommentsAndReplies(openedComment, feed, replies);
		} else {
			int position = 0;
			showCommentsFeed(position, commentToShow == null ? null : commentToShow.getId(), needToStartReplying, feed, true);
		}
		restoreScrollPosition();
	}

	/**
	 * After a successful load the server-reported count becomes the content's count; then title,
	 * states, update task and loaders follow the paging.
	 */
	private void updateCommentsView() {
		if (isWasUpdated()) {
			GarlaVel content = getContent();
			if (content == null) {
				Assert.fail(getParentFragment().getClass().getSimpleName() + " doesnt have content " + contentId);
			} else {
				content.num.comments = adapter.getCommentsFeed().getExhibitCommentsCount();
			}
		}

		updateCommentsTitle();
		updateWelcomeState();
		onFeedError2();

		createCommentsUpdateTask();

		commentsPaginationNotifier.setHasLoaderWithLoad(
				adapter.getCommentsPaging().hasNext(),
				adapter.getItemCount());

		commentsPaginationNotifier.setHasStartLoaderWithLoad(adapter.getCommentsPaging().hasPrev());

		// With zero comments reported and no rows, the empty report replaces the progress; the
		// emoji is picked only while the text is empty.
		if (adapter.getCommentsFeed().getExhibitCommentsCount() == 0
				&& adapter.getItemCount() == 0) {
			progressView.setVisibility(View.INVISIBLE);
			reportLayout.setVisibility(View.VISIBLE);

			if (reportEmodji.length() == 0) {
				reportEmodji.setText(GarlaVelUtils.getRandomEmoji());
			}
		}

		notifyCommentsReceived();
	}

	/**
	 * For example, 57 comments on the server and 50 locally gives a balloon of +7.
	 */
	void updateBalloon(CommentsFeedImpl feed) {
		updateBalloon(feed.getExhibitCommentsCount() - getContent().num.comments);
	}

	/**
	 * Zero or less hides the balloon; a positive count sets the short number and animates only
	 * when the balloon was not already visible.
	 */
	private void updateBalloon(int count) {
		if (updatedCommentsCount == count) {
			return;
		}

		updatedCommentsCount = count;
		if (count <= 0) {
			sliderBaloonLayout.setVisibility(View.INVISIBLE);
		} else {
			sliderBaloon.setText("+ " + GarlaVelUtils.numberShortyConvert(count));
			if (sliderBaloonLayout.getVisibility() != View.VISIBLE) {
				sliderBaloonLayout.setVisibility(View.VISIBLE);
				NewCommentsAnimations.balloonAppearAnimation(sliderBaloon);
			}
		}
	}

	/**
	 * Ends the restore begun in onViewStateRestored: scroll, send button, reply count, updated
	 * flag and states, then restarts the replies check if a thread is open.
	 */
	private void restoreScrollPosition() {
		layoutManager.scrollToPosition(scrollPosition);

		inputViewHolder.commentSendButton.setEnabled(true);

		adapter.setNumberOfUpdatedReplies(updatedRepliesCount);
		isRestoring = false;
		markWasUpdated();

		onFeedError2();

		updateWelcomeState();

		if (adapter.hasCommentOpened()) {
			createReplyUpdateTask(adapter.getComment(adapter.getPositionOfOpenedComment()));
		}
	}

	private void fadeVisibleCommentsDefault() {
		fadeVisibleComments(null);
	}

	/**
	 * The sticky header is hidden when a highlighted comment is not the header itself, so only the
	 * active comment stands out.
	 */
	private void fadeVisibleComments(@Nullable Comment selectedComment) {
		logger.log("[::fadeVisibleComments]");
		int selectedCommentPosition = selectedComment != null ? adapter.findPosition(selectedComment) : RecyclerView.NO_POSITION;
		fadeComments(true, selectedCommentPosition);

		View header = headerAttachTask.getCachedHeaderView();
		if (headerPosition != selectedCommentPosition
				&& header != null
				&& selectedCommentPosition != RecyclerView.NO_POSITION) {
			layoutManager.setIgnoreHeaderVisibilityChange(true);
			header.setVisibility(View.INVISIBLE);
			header.invalidate();
		}

		clickInterceptor.setVisibility(View.VISIBLE);
		commentsView.addOnLayoutChangeListener(commentsLayoutListener);
	}

	/**
	 * Header visibility changes are accepted again and the cached header is shown.
	 */
	private void unfadeVisibleComments() {
		logger.log("[::unfadeVisibleComments]");
		clickInterceptor.setVisibility(View.GONE);
		fadeComments(false, RecyclerView.NO_POSITION);
		layoutManager.setShouldUpdateHeader(true);
		commentsView.addOnLayoutChangeListener(backgroundClearListener);
		View headerView = headerAttachTask.getCachedHeaderView();
		if (headerView != null) {
			layoutManager.setIgnoreHeaderVisibilityChange(false);
			headerAttachTask.setInitiallyVisible(true);
			headerView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The reply count difference is reset because the thread has just been loaded in full.
	 */
	private void onShowRepliesSuccess(Comment comment, Comment replyComment, boolean needStartReplying, CommentsFeedImpl feed, RepliesFeed replies) {
		repliesNativeAdsPlacer.nextRangeForAdPlacing(replies.size(), replies.getReplies().items, true);
		updatedRepliesCount = 0;
		applyCommentsAndReplies(comment, feed, replies);

		int replyWithCommentPos = adapter.findPosition(replyComment.id);
		adapter.setShowCommentId(replyComment.id);

		if (needStartReplying) {
			if (replyWithCommentPos == RecyclerView.NO_POSITION) {
				StringBuilder errorBuilder = new StringBuilder();
				errorBuilder.append("[NewCommentsFragment::onAskShowRepliesRequestSuccess]").append(" try find ").append(replyComment.id).append(" in");
				for (Comment c : replies.getList()) {
					errorBuilder.append(" ").append(c.id);
				}
				SoftAssert.fail(errorBuilder.toString());
				return;
			}
			Comment replyWithComment = adapter.getComment(replyWithCommentPos);
			requestStartReplying(replyWithComment);
		}

		int commentPosition = adapter.findPosition(comment.id);
		int collapseHeaderHeight = 0;
		boolean isCommentOpen = adapter.isCommentOpened(headerPosition);
		if (isCommentOpen && headerView != null) {
			collapseHeaderHeight = headerView.getHeight();
		}
		// Target is the larger of the root position and the row above the reply, or the reply
		// itself when replying. For example, root at 3 and reply at 8 without replying scrolls to
		// 7, offset by the sticky header's height when a comment is open.
		int startPosition = Math.max(commentPosition, !needStartReplying ? replyWithCommentPos - 1 : replyWithCommentPos);
		layoutManager.scrollToPositionWithOffset(startPosition, collapseHeaderHeight);
	}

	/**
	 * The delete text uses the active color only with at least one selection.
	 */
	private void updateSelectionCounter() {
		int size = massSelectionController.getSelectedComments().size();
		if (size > 0) {
			mSelectedCommentsCounter.setText(Integer.toString(size));
			mSelectedCommentsCounter.setVisibility(View.VISIBLE);
			mDeleteMessagesText.setTextColor(resourceManager.getCommentsResources().getDeleteButtonActiveColor());
		} else {
			mSelectedCommentsCounter.setVisibility(View.INVISIBLE);
			mDeleteMessagesText.setTextColor(resourceManager.getCommentsResources().getDeleteButtonInactiveColor());
		}
	}

	private void fadeComments(boolean fade, int highlightedPosition) {
		int firstVisible = layoutManager.findFirstVisibleItemPosition();
		int lastVisible = layoutManager.findLastVisibleItemPosition();

		if (headerView != null) {
			firstVisible = Math.min(firstVisible, headerPosition);
		}

		int padding = 10;

		// The range covers visible rows plus 10 on each side, starting no lower than 0 and not
		// past the end. For example, rows 20 to 30 of 100 give start 10 and count 30.
		int startPosition = Math.max(0, firstVisible - padding);
		int height = Math.min(adapter.getItemCount() - startPosition, lastVisible - startPosition + padding);

		if (fade) {
			adapter.fadeSelectedComments(startPosition, height, highlightedPosition);
		} else {
			adapter.unfadeComments(startPosition, height);
		}
	}

	/**
	 * Row redraws also redraw the sticky header when the row is the opened comment.
	 */
	private void refreshCommentItem(int position) {
		adapter.notifyItemChanged(position);

		if (adapter.getPositionOfOpenedComment() == position) {
			layoutManager.setShouldUpdateHeader(true);
		}

	}

	/**
	 * A parent gone from the adapter shows the deleted notice and nothing else changes.
	 */
	private void onReplyAdded(Comment toComment, Comment commentResponse) {
		clearInputFields();
		if (isAppeared()
				&& contentId != null) {
			int commentPosition = adapter.findPosition(toComment);
			if (commentPosition < 0) {
				NoteController.snacks().showNotification(getView(), R.string.comments_answer_deleted);
				return;
			}
			layoutManager.setShouldUpdateHeader(true);
			getContent().num.comments++;
			adapter.getCommentsFeed().setExhibitCommentsCount(getContent().num.comments);

			notifyCommentsChanged();
			updateCommentsTitle();

			adapter.addNewReply(toComment, commentResponse);

			replyingController.onReplyPosted(toComment);
		}
	}

	private void attachNativeAds() {

		commentsNativeAdsPlacer.attachToFragment(this);
		commentsView.addOnScrollListener(scrollListener);
		adapter.attachNativeAdPlacer(commentsNativeAdsPlacer);

		// The list's existing fling listener is wrapped so both ad placers also receive flings.
		OnFlingListenerWrapper flingListenerWrapper = new OnFlingListenerWrapper(commentsView.getOnFlingListener());
		flingListenerWrapper.getOnFlingListeners().add(commentsNativeAdsPlacer);

		repliesNativeAdsPlacer.attachToFragment(this);
		adapter.attachRepliesPlacer(repliesNativeAdsPlacer);

		flingListenerWrapper.getOnFlingListeners().add(repliesNativeAdsPlacer);

		commentsView.setOnFlingListener(flingListenerWrapper);
	}

	/**
	 * Closes the opened comment when all sticky headers have left view, but not while the keyboard
	 * is open.
	 */
	private class HideHeadersTask implements Runnable {
		@Override
		public void run() {
			logger.log("[AllHeadersInvisibleRunnable::run] hide all headers");
			if (!keyboardController.isKeyboardOpened()) {
				adapter.closeComment(false);
			}
		}
	}

	private class DetachHeaderTask implements Runnable {
		@Override
		public void run() {
			logger.log("[DetachHeaderRunnable::run] comments \"header\" detached");
			unsetHeaderView();
		}
	}

	/**
	 * Accepts the cached candidate only when headers exist and the last header position differs
	 * from the candidate's; otherwise it closes the comment and clears the header. A candidate
	 * marked not initially visible is hidden.
	 */
	private class AttachHeaderTask implements Runnable {
		private int headerPosition;
		private WeakReference<View> headerViewReference;
		private boolean initiallyVisible = true;

		public AttachHeaderTask() {}

		@Override
		public void run() {
			List<Integer> headersPositions = adapter.getHeadersPositions();
			if (headersPositions.size() != 0 && headersPositions.get(headersPositions.size() - 1).intValue() != headerPosition) {
				logger.log("[AttachHeaderRunnable::run] comments \"header\" attached");
				setHeaderView(headerViewReference != null ? headerViewReference.get() : null, headerPosition);
				if (!initiallyVisible && headerViewReference != null) {
					layoutManager.setIgnoreHeaderVisibilityChange(true);
					headerViewReference.get().setVisibility(View.INVISIBLE);
				}
				return;
			}
			logger.log("[AttachHeaderRunnable::run] error comments \"header\" attached");
			adapter.closeComment(false);
			unsetHeaderView();
		}

		/**
		 * The view is held weakly, so this returns null once it is collected.
		 */
		public View getCachedHeaderView() {
			return headerViewReference != null ? headerViewReference.get() : null;
		}

		public void setHeaderPosition(int headerPosition) {
			this.headerPosition = headerPosition;
		}

		public void setHeaderCandidate(View view) {
			headerViewReference = new WeakReference<>(view);
		}

		public void setInitiallyVisible(boolean initiallyVisible) {
			this.initiallyVisible = initiallyVisible;
		}
	}

	/**
	 * Every callback is posted at the front of the handler queue rather than run inline, so it
	 * runs on a later main-thread message ahead of others.
	 */
	private final class HeaderListener extends StickyHeadersListenerBridge {
		@Override
		protected void onAllHeadersInvisible() {
			if (adapter.hasCommentOpened()) {
				logger.log("[HeaderListener::onAllHeadersInvisible] try to hide all headers");
				weakHandler.postAtFrontOfQueue(hideHeadersTask);
			}
		}


		@Override
		protected void onHeaderAttached(View header, int headerPosition) {
			logger.log("[HeaderListener::onHeaderAttached] try to attach header");
			headerAttachTask.setHeaderPosition(headerPosition);
			headerAttachTask.setHeaderCandidate(header);
			weakHandler.postAtFrontOfQueue(headerAttachTask);
		}

		@Override
		protected void onHeaderDetached(View header, int headerPosition) {
			logger.log("[HeaderListener::onHeaderDetached] try to detach header");
			weakHandler.postAtFrontOfQueue(detachHeaderTask);
		}

	}

	/**
	 * Each send shows a delayed progress dialog and records the last action, which
	 * onActivityResult repeats after a captcha; edits are not recorded.
	 */
	private class CommentSendingHandler implements CommentSendingController.CommentsSendingHandler {
		@Override
		public void addComment(@Nullable String sendingText, @Nullable String attachmentId, @Nullable String userMentions) {
			if (getTaskManager().isRunningTask(ADD_COMMENT_REQUEST_TAG)) {
				return;
			}
			showProgressWithDelay(ADD_COMMENT_REQUEST_TAG);
			logger.log("[::addComment] try add comment to content");
			restHelper.addComment(NewCommentsFragment.this,
					sendingText,
					attachmentId,
					userMentions,
					new AddCommentCallback(sendingText));
			lastActionViewModel.setLastAction(new AddingCommentAction(sendingText, attachmentId, userMentions));
		}

		@Override
		public void addReplyToComment(@NonNull Comment commentItem, @Nullable String sendingText, @Nullable String attachmentId, @Nullable String userMentions) {
			// A reply is sent only while its parent is still in the adapter and no reply request
			// runs.
			if (adapter.findPosition(commentItem) >= 0
					&& !getTaskManager().isRunningTask(ADD_REPLY_REQUEST_TAG)) {
				showProgressWithDelay(ADD_REPLY_REQUEST_TAG);
				logger.log("[::addReplyToComment] try add reply to comment");
				restHelper.addReplyToComment(NewCommentsFragment.this, commentItem, sendingText, attachmentId,
						userMentions,
						new AddReplyCallback(commentItem, sendingText));
				lastActionViewModel.setLastAction(new AddingReplyToCommentAction(commentItem, sendingText, attachmentId, userMentions));
			}
		}

		@Override
		public void editComment(@NonNull Comment commentItem, @Nullable String sendingText, @Nullable String attachmentId, @Nullable String userMentions) {
			if (getTaskManager().isRunningTask(EDIT_COMMENT_REQUEST_TAG)) {
				return;
			}
			showProgressWithDelay(EDIT_COMMENT_REQUEST_TAG);
			logger.log("[::editComment] try edit comment");
			restHelper.editComment(NewCommentsFragment.this, commentItem, sendingText, attachmentId, userMentions, new EditCommentCallback());
		}
	}

	/**
	 * Asks for comments with UpdateCommentsCallback, which only updates the balloon, then reposts
	 * itself; when hidden or without content it returns without reposting, ending the cycle.
	 */
	private class CommentsUpdateTask implements Runnable {

		NewCommentsFragment fragment;

		CommentsUpdateTask(NewCommentsFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void run() {
			if (contentId == null
					|| !isAppeared()) {
				return;
			}

			restHelper.getComments(this.fragment,
					new UpdateCommentsCallback());

			weakHandler.postDelayed(commentsUpdateTask, resourceManager.getCommentsResources().getCommentsUpdateOtherTimesMs());
		}
	}

	/**
	 * Same cycle as CommentsUpdateTask for one comment's replies, with RepliesUpdateCallback
	 * updating only the reply count difference.
	 */
	private class RepliesUpdateTask implements Runnable {

		private NewCommentsFragment fragment;
		private Comment comment;

		RepliesUpdateTask(NewCommentsFragment fragment, Comment comment) {
			this.fragment = fragment;
			this.comment = comment;
		}

		@Override
		public void run() {
			if (contentId == null
					|| !isAppeared()) {
				return;
			}

			restHelper.getReplies(this.fragment,
					comment,
					new RepliesUpdateCallback(comment));

			weakHandler.postDelayed(repliesUpdateTask, resourceManager.getCommentsResources().getCommentsUpdateOtherTimesMs());
		}
	}

	/**
	 * Sends the report and records it for captcha replay; an empty id shows the deleted notice
	 * instead.
	 */
	private class AbuseDialogListener implements AbuseDialogCloseListener {
		@Override
		public void abuseDialogClosed(String commentId, int reason) {
			Timber.e("abused comment: %s", commentId);
			if (!TextUtils.isEmpty(commentId)) {
				logger.log("[::abuseComment] try abuse comment");
				restHelper.abuseComment(NewCommentsFragment.this,
						commentId,
						AbuseBottomSheetDialog.getAbuseReason(reason),
						new AbuseCommentCallback());
				lastActionViewModel.setLastAction(new AbuseAction(commentId, reason));
			} else {
				NoteController.snacks().showNotification(getView(), R.string.comments_answer_deleted);
			}
		}
	}

	/**
	 * ON shifts the content left by the default margin and swaps the input bar for the delete bar;
	 * OFF restores both, and the content animates to its target over 800 ms.
	 */
	private final class MassSelectionListener implements CommentsMassSelectionController.SelectionStateListener {
		@Override
		public void onStateChanged(int state) {
			int translation = 0;
			switch (state) {
				case CommentsMassSelectionController.MassSelectionState.ON: {
					translation = -resourceManager.getCommentsResources().getDefaultLeftMargin();
					commentsMassDeleteLayout.setVisibility(View.VISIBLE);
					commentInputContainer.setVisibility(View.INVISIBLE);
					updateSelectionCounter();
					break;
				}
				case CommentsMassSelectionController.MassSelectionState.OFF: {
					commentsMassDeleteLayout.setVisibility(View.INVISIBLE);
					commentInputContainer.setVisibility(View.VISIBLE);
					break;
				}
				default:
					break;
			}
			mContentLayout.animate()
					.setListener(null)
					.setDuration(800)
					.translationX(translation);
		}
	}

	private class FadingListener implements CommentsFadingController.FadingStateListener {

		public FadingListener() {
		}

		/**
		 * Attached in onAppearedChanged2 when shown and detached when hidden.
		 */
		@Override
		public void onFadingStateChanged(int state) {
			// STATE_FADED fades all visible comments and STATE_FADED_EXCEPT_ACTIVE fades all but the
			// active one. Any other state removes the fade.
			switch (state) {
				case CommentsFadingController.STATE_FADED: {
					fadeVisibleCommentsDefault();
					break;
				}
				case CommentsFadingController.STATE_FADED_EXCEPT_ACTIVE: {
					fadeVisibleComments(commentsManager.getActiveComment());
					break;
				}
				default: {
					unfadeVisibleComments();
					break;
				}
			}

		}

	}
}
