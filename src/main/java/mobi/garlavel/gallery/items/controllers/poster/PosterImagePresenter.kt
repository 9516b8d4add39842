package mobi.garlavel.gallery.items.controllers.poster

import android.os.Bundle
import android.view.View
import android.widget.ImageView

/**
 * Shows a poster's decoded image in a content page and follows the page's moves and zoom.
 */
interface PosterImagePresenter {

    fun attach(view: View, args: Bundle)

    fun detach()

    fun setAppeared(appeared: Boolean)

    fun place(imageView: ImageView, image: Any)

    fun clear(imageView: ImageView)

    fun onContentMoved()

    fun onContentZoomed()
}
