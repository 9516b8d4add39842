/*
 * Content is parsed from the server's fields and moved between screens as a Parcelable. Most
 * accessors interpret the type string: which media kind it is, the mime type, whether to load the
 * gif's MP4 or the plain url, which still frame or thumbnail to show, and the placeholder colour
 * taken from bg_color. The nested types hold sizes, counts, thumbnails and per-media details, and
 * each parcels its own fields. The app-set transient fields isLong, contentBlocked and
 * blockedUserId are still written to the parcel, while fakeStats is not. The Parcel constructor
 * and writeToParcel share one field order, and the sixteen booleans travel as a single array
 * indexed the same way on both sides.
 */
package mobi.garlavel.rest.content;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import mobi.garlavel.gallery.ContentPropertiesProvider;
import mobi.garlavel.gallery.thumb.ThumbProvider;
import mobi.garlavel.gallery_new.fullscreen.FakeStats;

/**
 * One piece of content (a picture, gif, video or app) as the server sends it. Fields keep the
 * server's names; the state flags the app sets itself (isLong, the blocked-author flag) are not
 * sent back.
 */
public class GarlaVel implements Parcelable, ContentPropertiesProvider, ThumbProvider {

    public String id;
    /**
     * The is*Content checks and getMimeType compare this string against values such as "gif",
     * "video_clip" or "pic"; a null type matches none of them.
     */
    public String type;
    /**
     * getLoadUrl returns this unless a gif has an MP4 url.
     */
    public String url;
    @SerializedName("share_url")
    public String shareUrl;
    public String link;
    public String title;
    public String description;
    /**
     * This is parcelled with writeStringArray, so a null array comes back as null rather than
     * empty.
     */
    public String[] tags;
    /**
     * isDeleted compares this with "deleted".
     */
    public String state;
    @SerializedName("shot_status")
    public String shotStatus;
    public String visibility;
    @SerializedName("publish_at")
    public long publishAt;
    @SerializedName("date_create")
    public long dateCreate;
    @SerializedName("trackback_url")
    public String trackbackUrl;
    @SerializedName("streaming_url")
    public String streamingUrl;
    @SerializedName("feed_source")
    public String feedSource;
    @SerializedName("fast_start")
    public boolean fastStart;
    /**
     * A hex colour with or without a leading '#', which getThumbPlaceholderColor parses.
     */
    @SerializedName("bg_color")
    public String bgColor;
    /**
     * The coordinates are boxed so a missing one stays null; writeValue and readValue keep that
     * null through the parcel.
     */
    public Double lat;
    public Double lon;

    /**
     * This may be null, in which case getWidth and getHeight give 0 and getContentSize gives null.
     */
    public ContentSize size;
    public Num num;
    public Thumb thumb;
    public User creator;
    /** The original content, when this one is a republication. */
    public GarlaVel source;
    /**
     * hasCopyrightUrl reads this.
     */
    public Copyright copyright;

    /**
     * When mp4_url is set, gif content loads the MP4; getVideoThumbUrl reads screen_url first,
     * whatever the type.
     */
    public Gif gif;
    /**
     * video_clip, vine and coub share the VideoClip type; getVideoThumbUrl picks the one that
     * matches type.
     */
    public VideoClip video_clip;
    public Video video;
    public VideoClip vine;
    public VideoClip coub;
    public App app;

    /**
     * setSmiled and setUnsmiled keep this exclusive with is_unsmiled; assigning the fields
     * directly does not.
     */
    public boolean is_smiled;
    public boolean is_unsmiled;
    public boolean is_abused;
    public boolean is_featured;
    public boolean is_pinned;
    public boolean is_republished;
    public boolean is_unsafe;
    public boolean is_rated;
    @SerializedName("is_created_by_me")
    public boolean isCreatedByMe;
    @SerializedName("is_in_my_gallery")
    public boolean isInMyGallery;
    @SerializedName("is_pinnable")
    public boolean isPinnable;
    @SerializedName("can_be_saved")
    public boolean canBeSaved;
    @SerializedName("can_be_shared_as_file")
    public boolean canBeSharedAsFile;
    @SerializedName("can_be_boosted")
    public boolean canBeBoosted;

