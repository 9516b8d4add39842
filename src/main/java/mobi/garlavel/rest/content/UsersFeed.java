package mobi.garlavel.rest.content;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import mobi.garlavel.explore2.base.FeedProvider;

/**
 * A feed of users, as the user list requests (subscribers, smilers, republishers, search…) answer
 * it. The feed is itself the page, so it serves as its own provider.
 */
public class UsersFeed extends FeedPagingList<User> implements FeedProvider<User> {

	@SerializedName("users")
	public UserList users = new UserList();

	@NonNull
	@Override
	public PagingList<User> getPagingList() {
		return users;
	}

	@NonNull
	@Override
	public Feed<User> copy() {
		UsersFeed feed = newFeed();
		feed.update(this);
		return feed;
	}

	/**
	 * An empty feed of the same kind, for copy().
	 */
	@NonNull
	protected UsersFeed newFeed() {
		return new UsersFeed();
	}

	@NonNull
	@Override
	public Feed<User> getFeed() {
		return this;
	}
}
