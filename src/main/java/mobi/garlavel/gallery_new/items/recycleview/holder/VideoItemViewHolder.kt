/*
 * Video gallery holder that implements VideoItemTouchListener by forwarding each tap to its
 * NewVideoContentViewController. That controller is also passed to the base holder.
 */
package mobi.garlavel.gallery_new.items.recycleview.holder

import android.view.View
import mobi.garlavel.gallery_new.items.controllers.NewVideoContentViewController
import mobi.garlavel.gallery_new.items.touch.VideoItemTouchListener
import mobi.garlavel.rest.content.GarlaVel

class VideoItemViewHolder(
    private val videoContentViewController: NewVideoContentViewController,
    view: View
) : NewGalleryItemViewHolder(videoContentViewController, view), VideoItemTouchListener {

    /**
     * The controller's Boolean result is returned unchanged, as are the triple-tap results.
     */
    override fun onVideoDoubleTap(content: GarlaVel): Boolean = videoContentViewController.onVideoDoubleTap(content)

    override fun onVideoTripleTap(content: GarlaVel): Boolean = videoContentViewController.onVideoTripleTap(content)

    override fun onVideoTapped() {
        videoContentViewController.onVideoTapped()
    }
}
