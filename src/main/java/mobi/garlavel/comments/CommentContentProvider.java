package mobi.garlavel.comments;

import mobi.garlavel.rest.content.GarlaVel;

/**
 * Gives the comments fragment the content whose comments it shows.
 */
public interface CommentContentProvider {

    GarlaVel getContent(String contentId);
}
