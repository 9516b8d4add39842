package mobi.garlavel.gallery_new.pagination

/**
 * The horizontal pager asks for more a few pages before the end and shows no loading item: the
 * gallery shows its own progress.
 */
class HorizontalPaginationSettings : PaginationSettings {
    override val threshold: Int = 5
    override val showLoadingView: Boolean = false
}
