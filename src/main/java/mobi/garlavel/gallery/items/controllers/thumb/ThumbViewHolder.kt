/*
 * View holder for a content thumbnail that can lay a translucent colour over the image through the
 * image view's foreground drawable, and releases the image when unbound.
 */
package mobi.garlavel.gallery.items.controllers.thumb

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import butterknife.BindView
import co.`milavia`.bricks.views.ImageViewEx
import mobi.garlavel.R
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder

class ThumbViewHolder(view: View) : BaseControllerViewHolder(view) {

    @BindView(R.id.contentThumb)
    lateinit var thumbImageView: ImageViewEx

    /**
     * Built once per holder and reused on every toggle; setting the foreground to null removes the
     * overlay.
     */
    private val overlayDrawable: Drawable = ColorDrawable(context.getColor(R.color.deepBlue_alpha80))

    fun setOverlayVisibility(isVisible: Boolean) {
        thumbImageView.foregroundDrawable = if (isVisible) overlayDrawable else null
    }

    override fun unbind() {
        thumbImageView.setImageDrawable(null)
    }
}
