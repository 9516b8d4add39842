/*
 * Declares what host screens can do with the comments panel. They can point it at a content,
 * optionally with a comment to show, its replies or a reply to start. They can also subscribe to
 * comment changes, reset the panel, show the keyboard after a delay and supply tracking values.
 */
package mobi.garlavel.comments;

import androidx.annotation.Nullable;

import mobi.garlavel.gallery.TrackingValueProvider;
import mobi.garlavel.rest.content.Comment;

/**
 * The comments panel's fragment, as the screens that host it see it.
 */
public interface CommentsFragment {

    void setContent(String contentId);

    void setContent(String contentId, Comment showComment, boolean isNeedOpenRepliesShowComment, boolean isNeedToStartReplying);

    void addCommentsChangeListener(NewCommentsChangeListener listener);

    void removeCommentsChangeListener(NewCommentsChangeListener listener);

    void reset();

    void showKeyboardWithDelay(int delay);

    void setTrackingFeedParamProvider(@Nullable TrackingValueProvider trackingValueProvider);

    void setUserVisibleHint(boolean isVisibleToUser);
}
