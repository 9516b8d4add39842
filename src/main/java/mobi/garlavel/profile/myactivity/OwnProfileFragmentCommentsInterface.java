/*
 * Lets the tabs inside the own profile open a comment in the profile's sliding comments panel, and
 * follow the panel's comment changes and slides.
 */
package mobi.garlavel.profile.myactivity;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import mobi.garlavel.comments.NewCommentsChangeListener;
import mobi.garlavel.rest.content.Comment;
import mobi.garlavel.rest.content.GarlaVel;

/**
 * The own profile's comments panel, as the tabs inside the profile see it.
 */
public interface OwnProfileFragmentCommentsInterface {

    void openComment(GarlaVel content, Comment expandedComment, boolean isReply, boolean openKeyboard);

    void setCommentsChangedListener(NewCommentsChangeListener listener);

    /**
     * To stop following the panel, a tab passes this same instance to
     * removeCommentsPanelSlideListener.
     */
    void setCommentsPanelSlideListener(SlidingUpPanelLayout.PanelSlideListener listener);

    void removeCommentsPanelSlideListener(SlidingUpPanelLayout.PanelSlideListener listener);
}
