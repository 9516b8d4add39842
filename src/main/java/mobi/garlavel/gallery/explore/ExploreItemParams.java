package mobi.garlavel.gallery.explore;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * What an explore grid or gallery shows (a tag, a channel), passed in the arguments under the
 * "ExploreItemParams" key. refer says where the user came from.
 */
public abstract class ExploreItemParams implements Parcelable {

	@Nullable
	private final String id;
	@Nullable
	private final String name;
	private final int refer;

	protected ExploreItemParams(@Nullable String id, @Nullable String name, int refer) {
		this.id = id;
		this.name = name;
		this.refer = refer;
	}

	protected ExploreItemParams(Parcel in) {
		this.id = in.readString();
		this.name = in.readString();
		this.refer = in.readInt();
	}

	@Nullable
	public String getId() {
		return id;
	}

	@Nullable
	public String getName() {
		return name;
	}

	public int getRefer() {
		return refer;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeInt(refer);
	}
}
