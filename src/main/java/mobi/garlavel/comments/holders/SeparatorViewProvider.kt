/*
 * Function0 that finds the comment separator view inside the given row view each time it is
 * called.
 */
package mobi.garlavel.comments.holders

import android.view.View
import mobi.garlavel.R

internal class SeparatorViewProvider(private val view: View) : Function0<View> {
    override operator fun invoke(): View {
        return view.findViewById<View>(R.id.commentSeparator)
    }
}
