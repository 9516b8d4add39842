package mobi.garlavel.rest.content;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Where a page of a list stands: the cursors to ask for the pages before and after it, and whether
 * there are such pages.
 */
public class Paging {
	@SerializedName("cursors")
	public Cursors cursors;

	@SerializedName("hasNext")
	public boolean hasNext;

	@SerializedName("hasPrev")
	public boolean hasPrev;

	public Paging() {
		cursors = new Cursors();
	}

	public Paging(@Nullable Paging src) {
		cursors = new Cursors();
		if (src != null) {
			if (src.cursors != null) {
				cursors.next = src.cursors.next;
				cursors.prev = src.cursors.prev;
			}
			hasNext = src.hasNext;
			hasPrev = src.hasPrev;
		}
	}

	public boolean hasNext() {
		return hasNext;
	}

	public void setHasNext(boolean hasNext) {
		this.hasNext = hasNext;
	}

	public boolean hasPrev() {
		return hasPrev;
	}

	@Nullable
	public String getNext() {
		return cursors == null ? null : cursors.next;
	}

	@Nullable
	public String getPrev() {
		return cursors == null ? null : cursors.prev;
	}

	public static class Cursors {
		@SerializedName("next")
		public String next;

		@SerializedName("prev")
		public String prev;
	}
}
