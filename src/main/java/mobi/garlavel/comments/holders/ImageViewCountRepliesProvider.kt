/*
 * Finds the replies icon image view in a comment row by id; each call runs a fresh lookup.
 */
package mobi.garlavel.comments.holders

import android.view.View
import android.widget.ImageView
import mobi.garlavel.R

internal class ImageViewCountRepliesProvider(private val view: View) : Function0<ImageView> {
    override operator fun invoke(): ImageView {
        return view.findViewById<ImageView>(R.id.commentRepliesIcon)
    }
}
