/*
 * Loads a thumbnail bitmap into an ImageView through ImageLoaderUtils, either plain or blurred,
 * using the fragment's context. Both public loaders call one internal method and differ only in
 * the blurred flag. A Glide RequestListener ties the result to a second, content-type ImageView.
 * On success the image fades in and that icon is shown only for plain loads. On failure the image
 * is cleared and sized 320 by 320, and the icon becomes the error drawable. Caller callbacks run
 * after these view changes.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.messenger.ui.utils.ImageLoaderUtils
import mobi.garlavel.messenger.ui.utils.Size
import mobi.garlavel.util.AnimationUtils

@FragmentScope
class ChatImageBinder @Inject constructor(private val fragment: Fragment) {

    companion object

    private fun loadImageInternal(url: String?, imageView: ImageView, contentType: ImageView, blurred: Boolean,size: Size, onSuccess: () -> Unit, onError: (Throwable?) -> Unit){
        // Made visible up front so that a view hidden earlier can show the result.
        imageView.visibility = View.VISIBLE
        val listener: RequestListener<Bitmap> = object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                showError(imageView, contentType)
                onError(e)
                // Returning false leaves the failure to Glide's normal handling as well.
                return false
            }

            override fun onResourceReady(
                resource: Bitmap?,
                model: Any,
                target: Target<Bitmap>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                AnimationUtils.animateFadeIn(imageView)
                imageView.setImageBitmap(resource)
                // Blurred thumbnails hide the type icon once they have loaded.
                ViewUtils.setViewVisibility(contentType, !blurred)
                onSuccess()
                // Returning false lets Glide also deliver the resource to its target.
                return false
            }
        }

        if(blurred) {
            ImageLoaderUtils.loadBluredImage(fragment.context, url, size, imageView, listener)
        } else {
            ImageLoaderUtils.loadImage(fragment.context, url, size, imageView, listener)
        }
    }

    fun showError(imageView: ImageView, contentType: ImageView) {
        // Clearing the drawable keeps an earlier bitmap from staying visible behind the error
        // icon.
        imageView.setImageDrawable(null)
        ViewUtils.resizeView(320, 320, imageView)
        contentType.setImageResource(R.drawable.error)
        contentType.visibility = View.VISIBLE
    }

    fun loadBlurredThumbnail(url: String?, imageView: ImageView, contentType: ImageView, size: Size = Size(-1, -1), onSuccess: () -> Unit = {}, onError: (Throwable?) -> Unit = {}) {
        loadImageInternal(url, imageView, contentType, true, size, onSuccess, onError)
    }

    fun loadThumbnail(url: String?, imageView: ImageView, contentType: ImageView, size: Size = Size(-1, -1), onSuccess: () -> Unit = {}, onError: (Throwable?) -> Unit = {}) {
        loadImageInternal(url, imageView, contentType, false, size, onSuccess, onError)
    }
}
