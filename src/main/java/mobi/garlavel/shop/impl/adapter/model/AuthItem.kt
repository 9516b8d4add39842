/*
 * List row carrying a nullable welcome bonus amount for authentication.
 */
package mobi.garlavel.shop.impl.adapter.model

import mobi.garlavel.common.adapterdelegates.ListItem

data class AuthItem(val welcomeBonus: Int?) : ListItem
