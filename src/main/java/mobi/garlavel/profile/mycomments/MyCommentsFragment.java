/*
 * Shows the comments returned by getMyComments as a one-column feed inside a parent profile
 * fragment, and lets the user open, smile or unsmile, delete and navigate from each comment. On
 * view ready the adapter is first filled from the ORM cache, and on pause cleanup the current feed
 * is written back under the same persistent-id key. Row actions travel from the adapter's
 * CommentActionsHolder into CommentActionsDelegate, then into private fragment methods, either
 * directly or through static forwarding helpers that the nested REST callbacks also use. The
 * wasChanged flag records that comments changed elsewhere; it survives instance state and is
 * cleared by refreshAfterChange when the comments panel collapses or hides, or on restore. Dialog
 * controllers are attached to the child fragment manager in onViewStateRestored and detached in
 * onDestroyView.
 */
package mobi.garlavel.profile.mycomments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;

import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.note.controller.NoteController;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.net.HttpURLConnection;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.comments.CommentsDeleteListener;
import mobi.garlavel.comments.CommentsEventsListener;
import mobi.garlavel.comments.CommentsEventsManager;
import mobi.garlavel.comments.NewCommentsAnimator;
import mobi.garlavel.comments.NewCommentsChangeListener;
import mobi.garlavel.comments.adapters.MyCommentsAdapter;
import mobi.garlavel.comments.binders.mycomment.MyCommentBinder;
import mobi.garlavel.comments.dialogs.CommentsBottomSheetDialogController;
import mobi.garlavel.comments.dialogs.CommentsBottomSheetDialogParameters;
import mobi.garlavel.comments.dialogs.CommentsDeleteDialogController;
import mobi.garlavel.comments.dialogs.NewCommentsBottomSheetDialog;
import mobi.garlavel.comments.dialogs.NewCommentsDialogListener;
import mobi.garlavel.comments.listeners.CommentActionsHolder;
import mobi.garlavel.comments.listeners.CommentActionsListener;
import mobi.garlavel.comments.listeners.CommentAvatarActionListener;
import mobi.garlavel.comments.listeners.CommentContentActionListener;
import mobi.garlavel.comments.listeners.CommentRepliesActionListener;
import mobi.garlavel.comments.listeners.CommentSmileUnsmileActionListener;
import mobi.garlavel.comments.listeners.CommentThumbActionListener;
import mobi.garlavel.comments.resources.ThumbResourceHelper;
import mobi.garlavel.comments.smile.CommentSmileState;
import mobi.garlavel.data.cache.orm.MyCommentedOrmRepository;
import mobi.garlavel.fragment.IndeterminateProgressFragment;
import mobi.garlavel.gallery.AbstractContentFragment;
import mobi.garlavel.gallery.FeedAdapterItem;
import mobi.garlavel.gallery.Gallery;
import mobi.garlavel.gallery.MonoGalleryIntentInfo;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.profile.ProfileData;
import mobi.garlavel.profile.fragments.ProfileFeedGridFragment;
import mobi.garlavel.profile.myactivity.OwnProfileFragmentCommentsInterface;
import mobi.garlavel.rest.content.Comment;
import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.MyCommented;
import mobi.garlavel.rest.content.SmilesCounter;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.retrofit.FailoverGarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.rest.retrofit.RestResponse;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.view.recycler.NpaGridLayoutManager;

import org.jetbrains.annotations.NotNull;

