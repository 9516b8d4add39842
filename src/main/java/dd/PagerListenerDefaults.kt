package dd

import mobi.garlavel.gallery.PagerScrollListener
import mobi.garlavel.gallery.scroll.ScrollState

/**
 * The default bodies of [PagerScrollListener]'s callbacks, for Java implementers that keep them:
 * both do nothing.
 */
object PagerListenerDefaults {

    @JvmStatic
    fun onScrollStateChanged(listener: PagerScrollListener, state: ScrollState, fromPosition: Int, toPosition: Int) {
    }

    @JvmStatic
    fun onScrolled(listener: PagerScrollListener, startPosition: Int, currentPosition: Int, dx: Int, dy: Int) {
    }
}
