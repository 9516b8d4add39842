/*
 * Each public method maps one comment action (post, reply, edit, delete, report, smile, load) onto
 * the matching GarlaVelRestRequest.Comments call, passing a fixed or caller-given request tag, the
 * calling fragment and the callback. Calls that target the content use the stored contentId, while
 * per-comment calls such as deleteComment and getReplies take the content id from the comment's
 * cid field. For most calls the from value is looked up through the optional
 * TrackingValueProvider. The four smile calls send neither that value nor the feed source, and
 * bulk delete omits the feed source.
 */
package mobi.garlavel.comments;

import androidx.annotation.Nullable;

import mobi.garlavel.gallery.TrackingValueProvider;
import mobi.garlavel.rest.content.Comment;
import mobi.garlavel.rest.content.CommentResponse;
import mobi.garlavel.rest.content.CommentsFeedImpl;
import mobi.garlavel.rest.content.DeleteResponsesList;
import mobi.garlavel.rest.content.RepliesFeed;
import mobi.garlavel.rest.content.SmilesCounter;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;

/**
 * Thin wrapper over GarlaVelRestRequest.Comments that fills in the stored content id, the from
 * parameter and the feed source. Call setContentId before any request that reads contentId. After
 * destroy the id stays null until it is set again.
 */
public class CommentsRestHelper {

    /**
     * Tags passed to the request layer to name each request. The fixed show, update and delete
     * tags are used directly, while the REQUEST prefixes are combined with an index by
     * getCommentsRequestTag and getRepliesRequestTag.
     */
    public static final String COMMENTS_SHOW_REQUEST_TAG = "COMMENTS_SHOW_REQUEST_TAG";
    public static final String MULTIPLE_DELETE_REQUEST_TAG = "MULTIPLE_DELETE_REQUEST_TAG";
    public static final String COMMENTS_REQUEST_TAG = "COMMENTS_REQUEST_TAG";
    public static final String REPLIES_SHOW_REQUEST_TAG = "REPLIES_SHOW_REQUEST_TAG";
    public static final String COMMENTS_UPDATE_TAG = "COMMENTS_UPDATE_TAG";
    public static final String REPLIES_UPDATE_TAG = "REPLIES_UPDATE_TAG";
    public static final String DELETE_REQUEST_TAG = "DELETE_REQUEST_TAG";
    public static final String REPLIES_REQUEST_TAG = "REPLIES_REQUEST_TAG";
    /**
     * Tags for posting, replying, reporting and editing; all four smile calls share
     * REST_SMILE_UNSMILE_COMMENT.
     */
    public static final String REST_ADD_REPLY_TO_COMMENT = "rest.addReplyToComment";
    public static final String REST_ADD_COMMENT_TO_CONTENT = "rest.addCommentToContent";
    public static final String REST_ABUSE_COMMENT = "rest.abuseComment";
    public static final String REST_EDIT_COMMENT = "rest.editComment";
    public static final String REST_SMILE_UNSMILE_COMMENT = "rest.smileUnsmileComment";
    /**
     * Page size for the paged comment and reply loads; the update loads ask for one item instead.
     */
    public static final int OPTIMAL_COMMENTS_NUMBER = 50;

    private final int commentsNumber = OPTIMAL_COMMENTS_NUMBER;
    private String contentId;

    @Nullable
    private String contentFeedSource;
    @Nullable
    private TrackingValueProvider trackingValueProvider;

    public CommentsRestHelper(@Nullable TrackingValueProvider trackingValueProvider) {
        this.trackingValueProvider = trackingValueProvider;
    }

    public void abuseComment(NewCommentsFragment fragment, String commentId,
                                    String text, GarlaVelRestCallback<Void, NewCommentsFragment> callback) {
        GarlaVelRestRequest.Comments.abuseComment(fragment, REST_ABUSE_COMMENT, contentId, commentId, resolveFromParam(), text, contentFeedSource, callback);
    }

    public void addComment(NewCommentsFragment fragment, @Nullable String text,
                           @Nullable String tags, @Nullable String stickerAlias, GarlaVelRestCallback<CommentResponse, NewCommentsFragment> callback) {
        GarlaVelRestRequest.Comments.addComment(fragment, REST_ADD_COMMENT_TO_CONTENT, contentId, text, tags, stickerAlias, resolveFromParam(), contentFeedSource, callback);
    }

    public void addReplyToComment(NewCommentsFragment fragment, Comment parentComment, @Nullable String text,
                                         @Nullable String tags, @Nullable String stickerAlias, GarlaVelRestCallback<CommentResponse, NewCommentsFragment> callback) {
        // Only the parent's id is taken from the comment; the content id is the stored field, not
        // parentComment.cid.
        GarlaVelRestRequest.Comments.addReplyToComment(fragment, REST_ADD_REPLY_TO_COMMENT, contentId, parentComment.id, text, tags, stickerAlias, resolveFromParam(), contentFeedSource, callback);
    }

    public void deleteComment(NewCommentsFragment fragment, Comment comment,
                                     GarlaVelRestCallback<Void, NewCommentsFragment> callback) {
        // Uses the comment's own cid, so this works without setContentId or after destroy.
        GarlaVelRestRequest.Comments.deleteComment(fragment, DELETE_REQUEST_TAG, comment.cid, comment.id, resolveFromParam(), contentFeedSource, callback);
    }

    public void deleteMultipleComments(NewCommentsFragment fragment, String idsAsString, String contentId,
                                              GarlaVelRestCallback<DeleteResponsesList, NewCommentsFragment> callback) {
        // The contentId parameter hides the field, so the bulk delete targets whatever id the
        // caller passes. idsAsString is a single joined string, such as the comma-separated one
        // CommentsMassSelectionController builds. It shares DELETE_REQUEST_TAG with single
        // deletes.
        GarlaVelRestRequest.Comments.deleteMultipleComment(fragment, DELETE_REQUEST_TAG, contentId, idsAsString, resolveFromParam(), callback);
    }

