/*
 * Holds a user's meme experience data (days, rank, badge URL, badge size and next milestone),
 * which Gson fills from JSON through the serialized names, and passes it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must write and read the
 * same fields in the same order. The derived badge Point is not parceled, so a restored copy
 * rebuilds it on demand from the badge size.
 */
package mobi.garlavel.rest.content;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class UserMemeExperience implements Parcelable {

    @SerializedName("days")
    private int mDays;
    @SerializedName("rank")
    private String mRank;
    @SerializedName("badge_url")
    private String mBadgeUrl;
    @SerializedName("next_milestone")
    private int mNextMilestone;

    @SerializedName("badge_size")
    private Size mBadgeSize;
    /**
     * Cached Point form of mBadgeSize, left out of the parcel and either filled lazily by
     * getBadgePointSize or set directly through setBadgePointSize.
     */
    private Point mBadgePointSize;

    @Nullable
    public Point getBadgePointSize() {
        // Builds the Point only on the first call when a badge size exists, e.g. w=48, h=32 gives
        // Point(48, 32). Later setBadgeSize calls do not refresh a Point already built, and with
        // no size the result stays null.
        if(mBadgePointSize == null && mBadgeSize != null) {
            mBadgePointSize = new Point();
            mBadgePointSize.x = mBadgeSize.w;
            mBadgePointSize.y = mBadgeSize.h;
        }
        return mBadgePointSize;
    }

    public UserMemeExperience() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mDays);
        dest.writeString(this.mRank);
        dest.writeString(this.mBadgeUrl);
        // mNextMilestone is written after the badge size rather than in declaration order, and the
        // Parcel constructor reads it back in this same order.
        dest.writeParcelable(this.mBadgeSize, flags);
        dest.writeInt(this.mNextMilestone);
    }

    public UserMemeExperience(Parcel in) {
        this.mDays = in.readInt();
        this.mRank = in.readString();
        this.mBadgeUrl = in.readString();
        this.mBadgeSize = in.readParcelable(Size.class.getClassLoader());
        this.mNextMilestone = in.readInt();
    }

    public static final Creator<UserMemeExperience> CREATOR = new Creator<UserMemeExperience>() {
        public UserMemeExperience createFromParcel(Parcel source) {
            return new UserMemeExperience(source);
        }

        public UserMemeExperience[] newArray(int size) {
            return new UserMemeExperience[size];
        }
    };

    public Size getBadgeSize() {
        return mBadgeSize;
    }

    public String getBadgeUrl() {
        return mBadgeUrl;
    }

    public int getDays() {
        return mDays;
    }

    public int getNextMilestone() {
        return mNextMilestone;
    }

    public String getRank() {
        return mRank;
    }

    public void setBadgePointSize(Point pointSize) {
        mBadgePointSize = pointSize;
    }

    public void setBadgeSize(Size badgeSize) {
        mBadgeSize = badgeSize;
    }

    public void setBadgeUrl(String badgeUrl) {
        mBadgeUrl = badgeUrl;
    }

    public void setDays(int days) {
        mDays = days;
    }

    public void setNextMilestone(int nextMilestone) {
        mNextMilestone = nextMilestone;
    }

    public void setRank(String rank) {
        mRank = rank;
    }
}
