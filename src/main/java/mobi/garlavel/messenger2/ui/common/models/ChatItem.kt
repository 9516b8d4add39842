/*
 * Wraps one Chat so it can travel through lists typed as Item.
 */
package mobi.garlavel.messenger2.ui.common.models

import mobi.garlavel.messenger2.models.Chat

data class ChatItem(val chat: Chat) : Item
