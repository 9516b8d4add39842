/*
 * Receives layout and zoom changes of an item's content from ItemTouchPresenter.
 */
package mobi.garlavel.gallery_new.items.touch

interface ContentChangeListener {

    fun onContentLayoutChanged()

    fun onContentZoomed()
}
