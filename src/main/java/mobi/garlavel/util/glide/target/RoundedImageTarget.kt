/*
 * Shows Glide-loaded bitmaps in an ImageView after an ImageRounder processes them. Configure the
 * shape first with the chainable circular and withCornerRadius calls, before loading. A drawable
 * resource id can also be shown: it is converted to a bitmap and passed into the normal
 * onResourceReady path, which ends in setResource.
 */
package mobi.garlavel.util.glide.target

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

import co.`milavia`.bricks.art.bitmap.drawableToBitmap

import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition

import kotlin.jvm.JvmOverloads

import mobi.garlavel.util.ImageRounder

open class RoundedImageTarget(imageView: ImageView) : ImageViewTarget<Bitmap>(imageView) {

    private val imageRounder = ImageRounder(imageView.context)

    @CallSuper
    override fun setResource(resource: Bitmap?) {
        // Null clears the view without calling the rounder.
        if (resource == null) {
            view.setImageDrawable(null)
        } else {
            view.setImageDrawable(imageRounder.process(resource))
        }
    }

    fun circular(): RoundedImageTarget {
        imageRounder.circular()
        return this
    }

    @JvmOverloads
    fun onResourceReady(context: Context, @DrawableRes resource: Int, glideAnimation: Transition<in Bitmap>? = null) {
        // The !! throws if the id resolves to no drawable.
        val d = AppCompatResources.getDrawable(context, resource)!!
        super.onResourceReady(d.drawableToBitmap(), glideAnimation)
    }

    fun withCornerRadius(rad: Float): RoundedImageTarget {
        imageRounder.withCornerRadius(rad)
        return this
    }

}