    public void destroy() {
        // contentFeedSource is left as it is; with the provider gone, resolveFromParam returns
        // null for every later call.
        contentId = null;
        trackingValueProvider = null;
    }

    public void editComment(NewCommentsFragment fragment, Comment commentToEdit,
                                   @Nullable String text, @Nullable String tags, @Nullable String stickerAlias, GarlaVelRestCallback<CommentResponse, NewCommentsFragment> callback) {
        GarlaVelRestRequest.Comments.editComment(fragment, REST_EDIT_COMMENT, contentId, commentToEdit.id, text, tags, stickerAlias, resolveFromParam(), contentFeedSource, callback);
    }

    public void getComments(NewCommentsFragment fragment, String restFrom, final GarlaVelRestCallback<CommentsFeedImpl, NewCommentsFragment> callback) {
        // Asks for 50 comments from the restFrom position with both cursors null, under
        // COMMENTS_SHOW_REQUEST_TAG.
        GarlaVelRestRequest.Comments.getComments(fragment, COMMENTS_SHOW_REQUEST_TAG, contentId, OPTIMAL_COMMENTS_NUMBER, resolveFromParam(), restFrom, null, null, contentFeedSource, callback);
    }

    public void getReplies(NewCommentsFragment fragment, String tag, Comment comment,
                           String cursorNext, String cursorPrev,
                           final GarlaVelRestCallback<RepliesFeed, NewCommentsFragment> callback) {
        // The caller supplies the tag and the cursor pair for paging replies; the restFrom slot is
        // always null here.
        GarlaVelRestRequest.Comments.getReplies(fragment, tag, comment.cid, comment.id, OPTIMAL_COMMENTS_NUMBER, resolveFromParam(), null, cursorNext, cursorPrev, contentFeedSource, callback);
    }

    public void getComments(NewCommentsFragment fragment, String tag, String cursorNext, String cursorPrev,
                            final GarlaVelRestCallback<CommentsFeedImpl, NewCommentsFragment> callback) {
        // Cursor-paged variant: restFrom is null and the tag comes from the caller, for example
        // getCommentsRequestTag(2), which gives "COMMENTS_REQUEST_TAG2".
        GarlaVelRestRequest.Comments.getComments(fragment, tag, contentId, OPTIMAL_COMMENTS_NUMBER, resolveFromParam(), null, cursorNext, cursorPrev, contentFeedSource, callback);
    }

    public void getReplies(NewCommentsFragment fragment, Comment comment, final GarlaVelRestCallback<RepliesFeed, NewCommentsFragment> callback) {
        // Asks for one reply with no position or cursors, under REPLIES_UPDATE_TAG.
        GarlaVelRestRequest.Comments.getReplies(fragment, REPLIES_UPDATE_TAG, comment.cid, comment.id, 1, resolveFromParam(), null, null, null, contentFeedSource, callback);
    }

    public void getComments(NewCommentsFragment fragment, final GarlaVelRestCallback<CommentsFeedImpl, NewCommentsFragment> callback) {
        // The same single-item request, for comments of the stored content, under
        // COMMENTS_UPDATE_TAG.
        GarlaVelRestRequest.Comments.getComments(fragment, COMMENTS_UPDATE_TAG, contentId, 1, resolveFromParam(), null, null, null, contentFeedSource, callback);
    }

    @Nullable
    private String resolveFromParam() {
        // Null when no provider was given or after destroy; otherwise the provider is asked again
        // on every request.
        return trackingValueProvider == null ? null : trackingValueProvider.getFromParam();
    }

    public static String getCommentsRequestTag(int index) {
        // Plain string concatenation: index 0 gives "COMMENTS_REQUEST_TAG0".
        return COMMENTS_REQUEST_TAG + index;
    }

    public static String getRepliesRequestTag(int index) {
        return REPLIES_REQUEST_TAG + index;
    }

    public void deleteCommentSmile(NewCommentsFragment fragment, Comment comment, GarlaVelRestCallback<SmilesCounter, NewCommentsFragment> callback) {
        GarlaVelRestRequest.Comments.deleteCommentSmile(fragment, REST_SMILE_UNSMILE_COMMENT, contentId, comment.id, callback);
    }

    public void deleteCommentUnsmile(NewCommentsFragment fragment, Comment comment, GarlaVelRestCallback<SmilesCounter, NewCommentsFragment> callback) {
        GarlaVelRestRequest.Comments.deleteCommentUnsmile(fragment, REST_SMILE_UNSMILE_COMMENT, contentId, comment.id, callback);
    }

    public void setContentFeedSource(@Nullable String contentFeedSource) {
        // Null is allowed and is passed through to requests as it is.
        this.contentFeedSource = contentFeedSource;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void smileComment(NewCommentsFragment fragment, Comment comment, GarlaVelRestCallback<SmilesCounter, NewCommentsFragment> callback) {
        // smileComment and unsmileComment mirror deleteCommentSmile and deleteCommentUnsmile,
        // differing only in the request method called.
        GarlaVelRestRequest.Comments.smileComment(fragment, REST_SMILE_UNSMILE_COMMENT, contentId, comment.id, callback);
    }

    public void unsmileComment(NewCommentsFragment fragment, Comment comment, GarlaVelRestCallback<SmilesCounter, NewCommentsFragment> callback) {
        GarlaVelRestRequest.Comments.unsmileComment(fragment, REST_SMILE_UNSMILE_COMMENT, contentId, comment.id, callback);
    }

}
