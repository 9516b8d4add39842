/*
 * Base fragment for a paged feed shown in a RecyclerView: subclasses supply the adapter, the
 * layout manager and the actual network request, while this class wires up pagination, scrolling
 * and the switch between progress, error, report and content views. onViewCreated builds the
 * adapter and a PaginationController, whose callback turns end and start triggers into
 * requestFeed(1) and requestFeed(-1). requestFeedPage starts a request task through
 * startFeedRequest, and FeedCallbackGarlaVel routes the result into onFeedUpdated, which merges
 * the page into the adapter and recomputes the loaders. A refresh runs under its own task name
 * through RefreshFeedCallbackGarlaVel, and its result replaces the list after reset. onFeedError2
 * is where the visible state is chosen from the running tasks, the failure flag and the feed.
 */
package mobi.garlavel.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.milavia.bricks.extras.os.WeakHandler;
import co.milavia.bricks.layoutmanager.SpannedGridLayoutManager;
import co.milavia.bricks.nets.NetError;
import co.milavia.bricks.paginator.recycler.LoadingListItemCreator;
import co.milavia.bricks.paginator.retro.pagination.Pagination;
import co.milavia.bricks.views.recycler.RecyclerOnItemClickListener;

import java.util.List;

import mobi.garlavel.R;
import mobi.garlavel.common.CommonFeedAdapterComponent;
import mobi.garlavel.data.orm.ResourceResult;
import mobi.garlavel.explore2.base.FeedProvider;
import mobi.garlavel.gallery.common.AbstractFeedAdapter;
import mobi.garlavel.pagination.PaginationController;
import mobi.garlavel.rest.content.Feed;
import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.retrofit.FailoverGarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.RestResponse;
import mobi.garlavel.util.PagingUtils;
import mobi.garlavel.util.RecycleViewUtils;
import mobi.garlavel.util.SnackHelper;

public abstract class AbstractContentFragment<D, T extends Feed<D>, FP extends FeedProvider<D>> extends CommonFeedAdapterComponent implements RecyclerOnItemClickListener {

	@BindDimen(R.dimen.staggered_grid_padding)
	protected int recyclerViewPadding;

	@Nullable
	protected Unbinder unbinder;

	@BindView(R.id.contentView)
	protected RecyclerView contentView;

	/**
	 * Exists only between onViewCreated and onDestroyView. The update helpers and getFeed2 check
	 * for null, but the providers, holdersBindListener, isFeedEmpty2 and onFeedError2 use it
	 * unchecked, so they must run only while the view exists.
	 */
	@Nullable
	private AbstractFeedAdapter<D, T> feedAdapter;

	@Nullable
	protected RecyclerView.LayoutManager layoutManager;

	@Nullable
	protected PaginationController paginationController;

	/**
	 * Kept so that a newer scheduleScroll, cancelScheduledScroll or onDestroyView can remove the
	 * posted scroll before it runs.
	 */
	private AbstractContentFragment<D, T, FP>.ScrollRunnable scrollTask;
	protected final WeakHandler weakHandler = new WeakHandler();

	/**
	 * Places the bottom loader after the last adapter item and the top loader at index 0.
	 */
	private Pagination.PositionProvider positionProvider = new Pagination.PositionProvider() {
		@Override
		public int getLoaderPosition() {
			return getFeedAdapter().getItemCount();
		}

		@Override
		public int getLoaderPositionFromStart() {
			return 0;
		}
	};

	/**
	 * Both directions report loading whenever either the request task or the refresh task runs, so
	 * a running refresh also blocks paging both ways.
	 */
	private Pagination.StatusProvider statusProvider = new Pagination.StatusProvider() {
		@Override
		public boolean isLoading() {
			return isAnyTaskRunning();
		}

		@Override
		public boolean isLoadingFromStart() {
			return isAnyTaskRunning();
		}
	};

	/**
	 * Maps pagination triggers onto requestFeedPage's direction codes: 1 for the next page at the
	 * end, -1 for the previous page at the start.
	 */
	private Pagination.Callback callback = new Pagination.Callback() {
		@Override
		public void onLoadMore() {
			requestFeed(1);
		}

		@Override
		public void onLoadMoreFromStart() {
			requestFeed(-1);
		}
	};

