package mobi.garlavel.gallery.unreadprogress.backend

import android.os.Bundle

/**
 * Sends the ids of the content viewed in a gallery to the backend, so that it counts as read.
 */
interface IContentIdsSendingManager {

    fun create(savedInstanceState: Bundle?)

    fun attach()

    fun detach()

    /**
     * The gallery was swiped from one page to another; the content left behind counts as viewed.
     */
    fun onSwiped(fromPosition: Int, toPosition: Int)
}
