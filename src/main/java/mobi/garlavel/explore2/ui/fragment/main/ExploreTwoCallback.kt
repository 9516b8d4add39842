package mobi.garlavel.explore2.ui.fragment.main

/**
 * Takes the explore screen back from the search to the feed.
 */
fun interface ExploreTwoCallback {

    fun moveToExplore()
}
