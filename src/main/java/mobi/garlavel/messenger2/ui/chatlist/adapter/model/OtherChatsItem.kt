/*
 * A stateless list Item; it is not a data class, so equality is by identity.
 */
package mobi.garlavel.messenger2.ui.chatlist.adapter.model

import mobi.garlavel.messenger2.ui.common.models.Item

class OtherChatsItem : Item
