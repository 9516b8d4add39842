/*
 * Binds the image preview layout and loads an image Uri into its ImageView with Glide. The image
 * is decoded as a bitmap, so the caller's listener receives a Bitmap. Failures are reported
 * through showError, which posts a notification on the root view with a load-failure string. The
 * send button is exposed as a click stream, and disposal goes to a default holder.
 */
package mobi.garlavel.messenger2.media

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import co.`milavia`.bricks.note.controller.NoteController
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.view.clicks
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder

class PreviewImageViewHolder(view: View) : DisposableViewHolder {
    private val disposableHolder = DefaultDisposableViewHolder(
            view
    )

    private val sendButton: Lazy<View> = bindView(R.id.btnSendMediaToChat)
    private val contentPreview: Lazy<ImageView> = bindView(R.id.ivContentPreview)

    val btnSendMediaToChat: View
        get() = sendButton.value
    val context: Context
        get() = view.context
    val ivContentPreview: ImageView
        get() = contentPreview.value

    override val view get() = disposableHolder.view

    fun loadImage(uri: Uri, requestListener: GlideRequestListenerImpl<Bitmap>) {
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .listener(requestListener)
                .into(ivContentPreview)
    }

    fun showError() {
        NoteController.snacks().showNotification(view,
                R.string.studio_comics_editor_load_image_fail_android)
    }

    override fun dispose() = disposableHolder.dispose()

    /**
     * Reads the lazy delegate directly; it is the same view as btnSendMediaToChat.
     */
    fun sendClicks() = sendButton.value.clicks()
}
