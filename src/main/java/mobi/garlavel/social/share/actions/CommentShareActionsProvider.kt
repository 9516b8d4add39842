package mobi.garlavel.social.share.actions

import javax.inject.Inject
import mobi.garlavel.social.share.actions.ab.SharingPopupCriterion

/**
 * The comment's own entries of its share sheet: copying the comment link, unless the sheet already
 * has the copy button.
 */
class CommentShareActionsProvider @Inject constructor(
    private val sharingPopupCriterion: SharingPopupCriterion
) {

    fun getActions(): List<SharingItem> =
        if (sharingPopupCriterion.isSharingPopupWithButtons()) {
            emptyList()
        } else {
            listOf(SharingItem.ActionSharingItem(ContentAction.COPY))
        }
}
