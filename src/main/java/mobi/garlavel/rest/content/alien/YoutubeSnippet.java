/*
 * Holds a video's title, description, channel name and up to three thumbnail sizes, and lets the
 * whole tree travel through an Android Parcel. Gson fills the public fields by name. The getters
 * pick a thumbnail URL, preferring either the largest or the smallest size present. Each of the
 * three classes writes its fields in a fixed order, and its private Parcel constructor reads them
 * back in that same order, so the two must always be changed together.
 */
package mobi.garlavel.rest.content.alien;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class YoutubeSnippet implements Parcelable {

    public String title;
    public String description;
    public YoutubeThumbnailList thumbnails;
    public String channelTitle;

    public YoutubeSnippet() {
    }

    /**
     * Returns the URL of the largest thumbnail present, or null when no size is set; thumbnails
     * must already be non-null.
     */
    public String getBestThumbnail() {
        YoutubeThumbnail bestThumbnail = thumbnails.getBestThumbnail();
        return bestThumbnail != null ? bestThumbnail.getUrl() : null;
    }

    /**
     * Works like getBestThumbnail but prefers the smallest size: with only medium and high set, it
     * returns medium's URL.
     */
    public String getLightestThumbnail() {
        YoutubeThumbnail lightestThumbnail = thumbnails.getLightestThumbnail();
        return lightestThumbnail != null ? lightestThumbnail.getUrl() : null ;
    }

    public static class YoutubeThumbnailList implements Parcelable {
        /**
         * The JSON key is "default", which is a Java keyword and cannot be a field name, so the
         * annotation maps that key onto low.
         */
        @SerializedName("default") public YoutubeThumbnail low;
        public YoutubeThumbnail medium;
        public YoutubeThumbnail high;

        public YoutubeThumbnailList() {
        }

        public YoutubeThumbnail getBestThumbnail() {
            // Falls back from high to medium to low, and returns null only when all three are
            // null.
            return high != null ? high : medium != null ? medium : low;
        }

        public YoutubeThumbnail getLightestThumbnail() {
            return low != null ? low : medium != null ? medium : high;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null size is written as a null marker and read back as null, so missing sizes
            // survive the round trip.
            dest.writeParcelable(this.low, flags);
            dest.writeParcelable(this.medium, flags);
            dest.writeParcelable(this.high, flags);
        }

        /**
         * Must read low, medium and high in the order writeToParcel wrote them; swapping two lines
         * would silently swap those sizes.
         */
        private YoutubeThumbnailList(Parcel in) {
            this.low = in.readParcelable(YoutubeThumbnail.class.getClassLoader());
            this.medium = in.readParcelable(YoutubeThumbnail.class.getClassLoader());
            this.high = in.readParcelable(YoutubeThumbnail.class.getClassLoader());
        }

        public static final Parcelable.Creator<YoutubeThumbnailList> CREATOR = new Parcelable.Creator<YoutubeThumbnailList>() {
            @Override
            public YoutubeThumbnailList createFromParcel(Parcel source) {
                return new YoutubeThumbnailList(source);
            }

            @Override
            public YoutubeThumbnailList[] newArray(int size) {
                return new YoutubeThumbnailList[size];
            }
        };
    }

    public static class YoutubeThumbnail implements Parcelable {
        public String url;
        public int width;
        public int height;

        public YoutubeThumbnail() {
        }

        public String getUrl() {
            return url;
        }

        @Override public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
        }

        /**
         * Reads url, width and height in write order; reordering them would misalign every later
         * value in the parcel.
         */
        private YoutubeThumbnail(Parcel in) {
            this.url = in.readString();
            this.width = in.readInt();
            this.height = in.readInt();
        }

        public static final Parcelable.Creator<YoutubeThumbnail> CREATOR = new Parcelable.Creator<YoutubeThumbnail>() {
            @Override
            public YoutubeThumbnail createFromParcel(Parcel source) {
                return new YoutubeThumbnail(source);
            }

            @Override
            public YoutubeThumbnail[] newArray(int size) {
                return new YoutubeThumbnail[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
        // The thumbnail set is nested as its own Parcelable, and its CREATOR rebuilds it on the
        // reading side.
        dest.writeParcelable(this.thumbnails, flags);
        dest.writeString(this.channelTitle);
    }

    private YoutubeSnippet(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        // The class loader lets readParcelable find YoutubeThumbnailList's CREATOR by class name.
        this.thumbnails = in.readParcelable(YoutubeThumbnailList.class.getClassLoader());
        this.channelTitle = in.readString();
    }

    public static final Parcelable.Creator<YoutubeSnippet> CREATOR = new Parcelable.Creator<YoutubeSnippet>() {
        @Override
        public YoutubeSnippet createFromParcel(Parcel source) {
            return new YoutubeSnippet(source);
        }

        @Override
        public YoutubeSnippet[] newArray(int size) {
            return new YoutubeSnippet[size];
        }
    };
}
