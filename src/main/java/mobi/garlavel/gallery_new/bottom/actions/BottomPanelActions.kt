package mobi.garlavel.gallery_new.bottom.actions

/**
 * What the bottom panel's buttons do for one kind of page. makeSmile and makeUnsmile return
 * false when the user is sent to auth instead.
 */
interface BottomPanelActions<T> {

    fun makeSmile(data: T): Boolean

    fun makeUnsmile(data: T): Boolean

    fun openComments(data: T)

    fun openShare(data: T)
}
