/*
 * List row holding a date already given as display text.
 */
package mobi.garlavel.shop.impl.adapter.model

import mobi.garlavel.common.adapterdelegates.ListItem

data class DateItem(val date: String) : ListItem
