package mobi.garlavel.gallery.items.controllers.poster.sliced

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import co.`milavia`.bricks.art.bitmap.SlicedBitmap
import co.`milavia`.bricks.art.drawable.SlicedDrawable
import javax.inject.Inject
import mobi.garlavel.gallery.items.controllers.poster.PosterImagePresenter

/**
 * Draws a poster kept as a sliced bitmap through a SlicedDrawable, so an image larger than a
 * texture keeps its full resolution; a plain bitmap is shown as is. The image is redrawn when the
 * page moves, zooms or appears.
 */
class SlicedPosterImagePresenter @Inject constructor() : PosterImagePresenter {

    private var container: View? = null
    private var imageView: ImageView? = null

    override fun attach(view: View, args: Bundle) {
        container = view
    }

    override fun detach() {
        container = null
        imageView = null
    }

    override fun setAppeared(appeared: Boolean) {
        if (appeared) redraw()
    }

    override fun place(imageView: ImageView, image: Any) {
        this.imageView = imageView
        when (image) {
            is SlicedBitmap -> imageView.setImageDrawable(SlicedDrawable(image))
            is Bitmap -> imageView.setImageBitmap(image)
            else -> imageView.setImageDrawable(null)
        }
    }

    override fun clear(imageView: ImageView) {
        imageView.setImageDrawable(null)
        if (this.imageView === imageView) this.imageView = null
    }

    override fun onContentMoved() = redraw()

    override fun onContentZoomed() = redraw()

    private fun redraw() {
        imageView?.invalidate()
    }
}
