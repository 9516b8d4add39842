package pager

import mobi.garlavel.gallery.PagerScrollListener

/**
 * The default body of [PagerScrollListener.onCentralPageChanged], for Java implementers that keep
 * it: it does nothing.
 */
object PagerListenerDefaults {

    @JvmStatic
    fun onCentralPageChanged(listener: PagerScrollListener, previousPosition: Int, position: Int) {
    }
}
