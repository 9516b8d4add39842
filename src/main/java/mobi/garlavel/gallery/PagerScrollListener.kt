package mobi.garlavel.gallery

import mobi.garlavel.gallery.scroll.ScrollState

/**
 * Hears the gallery pager: scroll state changes, scroll steps and central page changes. Every
 * callback is optional.
 */
interface PagerScrollListener {

    fun onScrollStateChanged(state: ScrollState, fromPosition: Int, toPosition: Int) {}

    fun onScrolled(startPosition: Int, currentPosition: Int, dx: Int, dy: Int) {}

    fun onCentralPageChanged(previousPosition: Int, position: Int) {}
}
