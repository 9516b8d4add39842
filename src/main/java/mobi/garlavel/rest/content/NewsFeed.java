/*
 * Holds one page of notifications under the "news" key. getPagingList hands that page to the feed
 * code, and copy makes a new NewsFeed filled from this one through update.
 */
package mobi.garlavel.rest.content;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import mobi.garlavel.explore2.base.FeedProvider;

/**
 * The account's news (notifications), the latest first.
 */
public class NewsFeed extends FeedPagingList<RestNotification> implements FeedProvider<RestNotification> {

	@SerializedName("news")
	public PagingList<RestNotification> news = new PagingList<>();

	@NonNull
	@Override
	public PagingList<RestNotification> getPagingList() {
		return news;
	}

	@NonNull
	@Override
	public Feed<RestNotification> copy() {
		NewsFeed feed = new NewsFeed();
		feed.update(this);
		return feed;
	}

	@NonNull
	@Override
	public Feed<RestNotification> getFeed() {
		return this;
	}
}
