/*
 * Shows a balloon counting new replies on an opened comment, or hides it. The appear animation
 * plays only when the balloon goes from hidden to visible.
 */
package mobi.garlavel.comments.binders.comment

import android.view.View
import android.widget.TextView
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import mobi.garlavel.comments.NewCommentsAnimations
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.util.GarlaVelUtils

@ActivityScope
class CommentBaloonBinder @Inject constructor() {

    fun bindBaloon(
            baloonLayout: View, baloonCounterTextView: TextView, unpdatedRepliesCount: Int,
            isCommentOpened: Boolean
    ) {

        // Both conditions are required: a closed comment, or a count of zero or less, hides the
        // balloon.
        if (isCommentOpened && unpdatedRepliesCount > 0) {
            baloonCounterTextView.text = "+ %s".format(GarlaVelUtils.numberShortyConvert(unpdatedRepliesCount.toLong()))
            // Repeated binds while the balloon is already visible only refresh the text and never
            // replay the animation.
            if (!ViewUtils.isViewVisible(baloonLayout)) {
                ViewUtils.setViewVisibility(baloonLayout, true)
                NewCommentsAnimations.balloonAppearAnimation(baloonCounterTextView)
            }
        } else {
            ViewUtils.setViewVisibility(baloonLayout, false)
        }
    }
}