    /** Set by the gallery once it knows the content is taller than the screen. */
    public transient boolean isLong;
    /**
     * setContentBlocked stores this together with contentBlocked, and it is parcelled last, after
     * the flag array.
     */
    private transient String blockedUserId;
    /**
     * isContentFromBlockedUser reports this value.
     */
    private transient boolean contentBlocked;
    /** The boosted smile count the full screen shows, kept while the content is on screen. */
    public transient FakeStats fakeStats;

    /**
     * Every field starts at its default, and the object fields stay null until set.
     */
    public GarlaVel() {
    }

    public boolean isSmiled() {
        return is_smiled;
    }

    public boolean isUnsmiled() {
        return is_unsmiled;
    }

    public void setRepublished(boolean republished) {
        is_republished = republished;
    }

    public void setSmiled(boolean smiled) {
        // Setting smiled clears unsmiled; setUnsmiled does the reverse.
        is_smiled = smiled;
        // Clearing smiled leaves unsmiled unchanged; for example, setSmiled(false) on an unsmiled
        // item keeps it unsmiled.
        if (smiled && is_unsmiled) {
            is_unsmiled = false;
        }
    }

    public void setUnsmiled(boolean unsmiled) {
        is_unsmiled = unsmiled;
        // setUnsmiled(true) on a smiled item clears is_smiled, and setUnsmiled(false) touches
        // nothing else.
        if (unsmiled && is_smiled) {
            is_smiled = false;
        }
    }

    public boolean isAbused() {
        return is_abused;
    }

    public boolean isDeleted() {
        // A null state is not deleted, because TextUtils.equals returns false when only one side
        // is null.
        return TextUtils.equals(state, "deleted");
    }

    public boolean isFeatured() {
        return is_featured;
    }

    public boolean isRepublished() {
        return is_republished;
    }

    public boolean isUnsafe() {
        return is_unsafe;
    }

    public boolean isRated() {
        return is_rated;
    }

    public boolean isCreatedByMe() {
        return isCreatedByMe;
    }

    public boolean isInMyGallery() {
        return isInMyGallery;
    }

    public boolean isPinnable() {
        return isPinnable;
    }

    public boolean canBeSaved() {
        return canBeSaved;
    }

    public boolean canBeSharedAsFile() {
        return canBeSharedAsFile;
    }

    public boolean canFaststart() {
        return fastStart;
    }

    public boolean hasSource() {
        return source != null;
    }

    /**
     * The id of the original content: the source's for a republication, its own otherwise.
     */
    public String getOriginalCid() {
        // If the source's id is null, the result is null; it does not fall back to this id.
        return source != null ? source.id : id;
    }

    /**
     * The author of the original content: the source's creator for a republication, the creator
     * otherwise.
     */
    @Nullable
    public User getOriginalAuthor() {
        // If the source's creator is null, the result is null even when this item has a creator.
        return source != null ? source.creator : creator;
    }

    public String getShotStatus() {
        return shotStatus;
    }

    /**
     * "video", "image" or "text", the way ContentUtils.contentMimeType names the type.
     */
    @NonNull
    public String getMimeType() {
        // Clips, vines and coubs are caught before the switch. A YouTube "video" type reaches the
        // switch and, like "gif", returns "text".
        if (isVideoClipContent() || isVineContent() || isCoubContent()) {
            return "video";
        }
        // A null type is switched as the empty string, because switching on a null String throws;
        // the empty string falls to the default, "text".
        switch (type == null ? "" : type) {
            case "pic":
            case "mem":
            case "old":
            case "comics":
            case "dem":
            case "caption":
                return "image";
            default:
                return "text";
        }
    }

