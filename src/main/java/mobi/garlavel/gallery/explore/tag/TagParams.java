/*
 * Builds the parameters for a tag's grid or gallery from a tag and a refer value, and reads the
 * tag back from the inherited name. Instances come from the Builder or from a Parcel.
 */
package mobi.garlavel.gallery.explore.tag;

import android.os.Parcel;

import androidx.annotation.Nullable;

import mobi.garlavel.gallery.explore.ExploreItemParams;

/**
 * A tag's grid or gallery; the tag is the item's name.
 */
public class TagParams extends ExploreItemParams {

	public static final Creator<TagParams> CREATOR = new Creator<TagParams>() {
		@Override
		public TagParams createFromParcel(Parcel source) {
			return new TagParams(source);
		}

		@Override
		public TagParams[] newArray(int size) {
			return new TagParams[size];
		}
	};

	/**
	 * Private, so code outside this class goes through Builder; the id is always null, so the tag
	 * alone selects the items.
	 */
	private TagParams(@Nullable String tag, int refer) {
		super(null, tag, refer);
	}

	private TagParams(Parcel in) {
		super(in);
	}

	@Nullable
	public String getTag() {
		return getName();
	}

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {
		@Nullable
		private String tag;
		/**
		 * Stays 0 unless setRefer is called.
		 */
		private int refer;

		public Builder setTag(@Nullable String tag) {
			this.tag = tag;
			return this;
		}

		public Builder setRefer(int refer) {
			this.refer = refer;
			return this;
		}

		public TagParams build() {
			return new TagParams(tag, refer);
		}
	}
}
