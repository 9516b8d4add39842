package mobi.garlavel.social.share.link

import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.social.share.actions.ContentAction
import mobi.garlavel.social.share.actions.SharingItem
import mobi.garlavel.social.share.actions.ab.SharingPopupCriterion

/**
 * The link's own entries of its share sheet: copying the link, unless the sheet already has the
 * copy button.
 */
@FragmentScope
class LinkShareActionsProvider @Inject constructor(
    private val sharingPopupCriterion: SharingPopupCriterion
) {

    fun getActions(): List<SharingItem> =
        if (sharingPopupCriterion.isSharingPopupWithButtons()) {
            emptyList()
        } else {
            listOf(SharingItem.ActionSharingItem(ContentAction.COPY))
        }
}
