package mobi.garlavel.util.glide

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * A Glide listener reduced to the resource or the failure; it never consumes the event, so the
 * target still gets it.
 */
open class SimpleRequestListener<T> : RequestListener<T> {

    open fun onResourceReady(resource: T) {
    }

    /**
     * Hands the failure on to onFailure.
     */
    open fun onLoadFailed(e: GlideException?) {
        onFailure(e)
    }

    open fun onFailure(e: GlideException?) {
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
        onLoadFailed(e)
        return false
    }

    override fun onResourceReady(resource: T, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        onResourceReady(resource)
        return false
    }
}
