package mobi.garlavel.gallery.explore.channel;

import android.os.Parcel;

import androidx.annotation.Nullable;

import mobi.garlavel.gallery.explore.ExploreItemParams;

/**
 * A channel's grid or gallery, found by its id or, without one, by its name.
 */
public class ChannelParams extends ExploreItemParams {

	public static final Creator<ChannelParams> CREATOR = new Creator<ChannelParams>() {
		@Override
		public ChannelParams createFromParcel(Parcel source) {
			return new ChannelParams(source);
		}

		@Override
		public ChannelParams[] newArray(int size) {
			return new ChannelParams[size];
		}
	};

	public ChannelParams(@Nullable String id, @Nullable String name, int refer) {
		super(id, name, refer);
	}

	private ChannelParams(Parcel in) {
		super(in);
	}
}
