/*
 * Clears any running view animation on a row, then starts the given animator if there is one.
 */
package mobi.garlavel.comments.binders.common

import android.animation.Animator
import android.view.View
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope

@ActivityScope
class CommentCommonShowBinder @Inject constructor() {

    fun bindShow(showView: View, animator: Animator?) {

        // With a null animator, the call only clears.
        showView.clearAnimation()
        animator?.run {
            start()
        }
    }
}
