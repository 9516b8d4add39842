/*
 * Base for a search results tab that keeps the current query, passes it to a SearchController
 * bound to the recycler view, and chooses between empty state, progress and the parent feed's own
 * state. The controller is attached in onViewCreated with callbacks for state change, data change
 * and errors, given the restored query in onViewStateRestored, and detached in onDestroyView. New
 * queries arrive through updateSearchParams, which clears the old results and searches at once
 * only while the tab is appeared; otherwise the search waits until the tab appears and finds its
 * list empty. Subclasses supply the adapter and repository, and may override the save and restore
 * hooks.
 */
package mobi.garlavel.search;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.milavia.bricks.utils.bundle.BundleUtilsKt;

import mobi.garlavel.R;
import mobi.garlavel.gallery.FeedAdapter;
import mobi.garlavel.gallery.FeedAdapterFragment;
import mobi.garlavel.orm.model.SearchItem;
import mobi.garlavel.rest.content.FeedPagingList;
import mobi.garlavel.search.data.SearchController;
import mobi.garlavel.search.data.SearchRepository;

public abstract class SearchAdapterFragment<D extends Parcelable, T extends FeedPagingList<D>> extends
		FeedAdapterFragment<D, T> {
	public static final String STATE_SEARCH_QUERY = "STATE_SEARCH_QUERY";

	@BindView(R.id.contentView)
	protected RecyclerView contentRecyclerView;

	private FeedAdapter<D, T> adapter;
	private String searchQuery;
	private String emptyText;
	/**
	 * One controller per fragment, reused across view recreation through attach and detach.
	 */
	private final SearchController<T> searchController = new SearchController<>();

	/**
	 * @return can return {@code null} for opt key
	 */
	@Nullable
	protected final String getSearchQueryKey() {
		// Keys on the hash of the lower-cased query, so "Cat" and "cat" give the same key.
		if (searchQuery != null && !searchQuery.isEmpty()) {
			return String.valueOf(searchQuery.toLowerCase().hashCode());
		} else {
			return null;
		}
	}

	@Override
	protected final void initViews() {
		// A new adapter per view; getAdapter returns this instance.
		adapter = createAdapter();
		contentRecyclerView.setAdapter(adapter);
	}

	/**
	 * @return adapter will be used with {@link #contentRecyclerView}
	 */
	protected abstract FeedAdapter<D, T> createAdapter();

	@Override
	protected void initData() {
		restoreContent();
	}

	@Override
	protected void onPauseContent() {
		// Results are kept on pause and put back in initData through the two hooks below.
		saveContent();
	}

	/**
	 * Puts the results kept for the current query back into the adapter; a tab that keeps none does
	 * nothing.
	 */
	protected void restoreContent() {
	}

	/**
	 * Keeps the current results, so the tab comes back with them; a tab that keeps none does nothing.
	 */
	protected void saveContent() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.content_list, container, false);
	}

	/**
	 * Provides the SearchRepository used by the search controller.
	 *
	 * @return search repository.
	 */
	public abstract SearchRepository<T> provideSearchRepository();

	@Override
	protected void setContentVisibility(int visibility) {
		getContentRecyclerView().setVisibility(visibility);
	}

	@Override
	protected void onAppearedChanged2(boolean appeared) {
		// Coming into view runs a search that was held back while the tab was hidden.
		if (appeared && searchController != null) {
			searchIfEmpty();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		searchController.detach();
	}

	@Override
	public void onRetryClicked() {
		super.onRetryClicked();
		updateSearchParams(searchQuery);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(STATE_SEARCH_QUERY, searchQuery);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// State changes re-render, data changes mark the feed updated and re-render, and search
		// errors go to the error consumer.
		searchController.attach(contentRecyclerView, this::onFeedError2, this::refreshOnDataChange,
				this::onSearchError, provideSearchRepository());
		// Searches for a kept query whose list is still empty, then draws the state that fits the
		// current query.
		searchIfEmpty();
		onFeedError2();
	}

	private void refreshOnDataChange() {
		// Marked even after the view is gone; only the redraw needs a live view.
		markWasUpdated();
		if (!isViewDestroyed()) {
			onFeedError2();
		}
	}

	private void onSearchError(Throwable throwable) throws Exception {
		getErrorConsumer().accept(throwable);
	}

	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		// Takes the saved query, with the current field given as fallback; Android restores view
		// state after onViewCreated, so the controller is attached before this search starts.
		searchQuery = BundleUtilsKt.safeGet(savedInstanceState, STATE_SEARCH_QUERY, this::getSearchQuery);
		searchController.doSearch(searchQuery);
	}

	@Override
	protected final void onFeedError2() {
		// Controller callbacks can still arrive after the view is destroyed, when there is nothing
		// left to draw into.
		if (isViewDestroyed()) {
			return;
		}

		// No query shows the empty text even while loading; a query still loading shows progress;
		// only a settled query falls through to the feed's own error, empty or content state.
		if (TextUtils.isEmpty(searchQuery)) {
			showEmptyState();
		} else {
			if (searchController.isLoading()) {
				showProgress();
			} else {
				super.onFeedError2();
			}
		}
	}

	public void updateSearchParams(String query) {
		// TextUtils.equals treats two nulls as equal, so repeating a query, or clearing one that
		// is already clear, does nothing.
		if (!TextUtils.equals(searchQuery, query)) {
			this.searchQuery = query;
			// A hidden tab only stores the query; the adapter cleared below stays empty, so
			// searchIfEmpty runs the search when the tab appears.
			if (searchController != null && isAppeared()) {
				searchController.doSearch(query);
			}
			resetFailed();
			clearWasUpdated();
			// Scrolls to the top before dropping old results; skipped while initViews has not yet
			// made the adapter.
			if (getAdapter() != null) {
				contentRecyclerView.smoothScrollToPosition(0);
				getAdapter().clear();
			}
			onFeedError2();
		}
	}

	private String getSearchQuery() {
		return searchQuery;
	}

	/**
	 * The text of the empty state, shown while there is no query.
	 */
	protected void setEmptyText(String text) {
		emptyText = text;
	}

	/**
	 * Hides progress, list and any error, then shows the report with the text from setEmptyText,
	 * which stays null until a subclass sets it.
	 */
	private void showEmptyState() {
		progressView.setVisibility(View.GONE);
		setContentVisibility(View.GONE);
		mReportHelper.hideError();
		mReportHelper.setReportText(null, emptyText);
		mReportHelper.showReport();
	}

	protected RecyclerView getContentRecyclerView() {
		return contentRecyclerView;
	}

	@Override
	protected FeedAdapter<D, T> getAdapter() {
		return adapter;
	}

	private void searchIfEmpty() {
		if (!TextUtils.isEmpty(searchQuery)) {
			// Example: query "cat" with results already shown does nothing; after
			// updateSearchParams cleared the list, a count of 0 runs doSearch("cat").
			if (contentRecyclerView.getAdapter().getItemCount() == 0) {
				searchController.doSearch(searchQuery);
			}
		}
	}

	protected SearchHandler findSearchHandler() {
		final FragmentActivity activity = getActivity();
		// The hosting activity is checked before the parent fragment; null when neither handles
		// search clicks.
		if (activity instanceof SearchHandler) {
			return (SearchHandler) activity;
		}
		final Fragment parent = getParentFragment();
		if (parent instanceof SearchHandler) {
			return (SearchHandler) parent;
		}
		return null;
	}

	public interface SearchHandler {
		void onSearchItemClick(SearchItem item);
	}
}
