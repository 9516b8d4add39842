/*
 * Wires the chat counter provider interface to its implementation.
 */
package mobi.garlavel.di.module

import dagger.Module
import dagger.Provides

import mobi.garlavel.messenger2.NewChatCriterion
import mobi.garlavel.messenger2.backend.ChatCounterProvider
import mobi.garlavel.messenger2.backend.IChatCounterProvider

@Module
class ChatsAppModule {

    /**
     * Unscoped, so each injection gets a new ChatCounterProvider.
     */
    @Provides
    fun provideChatCounterProvider(criterion: NewChatCriterion): IChatCounterProvider = ChatCounterProvider(criterion)
}
