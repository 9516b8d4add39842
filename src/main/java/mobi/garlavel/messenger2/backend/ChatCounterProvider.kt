/*
 * Implements IChatCounterProvider with no members, holding only a NewChatCriterion.
 */
package mobi.garlavel.messenger2.backend

import mobi.garlavel.messenger2.NewChatCriterion

class ChatCounterProvider(private val criterion: NewChatCriterion) : IChatCounterProvider
