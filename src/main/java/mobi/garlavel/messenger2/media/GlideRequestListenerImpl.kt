package mobi.garlavel.messenger2.media

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Hands a Glide load's outcome on: [onError] when it failed, [onReady] with what was loaded. Glide
 * still puts the result into its target afterwards.
 */
class GlideRequestListenerImpl<T>(
    private val onError: () -> Unit,
    private val onReady: (T) -> Unit
) : RequestListener<T> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
        onError()
        return false
    }

    override fun onResourceReady(resource: T, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        onReady(resource)
        return false
    }
}
