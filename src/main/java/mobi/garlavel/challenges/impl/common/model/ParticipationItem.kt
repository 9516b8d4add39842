/*
 * Holds nullable coins and place, plus participant and loading flags, as one list item.
 */
package mobi.garlavel.challenges.impl.common.model

import mobi.garlavel.common.adapterdelegates.ListItem

data class ParticipationItem(
    val coins: Int?,
    val currentPlace: Int?,
    val isParticipant: Boolean,
    val isLoading: Boolean
) : ListItem
