/*
 * Function0 that finds the show-comment view inside the given row view each time it is called.
 */
package mobi.garlavel.comments.holders

import android.view.View
import mobi.garlavel.R

internal class ShowCommentViewProvider(private val view: View) : Function0<View> {
    override operator fun invoke(): View {
        return view.findViewById<View>(R.id.showComment)
    }
}
