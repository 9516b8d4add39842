/*
 * Holds a user's avatar as Gson reads it and as it travels in a Parcel. The thumbnail URLs sit in
 * a nested Thumb that parcels itself the same way. Each class writes its fields in the order its
 * Parcel constructor reads them.
 */
package mobi.garlavel.rest.content;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user's avatar: the full photo, its thumbnails and the colour shown while it loads.
 */
public class UserPhoto implements Parcelable {

    public String url;
    public String bg_color;
    /**
     * Starts filled, so code that builds a photo can set thumbnail URLs at once. JSON with an
     * explicit null, or a parcel that held none, can still leave it null.
     */
    public Thumb thumb = new Thumb();

    public UserPhoto() {
    }

    public static class Thumb implements Parcelable {
        public String small_url;
        public String medium_url;
        public String large_url;

        public Thumb() {
        }

        protected Thumb(Parcel in) {
            small_url = in.readString();
            medium_url = in.readString();
            large_url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(small_url);
            dest.writeString(medium_url);
            dest.writeString(large_url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Thumb> CREATOR = new Creator<Thumb>() {
            public Thumb createFromParcel(Parcel in) {
                return new Thumb(in);
            }

            public Thumb[] newArray(int size) {
                return new Thumb[size];
            }
        };
    }

    protected UserPhoto(Parcel in) {
        url = in.readString();
        bg_color = in.readString();
        // The nested Thumb is read through its own CREATOR, matching writeParcelable below.
        thumb = in.readParcelable(Thumb.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(bg_color);
        dest.writeParcelable(thumb, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserPhoto> CREATOR = new Creator<UserPhoto>() {
        public UserPhoto createFromParcel(Parcel in) {
            return new UserPhoto(in);
        }

        public UserPhoto[] newArray(int size) {
            return new UserPhoto[size];
        }
    };
}
