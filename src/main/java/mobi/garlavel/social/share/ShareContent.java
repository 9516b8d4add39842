/*
 * Base Parcelable for what a share carries: text fields, the data location with its byte size, an
 * optional ShareRefer and a type string. Subclasses fill it through the protected constructor or
 * the Parcel constructor, and build instances through a BaseBuilder subclass whose dataBytes
 * starts at BYTES_UNDEFINED.
 */
package mobi.garlavel.social.share;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public abstract class ShareContent implements Parcelable {

    /**
     * Marks an unknown size; BaseBuilder uses it as the default, so a builder that never sets
     * dataBytes yields -1.
     */
    public static final int BYTES_UNDEFINED = -1;
    public final String type;
    public String title;
    public String subtitle;
    @Nullable
    public String text;
    public String cutText;
    public String appName;
    public String preview;
    public String data;
    public long dataBytes;
    @Nullable
    public ShareRefer shareRefer;

    /**
     * Parameter order differs from the parcel order: data and dataBytes come right after subtitle
     * here but after preview in the parcel, so positional calls from subclasses must follow this
     * list.
     */
    protected ShareContent(
            String title,
            String subtitle,
            String data,
            long dataBytes,
            String text,
            String cutText,
            String appName,
            String preview,
            ShareRefer shareRefer,
            String type) {
        this.title = title;
        this.subtitle = subtitle;
        this.text = text;
        this.cutText = cutText;
        this.appName = appName;
        this.preview = preview;
        this.data = data;
        this.dataBytes = dataBytes;
        this.shareRefer = shareRefer;
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.text);
        dest.writeString(this.cutText);
        dest.writeString(this.appName);
        dest.writeString(this.preview);
        dest.writeString(this.data);
        dest.writeLong(this.dataBytes);
        // A null shareRefer is allowed; writeParcelable records the null and readParcelable then
        // returns null.
        dest.writeParcelable(this.shareRefer, 0);
        dest.writeString(this.type);
    }

    /**
     * Reads mirror writeToParcel one for one, with type last in both, so a new field has to go in
     * the same spot in both methods.
     */
    protected ShareContent(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        this.text = in.readString();
        this.cutText = in.readString();
        this.appName = in.readString();
        this.preview = in.readString();
        this.data = in.readString();
        this.dataBytes = in.readLong();
        // ShareRefer's class loader is used to locate the written subclass's CREATOR, such as
        // ShareCommentRefer's.
        this.shareRefer = in.readParcelable(ShareRefer.class.getClassLoader());
        this.type = in.readString();
    }

    protected static abstract class BaseBuilder {
        protected String title;
        protected String subtitle;
        protected String data;
        protected long dataBytes = BYTES_UNDEFINED;
        protected String text;
        protected String cutText;
        protected String appName;
        protected String preview;
        protected ShareRefer shareRefer;
        protected String type;

        public abstract ShareContent build();
    }
}
