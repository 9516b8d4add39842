/*
 * A comment's fields are filled either by assignment or from a Parcel, and the Parcelable half
 * lets it travel between Android components. The server's state string is interpreted by isDeleted
 * and isAbused, and the date in seconds is turned into milliseconds by getDateInMillis. The nested
 * Num carries the three counts and parcels them the same way. The Parcel constructor and
 * writeToParcel must list the same fields at the same positions, so any new field has to be added
 * to both.
 */
package mobi.garlavel.rest.content;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import mobi.garlavel.comments.models.CommentAttachments;

/**
 * A comment on a piece of content (cid), or a reply inside a comment thread.
 */
public class Comment implements Parcelable {

    public String id;
    /** The id of the content commented on. */
    public String cid;
    public String text;
    /** Seconds since the epoch. */
    public long date;
    /**
     * This may be null; writeParcelable and readParcelable carry a null through as null.
     */
    public User user;
    public Num num;
    public int depth;
    public boolean is_reply;
    public String root_comm_id;
    public String parent_comm_id;
    /**
     * This is a plain field with no setter here, so this class does not keep it exclusive with
     * is_unsmiled the way GarlaVel's setters do.
     */
    public boolean is_smiled;
    public boolean is_unsmiled;
    /** "normal", "deleted", "abused" … */
    public String state;
    /** The posts attached to the comment and the users it mentions. */
    public CommentAttachments attachments;

    /**
     * Every field starts at its default: null, 0 or false.
     */
    public Comment() {
    }

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isDeleted() {
        // A null state counts as neither deleted nor abused, because TextUtils.equals returns
        // false when only one side is null.
        return TextUtils.equals(state, "deleted");
    }

    public boolean isAbused() {
        return TextUtils.equals(state, "abused");
    }

    public long getDateInMillis() {
        // For example, a date of 1500000000 seconds becomes 1500000000000 ms. TimeUnit clamps an
        // overflowing result to Long.MAX_VALUE or Long.MIN_VALUE instead of wrapping.
        return TimeUnit.SECONDS.toMillis(date);
    }

    /**
     * These are the counts carried with a comment, parcelled in the order smiles, unsmiles,
     * replies.
     */
    public static class Num implements Parcelable {
        public int smiles;
        public int unsmiles;
        public int replies;

        public Num() {
        }

        /**
         * Values are read back in the order writeToParcel writes them.
         */
        protected Num(Parcel in) {
            smiles = in.readInt();
            unsmiles = in.readInt();
            replies = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(smiles);
            dest.writeInt(unsmiles);
            dest.writeInt(replies);
        }

        @Override
        public int describeContents() {
            // The value 0 declares that the parcel holds no file descriptors.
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
     * Booleans are stored as one byte each, and any nonzero byte reads as true.
     */
    protected Comment(Parcel in) {
        id = in.readString();
        cid = in.readString();
        text = in.readString();
        date = in.readLong();
        // The class loader lets readParcelable find and build the nested type; a null written
        // earlier comes back as null.
        user = in.readParcelable(User.class.getClassLoader());
        num = in.readParcelable(Num.class.getClassLoader());
        depth = in.readInt();
        is_reply = in.readByte() != 0;
        root_comm_id = in.readString();
        parent_comm_id = in.readString();
        is_smiled = in.readByte() != 0;
        is_unsmiled = in.readByte() != 0;
        state = in.readString();
        attachments = in.readParcelable(CommentAttachments.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes follow the order the Parcel constructor reads them.
        dest.writeString(id);
        dest.writeString(cid);
        dest.writeString(text);
        dest.writeLong(date);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(num, flags);
        dest.writeInt(depth);
        dest.writeByte((byte) (is_reply ? 1 : 0));
        dest.writeString(root_comm_id);
        dest.writeString(parent_comm_id);
        dest.writeByte((byte) (is_smiled ? 1 : 0));
        dest.writeByte((byte) (is_unsmiled ? 1 : 0));
        dest.writeString(state);
        dest.writeParcelable(attachments, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this CREATOR to rebuild a Comment from a Parcel, and newArray sizes the
     * arrays for typed array reads.
     */
    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
