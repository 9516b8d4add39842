package mobi.garlavel.rest.content;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import mobi.garlavel.explore2.base.FeedProvider;

/**
 * The profile covers a user can choose from. The feed is itself the page, so it serves as its own
 * provider.
 */
public class CoverFeed extends FeedPagingList<Cover> implements FeedProvider<Cover> {

	@SerializedName("covers")
	public CoverList covers = new CoverList();

	@NonNull
	public CoverList getCovers() {
		return covers;
	}

	@NonNull
	@Override
	public PagingList<Cover> getPagingList() {
		return covers;
	}

	@NonNull
	@Override
	public Feed<Cover> copy() {
		CoverFeed feed = new CoverFeed();
		feed.update(this);
		return feed;
	}

	@NonNull
	@Override
	public Feed<Cover> getFeed() {
		return this;
	}
}
