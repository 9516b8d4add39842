package mobi.garlavel.userlists;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import mobi.garlavel.app.Navigator;
import mobi.garlavel.gallery.AbstractContentFragment;
import mobi.garlavel.gallery.RefreshableFeedFragment;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.menu.regular.MenuController;
import mobi.garlavel.rest.content.Feed;
import mobi.garlavel.explore2.base.FeedProvider;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;

/**
 * A list of users (subscriptions, subscribers, smilers, republishers) in one column, loaded page by
 * page by the subclass's request. uid is the user whose list it is, where the list has one. A tap
 * on a row opens that user's profile.
 */
public abstract class NewUserListConcreteFragment<T extends Feed<User>, FP extends FeedProvider<User>>
		extends RefreshableFeedFragment<User, T, FP> {

	@Inject
	MenuController menuController;
	@Inject
	NavigationControllerProxy mNavigationControllerProxy;

	protected String uid;

	/**
	 * Sends the subclass's REST request for one page; requestTag names the running task.
	 */
	protected abstract <K extends AbstractContentFragment<User, T, FP>> boolean requestFeed(
			@Nullable String cursorPrev,
			@Nullable String cursorNext,
			String requestTag,
			GarlaVelRestCallback<FP, K> callback);

	@Override
	protected abstract NewUserListAdapter<T> onCreateAdapter();

	@Override
	protected <K extends AbstractContentFragment<User, T, FP>> boolean startFeedRequest(
			@Nullable String prevPage, @Nullable String nextPage, String taskName, GarlaVelRestCallback<FP, K> callback) {
		return requestFeed(prevPage, nextPage, taskName, callback);
	}

	/**
	 * Called with each feed that replaces the whole list.
	 */
	protected void onFeedLoaded(T feed) {
	}

	@Override
	protected void onRefreshSuccess(T feed) {
		super.onRefreshSuccess(feed);
		onFeedLoaded(feed);
	}

	protected void refresh() {
		requestRefresh();
	}

	@Override
	protected boolean isToolbarVisible() {
		return true;
	}

	@Override
	protected RecyclerView.LayoutManager createLayoutManager() {
		return new LinearLayoutManager(getContext());
	}

	@Override
	protected int getLoadingItemSpanSize() {
		return 1;
	}

	@Override
	public void onItemClicked(int position) {
		User user = getFeedAdapter().getFeedItem(position).getItem();
		Intent intent = Navigator.navigateToProfile(getContext(), user);
		if (intent != null) {
			mNavigationControllerProxy.processStartIntent(intent);
		}
	}
}
