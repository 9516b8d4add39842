/*
 * Holds one page of suggested tags under the "tags" key. copy builds a fresh TagsFeed and fills it
 * from this one through update.
 */
package mobi.garlavel.rest.content;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Tags suggested for a search query.
 */
public class TagsFeed extends FeedPagingList<Tag> {

	@SerializedName("tags")
	public PagingList<Tag> tags = new PagingList<>();

	@NonNull
	@Override
	public PagingList<Tag> getPagingList() {
		return tags;
	}

	@NonNull
	@Override
	public Feed<Tag> copy() {
		TagsFeed feed = new TagsFeed();
		feed.update(this);
		return feed;
	}
}
