package com.miteza.native_ad

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads the images of native ads into their views.
 */
object NativeImageHelper {

    /**
     * A null url clears what a recycled view showed before.
     */
    @JvmStatic
    fun loadImageView(url: String?, imageView: ImageView?) {
        if (imageView == null) {
            return
        }
        if (url.isNullOrEmpty()) {
            Glide.with(imageView.context).clear(imageView)
            imageView.setImageDrawable(null)
            return
        }
        Glide.with(imageView.context).load(url).into(imageView)
    }
}