    /**
     * The feed the server says the content came from, or the category it is shown in.
     */
    public String getFeedSource(@Nullable String category) {
        // A null or empty feedSource yields the category, which may itself be null.
        return TextUtils.isEmpty(feedSource) ? category : feedSource;
    }

    public boolean isGifContent() {
        // Both "gif" and "gif_caption" count as gif content.
        return "gif".equals(type) || "gif_caption".equals(type);
    }

    public boolean isVideoClipContent() {
        return "video_clip".equals(type);
    }

    public boolean isYoutubeContent() {
        return "video".equals(type);
    }

    public boolean isVineContent() {
        return "vine".equals(type);
    }

    public boolean isCoubContent() {
        return "coub".equals(type);
    }

    public boolean isVideoContent() {
        // Unlike the first check in getMimeType, this also counts YouTube ("video") as video.
        return isVideoClipContent() || isVineContent() || isCoubContent() || isYoutubeContent();
    }

    public boolean hasCopyrightUrl() {
        return copyright != null && !TextUtils.isEmpty(copyright.url);
    }

    /**
     * The user id is stored even when blocked is false.
     */
    public void setContentBlocked(String userId, boolean blocked) {
        blockedUserId = userId;
        contentBlocked = blocked;
    }

    @Override
    public boolean isContentFromBlockedUser() {
        return contentBlocked;
    }

    /**
     * Web app ("app") content is never hidden as coming from a blocked user.
     */
    @Override
    public boolean isWebAppContent() {
        return "app".equals(type);
    }

    /**
     * Gifs converted to MP4 load their MP4; everything else loads its url.
     */
    public LoadSource getDefaultLoadSource() {
        // All three conditions must hold; a gif with an empty mp4_url loads its url.
        if (isGifContent() && gif != null && !TextUtils.isEmpty(gif.mp4_url)) {
            return LoadSource.MP4;
        }
        return LoadSource.DEFAULT;
    }

    @Nullable
    public String getLoadUrl() {
        // MP4 is chosen only when gif is non-null, so reading gif.mp4_url here cannot throw.
        if (getDefaultLoadSource() == LoadSource.MP4) {
            return gif.mp4_url;
        }
        // This may be null when the server sent no url.
        return url;
    }

    public int getWidth() {
        return size == null ? 0 : size.w;
    }

    public int getHeight() {
        return size == null ? 0 : size.h;
    }

    @Override
    @Nullable
    public String getThumbUrl(boolean large) {
        if (thumb == null) {
            return null;
        }
        // A large request falls back to url when large_url is empty; for example, large=true with
        // large_url "" returns url.
        return large && !TextUtils.isEmpty(thumb.large_url) ? thumb.large_url : thumb.url;
    }

    @Override
    @Nullable
    public String getProportionalThumbUrl() {
        return thumb == null ? null : thumb.proportional_url;
    }

    @Override
    @Nullable
    public Point getProportionalThumbSize() {
        // The result is null when either the thumbnail or its proportional size is missing.
        if (thumb == null || thumb.proportional_size == null) {
            return null;
        }
        // A new Point is built on each call, so changing it does not alter the thumbnail.
        return new Point(thumb.proportional_size.w, thumb.proportional_size.h);
    }

    @Override
    @Nullable
    public Point getContentSize() {
        // A new Point is built on each call, and the result is null without a size.
        return size == null ? null : new Point(size.w, size.h);
    }

