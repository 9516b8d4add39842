/*
 * Shows one image whose Uri comes from the attach arguments. The view holder loads it with a
 * listener that calls back into this presenter on failure, and the presenter then shows an error
 * in the view.
 */
package mobi.garlavel.messenger2.media

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import mobi.garlavel.arch.view.commons.DefaultViewPresenter

class ChatViewImagePresenter @Inject constructor() : DefaultViewPresenter<ViewImageViewHolder>() {
    private lateinit var imageUri: Uri

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        // The argument must be present and must be a Uri, otherwise the cast throws.
        imageUri = args.get("PARAM_IMAGE_URI") as Uri

        viewHolder.loadImage(imageUri,
                GlideRequestListenerImpl<Drawable>(
                        ShowErrorReference(this)) { })
    }

    override fun detach() {
        with(viewHolder) {
            detach()
        }
        super.detach()
    }

    override fun createViewHolder(view: View) = ViewImageViewHolder(view)

    fun showError() {
        viewHolder.showError()
    }

    /**
     * A function object that only forwards to showError; it is handed to the Glide listener as its
     * failure callback.
     */
    private class ShowErrorReference(private val presenter: ChatViewImagePresenter) : (() -> Unit) {
        override fun invoke() {
            presenter.showError()
        }
    }
}
