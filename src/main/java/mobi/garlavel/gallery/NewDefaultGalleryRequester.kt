/*
 * Turns a paging direction into a feed request for a new gallery fragment. Subclasses supply the
 * network call through sendFeedRequest and the result handler through createHandler. Requests use
 * cursors from the fragment's cached paging and a page size of 30. A request is dropped, not
 * queued, while the fragment's feed task is running.
 */
package mobi.garlavel.gallery

import co.`milavia`.bricks.Assert
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.rest.content.Paging
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback

abstract class NewDefaultGalleryRequester<T>(private val galleryFragment: NewGalleryFragment) :
    GalleryRequester<T, NewGalleryFragment> {

    override fun requestFeed(prev: String?, next: String?, limit: Int, handler: GarlaVelRestCallback<T, NewGalleryFragment>) {
        val feedTaskFullTag: String = galleryFragment.getFeedTaskTag()
        // The running-task check compares against the fragment's full feed tag, so any in-flight
        // feed request blocks a new one.
        if (!galleryFragment.isRunningTask(feedTaskFullTag)) {
            sendFeedRequest(prev, next, limit, handler)
        }
    }

    override fun requestFeed(direction: Int) {
        // The handler is created before the direction is checked, so one is built even when paging
        // has no more pages and no request is sent.
        val handler: GarlaVelRestCallback<T, NewGalleryFragment> = createHandler(direction)
        val paging: Paging = galleryFragment.getFeedCache().paging
        // A direction of 1 loads from the next cursor and -1 from the prev cursor, each only if
        // paging has more. 0 shows loading and starts from the top; 2 starts from the top
        // silently.
        when (direction) {
            1 -> if (paging.hasNext()) {
                requestFeed(null, paging.cursors.next, 30, handler)
            }
            -1 -> if (paging.hasPrev()) {
                requestFeed(paging.cursors.prev, null, 30, handler)
            }
            0 -> {
                galleryFragment.showLoading ()
                requestFeed(null, null, 30, handler)
            }
            2 -> requestFeed(null, null, 30, handler)
            else -> Assert.fail("wrong request direction")
        }
    }
}