    @Override
    public int getThumbPlaceholderColor() {
        // The colour int 0, fully transparent, is returned when bgColor is missing.
        if (TextUtils.isEmpty(bgColor)) {
            return 0;
        }
        try {
            // A missing '#' is added first, so "ff8800" is parsed as "#ff8800". parseColor throws
            // IllegalArgumentException for unknown formats, which also yields 0.
            return android.graphics.Color.parseColor(bgColor.startsWith("#") ? bgColor : "#" + bgColor);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    /**
     * The still frame of a video or gif, else the thumbnail.
     */
    @Nullable
    public String getVideoThumbUrl() {
        // The gif's still frame wins whenever a gif object has one, whatever the type.
        if (gif != null && !TextUtils.isEmpty(gif.screen_url)) {
            return gif.screen_url;
        }
        // Only clip, vine and coub types have a clip here; YouTube, images and apps get null and
        // fall through.
        VideoClip clip = isVideoClipContent() ? video_clip : isVineContent() ? vine : isCoubContent() ? coub : null;
        if (clip != null && !TextUtils.isEmpty(clip.screen_url)) {
            return clip.screen_url;
        }
        // The fallback is the small thumbnail, which is null when there is no thumb.
        return getThumbUrl(false);
    }

    /**
     * These are the two choices getDefaultLoadSource makes between the plain url and the gif's
     * MP4.
     */
    public enum LoadSource {
        DEFAULT,
        MP4
    }

    /**
     * A width and height pair, used for the content and for the proportional thumbnail; both
     * default to 0.
     */
    public static class ContentSize implements Parcelable {
        public int w;
        public int h;

        public ContentSize() {
        }

        /**
         * Both values are stored as given, with no range check.
         */
        public ContentSize(int w, int h) {
            this.w = w;
            this.h = h;
        }

        /**
         * w is read before h, the order writeToParcel writes them.
         */
        protected ContentSize(Parcel in) {
            w = in.readInt();
            h = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(w);
            dest.writeInt(h);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ContentSize> CREATOR = new Creator<ContentSize>() {
            public ContentSize createFromParcel(Parcel in) {
                return new ContentSize(in);
            }

            public ContentSize[] newArray(int size) {
                return new ContentSize[size];
            }
        };
    }

    /**
     * The counts are parcelled in their declared order, from smiles through views.
     */
    public static class Num implements Parcelable {
        public int smiles;
        public int unsmiles;
        public int guest_smiles;
        public int comments;
        public int republished;
        public int shares;
        public int views;

        public Num() {
        }

        /**
         * The read order matches writeToParcel field for field.
         */
        protected Num(Parcel in) {
            smiles = in.readInt();
            unsmiles = in.readInt();
            guest_smiles = in.readInt();
            comments = in.readInt();
            republished = in.readInt();
            shares = in.readInt();
            views = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(smiles);
            dest.writeInt(unsmiles);
            dest.writeInt(guest_smiles);
            dest.writeInt(comments);
            dest.writeInt(republished);
            dest.writeInt(shares);
            dest.writeInt(views);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Num> CREATOR = new Creator<Num>() {
            public Num createFromParcel(Parcel in) {
                return new Num(in);
            }

            public Num[] newArray(int size) {
                return new Num[size];
            }
        };
    }

    /**
     * The thumbnail URLs that getThumbUrl, getProportionalThumbUrl and getProportionalThumbSize
     * read, plus the proportional thumbnail's size.
     */
    public static class Thumb implements Parcelable {
        public String url;
        public String large_url;
        public String proportional_url;
        public ContentSize proportional_size;

        public Thumb() {
        }

        protected Thumb(Parcel in) {
            url = in.readString();
            large_url = in.readString();
            proportional_url = in.readString();
            // The proportional size is a nested ContentSize, and null survives the parcel.
            proportional_size = in.readParcelable(ContentSize.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeString(large_url);
            dest.writeString(proportional_url);
            dest.writeParcelable(proportional_size, flags);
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

    /**
     * getDefaultLoadSource reads mp4_url and getVideoThumbUrl reads screen_url.
     */
    public static class Gif implements Parcelable {
        public String mp4_url;
        public String screen_url;
        public long bytes;

        public Gif() {
        }

        protected Gif(Parcel in) {
            mp4_url = in.readString();
            screen_url = in.readString();
            bytes = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mp4_url);
            dest.writeString(screen_url);
            dest.writeLong(bytes);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Gif> CREATOR = new Creator<Gif>() {
            public Gif createFromParcel(Parcel in) {
                return new Gif(in);
            }

            public Gif[] newArray(int size) {
                return new Gif[size];
            }
        };
    }

    /** A video clip, vine or coub: where it plays from, its still frame and length. */
    public static class VideoClip implements Parcelable {
        public String url;
        public String screen_url;
        public String logo_url;
        public long bytes;
        /**
         * duration is an int here, while Video's is a long; each is parcelled with its own width.
         */
        public int duration;

        public VideoClip() {
        }

        protected VideoClip(Parcel in) {
            url = in.readString();
            screen_url = in.readString();
            logo_url = in.readString();
            bytes = in.readLong();
            // The read order matches writeToParcel: three strings, then bytes as a long, then
            // duration as an int.
            duration = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeString(screen_url);
            dest.writeString(logo_url);
            dest.writeLong(bytes);
            dest.writeInt(duration);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<VideoClip> CREATOR = new Creator<VideoClip>() {
            public VideoClip createFromParcel(Parcel in) {
                return new VideoClip(in);
            }

            public VideoClip[] newArray(int size) {
                return new VideoClip[size];
            }
        };
    }

    /** A YouTube video: its page url and length in seconds. */
    public static class Video implements Parcelable {
        public String url;
        public long duration;

        public Video() {
        }

        protected Video(Parcel in) {
            url = in.readString();
            // duration is read as a long, matching writeLong.
            duration = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeLong(duration);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Video> CREATOR = new Creator<Video>() {
            public Video createFromParcel(Parcel in) {
                return new Video(in);
            }

            public Video[] newArray(int size) {
                return new Video[size];
            }
        };
    }

    /**
     * The web app's url and title for "app" content.
     */
    public static class App implements Parcelable {
        public String url;
        public String title;

        public App() {
        }

        protected App(Parcel in) {
            url = in.readString();
            title = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeString(title);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<App> CREATOR = new Creator<App>() {
            public App createFromParcel(Parcel in) {
                return new App(in);
            }

            public App[] newArray(int size) {
                return new App[size];
            }
        };
    }

    /**
     * hasCopyrightUrl checks only url; note travels alongside it.
     */
    public static class Copyright implements Parcelable {
        public String url;
        public String note;

        public Copyright() {
        }

        protected Copyright(Parcel in) {
            url = in.readString();
            note = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeString(note);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Copyright> CREATOR = new Creator<Copyright>() {
            public Copyright createFromParcel(Parcel in) {
                return new Copyright(in);
            }

            public Copyright[] newArray(int size) {
                return new Copyright[size];
            }
        };
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; a field added to one side at
     * a different position shifts every later value into the wrong field.
     */
    protected GarlaVel(Parcel in) {
        id = in.readString();
        type = in.readString();
        url = in.readString();
        shareUrl = in.readString();
        link = in.readString();
        title = in.readString();
        description = in.readString();
        tags = in.createStringArray();
        state = in.readString();
        shotStatus = in.readString();
        visibility = in.readString();
        publishAt = in.readLong();
        dateCreate = in.readLong();
        trackbackUrl = in.readString();
        streamingUrl = in.readString();
        feedSource = in.readString();
        fastStart = in.readByte() != 0;
        bgColor = in.readString();
        // Reading with the Double class loader returns null for a coordinate that was written as
        // null.
        lat = (Double) in.readValue(Double.class.getClassLoader());
        lon = (Double) in.readValue(Double.class.getClassLoader());
        size = in.readParcelable(ContentSize.class.getClassLoader());
        num = in.readParcelable(Num.class.getClassLoader());
        thumb = in.readParcelable(Thumb.class.getClassLoader());
        creator = in.readParcelable(User.class.getClassLoader());
        // The source is itself a GarlaVel and is read through the same constructor, so a nested
        // source comes along with it.
        source = in.readParcelable(GarlaVel.class.getClassLoader());
        copyright = in.readParcelable(Copyright.class.getClassLoader());
        gif = in.readParcelable(Gif.class.getClassLoader());
        video_clip = in.readParcelable(VideoClip.class.getClassLoader());
        video = in.readParcelable(Video.class.getClassLoader());
        vine = in.readParcelable(VideoClip.class.getClassLoader());
        coub = in.readParcelable(VideoClip.class.getClassLoader());
        app = in.readParcelable(App.class.getClassLoader());
        // The length must be 16 to match the written array; readBooleanArray throws when the
        // lengths differ.
        boolean[] flags = new boolean[16];
        in.readBooleanArray(flags);
        is_smiled = flags[0];
        is_unsmiled = flags[1];
        is_abused = flags[2];
        is_featured = flags[3];
        is_pinned = flags[4];
        is_republished = flags[5];
        is_unsafe = flags[6];
        is_rated = flags[7];
        isCreatedByMe = flags[8];
        isInMyGallery = flags[9];
        isPinnable = flags[10];
        canBeSaved = flags[11];
        canBeSharedAsFile = flags[12];
        // isLong and contentBlocked are transient app-set state, but they still go through the
        // parcel.
        isLong = flags[13];
        contentBlocked = flags[14];
        canBeBoosted = flags[15];
        // blockedUserId is the last value, read after the flag array.
        blockedUserId = in.readString();
    }

    /**
     * fakeStats is not written, so a parcelled copy arrives with it null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes follow the order the Parcel constructor reads them.
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(url);
        dest.writeString(shareUrl);
        dest.writeString(link);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeStringArray(tags);
        dest.writeString(state);
        dest.writeString(shotStatus);
        dest.writeString(visibility);
        dest.writeLong(publishAt);
        dest.writeLong(dateCreate);
        dest.writeString(trackbackUrl);
        dest.writeString(streamingUrl);
        dest.writeString(feedSource);
        // fastStart goes as its own byte, before bgColor, not in the flag array.
        dest.writeByte((byte) (fastStart ? 1 : 0));
        dest.writeString(bgColor);
        // writeValue records a type tag, so a null coordinate is stored as null.
        dest.writeValue(lat);
        dest.writeValue(lon);
        dest.writeParcelable(size, flags);
        dest.writeParcelable(num, flags);
        dest.writeParcelable(thumb, flags);
        dest.writeParcelable(creator, flags);
        dest.writeParcelable(source, flags);
        dest.writeParcelable(copyright, flags);
        dest.writeParcelable(gif, flags);
        dest.writeParcelable(video_clip, flags);
        dest.writeParcelable(video, flags);
        dest.writeParcelable(vine, flags);
        dest.writeParcelable(coub, flags);
        dest.writeParcelable(app, flags);
        // Array index order must match the constructor's unpacking: index 0 is is_smiled and index
        // 15 is canBeBoosted.
        dest.writeBooleanArray(new boolean[]{is_smiled, is_unsmiled, is_abused, is_featured, is_pinned,
                is_republished, is_unsafe, is_rated, isCreatedByMe, isInMyGallery, isPinnable, canBeSaved,
                canBeSharedAsFile, isLong, contentBlocked, canBeBoosted});
        dest.writeString(blockedUserId);
    }

    @Override
    public int describeContents() {
        // The value 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this CREATOR to rebuild a GarlaVel, including a nested source, from a
     * Parcel.
     */
    public static final Creator<GarlaVel> CREATOR = new Creator<GarlaVel>() {
        public GarlaVel createFromParcel(Parcel in) {
            return new GarlaVel(in);
        }

        public GarlaVel[] newArray(int size) {
            return new GarlaVel[size];
        }
    };
}
