package mobi.garlavel.explore2.ui.element.comment.list

import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem

/**
 * The list item of a comment element.
 */
open class CommentListItem(val data: CommentData) : DelegateAdapterItem {

    override fun id(): Any = data.id

    override fun content(): Any = data.items
}