	private AbstractFeedAdapter.HoldersBindListener holdersBindListener = new AbstractFeedAdapter.HoldersBindListener() {
		@Override
		public void onHolderBinds(int position) {
			// Only the edge positions matter: with 20 items, binding position 0 or 19 makes the
			// controller re-evaluate pagination.
			if (position == 0 || position == getFeedAdapter().getItemCount() - 1) {
				paginationController.notifyPaginationChanged();
			}
		}
	};

	//region LifeCycle

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.content_layout, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Must come first, because contentView is only set by this binding and every following
		// line uses it.
		unbinder = ButterKnife.bind(this, view);
		// Kept in a field because findFirstVisiblePosition, scrollImmediately and
		// LoadingItemCreator all read it.
		layoutManager = createLayoutManager();

		contentView.setLayoutManager(layoutManager);
		feedAdapter = onCreateAdapter();
		contentView.setAdapter(feedAdapter);
		contentView.setItemAnimator(createItemAnimator());
		applyContentPadding();

		// Built after the adapter is set, since positionProvider reads the adapter's item count;
		// attach comes after the loader item and threshold are configured.
		paginationController = new PaginationController(positionProvider, statusProvider, callback);
		paginationController.addLoadingListItem(new LoadingItemCreator(), this::getLoadingItemSpanSize);
		paginationController.setThreshold(5);
		paginationController.attach(contentView);
		// Set only after paginationController exists, because the listener calls it.
		feedAdapter.setHoldersBindListener(holdersBindListener);

