/*
 * Represents one video item with an id, snippet, duration and view count, passes through Android
 * Parcels and serves thumbnails through ThumbProvider. Most getters delegate to the nested
 * objects, so snippet, contentDetails and statistics must be filled before those getters are
 * called. writeToParcel and the Parcel constructor share a strict order: id, snippet,
 * contentDetails, statistics.
 */
package mobi.garlavel.rest.content.alien;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import mobi.garlavel.gallery.thumb.ThumbProvider;

import org.joda.time.Period;

public class YoutubeVideo implements Parcelable, ThumbProvider {

    public String id;
    public YoutubeSnippet snippet;
    public YoutubeContentDetails contentDetails;
    public YoutubeStat statistics;

    @Override
    public String getThumbUrl(boolean needHighResolution) {
        // High resolution maps to the largest thumbnail and low resolution to the smallest, both
        // chosen by the snippet.
        return needHighResolution ? getBestThumbnail() : getLightestThumbnail();
    }

    /**
     * This override and the next two always return null, so the interface gets no proportional
     * URL, no thumbnail size and no content size from a video.
     */
    @Nullable
    @Override
    public String getProportionalThumbUrl() {
        return null;
    }

    @Nullable
    @Override
    public Point getProportionalThumbSize() {
        return null;
    }

    @Nullable
    @Override
    public Point getContentSize() {
        return null;
    }

    @Override
    public int getThumbPlaceholderColor() {
        // Returns 0 as the placeholder colour, which as an ARGB int is fully transparent black.
        return 0;
    }

    public static class YoutubeContentDetails implements Parcelable {
        /**
         * Keeps the duration string as received; getDuration parses it as an ISO 8601 period, for
         * example "PT4M13S".
         */
        public String duration;

        public YoutubeContentDetails() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.duration);
        }

        public YoutubeContentDetails(Parcel in) {
            this.duration = in.readString();
        }

        public static final Parcelable.Creator<YoutubeContentDetails> CREATOR = new Parcelable.Creator<YoutubeContentDetails>() {
            @Override
            public YoutubeContentDetails createFromParcel(Parcel source) {
                return new YoutubeContentDetails(source);
            }

            @Override
            public YoutubeContentDetails[] newArray(int size) {
                return new YoutubeContentDetails[size];
            }
        };
    }

    public static class YoutubeStat implements Parcelable {
        public long viewCount;

        public YoutubeStat() {}

        public YoutubeStat(Parcel src) {
            this.viewCount = src.readLong();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.viewCount);
        }

        public static final Creator<YoutubeStat> CREATOR = new Creator<YoutubeStat>() {
            @Override
            public YoutubeStat createFromParcel(Parcel source) {
                return new YoutubeStat(source);
            }

            @Override
            public YoutubeStat[] newArray(int size) {
                return new YoutubeStat[size];
            }
        };
    }

    public int getDuration() {
        // Joda-Time parses the ISO 8601 period and converts it to seconds, so "PT4M13S" gives
        // 4*60+13 = 253. toStandardSeconds throws if the period contains years or months, because
        // those have no fixed length.
        return Period.parse(contentDetails.duration).toStandardSeconds().getSeconds();
    }

    public long getViewCount() {
        return statistics.viewCount;
    }

    public YoutubeVideo() {}

    public String getBestThumbnail() { return snippet.getBestThumbnail(); }

    public String getLightestThumbnail() { return snippet.getLightestThumbnail(); };

    public String getTitle() { return snippet.title; }

    public String getId() {
        return id;
    }

    public String getUploader() {
        return snippet.channelTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeParcelable(this.snippet, flags);
        dest.writeParcelable(this.contentDetails, flags);
        dest.writeParcelable(this.statistics, flags);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. Each nested object uses its own
     * class loader to locate its CREATOR.
     */
    public YoutubeVideo(Parcel in) {
        this.id = in.readString();
        this.snippet = in.readParcelable(YoutubeSnippet.class.getClassLoader());
        this.contentDetails = in.readParcelable(YoutubeContentDetails.class.getClassLoader());
        this.statistics = in.readParcelable(YoutubeStat.class.getClassLoader());
    }

    public static final Creator<YoutubeVideo> CREATOR = new Creator<YoutubeVideo>() {
        @Override
        public YoutubeVideo createFromParcel(Parcel source) {
            return new YoutubeVideo(source);
        }

        @Override
        public YoutubeVideo[] newArray(int size) {
            return new YoutubeVideo[size];
        }
    };
}
