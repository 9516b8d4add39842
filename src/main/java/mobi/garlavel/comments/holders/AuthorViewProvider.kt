/*
 * Finds the nickname text view in a comment row; BaseCommentHolder runs it once, through fastLazy,
 * for commentAuthorView.
 */
package mobi.garlavel.comments.holders

import android.view.View
import android.widget.TextView
import mobi.garlavel.R

internal class AuthorViewProvider(private val view: View) : Function0<TextView> {
    override operator fun invoke(): TextView {
        return view.findViewById<TextView>(R.id.commentNickTextView)
    }
}
