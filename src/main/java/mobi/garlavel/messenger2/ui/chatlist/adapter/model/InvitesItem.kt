/*
 * A list Item with a mutable count; data class equality compares only that count.
 */
package mobi.garlavel.messenger2.ui.chatlist.adapter.model

import mobi.garlavel.messenger2.ui.common.models.Item

data class InvitesItem(var count: Int) : Item
