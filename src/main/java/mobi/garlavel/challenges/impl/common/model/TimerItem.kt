/*
 * Carries one Long end date as a list item, compared by value.
 */
package mobi.garlavel.challenges.impl.common.model

import mobi.garlavel.common.adapterdelegates.ListItem

data class TimerItem(val endDate: Long) : ListItem
