package mobi.garlavel.gallery_new.pagination

/**
 * The vertical feeds scroll freely, so they ask for more earlier and show a loading item at the
 * ends of the list.
 */
class VerticalPaginationSettings : PaginationSettings {
    override val threshold: Int = 10
    override val showLoadingView: Boolean = true
}
