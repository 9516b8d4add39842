package mobi.garlavel.rest.content;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import mobi.garlavel.explore2.base.FeedProvider;

/**
 * One page of users as the server sends it.
 */
public class UserList extends PagingList<User> implements FeedProvider<User> {

	public UserList() {
		this(null);
	}

	public UserList(@Nullable UserList src) {
		if (src == null) {
			items = new ArrayList<>();
			paging = new Paging();
		} else {
			// Copies the items, so the new list and the source can change independently.
			items = new ArrayList<>(src.items);
			paging = new Paging(src.paging);
		}
	}

	/**
	 * Each call builds a new feed with this list as its users.
	 */
	@NonNull
	@Override
	public Feed<User> getFeed() {
		UsersFeed feed = new UsersFeed();
		feed.users = this;
		return feed;
	}
}
