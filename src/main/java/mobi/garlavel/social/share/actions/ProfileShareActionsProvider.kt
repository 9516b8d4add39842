package mobi.garlavel.social.share.actions

import javax.inject.Inject
import mobi.garlavel.social.share.actions.ab.SharingPopupCriterion

/**
 * The profile's own entries of its share sheet: copying the profile link, unless the sheet already
 * has the copy button.
 */
class ProfileShareActionsProvider @Inject constructor(
    private val sharingPopupCriterion: SharingPopupCriterion
) {

    val actions: List<SharingItem>
        get() = if (sharingPopupCriterion.isSharingPopupWithButtons()) {
            emptyList()
        } else {
            listOf(SharingItem.ActionSharingItem(ContentAction.COPY))
        }
}
