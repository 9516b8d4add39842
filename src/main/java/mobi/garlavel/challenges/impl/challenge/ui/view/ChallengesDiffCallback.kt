/*
 * Decides which old and new list rows are the same item: timer, participation and the three action
 * rows match by type alone, headers also need equal string resources, and other rows go to
 * EqualsDiffCallback.
 */
package mobi.garlavel.challenges.impl.challenge.ui.view

import mobi.garlavel.challenges.impl.common.model.ActionItem
import mobi.garlavel.challenges.impl.common.model.HeaderItem
import mobi.garlavel.challenges.impl.common.model.ParticipationItem
import mobi.garlavel.challenges.impl.common.model.TimerItem
import mobi.garlavel.common.adapterdelegates.EqualsDiffCallback
import mobi.garlavel.common.adapterdelegates.ListItem

class ChallengesDiffCallback : EqualsDiffCallback() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            // Any two TimerItems count as one item whatever their fields hold, so the list is
            // treated as having one timer row.
            oldItem is TimerItem && newItem is TimerItem -> {
                true
            }
            oldItem is ParticipationItem && newItem is ParticipationItem -> true
            // Headers with different string resources are different items, so several headers can
            // sit in one list.
            oldItem is HeaderItem && newItem is HeaderItem -> oldItem.stringRes == newItem.stringRes
            // Each ActionItem subtype matches only its own subtype, so a WatchAd row never matches
            // an InviteFriend row.
            oldItem is ActionItem.WatchAd && newItem is ActionItem.WatchAd -> true
            oldItem is ActionItem.InviteFriend && newItem is ActionItem.InviteFriend -> true
            oldItem is ActionItem.PastWinners && newItem is ActionItem.PastWinners -> true
            else -> super.areItemsTheSame(oldItem, newItem)
        }
    }
}
