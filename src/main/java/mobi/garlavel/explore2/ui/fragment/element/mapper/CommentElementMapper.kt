/*
 * Creates a CommentListItem from a Value whose context is a CommentsList, copying id, type, title,
 * shareUrl and tabId into CommentData alongside the comment items. isResponsibleFor accepts type
 * "comment" with any layout starting "comment_list", and mapToItem does not read the layout.
 */
package mobi.garlavel.explore2.ui.fragment.element.mapper

import androidx.annotation.VisibleForTesting
import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem
import mobi.garlavel.explore2.dto.Value
import mobi.garlavel.explore2.ui.element.comment.list.CommentData
import mobi.garlavel.explore2.ui.element.comment.list.CommentListItem
import mobi.garlavel.rest.content.CommentsList

class CommentElementMapper : ElementMapper {

    override val valueType = CONTENT_TYPE
    override val contentLayout = LAYOUT

    override fun mapToItem(value: Value<*, *>, layout: String): DelegateAdapterItem {
        // The cast throws if context is not a CommentsList, and no paging is copied here.
        val data = with(value) {
            CommentData(
                id,
                type,
                (context as CommentsList).items,
                title,
                shareUrl,
                tabId
            )
        }
        return CommentListItem(data)
    }

    override fun isResponsibleFor(type: String, layout: String): Boolean {
        return type == CONTENT_TYPE && layout.startsWith(LAYOUT)
    }

    companion object {
        @VisibleForTesting
        internal const val CONTENT_TYPE = "comment"
        @VisibleForTesting
        internal const val LAYOUT = "comment_list"
    }
}
