package mobi.garlavel.rest.content;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import mobi.garlavel.explore2.base.FeedProvider;

/**
 * The users who visited a profile, the latest first.
 */
public class GuestFeed extends FeedPagingList<GuestFeed.Guest> implements FeedProvider<GuestFeed.Guest> {

	@SerializedName("guests")
	public PagingList<Guest> guests = new PagingList<>();

	@NonNull
	@Override
	public PagingList<Guest> getPagingList() {
		return guests;
	}

	@NonNull
	@Override
	public Feed<Guest> copy() {
		GuestFeed feed = new GuestFeed();
		feed.update(this);
		return feed;
	}

	@NonNull
	@Override
	public Feed<Guest> getFeed() {
		return this;
	}

	/**
	 * One visit: who came, and when (seconds since the epoch).
	 */
	public static class Guest {
		public String uid;
		public User user;
		public long visit_timestamp;
	}
}
