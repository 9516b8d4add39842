/*
 * Carries what is needed to open one piece of content in the gallery: the content id, an optional
 * comment or reply to show, a source code, task and notification details, categories and a
 * publication id. Every shorter constructor ends in the twelve-argument one. Apart from the Parcel
 * path, only the Comment-taking constructor fills in the full comment. The class is Parcelable,
 * and writeToParcel and the Parcel constructor must keep exactly the same field order.
 */
package mobi.garlavel.gallery;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.rest.content.Comment;

public class MonoGalleryIntentInfo implements Parcelable {

    /**
     * Marks that there is no notification, and is the notificationId set by every shorter
     * constructor.
     */
    public static final int NOTIFICATION_ID_UNSET = -1;

    private final String contentId;
    private final String commentId;
    private final String replyId;
    private final int source;
    private final String taskId;
    private final boolean delayedPublishingContent;
    private final boolean needStartReplying;
    private final int notificationId;
    private final int taskRetry;
    private final boolean forSubscribersOnly;
    private final long publicationId;
    private final List<String> categories;
    /**
     * Not final because the Comment-taking constructor assigns it after delegating. In the other
     * constructor paths it stays null unless it is read from a Parcel.
     */
    private Comment comment;

    public MonoGalleryIntentInfo(String contentId, int source) {
        this(contentId, null, source);
    }

    public MonoGalleryIntentInfo(String contentId, Comment comment, int source, boolean needStartReplying) {
        // comment.id is read before delegation, so the comment must be non-null. taskRetry and
        // publicationId default to -1, and categories defaults to null.
        this(contentId, comment.id, null, source, null, false, needStartReplying, NOTIFICATION_ID_UNSET, -1, false, null, -1);
        this.comment = comment;
    }

    public MonoGalleryIntentInfo(String contentId, String commentId, int source) {
        this(contentId, commentId, null, source);
    }

    public MonoGalleryIntentInfo(String contentId, String commentId, String replyId, int source) {
        this(contentId, commentId, replyId, source, null, false, false, NOTIFICATION_ID_UNSET, -1, false, null, -1);
    }

    /**
     * Leaves comment null and stores the caller's categories list itself, not a copy.
     */
    public MonoGalleryIntentInfo(String contentId, String commentId, String replyId, int source, String taskId, boolean delayedPublishingContent, boolean needStartReplying, int notificationId, int taskRetry, boolean forSubscribersOnly, List<String> categories, long publicationId) {
        this.contentId = contentId;
        this.commentId = commentId;
        this.replyId = replyId;
        this.source = source;
        this.taskId = taskId;
        this.delayedPublishingContent = delayedPublishingContent;
        this.needStartReplying = needStartReplying;
        this.notificationId = notificationId;
        this.taskRetry = taskRetry;
        this.forSubscribersOnly = forSubscribersOnly;
        this.categories = categories;
        this.publicationId = publicationId;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field means
     * changing both methods, or later reads pick up shifted values.
     */
    public MonoGalleryIntentInfo(Parcel in) {
        contentId = in.readString();
        commentId = in.readString();
        replyId = in.readString();
        source = in.readInt();
        taskId = in.readString();
        delayedPublishingContent = in.readByte() != 0;
        needStartReplying = in.readByte() != 0;
        // Uses Comment's class loader so its Parcelable creator can be found. A comment written as
        // null reads back as null.
        comment = in.readParcelable(Comment.class.getClassLoader());
        notificationId = in.readInt();
        taskRetry = in.readInt();
        forSubscribersOnly = in.readByte() != 0;
        publicationId = in.readLong();
        // A fresh list is filled here, so after a round trip categories is a list object even when
        // the sender held null.
        categories = new ArrayList<>();
        in.readStringList(categories);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(contentId);
        parcel.writeString(commentId);
        parcel.writeString(replyId);
        parcel.writeInt(source);
        parcel.writeString(taskId);
        // Booleans are written as single bytes, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        parcel.writeByte((byte) (delayedPublishingContent ? 1 : 0));
        parcel.writeByte((byte) (needStartReplying ? 1 : 0));
        parcel.writeParcelable(comment, i);
        parcel.writeInt(notificationId);
        parcel.writeInt(taskRetry);
        parcel.writeByte((byte) (forSubscribersOnly ? 1 : 0));
        parcel.writeLong(publicationId);
        parcel.writeStringList(categories);
    }

    /**
     * Rebuilds instances through the Parcel constructor. newArray only allocates, leaving every
     * slot null.
     */
    public static final Creator<MonoGalleryIntentInfo> CREATOR = new Creator<MonoGalleryIntentInfo>() {
        @Override
        public MonoGalleryIntentInfo createFromParcel(Parcel parcel) {
            return new MonoGalleryIntentInfo(parcel);
        }

        @Override
        public MonoGalleryIntentInfo[] newArray(int i) {
            return new MonoGalleryIntentInfo[i];
        }
    };

    public List<String> getCategories() {
        return categories;
    }

    public Comment getComment() {
        return comment;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getContentId() {
        return contentId;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public long getPublicationId() {
        return publicationId;
    }

    public String getReplyId() {
        return replyId;
    }

    public int getSource() {
        return source;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getTaskRetry() {
        return taskRetry;
    }

    /**
     * Null and empty ids both count as absent because TextUtils.isEmpty is used. For example, an
     * id of "" gives false.
     */
    public boolean hasComment() {
        return !TextUtils.isEmpty(commentId);
    }

    public boolean hasContent() {
        return !TextUtils.isEmpty(contentId);
    }

    /**
     * Unlike hasComment, which checks only the id, this is true only when the full Comment object
     * is present. That happens through the Comment-taking constructor or through a parcel that
     * carried one.
     */
    public boolean hasEntireComment() {
        return comment != null;
    }

    public boolean hasReply() {
        return !TextUtils.isEmpty(replyId);
    }

    public boolean isDelayedPublishingContent() {
        return delayedPublishingContent;
    }

    public boolean isForSubscribersOnly() {
        return forSubscribersOnly;
    }

    public boolean isNeedStartReplying() {
        return needStartReplying;
    }
}
