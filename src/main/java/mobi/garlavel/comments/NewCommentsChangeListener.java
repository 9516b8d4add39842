package mobi.garlavel.comments;

import mobi.garlavel.rest.content.CommentsFeedImpl;

/**
 * Told by the comments fragment when the comments of a content are first loaded, received again or
 * changed (sent, edited or deleted).
 */
public interface NewCommentsChangeListener {

    default void onCommentsInitialized(CommentsFeedImpl feed, String contentId) {
    }

    void onCommentsReceived(String contentId);

    void onCommentsChanged(String contentId);
}