public class MyCommentsFragment extends ProfileFeedGridFragment<MyCommented.CommentedContent, MyCommented, MyCommented> implements
		CommentsEventsListener, NewCommentsDialogListener, NewCommentsChangeListener, CommentsDeleteListener {

	@Inject
	CommentsBottomSheetDialogController bottomSheetController;
	@Inject
	CommentsDeleteDialogController deleteDialogController;
	@Inject
	MyCommentedOrmRepository commentedRepository;
	@Inject
	ThumbResourceHelper thumbResourceHelper;
	@Inject
	MyCommentBinder commentBinder;
	@Inject
	CommentsEventsManager eventsManager;
	@Inject
	AuthSessionManager authSessionManager;

	/**
	 * Text shown as the empty-feed report; it is passed to setReportText in onViewCreated.
	 */
	@BindString(R.string.comments_empty)
	String mMyCommentsEmptyString;

	/**
	 * One listener instance for the fragment's lifetime, so the same object passed to the parent's
	 * set call can later be passed to its remove call.
	 */
	private final SlidingUpPanelLayout.SimplePanelSlideListener panelSlideListener = new CommentsPanelSlideListener();
	/**
	 * One delegate serves every row; the adapter reaches it only through the CommentActionsHolder
	 * built in onCreateAdapter.
	 */
	private final CommentActionsDelegate actionsDelegate = new CommentActionsDelegate();

	/**
	 * Set by onCommentsChanged and cleared only by refreshAfterChange; saved under
	 * "WAS_CHANGE_STATE" so a pending refresh is not lost across recreation.
	 */
	private boolean wasChanged = false;
	/**
	 * True while the long-press AlertDialog is up; onContentClick checks it and skips navigation
	 * while it is set.
	 */
	private boolean menuOpened = false;

	/**
	 * The user argument is ignored; any profile change just reloads this feed.
	 */
	@Override
	public void onProfileChanged(User user) {
		requestRefresh();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.my_comments, container, false);
	}

	/**
	 * Undoes each registration made in onViewCreated and onViewStateRestored, so the events
	 * manager, the parent fragment and both dialog controllers drop their links to this view.
	 */
	@Override
	public void onDestroyView() {
		eventsManager.removeListener(this);
		thumbResourceHelper.unbind();
		bottomSheetController.detach();
		deleteDialogController.detach();
		removeCommentsPanelSlideListener(panelSlideListener);
		super.onDestroyView();
	}

	/**
	 * getComment can return null for a stale or header position; handleCommentClick turns that
	 * into a snackbar instead of failing.
	 */
	@Override
	public void onItemClicked(int position) {
		MyCommented.CommentedContent comment = getComment(position);
		actionsDelegate.onItemClick(comment);
	}

	/**
	 * Open dialogs are dismissed once state is written, and the pending-change flag is stored so
	 * onViewStateRestored can start the deferred refresh.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		bottomSheetController.dismiss();
		deleteDialogController.dismiss();
		outState.putBoolean("WAS_CHANGE_STATE", wasChanged);
	}

	/**
	 * If there is no comments-aware parent fragment, the change and panel listener setters do
	 * nothing, and a pending refresh then only runs on a later state restore.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		thumbResourceHelper.bind();
		setReportText(mMyCommentsEmptyString);
		setCommentsChangeListener(this);
		setCommentsPanelSlideListener(panelSlideListener);
		eventsManager.addListener(this);
	}

	/**
	 * Controllers are attached on each view restore, including a first one with null state; with
	 * saved state carrying a true flag the feed is refreshed at once.
	 */
	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		bottomSheetController.attach(getChildFragmentManager());
		deleteDialogController.attach(getChildFragmentManager());
		if (savedInstanceState != null) {
			wasChanged = savedInstanceState.getBoolean("WAS_CHANGE_STATE");
			if (wasChanged) {
				refreshAfterChange();
			}
		}
	}

	/**
	 * Cached data is shown before any network page arrives; a null result leaves the adapter
	 * untouched.
	 */
	@Override
	protected void onViewReady() {
		MyCommented commented = loadCommentedFromCache();
		if (commented != null) {
			getFeedAdapter().update(commented);
		}
	}

	/**
	 * Nothing is written when no feed has loaded, so an older cache entry stays as it is.
	 */
	@Override
	protected void onPauseCleanup() {
		MyCommented commented = getFeed2();
		if (commented != null) {
			saveCommentedToCache(commented);
		}
	}

	/**
	 * The holder carries the delegate under six listener roles; see attachListeners.
	 */
	@Override
	protected MyCommentsAdapter onCreateAdapter() {
		CommentActionsHolder<MyCommented.CommentedContent> actionsHolder = new CommentActionsHolder<>();
		CommentActionsDelegate.bindActions(actionsDelegate, actionsHolder);
		return new MyCommentsAdapter(this, R.layout.my_comments_item, commentBinder, actionsHolder);
	}

	/**
	 * Durations are in milliseconds: add 100, move 300, remove 25. Turning off change animations
	 * lets notifyItemChanged from the smile callbacks redraw a row in place without a crossfade.
	 */
	@Override
	protected RecyclerView.ItemAnimator createItemAnimator() {
		NewCommentsAnimator animator = new NewCommentsAnimator(null);
		animator.setAddDuration(100);
		animator.setMoveDuration(300);
		animator.setRemoveDuration(25);
		animator.setSupportsChangeAnimations(false);
		return animator;
	}

	@Override
	public void dialogClosed(int operation, Comment comment) {
		// DIALOG_CODE_DELETE from the comments dialog asks for delete confirmation. If the comment is
		// no longer in the feed, nothing is shown. Otherwise the instance held by the feed is passed
		// to the dialog, not the one the dialog returned.
		if (operation == NewCommentsBottomSheetDialog.DIALOG_CODE_DELETE) {
			int position = getFeedAdapter().getFeed().getComments().items.indexOf(comment);
			if (position < 0) {
				return;
			}
			comment = (Comment) getFeedAdapter().getFeed().getItem(position);
			deleteDialogController.showSingle(comment, true);
		}
	}

	@Override
	public void onCommentsKeyboardOpened() {

	}

	@Override
	public void onCommentsKeyboardClosed() {

	}

	/**
	 * Returns null when the index is negative, not below the adapter count, there is no adapter,
	 * or the row has no item; e.g. with 5 rows, index 5 gives null.
	 */
	@Nullable
	public MyCommented.CommentedContent getComment(int index) {
		if (index >= 0 && getFeedAdapter() != null && index < getFeedAdapter().getItemCount()) {
			FeedAdapterItem item = getFeedAdapter().getItem(index);
			if (item != null) {
				return (MyCommented.CommentedContent) item.getItem();
			}
		}
		return null;
	}

	@Override
	protected RecyclerView.LayoutManager createLayoutManager() {
		return new NpaGridLayoutManager(getContext());
	}

	/**
	 * Closing the comments panel is forwarded to the bottom sheet controller as a dismiss.
	 */
	@Override
	public void onCommentsCloseClicked() {
		bottomSheetController.onDismiss();
	}

	@Override
	public void onCommentsReceived(String id) {
	}

	/**
	 * Only the first change after a refresh matters; later calls return early, and the id is
	 * ignored. The reload waits for the panel listener or a state restore.
	 */
	@Override
	public void onCommentsChanged(String id) {
		if (wasChanged) {
			return;
		}
		wasChanged = true;

	}

	@Override
	public void onMassDelete() {

	}

	/**
	 * Only CommentedContent instances can be deleted here; other Comment types are ignored.
	 */
	@Override
	public void onDelete(Comment comment) {
		if (comment instanceof MyCommented.CommentedContent) {
			deleteComment((MyCommented.CommentedContent) comment);
		}
	}

	@Override
	protected MyCommentsAdapter getFeedAdapter() {
		return (MyCommentsAdapter) super.getFeedAdapter();
	}

	/**
	 * A single column makes the grid behave as a vertical list.
	 */
	@Override
	protected int getColumnCount() {
		return 1;
	}

	/**
	 * The unchecked cast hands this fragment to the request as the callback's target type K.
	 * Paging cursors and page size pass straight through, and the request is always reported as
	 * started.
	 */
	@Override
	protected <K extends AbstractContentFragment<MyCommented.CommentedContent, MyCommented, MyCommented>> boolean startFeedRequest(
			String prevPage, String nextPage, String taskName, GarlaVelRestCallback<MyCommented, K> callback) {
		GarlaVelRestRequest.Comments.getMyComments((K) this, taskName, getPageSize(), prevPage, nextPage, callback);
		return true;
	}

	/**
	 * The callback keeps the item, so on success that same object is removed from the feed; both
	 * ids, the "prof" string and the null argument go to the request as they are.
	 */
	private void deleteComment(final MyCommented.CommentedContent item) {
		GarlaVelRestRequest.Comments.deleteComment(this, "rest.deleteComment", item.cid, item.id, "prof", null,
				new DeleteCommentCallback(item));
	}

	/**
	 * The key is the persistent id as a decimal string, matching saveCommentedToCache; getResult
	 * may be null when nothing is stored.
	 */
	@Nullable
	private MyCommented loadCommentedFromCache() {
		return commentedRepository.fetch(Long.toString(getPersistentId())).getResult();
	}

	/**
	 * Only the first entry of my_comment_actions does anything (delete confirmation); other
	 * positions fall through.
	 */
	private void onMenuItemSelected(final MyCommented.CommentedContent item, DialogInterface dialog, int pos) {
		switch (pos) {
			case 0:
				deleteDialogController.showSingle(item, true);
				break;
			default:
		}
	}

	private void onMenuDismissed(DialogInterface menu) {
		menuOpened = false;
	}

	/**
	 * No-op when the parent fragment does not implement the comments interface.
	 */
	private void removeCommentsPanelSlideListener(SlidingUpPanelLayout.PanelSlideListener listener) {
		OwnProfileFragmentCommentsInterface myActivityFragment = getOwnProfileCommentsInterface();
		if (myActivityFragment != null) {
			myActivityFragment.removeCommentsPanelSlideListener(listener);
		}
	}

	/**
	 * Saving runs asynchronously under the same key that loadCommentedFromCache reads.
	 */
	private void saveCommentedToCache(final MyCommented commented) {
		commentedRepository.saveAsync(commented, Long.toString(getPersistentId()));
	}

	private void setCommentsChangeListener(NewCommentsChangeListener listener) {
		OwnProfileFragmentCommentsInterface myActivityFragment = getOwnProfileCommentsInterface();
		if (myActivityFragment != null) {
			myActivityFragment.setCommentsChangedListener(listener);
		}
	}

	private void setCommentsPanelSlideListener(SlidingUpPanelLayout.PanelSlideListener listener) {
		OwnProfileFragmentCommentsInterface myActivityFragment = getOwnProfileCommentsInterface();
		if (myActivityFragment != null) {
			myActivityFragment.setCommentsPanelSlideListener(listener);
		}
	}

	/**
	 * Fails with the abused-content snackbar for a null item, an empty id, or an item marked
	 * deleted or abused; callers open content only on true.
	 */
	private boolean checkFunnyAvailable(GarlaVel item) {
		if (item == null || TextUtils.isEmpty(item.id) || item.isDeleted() || item.isAbused()) {
			NoteController.snacks().showNotification(getView(), R.string.activity_content_abused_error);
			return false;
		}
		return true;
	}

	/**
	 * Looks the progress dialog up by the tag used in showDeleteProgress, so it works after
	 * recreation too; a missing dialog is ignored.
	 */
	private void dismissDeleteProgress() {
		DialogFragment progress = (DialogFragment) getChildFragmentManager().findFragmentByTag("DELETE_REQUEST_TAG");
		if (progress != null) {
			progress.dismiss();
		}
	}

	/**
	 * Null unless the parent fragment implements the comments interface; every caller checks for
	 * that.
	 */
	@Nullable
	private OwnProfileFragmentCommentsInterface getOwnProfileCommentsInterface() {
		Fragment parent = getParentFragment();
		if (parent instanceof OwnProfileFragmentCommentsInterface) {
			return (OwnProfileFragmentCommentsInterface) parent;
		} else {
			return null;
		}
	}

	/**
	 * An empty id shows the not-found snackbar; otherwise MenuActivity is started in non-menu mode
	 * with a mono gallery for that id.
	 */
	private void openFunnyGallery(final GarlaVel item) {
		String id = item.id;
		if (TextUtils.isEmpty(id)) {
			NoteController.snacks().showNotification(getView(), R.string.error_api_not_found);
		} else {
			MonoGalleryIntentInfo info = new MonoGalleryIntentInfo(id, 1);
			Intent intent = new Intent(getActivity(), MenuActivity.class);
			intent.putExtra("intent.nonmenu.fragment", true);
			intent.putExtra("intent.gallery.type", Gallery.NonMenuType.TYPE_MONO);
			intent.putExtra("ARG_INTENT_INFO", info);
			startActivity(intent);
		}
	}

	/**
	 * A null user falls back to the session's own user info; an empty uid shows a snackbar instead
	 * of navigating.
	 */
	private void openProfile(ProfileData user) {
		if (user == null) user = authSessionManager.getAuthSession().getUserInfo();
		// Unlike openFunnyGallery, the profile intent is not started directly but passed to the
		// navigation controller proxy.
		if (TextUtils.isEmpty(user.getUid())) {
			NoteController.snacks().showNotification(getView(), R.string.error_api_not_found);
		} else {
			Intent intent = Navigator.navigateToProfile(getContext(), user, "Activity", null);
			intent.putExtra("arg.start.as.child", true);
			navigationControllerProxy.processStartIntent(intent);
		}
	}

	/**
	 * Three outcomes: a null or id-less item shows the deleted-answer snackbar; an abused or
	 * deleted item opens the bottom sheet; any other item opens through the parent if its content
	 * passes checkFunnyAvailable.
	 */
	private void handleCommentClick(final MyCommented.CommentedContent item, final boolean scrollToReplies) {
		if (item == null || TextUtils.isEmpty(item.id)) {
			NoteController.snacks().showNotification(getView(), R.string.comments_answer_deleted);
			return;
		}
		if (item.isAbused() || item.isDeleted()) {
			boolean owner = false;
			// A comment without a user is reported through SoftAssert and treated as not owned, so
			// the sheet still opens.
			if (item.user == null) {
				SoftAssert.fail("Comment has not got user");
			} else {
				owner = TextUtils.equals(item.user.getUid(), authSessionManager.getAuthSession().getUid());
			}
			// author is true only when the commented content's original author is the session
			// user; showReply follows whether that content is featured.
			boolean author = item.getContent() != null && item.getContent().getOriginalAuthor() != null &&
					TextUtils.equals(item.getContent().getOriginalAuthor().getUid(), authSessionManager.getAuthSession().getUid());
			boolean showReply = item.getContent() != null && item.getContent().isFeatured();
			CommentsBottomSheetDialogParameters settings = new CommentsBottomSheetDialogParameters(item, owner, author, showReply, true, true);
			bottomSheetController.show(settings);
		} else {
			OwnProfileFragmentCommentsInterface myActivityFragment = getOwnProfileCommentsInterface();
			if (myActivityFragment != null) {
				if (checkFunnyAvailable(item.getContent())) {
					myActivityFragment.openComment(item.getContent(), item, scrollToReplies, false);
				}
			}
		}
	}

	/**
	 * A comment with replies cannot just be dropped from the list, so the whole feed is reset and
	 * reloaded; otherwise the row is removed locally.
	 */
	private void removeCommentItem(final MyCommented.CommentedContent item) {
		MyCommented feed = getFeed2();
		if (feed == null) {
			return;
		}
		if (item.num.replies > 0) {
			reset();
			refreshAfterChange();
		} else {
			getFeedAdapter().removeFeedItem(item);
			// The first visible position is read after removal and scrolled to again only if a
			// real row remains beyond the optional header; e.g. a header plus one comment gives
			// count 2 > 1, so it scrolls.
			int pos = findFirstVisiblePosition();
			if (getFeedAdapter().getItemCount() > (getFeedAdapter().getHeader() == null ? 0 : 1)) {
				scrollTo(pos);
			}
			onFeedError2();
		}
	}

	/**
	 * menuOpened is raised after show and lowered only by the dismiss listener, which covers both
	 * picking an item and cancelling.
	 */
	private void showCommentMenu(final MyCommented.CommentedContent item) {
		new AlertDialog.Builder(getActivity())
				.setTitle(R.string.comments_comment_menu_header)
				.setItems(R.array.my_comment_actions, (dialog, pos) -> onMenuItemSelected(item, dialog, pos))
				.setOnDismissListener(menu -> onMenuDismissed(menu
				)).show();
		menuOpened = true;
	}

	/**
	 * The tag check keeps a second progress dialog from stacking if a delete starts while one is
	 * shown; it cannot be cancelled by the user.
	 */
	private void showDeleteProgress() {
		DialogFragment progress = (DialogFragment) getChildFragmentManager().findFragmentByTag("DELETE_REQUEST_TAG");
		if (progress == null) {
			progress = new IndeterminateProgressFragment();
			progress.setCancelable(false);
			progress.show(getChildFragmentManager(), "DELETE_REQUEST_TAG");
		}
	}

	/**
	 * Nothing is sent when the comment has no content, since the request needs the content id. The
	 * current is_smiled flag picks removal or adding, and the callback gets the resulting target
	 * state.
	 */
	private void toggleSmile(final MyCommented.CommentedContent item, int position) {
		if (item.getContent() == null) {
			return;
		}

		if (item.is_smiled) {
			GarlaVelRestRequest.Comments.deleteCommentSmile(this, "rest.deleteSmileComment", item.getContent().id, item.id, new SmileCommentCallback(item, position, false));
		} else {
			GarlaVelRestRequest.Comments.smileComment(this, "rest.smileComment", item.getContent().id, item.id, new SmileCommentCallback(item, position, true));
		}
	}

	/**
	 * Mirrors toggleSmile with is_unsmiled and the unsmile endpoints.
	 */
	private void toggleUnsmile(final MyCommented.CommentedContent item, int position) {
		if (item.getContent() == null) {
			return;
		}

		if (item.is_unsmiled) {
			GarlaVelRestRequest.Comments.deleteCommentUnsmile(this, "rest.deleteUnsmileComment", item.getContent().id, item.id, new UnsmileCommentCallback(item, position, false));
		} else {
			GarlaVelRestRequest.Comments.unsmileComment(this, "rest.unsmileComment", item.getContent().id, item.id, new UnsmileCommentCallback(item, position, true));
		}
	}

	/**
	 * The flag is cleared before the refresh, so a change reported during the reload marks the
	 * feed stale again.
	 */
	private void refreshAfterChange() {
		wasChanged = false;
		requestRefresh();
	}

	/**
	 * Package-level static forwarders to private state and methods; the static nested callbacks
	 * call them with the fragment they receive, and the inner classes call them too.
	 */
	static boolean isMenuOpened(MyCommentsFragment fragment) {
		return fragment.menuOpened;
	}

	static boolean isChangeStateSaved(MyCommentsFragment fragment) {
		return fragment.wasChanged;
	}

	static boolean checkFunnyAvailableOf(MyCommentsFragment fragment, GarlaVel item) {
		return fragment.checkFunnyAvailable(item);
	}

	static void dismissDeleteProgressOf(MyCommentsFragment fragment) {
		fragment.dismissDeleteProgress();
	}

	static void openFunnyGalleryOf(MyCommentsFragment fragment, GarlaVel item) {
		fragment.openFunnyGallery(item);
	}

	static void openProfileOf(MyCommentsFragment fragment, ProfileData user) {
		fragment.openProfile(user);
	}

	static void handleCommentClickOf(MyCommentsFragment fragment, MyCommented.CommentedContent item, final boolean scrollToReplies) {
		fragment.handleCommentClick(item, scrollToReplies);
	}

	static void removeCommentItemOf(MyCommentsFragment fragment, MyCommented.CommentedContent item) {
		fragment.removeCommentItem(item);
	}

	static void showCommentMenuOf(MyCommentsFragment fragment, MyCommented.CommentedContent item) {
		fragment.showCommentMenu(item);
	}

	static void showDeleteProgressOf(MyCommentsFragment fragment) {
		fragment.showDeleteProgress();
	}

	static void toggleSmileOf(MyCommentsFragment fragment, MyCommented.CommentedContent item, int position) {
		fragment.toggleSmile(item, position);
	}

	static void toggleUnsmileOf(MyCommentsFragment fragment, MyCommented.CommentedContent item, int position) {
		fragment.toggleUnsmile(item, position);
	}

	static void refreshAfterChangeOf(MyCommentsFragment fragment) {
		fragment.refreshAfterChange();
	}

	/**
	 * Runs a pending refresh once the comments panel is hidden or collapsed; other panel states
	 * are ignored.
	 */
	private final class CommentsPanelSlideListener extends SlidingUpPanelLayout.SimplePanelSlideListener {

		@Override
		public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
			switch (newState) {
				case HIDDEN:
				case COLLAPSED:
					if (isChangeStateSaved(MyCommentsFragment.this)) {
						refreshAfterChangeOf(MyCommentsFragment.this);
					}
					break;
				default:

			}
		}
	}

	/**
	 * Static, so it holds no fragment of its own; each hook receives the fragment to act on. The
	 * blocking progress dialog spans the request from onStart to onFinish.
	 */
	private static class DeleteCommentCallback extends FailoverGarlaVelRestCallback<Void, MyCommentsFragment> {

		private final MyCommented.CommentedContent content;

		private DeleteCommentCallback(MyCommented.CommentedContent content) {
			this.content = content;
		}

		@Override
		public void onFinish(MyCommentsFragment fragment) {
			super.onFinish(fragment);
			dismissDeleteProgressOf(fragment);
		}

		@Override
		public void onStart(MyCommentsFragment fragment) {
			super.onStart(fragment);
			showDeleteProgressOf(fragment);
		}

		@Override
		public void onSuccessResponse(MyCommentsFragment fragment, int httpStatus, RestResponse<Void> restResponse) {
			super.onSuccessResponse(fragment, httpStatus, restResponse);
			// Removal happens only on success; on failure the item stays in the feed.
			removeCommentItemOf(fragment, content);
		}
	}

	/**
	 * Applies the smile change optimistically in onStart and rolls it back in onErrorResponse.
	 * position is the adapter index found at click time and is used for every redraw.
	 */
	static class SmileCommentCallback extends GarlaVelRestCallback<SmilesCounter, MyCommentsFragment> {

		private final Comment item;
		private final CommentSmileState smileState;
		private final int position;

		public SmileCommentCallback(Comment item, int position, boolean smileChecked) {
			this.item = item;
			this.position = position;
			smileState = new CommentSmileState(item, smileChecked);
		}

		@Override
		public void onErrorResponse(MyCommentsFragment fragment, int errorCode, @Nullable FunCorpRestError error) {
			super.onErrorResponse(fragment, errorCode, error);

			if (error != null) {
				// Only 403 or status 0 errors are handled; "already_smiled", "not_smiled" and
				// status 0 cancel the optimistic change, "you_are_blocked" undoes it, and any
				// other error code leaves the optimistic state shown.
				if (error.status == HttpURLConnection.HTTP_FORBIDDEN || error.status == 0) {
					if ("already_smiled".equals(error.error) || "not_smiled".equals(error.error) || error.status == 0) {
						smileState.cancelSmile(item);
					} else if ("you_are_blocked".equals(error.error)) {
						smileState.undoSmile(item);
					}
					fragment.getFeedAdapter().notifyItemChanged(position);
				}
			}
		}

		@Override
		public void onStart(MyCommentsFragment fragment) {
			super.onStart(fragment);
			smileState.startSmile(item);
			fragment.getFeedAdapter().notifyItemChanged(position);
		}
	}

	/**
	 * Same optimistic pattern as SmileCommentCallback, for unsmile.
	 */
	private static class UnsmileCommentCallback extends GarlaVelRestCallback<SmilesCounter, MyCommentsFragment> {

		private final Comment item;
		private final CommentSmileState smileState;
		private final int position;

		private UnsmileCommentCallback(Comment item, int position, boolean unsmileChecked) {
			this.item = item;
			this.position = position;
			smileState = new CommentSmileState(item, unsmileChecked);
		}

		@Override
		public void onErrorResponse(MyCommentsFragment fragment, int errorCode, @Nullable FunCorpRestError error) {
			super.onErrorResponse(fragment, errorCode, error);

			if (error != null) {
				// Same error rules as the smile callback with the unsmile error codes; a block
				// still calls undoSmile.
				if (error.status == HttpURLConnection.HTTP_FORBIDDEN || error.status == 0) {
					if ("already_unsmiled".equals(error.error) || "not_unsmiled".equals(error.error) || error.status == 0) {
						smileState.cancelUnsmile(item);
					} else if ("you_are_blocked".equals(error.error)) {
						smileState.undoSmile(item);
					}
					fragment.getFeedAdapter().notifyItemChanged(position);
				}
			}
		}

		@Override
		public void onStart(MyCommentsFragment fragment) {
			super.onStart(fragment);
			smileState.startUnsmile(item);
			fragment.getFeedAdapter().notifyItemChanged(position);
		}
	}

	/**
	 * Inner class, so it reads the fragment's controllers and adapter directly; one instance
	 * handles every row action.
	 */
	private final class CommentActionsDelegate implements CommentSmileUnsmileActionListener<MyCommented.CommentedContent>,
			CommentActionsListener<MyCommented.CommentedContent>, CommentAvatarActionListener<MyCommented.CommentedContent>,
			CommentContentActionListener, CommentThumbActionListener<MyCommented.CommentedContent>,
			CommentRepliesActionListener<MyCommented.CommentedContent> {

		static void bindActions(CommentActionsDelegate delegate, CommentActionsHolder holder) {
			delegate.attachListeners(holder);
		}

		@Override
		public void onAvatarClick(@NotNull MyCommented.CommentedContent item) {
			openProfileOf(MyCommentsFragment.this, item.user);
		}

		/**
		 * Navigation is skipped while the delete dialog, the bottom sheet or the long-press menu
		 * is showing; a null controller counts as not showing.
		 */
		@Override
		public void onContentClick(@NotNull String contentId, @NotNull String targetContentId, @NotNull String commentId) {
			boolean dialog = ((deleteDialogController != null) && deleteDialogController.isDialogShowing());
			boolean sheet = ((bottomSheetController != null) && bottomSheetController.isDialogShowing());
			if (!dialog && !sheet && !isMenuOpened(MyCommentsFragment.this)) {
				Intent intent = Navigator.navigateToCommentsGallery(requireContext(), contentId, targetContentId, commentId);
				startActivity(intent);
			}
		}

		@Override
		public void onItemClick(@NotNull MyCommented.CommentedContent item) {
			handleCommentClickOf(MyCommentsFragment.this, item, false);
		}

		@Override
		public void onLongItemClick(@NotNull MyCommented.CommentedContent item) {
			showCommentMenuOf(MyCommentsFragment.this, item);
		}

		@Override
		public void onRepliesClick(@NotNull MyCommented.CommentedContent item) {
			handleCommentClickOf(MyCommentsFragment.this, item, true);
		}

		/**
		 * The row position is looked up now so the callback can redraw that row.
		 */
		@Override
		public void onSmileClick(@NotNull MyCommented.CommentedContent item) {
			int pos = getFeedAdapter().findComment(item);
			toggleSmileOf(MyCommentsFragment.this, item, pos);

		}

		/**
		 * Opens the gallery only when checkFunnyAvailable passes; failure already shows a
		 * snackbar.
		 */
		@Override
		public void onThumbClick(@NotNull MyCommented.CommentedContent item) {
			if (checkFunnyAvailableOf(MyCommentsFragment.this, item.getContent())) {
				openFunnyGalleryOf(MyCommentsFragment.this, item.getContent());
			}
		}

		@Override
		public void onUnsmileClick(@NotNull MyCommented.CommentedContent item) {
			int pos = getFeedAdapter().findComment(item);
			toggleUnsmileOf(MyCommentsFragment.this, item, pos);
		}

		/**
		 * Registers this one object for all six roles, so every row action lands in this delegate.
		 */
		private void attachListeners(CommentActionsHolder<MyCommented.CommentedContent> holder) {
			holder.setCommentSmileUnsmileActionListener(this);
			holder.setCommentActionsListener(this);
			holder.setCommentAvatarActionListener(this);
			holder.setCommentContentActionListener(this);
			holder.setCommentContentThumbActionListener(this);
			holder.setCommentRepliesActionListener(this);
		}
	}
}
