/*
 * Blurs two images of a profile fragment, the cover and a toolbar background, each through its own
 * SimpleBlurer built on Glide bound to the fragment. attach must run first, once the fragment view
 * exists: it binds the view holder from fragment.view!!, and every other method touches these
 * lateinit fields. onCoverBlurChanged stores the cover radius, and onUpdateCover reuses it for
 * later bitmaps. The toolbar image is blurred with a fixed radius of 15. detach unbinds the views
 * and cancels any pending blurs.
 */
package mobi.garlavel.profile

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import butterknife.BindDimen
import butterknife.BindView
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.bumptech.glide.Glide
import javax.inject.Inject
import kotlin.jvm.JvmField
import mobi.garlavel.R
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.util.glide.SimpleBlurer

@FragmentScope
class ProfileBlurController @Inject constructor(
    private val fragment: Fragment
) : IProfileBlurController {
    /**
     * Last radius passed to onCoverBlurChanged. At 0, onUpdateCover leaves the cover alone until a
     * radius in 1..25 arrives.
     */
    private var blurRadius = 0
    private lateinit var viewHolder: ViewHolder
    private lateinit var coverBlurer: SimpleBlurer
    private lateinit var toolbarBlurer: SimpleBlurer

    override fun attach() {
        viewHolder = ViewHolder(fragment.view!!)
        coverBlurer = SimpleBlurer(
            viewHolder.profileCover,
            Glide.with(fragment)
        )
        toolbarBlurer = SimpleBlurer(
            viewHolder.blurImage,
            Glide.with(fragment)
        )
    }

    override fun detach() {
        viewHolder.unbind()
        cancelBlurOperations()
    }

    override fun onCoverBlurChanged(radius: Int, bitmap: Bitmap, needUpdate: Boolean) {
        blurRadius = radius
        // Blurs only when the caller asks and the radius is in 1..25. Radius 30 is stored but not
        // applied here, and onUpdateCover then skips the cover as well.
        if (needUpdate && blurRadius in 1..25) {
            updateCoverImage(bitmap, blurRadius)
        }
    }

    override fun onUpdateCover(bitmap: Bitmap) {
        updateBlurImage(bitmap)
        if (blurRadius in 1..25) {
            updateCoverImage(bitmap, blurRadius)
        }
    }

    override fun reset() {
        // clear blur
        viewHolder.blurImage.setImageDrawable(null)
        cancelBlurOperations()
    }

    override fun cancelBlurOperations() {
        coverBlurer.cancel()
        toolbarBlurer.cancel()
    }

    override fun setToolbarBackgroundVisibility(isVisible: Boolean) {
        ViewUtils.setViewVisibility(viewHolder.blurImage, isVisible)
    }

    private fun updateCoverImage(bitmap: Bitmap, value: Int) {
        // Puts the sharp bitmap on the cover only when it is empty, so an image already shown is
        // not replaced by the unblurred one.
        if (viewHolder.profileCover.drawable == null) {
            viewHolder.profileCover.setImageBitmap(bitmap)
        }
        coverBlurer.blur(bitmap, value)
    }

    private fun updateBlurImage(bitmap: Bitmap) {
        if (viewHolder.blurImage.drawable == null) {
            viewHolder.blurImage.setImageBitmap(bitmap)
        }
        toolbarBlurer.blur(bitmap, 15)
    }

    class ViewHolder(view: View) : BaseControllerViewHolder(view) {
        @BindView(R.id.profileCover)
        lateinit var profileCover: ImageView

        @BindView(R.id.blurImage)
        lateinit var blurImage: ImageView

        @BindView(R.id.toolbar)
        lateinit var toolbar: Toolbar

        @BindDimen(R.dimen.status_bar_height)
        @JvmField
        var statusBarHeight = 0
    }
}
