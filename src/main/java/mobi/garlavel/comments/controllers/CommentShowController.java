package mobi.garlavel.comments.controllers;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import javax.inject.Inject;

import mobi.garlavel.comments.CommentsFragment;
import mobi.garlavel.gallery.MonoGalleryIntentInfo;
import mobi.garlavel.rest.content.Comment;

/**
 * Opens the comments panel on the comment (or reply) a link or a notification points to.
 */
public class CommentShowController {

    @Inject
    public CommentShowController() {
    }

    /**
     * Does nothing when the intent names no comment. A reply is shown inside its root comment,
     * with the replies opened.
     */
    public void openCommentsIfNeed(MonoGalleryIntentInfo intentInfo, CommentsFragment commentsFragment, SlidingUpPanelLayout slidingLayout) {
        if (!intentInfo.hasComment()) {
            return;
        }
        Comment toShow;
        if (intentInfo.hasEntireComment()) {
            toShow = intentInfo.getComment();
        } else {
            toShow = new Comment();
            toShow.cid = intentInfo.getContentId();
            if (intentInfo.hasReply()) {
                toShow.id = intentInfo.getReplyId();
                toShow.is_reply = true;
                toShow.root_comm_id = intentInfo.getCommentId();
            } else {
                toShow.id = intentInfo.getCommentId();
            }
        }
        // A reply is found through its root comment; the flag would open the replies of the shown comment itself.
        commentsFragment.setContent(intentInfo.getContentId(), toShow, false, intentInfo.isNeedStartReplying());
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }
}
