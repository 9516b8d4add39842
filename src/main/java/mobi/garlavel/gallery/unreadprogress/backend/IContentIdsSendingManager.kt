package mobi.garlavel.gallery.unreadprogress.backend

import android.os.Bundle

/**
 * Sends the ids of the content viewed in a gallery to the backend, so that it counts as read.
 */
interface IContentIdsSendingManager {

    fun create(savedInstanceState: Bundle?)

    fun attach()

    fun detach()
}
