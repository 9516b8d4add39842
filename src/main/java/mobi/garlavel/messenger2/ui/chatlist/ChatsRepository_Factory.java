/*
 * Builds ChatsRepository objects for Dagger from providers of the two cache DAOs. get() resolves
 * the chat-entity DAO first and then the messages DAO, and hands both to newInstance, which calls
 * the ChatsRepository constructor. No instance is kept, so each get() returns a new repository.
 */
package mobi.garlavel.messenger2.ui.chatlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.messenger2.cache.dao.ChatEntityDao;
import mobi.garlavel.messenger2.cache.dao.ChatMessagesEntityDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatsRepository_Factory implements Factory<ChatsRepository> {
  private final Provider<ChatEntityDao> chatEntityDaoProvider;

  private final Provider<ChatMessagesEntityDao> chatMessagesEntityDaoProvider;

  public ChatsRepository_Factory(Provider<ChatEntityDao> chatEntityDaoProvider,
      Provider<ChatMessagesEntityDao> chatMessagesEntityDaoProvider) {
    this.chatEntityDaoProvider = chatEntityDaoProvider;
    this.chatMessagesEntityDaoProvider = chatMessagesEntityDaoProvider;
  }

  @Override
  public ChatsRepository get() {
    return newInstance(chatEntityDaoProvider.get(), chatMessagesEntityDaoProvider.get());
  }

  public static ChatsRepository_Factory create(
      Provider<ChatEntityDao> chatEntityDaoProvider,
      Provider<ChatMessagesEntityDao> chatMessagesEntityDaoProvider) {
    return new ChatsRepository_Factory(chatEntityDaoProvider, chatMessagesEntityDaoProvider);
  }

  /**
   * Lets a caller that already holds both DAOs skip the providers. Arguments are passed in
   * constructor order, chat DAO first.
   */
  public static ChatsRepository newInstance(ChatEntityDao chatEntityDao,
      ChatMessagesEntityDao chatMessagesEntityDao) {
    return new ChatsRepository(chatEntityDao, chatMessagesEntityDao);
  }
}
