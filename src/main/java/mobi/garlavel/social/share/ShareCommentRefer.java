/*
 * Parcelable share reference for a comment: the Comment constructor copies ids, the reply flag,
 * creation time and state, and writeToParcel and the Parcel constructor round-trip these after
 * ShareRefer's own fields.
 */
package mobi.garlavel.social.share;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import mobi.garlavel.rest.content.Comment;
import mobi.garlavel.rest.content.GarlaVel;

public class ShareCommentRefer extends ShareRefer {

    /**
     * Unparcelling goes through here, for example when ShareContent reads its shareRefer with
     * readParcelable and the written class is this one.
     */
    public static final Parcelable.Creator<ShareCommentRefer> CREATOR = new Parcelable.Creator<ShareCommentRefer>() {

        @Override
        public ShareCommentRefer createFromParcel(Parcel source) {
            return new ShareCommentRefer(source);
        }

        @Override
        public ShareCommentRefer[] newArray(int size) {
            return new ShareCommentRefer[size];
        }

    };

    public String commentId;
    public boolean commentIsReply;
    public String createdAt;
    @Nullable
    public String replyTo;
    public String state;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.commentId);
        // The boolean is packed as a single byte, 1 or 0; the reader treats any non-zero byte as
        // true.
        dest.writeByte(this.commentIsReply ? (byte) 1 : (byte) 0);
        dest.writeString(this.createdAt);
        dest.writeString(this.replyTo);
        dest.writeString(this.state);
    }

    public ShareCommentRefer() {
    }

    public ShareCommentRefer(Comment comment, GarlaVel funny, String feedSource) {
        shareType = "SHARE_ELEMENT_COMMENT";
        contentId = comment.cid;
        commentId = comment.id;
        commentIsReply = comment.is_reply;
        // The numeric date is kept as decimal text, so 42 becomes "42".
        createdAt = Long.toString(comment.date);
        replyTo = comment.parent_comm_id;
        state = comment.getState();
        // The feed source is resolved through the GarlaVel item rather than stored as passed.
        contentFeedSource = funny.getFeedSource(feedSource);
    }

    protected ShareCommentRefer(Parcel in) {
        super(in);
        // Reads must follow writeToParcel's order exactly, with super(in) first, or every later
        // field shifts onto the wrong value.
        this.commentId = in.readString();
        this.commentIsReply = in.readByte() != 0;
        this.createdAt = in.readString();
        this.replyTo = in.readString();
        this.state = in.readString();
    }

}