		onViewReady();

	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		// With an empty list (or only a header) no bottom loader is shown; otherwise the loader
		// follows hasNext, and the feed size is passed along. onFeedError2 then reapplies the
		// visible state.
		super.onViewStateRestored(savedInstanceState);
		if (isFeedEmpty2()) {
			paginationController.setLoadMoreWithLoader(false, 0);
		} else {
			paginationController.setLoadMoreWithLoader(getFeed2().hasNext(), getFeed2().size());
		}
		onFeedError2();
	}

	@Override
	public void onPause() {
		super.onPause();
		onPauseCleanup();
	}

	@Override
	public void onRetryClicked() {
		super.onRetryClicked();
		// 0 means the first page; requestFeed ignores it while the fragment is not appeared.
		requestFeed(0);
	}

	@Override
	public void onDestroyView() {
		// Drops pending ScrollRunnables first, so none can run against the layoutManager that is
		// cleared below.
		weakHandler.removeCallbacksAndMessages(null);
		if (paginationController != null) {
			paginationController.detach();
			paginationController = null;
		}
		contentView.clearAnimation();
		contentView.setAdapter(null);

		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
		// The bind listener is removed before the adapter reference is dropped, so the adapter
		// stops calling back into this fragment.
		feedAdapter.removeHoldersBindListener();
		feedAdapter = null;
		layoutManager = null;
		snackHelper.destroy();
		super.onDestroyView();
	}

	//endregion

	public void reset() {
		// Resets flags, scroll, visible state and pagination before cancelling both tasks and
		// emptying the adapter; reloadFeed and onRefreshSuccess both start from this clean state.
		clearWasUpdated();
		cancelScheduledScroll();
		resetFailed();
		// scrollTo passes now=false, so this jump to the top happens at once rather than being
		// posted.
		scrollTo(0);
		hideLoadingAndError();
		paginationController.notifyReset();
		cancelTasks(getRequestTaskName(), getRefreshTaskName());
		getFeedAdapter().clear();
	}

	// Posts the scroll to the handler when now is set, otherwise scrolls at once
	protected final void scheduleScroll(int position, boolean now, boolean smoothScroll) {
		// Any earlier posted scroll is removed first, so only the latest request can run.
		if (scrollTask != null) {
			weakHandler.removeCallbacks(scrollTask);
		}
		scrollTask = null;
		if (now) {
			scrollTask = new ScrollRunnable(position, smoothScroll);
			weakHandler.post(scrollTask);
		} else if (smoothScroll) {
			smoothScrollTo(position);
		} else {
			scrollImmediately(position);
		}
	}

	protected final void cancelScheduledScroll() {
		if (scrollTask != null) {
			weakHandler.removeCallbacks(scrollTask);
		}
		scrollTask = null;
	}

	protected View createFullSpanView(int width, int height) {
		View view = new View(getContext());
		// The view spans every column of a StaggeredGridLayoutManager; createLoadingView uses it
		// with width -1, which is MATCH_PARENT.
		StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(width, height);
		layoutParams.setFullSpan(true);
		view.setLayoutParams(layoutParams);
		return view;
	}

	protected int findFirstVisiblePosition() {
		// Supports three layout manager types and throws for any other. For a staggered grid it
		// takes the first span that has a visible item, not the smallest value: {NO_POSITION, 4}
		// gives 4, and all NO_POSITION gives 0. A negative spanned-grid result is clamped to 0.
		if (layoutManager instanceof LinearLayoutManager) {
			return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
		} else if (layoutManager instanceof StaggeredGridLayoutManager) {
			int[] positions = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
			for (int position : positions) {
				if (position != RecyclerView.NO_POSITION) {
					return position;
				}
			}
			return 0;
		} else if (layoutManager instanceof SpannedGridLayoutManager) {
			return Math.max(0, ((SpannedGridLayoutManager) layoutManager).getFirstVisiblePosition());
		}
		throw new IllegalArgumentException();
	}

	@Override
	protected void onAppearedChanged2(boolean appeared) {
		super.onAppearedChanged2(appeared);
		// On appearing, an empty feed loads its first page if the subclass allows it. On hiding,
		// loading and error views are hidden only while the feed has never been updated.
		if (appeared) {
			if (isFeedEmpty2() && shouldLoadOnShow()) {
				requestFeed(0);
			}
			onFeedError2();
		} else {
			if (!isWasUpdated()) {
				hideLoadingAndError();
			}
			onHidden();
		}
	}

	// Picks the shown state from the running tasks and the feed
	@Override
	protected void onFeedError2() {
		// Order decides precedence: a running request beats a refresh, which beats a failure. A
		// request with items already shown keeps the content visible. A feed that was never
		// updated shows nothing, and an updated but empty one shows the report view.
		if (isRunningTask(getRequestTaskName())) {
			if (getFeedAdapter().getItemCount() == 0) {
				showProgress();
			} else {
				showContent();
			}
		} else if (isRunningTask(getRefreshTaskName())) {
			showRefreshProgress();
		} else if (isFailed()) {
			showErrorView();
		} else if (!isWasUpdated()) {
			hideLoadingAndError();
		} else if (isFeedEmpty2()) {
			showReportView();
		} else {
			showContent();
		}
	}

	protected void onRefreshSuccess(T feed) {
		// reset empties the list first, so a null feed leaves it empty, while a non-null one is
		// applied as position 0, which replaces the items and scrolls to the top.
		reset();
		if (feed != null) {
			onFeedUpdated(0, feed);
		}
		onFeedError2();
	}

	protected boolean isFeedEmpty2() {
		// A header counts as one item: with a header, a count of 1 means empty; without one, 0
		// does.
		return getFeedAdapter().getItemCount() == (getFeedAdapter().getHeader() != null ? 1 : 0);
	}

	protected void onRefreshFinished() {
		onFeedError2();
		onAfterRefresh();
	}

	protected void update(T feed) {
		// These helpers do nothing when there is no adapter, that is, before onViewCreated or
		// after onDestroyView.
		if (getFeedAdapter() != null) {
			getFeedAdapter().update(feed);
		}
	}

	protected void updateNext(T feed) {
		if (getFeedAdapter() != null) {
			getFeedAdapter().updateNext(feed);
		}
	}

	protected void updatePrev(T feed) {
		if (getFeedAdapter() != null) {
			getFeedAdapter().updatePrev(feed);
		}
	}

	//region Tasks
	protected String getRequestTaskName() {
		// Both names are passed to isRunningTask, cancelTasks and startFeedRequest; overrides must
		// keep them distinct, or onFeedError2 and startRefreshTask cannot tell a request from a
		// refresh.
		return "TASK_REQUEST";
	}

	protected String getRefreshTaskName() {
		return "TASK_REFRESH";
	}

	protected void onHidden() {

	}

	protected final void scrollTo(int position) {
		scheduleScroll(position, false, false);
	}

	protected void scrollImmediately(int position) {
		// Needs layoutManager, so it is valid only between onViewCreated and onDestroyView.
		layoutManager.scrollToPosition(position);
	}

	protected void smoothScrollTo(int position) {
		contentView.smoothScrollToPosition(position);
	}

	/**
	 * Drops what the list shows and loads its first page again.
	 */
	protected void reloadFeed() {
		// Goes to requestFeedPage directly, so unlike requestFeed it loads even while the fragment
		// is not appeared.
		reset();
		requestFeedPage(0);
	}

	protected void requestFeed(int position) {
		if (!isAppeared()) {
			return;
		}
		requestFeedPage(position);
	}

	// 1 loads the next page, -1 the previous page, 0 the first page
	protected void requestFeedPage(int position) {
		// Next and previous start only when the current feed has that page, and they pass its
		// cursor: -1 sends getPrev() as prevPage with a null nextPage. Any code other than 1, -1
		// and 0 does nothing.
		switch (position) {
			case 1:
				if (getFeed2() != null && getFeed2().hasNext()) {
					startFeedTask(null, getFeed2().getNext(), new FeedCallbackGarlaVel<>(position, snackHelper));
				}
				break;
			case -1:
				if (getFeed2() != null && getFeed2().hasPrev()) {
					startFeedTask(getFeed2().getPrev(), null, new FeedCallbackGarlaVel<>(position, snackHelper));
				}
				break;
			case 0:
				startFeedTask(null, null, new FeedCallbackGarlaVel<>(position, snackHelper));
				break;
		}
	}

	protected void onFeedCancelled(int position) {

	}

	protected void onFeedStarted(int position) {
		// Only a first-page load shows full progress; page loads rely on the loader item instead.
		if (position == 0) {
			showProgress();
		}

	}

	protected void onFeedFinished(int position) {
		onFeedError2();
	}

	protected void onFeedError(int position) {

	}

	protected boolean onFeedErrorResponse(int position, int httpStatus, @Nullable FunCorpRestError errorResponse) {
		return false;
	}

	protected void onFeedUpdated(int position, T feed) {
		// A feed without paging or a list is not applied; only the visible state is refreshed.
		// Otherwise its list may be replaced in place by the merge, the feed is marked updated,
		// and the direction picks append, prepend, or replace plus a scroll to the top.
		if (feed != null && feed.getPaging() != null && feed.getList() != null) {
			applyMergedFeed(feed.getList(), getFeed2() == null ? null : getFeed2().getList());
			markWasUpdated();
			switch (position) {
				case 1:
					updateNext(feed);
					break;
				case -1:
					updatePrev(feed);
					break;
				case 0:
					update(feed);
					onRefreshSetPosition();
					break;
			}
		} else {
			onFeedError2();
		}
		// The loaders are recomputed on every call, even for an unusable feed: the bottom loader
		// follows hasNext, the top loader follows hasPrev, and 0 is used when there is no feed.
		paginationController.setLoadMoreWithLoader(getFeed2() != null && getFeed2().hasNext(), getFeed2() == null ? 0 : getFeed2().size());
		paginationController.setLoadMoreFromStartWithLoader(getFeed2() != null && getFeed2().hasPrev());
		// When PagingUtils reports the page empty for this direction, the controller is told to
		// re-evaluate pagination.
		if (feed != null && PagingUtils.isPageContentEmpty(feed, position)) {
			paginationController.notifyPaginationChanged();
		}
	}

	protected void onRefreshStarted() {
		showRefreshProgress();
	}

	protected boolean onRefreshErrorResponse(int httpStatus, @Nullable FunCorpRestError errorResponse) {
		return false;
	}

	public void onRefreshSetPosition() {
		// Skipped when the list is already at the top. Otherwise the scroll is posted (now=true),
		// so it runs after the current call that updated the adapter has returned.
		if (findFirstVisiblePosition() == 0) {
			return;
		}
		scheduleScroll(0, true, false);
	}

	protected void onRefreshError() {

	}

	/**
	 * Carries the direction code, so every stage of a feed request calls the fragment hook for
	 * that same direction.
	 */
	protected static final class FeedCallbackGarlaVel<D, FP extends FeedProvider<D>>
			extends FailoverGarlaVelRestCallback<FP, AbstractContentFragment> {

		private final int position;

		public FeedCallbackGarlaVel(int position, SnackHelper snackHelper) {
			super(snackHelper);
			this.position = position;
		}

		@Override
		public void onSuccessResponse(AbstractContentFragment activity, int httpStatus, RestResponse<FP> restResponse) {
			super.onSuccessResponse(activity, httpStatus, restResponse);
			// Applies the page before resetFailed, so onFeedUpdated still sees the failure flag
			// from the previous attempt.
			activity.onFeedUpdated(position, restResponse.data.getFeed());
			activity.resetFailed();
		}

		@Override
		public void onErrorResponse(AbstractContentFragment activity, int httpStatus, @Nullable FunCorpRestError errorResponse) {
			// A subclass consumes an error response by returning true, which skips the superclass
			// handling.
			if (!activity.onFeedErrorResponse(position, httpStatus, errorResponse)) {
				super.onErrorResponse(activity, httpStatus, errorResponse);
			}
		}

		@Override
		public void onError(AbstractContentFragment activity) {
			super.onError(activity);
			activity.onFeedError(position);
			activity.errorHappened();
		}

		@Override
		public void onCancel(@Nullable AbstractContentFragment activity) {
			if (activity == null) {
				return;
			}
			activity.onFeedCancelled(position);
		}

		@Override
		public void onStart(AbstractContentFragment activity) {
			super.onStart(activity);
			activity.onFeedStarted(position);
		}

		@Override
		public void onFinish(AbstractContentFragment activity) {
			// Calls only the fragment hook, not the superclass, and onFeedFinished redraws the
			// visible state.
			activity.onFeedFinished(position);
		}

		@Override
		public void onNetError(AbstractContentFragment activity, NetError netError) {
			super.onNetError(activity, netError);
			// Only a first-page load switches to the no-internet error; page loads keep their
			// current view.
			if (position == 0) {
				activity.setErrorReportText(activity.noInternetString);
				activity.errorHappened();
			}
		}
	}

	protected <K extends AbstractContentFragment<D, T, FP>> boolean startFeedTask(String prevPage, String nextPage, GarlaVelRestCallback<FP, K> callback) {
		// Returns false without starting anything while a request or a refresh runs, and it always
		// uses the request task name.
		if (isAnyTaskRunning()) {
			return false;
		}
		return startFeedRequest(prevPage, nextPage, getRequestTaskName(), callback);
	}

	protected abstract <K extends AbstractContentFragment<D, T, FP>> boolean startFeedRequest(@Nullable String prevPage, @Nullable String nextPage, String taskName, GarlaVelRestCallback<FP, K> callback);

	protected <K extends AbstractContentFragment<D, T, FP>> boolean startRequestTask(String taskName, GarlaVelRestCallback<FP, K> callback) {
		return startFeedRequest(null, null, taskName, callback);
	}

	protected final <K extends AbstractContentFragment<D, T, FP>> boolean startRefreshTask(GarlaVelRestCallback<FP, K> callback) {
		String refreshTaskName = getRefreshTaskName();
		String requestTaskName = getRequestTaskName();
		// Refuses while either task runs; the refresh itself runs under the refresh task name with
		// no page cursors.
		if (isRunningTask(requestTaskName) || isRunningTask(refreshTaskName)) {
			return false;
		}
		return startRequestTask(refreshTaskName, callback);
	}

	public boolean requestRefresh() {
		// Returns false if a request or refresh is already running.
		return startRefreshTask(new RefreshFeedCallbackGarlaVel<>());
	}

	/**
	 * Its success path resets the list and then applies the returned feed. onError and onFinish
	 * call only the fragment hooks, not the superclass.
	 */
	protected static final class RefreshFeedCallbackGarlaVel<D, FP extends FeedProvider<D>> extends FailoverGarlaVelRestCallback<FP, AbstractContentFragment> {

		public RefreshFeedCallbackGarlaVel() {
		}

		@Override
		public void onSuccessResponse(AbstractContentFragment activity, int httpStatus, RestResponse<FP> restResponse) {
			super.onSuccessResponse(activity, httpStatus, restResponse);
			activity.onRefreshSuccess(restResponse.data.getFeed());
		}

		@Override
		public void onErrorResponse(AbstractContentFragment activity, int httpStatus, @Nullable FunCorpRestError errorResponse) {
			if (!activity.onRefreshErrorResponse(httpStatus, errorResponse)) {
				super.onErrorResponse(activity, httpStatus, errorResponse);
			}
		}

		@Override
		public void onError(AbstractContentFragment activity) {
			activity.onRefreshError();
		}

		@Override
		public void onStart(AbstractContentFragment activity) {
			super.onStart(activity);
			activity.onRefreshStarted();
		}

		@Override
		public void onFinish(AbstractContentFragment activity) {
			activity.onRefreshFinished();
		}
	}

	//endregion

	protected void onViewReady() {

	}

	protected void onAfterRefresh() {

	}

	protected void showRefreshProgress() {

	}

	protected RecyclerView.ItemAnimator createItemAnimator() {
		return RecycleViewUtils.createAnimator();
	}

	protected AbstractFeedAdapter<D, T> getFeedAdapter() {
		return feedAdapter;
	}

	protected RecyclerView getContentView() {
		return contentView;
	}

	protected T getFeed2() {
		return getFeedAdapter() == null ? null : getFeedAdapter().getFeed();
	}

	protected int getPageSize() {
		return 30;
	}

	//region Hooks

	protected boolean shouldLoadOnShow() {
		return true;
	}

	protected int getPaddingTop() {
		return 0;
	}

	protected int getPaddingLeft() {
		return 0;
	}

	protected int getPaddingRight() {
		return 0;
	}

	protected int getPaddingBottom() {
		return 0;
	}

	/**
	 * The number of columns of a grid feed.
	 */
	protected int getColumnCount() {
		// The column count comes from a resource, so it can differ by device configuration.
		return getResources().getInteger(R.integer.grid_columns);
	}

	protected abstract AbstractFeedAdapter<D, T> onCreateAdapter();

	protected abstract RecyclerView.LayoutManager createLayoutManager();

	protected abstract int getLoadingItemSpanSize();
	//endregion

	@Override
	protected void setContentVisibility(int visibility) {
		contentView.setVisibility(visibility);
	}

	protected View createLoadingView(int span) {
		return (createFullSpanView(-1, span));
	}

	private class ScrollRunnable implements Runnable {

		public ScrollRunnable(int position, boolean smoothScroll) {
			this.position = position;
			this.smoothScroll = smoothScroll;
		}

		private int position;
		private boolean smoothScroll;

		@Override
		public void run() {
			if (smoothScroll) {
				smoothScrollTo(position);
			} else {
				scrollImmediately(position);
			}
		}
	}

	static class LoadingViewHolder extends RecyclerView.ViewHolder {
		LoadingViewHolder(View itemView) {
			super(itemView);
		}
	}

	private class LoadingItemCreator implements LoadingListItemCreator {
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.request_item_layout, parent, false);
			return new LoadingViewHolder(view);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
			// In a staggered grid the loader row spans all columns; other layouts get the span
			// from getLoadingItemSpanSize, which onViewCreated hands to the controller.
			if (layoutManager instanceof StaggeredGridLayoutManager) {
				((StaggeredGridLayoutManager.LayoutParams) ((LoadingViewHolder) viewHolder).itemView.getLayoutParams()).setFullSpan(true);
			}
		}
	}

	private boolean isAnyTaskRunning() {
		return isRunningTask(getRequestTaskName()) || isRunningTask(getRefreshTaskName());
	}

	protected void onPauseCleanup() {

	}

	private void applyContentPadding() {
		if (contentView == null) {
			return;
		}

		contentView.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
	}

	protected ResourceResult<List<D>> mergeFeeds(@NonNull List<D> feed, @Nullable List<D> previousFeed) {
		// The default result wraps null; subclasses return a merged list to replace the page's
		// items.
		return new ResourceResult<>(null);
	}

	private void applyMergedFeed(@NonNull List<D> feed, @Nullable List<D> previousFeed) {
		ResourceResult<List<D>> resourceResult = mergeFeeds(feed, previousFeed);
		if (!resourceResult.hasData()) {
			return;
		}
		// The incoming list is changed in place, so the same feed object passed on to update,
		// updateNext or updatePrev carries the merged items.
		feed.clear();
		feed.addAll(resourceResult.getResult());
	}

	/**
	 * One helper per fragment, shared by every feed callback and destroyed in onDestroyView.
	 */
	private SnackHelper snackHelper = new SnackHelper();


}
