/*
 * Dagger factory that assembles a ChatListManager from four dependencies: a chats repository, a
 * chat analytics manager, the auth session manager and the chat backend facade. get() resolves
 * each provider in that order and passes the results to newInstance, which calls the constructor.
 * The Singleton scope metadata tells the component to keep one result, while this factory itself
 * never caches.
 */
package mobi.garlavel.messenger2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager;
import mobi.garlavel.messenger2.backend.ChatBackendFacade;
import mobi.garlavel.messenger2.ui.chatlist.ChatsRepository;
import mobi.garlavel.social.auth.AuthSessionManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChatListManager_Factory implements Factory<ChatListManager> {
  /**
   * Each field holds a Provider rather than a value, so scoped or lazily created dependencies are
   * resolved only when a manager is built.
   */
  private final Provider<ChatsRepository> chatsRepositoryProvider;

  private final Provider<ChatAnalyticsManager> analyticsManagerProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<ChatBackendFacade> backendFacadeProvider;

  public ChatListManager_Factory(Provider<ChatsRepository> chatsRepositoryProvider,
      Provider<ChatAnalyticsManager> analyticsManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<ChatBackendFacade> backendFacadeProvider) {
    this.chatsRepositoryProvider = chatsRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.backendFacadeProvider = backendFacadeProvider;
  }

  @Override
  public ChatListManager get() {
    // The four providers are queried left to right, so any dependency built on demand is created
    // in this order.
    return newInstance(chatsRepositoryProvider.get(), analyticsManagerProvider.get(),
        authSessionManagerProvider.get(), backendFacadeProvider.get());
  }

  public static ChatListManager_Factory create(
      Provider<ChatsRepository> chatsRepositoryProvider,
      Provider<ChatAnalyticsManager> analyticsManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<ChatBackendFacade> backendFacadeProvider) {
    return new ChatListManager_Factory(chatsRepositoryProvider, analyticsManagerProvider, authSessionManagerProvider, backendFacadeProvider);
  }

  public static ChatListManager newInstance(ChatsRepository chatsRepository,
      ChatAnalyticsManager analyticsManager, AuthSessionManager authSessionManager,
      ChatBackendFacade backendFacade) {
    return new ChatListManager(chatsRepository, analyticsManager, authSessionManager, backendFacade);
  }
}
