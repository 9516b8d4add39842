package mobi.garlavel.gallery.unreadprogress.ui.tutorial

import android.os.Bundle
import android.view.ViewGroup

/**
 * The tutorial that explains the unread counter, shown after some pages of the feed were passed.
 */
interface IUnreadsTutorialController {

    fun attach(parent: ViewGroup)

    fun detach()

    fun saveState(outState: Bundle)

    fun restoreState(savedInstanceState: Bundle?)

    fun onGalleryPagePassed()
}
