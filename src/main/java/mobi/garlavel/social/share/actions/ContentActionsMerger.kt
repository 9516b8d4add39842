package mobi.garlavel.social.share.actions

import javax.inject.Inject

/**
 * Puts the sharing destinations and the app's own actions into one sheet: the destinations' cells
 * first, then the app's actions, and the wide buttons last.
 */
class ContentActionsMerger @Inject constructor() {

    fun merge(socialItems: List<SharingItem>, otherItems: List<SharingItem>): List<SharingItem> {
        val (buttons, items) = (socialItems + otherItems).partition { it.type == SharingItemType.BUTTON }
        return items + buttons
    }
}
