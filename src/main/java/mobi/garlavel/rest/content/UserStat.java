/*
 * Carries a user's counters (subscriptions, subscribers, posts, smiles, created and featured) and
 * moves them between Android components as a Parcelable, written and read back field by field in
 * one fixed order.
 */
package mobi.garlavel.rest.content;

import android.os.Parcel;
import android.os.Parcelable;

public class UserStat implements Parcelable {

    public int subscriptions;
    public int subscribers;
    public int total_posts;
    public long total_smiles;
    public int created;
    public int featured;

    public UserStat() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.subscriptions);
        dest.writeInt(this.subscribers);
        dest.writeInt(this.total_posts);
        // total_smiles is a long, so it goes through writeLong and must be read back with readLong
        // at the same position.
        dest.writeLong(this.total_smiles);
        dest.writeInt(this.created);
        dest.writeInt(this.featured);
    }

    public UserStat(Parcel in) {
        this.subscriptions = in.readInt();
        this.subscribers = in.readInt();
        this.total_posts = in.readInt();
        this.total_smiles = in.readLong();
        this.created = in.readInt();
        this.featured = in.readInt();
    }

    public static final Creator<UserStat> CREATOR = new Creator<UserStat>() {
        public UserStat createFromParcel(Parcel source) {
            return new UserStat(source);
        }

        public UserStat[] newArray(int size) {
            return new UserStat[size];
        }
    };
}
