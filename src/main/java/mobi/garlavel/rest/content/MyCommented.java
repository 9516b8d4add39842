/*
 * Holds one page of the account's comments, each with its content, under the "comments" key.
 * getComments, getItem and getPagingList all read the same list, and copy makes a new feed filled
 * by update. CommentedContent parcels the content after the Comment fields it inherits.
 */
package mobi.garlavel.rest.content;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import mobi.garlavel.explore2.base.FeedProvider;

/**
 * The account's own comments, each with the content it was written under. The feed is itself the
 * page, so it serves as its own provider.
 */
public class MyCommented extends FeedPagingList<MyCommented.CommentedContent> implements FeedProvider<MyCommented.CommentedContent> {

	@SerializedName("comments")
	public PagingList<CommentedContent> comments = new PagingList<>();

	public PagingList<CommentedContent> getComments() {
		return comments;
	}

	public CommentedContent getItem(int position) {
		// A position outside the list's range throws IndexOutOfBoundsException.
		return comments.items.get(position);
	}

	@NonNull
	@Override
	public PagingList<CommentedContent> getPagingList() {
		return comments;
	}

	@NonNull
	@Override
	public Feed<CommentedContent> copy() {
		MyCommented feed = new MyCommented();
		// The new feed starts with its own empty comments list, and update brings in this feed's
		// state.
		feed.update(this);
		return feed;
	}

	@NonNull
	@Override
	public Feed<CommentedContent> getFeed() {
		return this;
	}

	/**
	 * A comment together with the content it belongs to.
	 */
	public static class CommentedContent extends Comment {

		@SerializedName("content")
		public GarlaVel content;

		public CommentedContent() {
		}

		protected CommentedContent(Parcel in) {
			super(in);
			// This is read after the Comment fields, in the same order writeToParcel writes them;
			// reading in any other order would misread the parcel.
			content = in.readParcelable(GarlaVel.class.getClassLoader());
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeParcelable(content, flags);
		}

		public GarlaVel getContent() {
			return content;
		}

		public static final Creator<CommentedContent> CREATOR = new Creator<CommentedContent>() {
			@Override
			public CommentedContent createFromParcel(Parcel in) {
				return new CommentedContent(in);
			}

			@Override
			public CommentedContent[] newArray(int size) {
				return new CommentedContent[size];
			}
		};
	}
}
