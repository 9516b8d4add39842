/*
 * Carries five string fields describing a shared item (content and compilation ids, two feed
 * sources and a share type) across Parcel boundaries. Callers create it with the no-argument
 * constructor and assign the public fields directly. writeToParcel and the Parcel constructor use
 * one fixed order, so they must change together.
 */
package mobi.garlavel.social.share;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class ShareRefer implements Parcelable {

	@Nullable
	public String contentFeedSource;
	public String contentFeedSourceV2;
	@Nullable
	public String contentId;
	public String shareType;
	@Nullable
	public String compilationId;


	public ShareRefer() {

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order is contentId, shareType, contentFeedSource, compilationId,
		// contentFeedSourceV2. This differs from the declaration order, and the Parcel constructor
		// must read in exactly this sequence.
		dest.writeString(this.contentId);
		dest.writeString(shareType);
		dest.writeString(contentFeedSource);
		dest.writeString(compilationId);
		dest.writeString(contentFeedSourceV2);
	}

	protected ShareRefer(Parcel in) {
		contentId = in.readString();
		shareType = in.readString();
		contentFeedSource = in.readString();
		compilationId = in.readString();
		contentFeedSourceV2 = in.readString();
	}

	public static final Parcelable.Creator<ShareRefer> CREATOR = new Parcelable.Creator<ShareRefer>() {
		@Override
		public ShareRefer createFromParcel(Parcel in) {
			return new ShareRefer(in);
		}

		@Override
		public ShareRefer[] newArray(int size) {
			return new ShareRefer[size];
		}
	};

}
