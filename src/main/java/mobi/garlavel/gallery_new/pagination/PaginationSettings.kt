package mobi.garlavel.gallery_new.pagination

/**
 * How the gallery asks for the next page: how many items before the end, and whether a loading
 * item is shown at the ends of the list.
 */
interface PaginationSettings {
    val threshold: Int
    val showLoadingView: Boolean
}
