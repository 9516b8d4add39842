/*
 * Previews a picked image and hands it back to the caller on send. On attach the image is loaded
 * as a bitmap. A successful load records its Uri and pixel size as LocalMediaData, and a failed
 * load shows an error. A send click always leaves the screen, but a result reaches the navigation
 * controller only when that data exists.
 */
package mobi.garlavel.messenger2.media

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.main.menu.navigation.RootNavigationController

class PreviewImagePresenter @Inject constructor(private val rootNavigationController: RootNavigationController)
    : DefaultViewPresenter<PreviewImageViewHolder>() {

    /**
     * Stays null until the load succeeds, and the send handler uses it as its readiness check.
     */
    private var mediaData: LocalMediaData? = null
    private lateinit var imageUri: Uri

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        imageUri = args.get("PARAM_IMAGE_URI") as Uri

        viewHolder.loadImage(imageUri,
                GlideRequestListenerImpl<Bitmap>(
                        ShowErrorReference(this)) { img ->
                    mediaData = LocalMediaData(imageUri, img.width, img.height)
                })
        addDisposable(viewHolder.sendClicks()
                .subscribe {
                    rootNavigationController.exit()
                    // the result is only sent once the image has been loaded
                    mediaData?.let {
                        rootNavigationController.sendResult(2936, it)
                    }
                })
    }

    override fun createViewHolder(view: View) = PreviewImageViewHolder(view)

    fun showError() {
        viewHolder.showError()
    }

    private class ShowErrorReference(private val presenter: PreviewImagePresenter) : (() -> Unit) {
        override fun invoke() {
            presenter.showError()
        }
    }
}
