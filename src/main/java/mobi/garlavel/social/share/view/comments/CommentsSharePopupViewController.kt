package mobi.garlavel.social.share.view.comments

import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.view.SharePopupViewController

/**
 * The share sheet of a comment under a content.
 */
interface CommentsSharePopupViewController : SharePopupViewController {

    fun showCommentsActionsSheet(content: GarlaVel, comment: Comment)
}
