/*
 * Manages one image-preview view: the ImageView is found lazily on first use, loadImage starts a
 * Glide drawable load into it and keeps the returned target, and detach clears that target so the
 * request stops and its resources are released. showError posts a snackbar on the same view, and
 * the view and disposal are delegated to a DefaultDisposableViewHolder.
 */
package mobi.garlavel.messenger2.media

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import co.`milavia`.bricks.note.controller.NoteController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder

class ViewImageViewHolder(view: View) : DisposableViewHolder {

    private val disposableHolder = DefaultDisposableViewHolder(view)
    private val contentPreviewLazy: Lazy<ImageView> = bindView(R.id.ivContentPreview)
    /**
     * Stays null until loadImage runs, and each later load replaces it, so detach clears only the
     * most recent request.
     */
    private var currentTarget: Target<*>? = null

    fun getIvContentPreview(): ImageView = contentPreviewLazy.value

    fun detach() {
        Glide.with(view).clear(currentTarget)
    }

    fun loadImage(
        uri: Uri,
        requestListener: GlideRequestListenerImpl<Drawable>
    ) {
        currentTarget = Glide.with(view)
            .asDrawable()
            .load(uri)
            .listener(requestListener)
            .into(getIvContentPreview())
    }

    fun showError() {
        NoteController.snacks().showNotification(view, R.string.studio_comics_editor_load_image_fail_android)
    }

    override val view: View get() = disposableHolder.view

    override fun dispose() {
        disposableHolder.dispose()
    }
}
