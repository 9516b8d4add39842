/*
 * Builds ChatListPresenter objects for Dagger from twenty-one dependency providers. The
 * constructor and the static create only store the providers, and nothing is resolved at that
 * point. Each call to get() calls every provider's get() once, in field order, and passes the
 * results to newInstance, which calls the ChatListPresenter constructor by position. The factory
 * keeps no built presenter, so each get() returns a new one, and whether the dependencies inside
 * it are shared depends only on the providers supplied. newInstance can also be called directly
 * with ready objects, which skips the providers entirely.
 */
package mobi.garlavel.messenger2.ui.chatlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.messenger2.AntispamManager;
import mobi.garlavel.messenger2.BlockedUsersProvider;
import mobi.garlavel.messenger2.ChatListManager;
import mobi.garlavel.messenger2.ChatScreenNavigator;
import mobi.garlavel.messenger2.ChatUpdatesProvider;
import mobi.garlavel.messenger2.SearchOpenChatsRepository;
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager;
import mobi.garlavel.messenger2.backend.ChatBackendFacade;
import mobi.garlavel.messenger2.backend.UnreadCountMessagesUpdater;
import mobi.garlavel.messenger2.criterion.OpenChatAnnouncementCriterion;
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion;
import mobi.garlavel.messenger2.invites.ChatInvitesManager;
import mobi.garlavel.messenger2.socket.ChatConnectionManager;
import mobi.garlavel.messenger2.ui.connection_status.ConnectionStatusPresenter;
import mobi.garlavel.messenger2.ui.createchat.ChatDialogsCreator;
import mobi.garlavel.util.SnackHelper;

/**
 * Implements Dagger's Factory, so an instance can be passed wherever a Provider<ChatListPresenter>
 * is expected, including to other factories. Both metadata annotations carry no scope or qualifier
 * names.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatListPresenter_Factory implements Factory<ChatListPresenter> {
  /**
   * Each provider field backs exactly one ChatListPresenter constructor parameter. The fields are
   * final and set once, so a factory stays bound to the same dependency sources for its whole
   * life.
   */
  private final Provider<ChatConnectionManager> connectionManagerProvider;

  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  private final Provider<ChatListManager> chatListManagerProvider;

  private final Provider<ChatInvitesManager> chatInvitesManagerProvider;

  private final Provider<ChatUpdatesProvider> chatUpdatesProvider;

  private final Provider<ChatDialogsCreator> chatDialogsCreatorProvider;

  private final Provider<BlockedUsersProvider> blockedUsersProvider;

  private final Provider<ChatBackendFacade> chatBackendFacadeProvider;

  /**
   * This provider can be a ChatsRepository_Factory, which builds a new repository on every get()
   * unless something in front of it caches the result.
   */
  private final Provider<ChatsRepository> chatsRepositoryProvider;

  private final Provider<ChatAnalyticsManager> chatAnalyticsManagerProvider;

  private final Provider<OpenChatAnnouncementCriterion> openChatAnnouncementCriterionProvider;

  private final Provider<OpenChatEnabledCriterion> openChatEnabledCriterionProvider;

  private final Provider<KeyboardController> keyboardControllerProvider;

  private final Provider<SnackHelper> snackHelperProvider;

  private final Provider<AntispamManager> antispamManagerProvider;

  private final Provider<UnreadCountMessagesUpdater> unreadCountMessagesUpdaterProvider;

  private final Provider<ConnectionStatusPresenter> connectionStatusPresenterProvider;

  /**
   * This provider can be a PopularChatCriterion_Factory. Like this class, that factory returns a
   * new object from each get().
   */
  private final Provider<PopularChatCriterion> popularChatCriterionProvider;

  private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;

  private final Provider<SearchOpenChatsRepository> searchOpenChatsRepositoryProvider;

  private final Provider<ChatScreenNavigator> chatScreenNavigatorProvider;

  /**
   * Stores the providers without calling them and without null checks. A null provider goes
   * unnoticed here and only fails with a NullPointerException when get() dereferences it.
   */
  public ChatListPresenter_Factory(Provider<ChatConnectionManager> connectionManagerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<ChatListManager> chatListManagerProvider,
      Provider<ChatInvitesManager> chatInvitesManagerProvider,
      Provider<ChatUpdatesProvider> chatUpdatesProvider,
      Provider<ChatDialogsCreator> chatDialogsCreatorProvider,
      Provider<BlockedUsersProvider> blockedUsersProvider,
      Provider<ChatBackendFacade> chatBackendFacadeProvider,
      Provider<ChatsRepository> chatsRepositoryProvider,
      Provider<ChatAnalyticsManager> chatAnalyticsManagerProvider,
      Provider<OpenChatAnnouncementCriterion> openChatAnnouncementCriterionProvider,
      Provider<OpenChatEnabledCriterion> openChatEnabledCriterionProvider,
      Provider<KeyboardController> keyboardControllerProvider,
      Provider<SnackHelper> snackHelperProvider, Provider<AntispamManager> antispamManagerProvider,
      Provider<UnreadCountMessagesUpdater> unreadCountMessagesUpdaterProvider,
      Provider<ConnectionStatusPresenter> connectionStatusPresenterProvider,
      Provider<PopularChatCriterion> popularChatCriterionProvider,
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider,
      Provider<SearchOpenChatsRepository> searchOpenChatsRepositoryProvider,
      Provider<ChatScreenNavigator> chatScreenNavigatorProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
    this.chatListManagerProvider = chatListManagerProvider;
    this.chatInvitesManagerProvider = chatInvitesManagerProvider;
    this.chatUpdatesProvider = chatUpdatesProvider;
    this.chatDialogsCreatorProvider = chatDialogsCreatorProvider;
    this.blockedUsersProvider = blockedUsersProvider;
    this.chatBackendFacadeProvider = chatBackendFacadeProvider;
    this.chatsRepositoryProvider = chatsRepositoryProvider;
    this.chatAnalyticsManagerProvider = chatAnalyticsManagerProvider;
    this.openChatAnnouncementCriterionProvider = openChatAnnouncementCriterionProvider;
    this.openChatEnabledCriterionProvider = openChatEnabledCriterionProvider;
    this.keyboardControllerProvider = keyboardControllerProvider;
    this.snackHelperProvider = snackHelperProvider;
    this.antispamManagerProvider = antispamManagerProvider;
    this.unreadCountMessagesUpdaterProvider = unreadCountMessagesUpdaterProvider;
    this.connectionStatusPresenterProvider = connectionStatusPresenterProvider;
    this.popularChatCriterionProvider = popularChatCriterionProvider;
    this.appFeaturesHelperProvider = appFeaturesHelperProvider;
    this.searchOpenChatsRepositoryProvider = searchOpenChatsRepositoryProvider;
    this.chatScreenNavigatorProvider = chatScreenNavigatorProvider;
  }

  @Override
  public ChatListPresenter get() {
    // Dependencies are resolved in declaration order, from the connection manager to the screen
    // navigator, so provider side effects happen in that order. If one provider throws, the
    // providers after it are never called and no presenter is built. Values are passed by
    // position, so this argument order must match newInstance's parameter list exactly.
    return newInstance(connectionManagerProvider.get(), rootNavigationControllerProvider.get(), chatListManagerProvider.get(), chatInvitesManagerProvider.get(), chatUpdatesProvider.get(), chatDialogsCreatorProvider.get(), blockedUsersProvider.get(), chatBackendFacadeProvider.get(), chatsRepositoryProvider.get(), chatAnalyticsManagerProvider.get(), openChatAnnouncementCriterionProvider.get(), openChatEnabledCriterionProvider.get(), keyboardControllerProvider.get(), snackHelperProvider.get(), antispamManagerProvider.get(), unreadCountMessagesUpdaterProvider.get(), connectionStatusPresenterProvider.get(), popularChatCriterionProvider.get(), appFeaturesHelperProvider.get(), searchOpenChatsRepositoryProvider.get(), chatScreenNavigatorProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. It lets binding code obtain the
   * factory without calling new, and it likewise resolves nothing until get() is called.
   */
  public static ChatListPresenter_Factory create(
      Provider<ChatConnectionManager> connectionManagerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<ChatListManager> chatListManagerProvider,
      Provider<ChatInvitesManager> chatInvitesManagerProvider,
      Provider<ChatUpdatesProvider> chatUpdatesProvider,
      Provider<ChatDialogsCreator> chatDialogsCreatorProvider,
      Provider<BlockedUsersProvider> blockedUsersProvider,
      Provider<ChatBackendFacade> chatBackendFacadeProvider,
      Provider<ChatsRepository> chatsRepositoryProvider,
      Provider<ChatAnalyticsManager> chatAnalyticsManagerProvider,
      Provider<OpenChatAnnouncementCriterion> openChatAnnouncementCriterionProvider,
      Provider<OpenChatEnabledCriterion> openChatEnabledCriterionProvider,
      Provider<KeyboardController> keyboardControllerProvider,
      Provider<SnackHelper> snackHelperProvider, Provider<AntispamManager> antispamManagerProvider,
      Provider<UnreadCountMessagesUpdater> unreadCountMessagesUpdaterProvider,
      Provider<ConnectionStatusPresenter> connectionStatusPresenterProvider,
      Provider<PopularChatCriterion> popularChatCriterionProvider,
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider,
      Provider<SearchOpenChatsRepository> searchOpenChatsRepositoryProvider,
      Provider<ChatScreenNavigator> chatScreenNavigatorProvider) {
    return new ChatListPresenter_Factory(connectionManagerProvider, rootNavigationControllerProvider, chatListManagerProvider, chatInvitesManagerProvider, chatUpdatesProvider, chatDialogsCreatorProvider, blockedUsersProvider, chatBackendFacadeProvider, chatsRepositoryProvider, chatAnalyticsManagerProvider, openChatAnnouncementCriterionProvider, openChatEnabledCriterionProvider, keyboardControllerProvider, snackHelperProvider, antispamManagerProvider, unreadCountMessagesUpdaterProvider, connectionStatusPresenterProvider, popularChatCriterionProvider, appFeaturesHelperProvider, searchOpenChatsRepositoryProvider, chatScreenNavigatorProvider);
  }

  /**
   * Builds a presenter from already resolved objects without touching any provider. The twenty-one
   * arguments are forwarded unchanged, in the same order that get() resolves them.
   */
  public static ChatListPresenter newInstance(ChatConnectionManager connectionManager,
      RootNavigationController rootNavigationController, ChatListManager chatListManager,
      ChatInvitesManager chatInvitesManager, ChatUpdatesProvider chatUpdatesProvider,
      ChatDialogsCreator chatDialogsCreator, BlockedUsersProvider blockedUsersProvider,
      ChatBackendFacade chatBackendFacade, ChatsRepository chatsRepository,
      ChatAnalyticsManager chatAnalyticsManager,
      OpenChatAnnouncementCriterion openChatAnnouncementCriterion,
      OpenChatEnabledCriterion openChatEnabledCriterion, KeyboardController keyboardController,
      SnackHelper snackHelper, AntispamManager antispamManager,
      UnreadCountMessagesUpdater unreadCountMessagesUpdater,
      ConnectionStatusPresenter connectionStatusPresenter,
      PopularChatCriterion popularChatCriterion, GarlaVelAppFeaturesHelper appFeaturesHelper,
      SearchOpenChatsRepository searchOpenChatsRepository, ChatScreenNavigator chatScreenNavigator) {
    // Arguments are matched to the ChatListPresenter constructor purely by position, so this order
    // has to follow that constructor's parameter order.
    return new ChatListPresenter(connectionManager, rootNavigationController, chatListManager, chatInvitesManager, chatUpdatesProvider, chatDialogsCreator, blockedUsersProvider, chatBackendFacade, chatsRepository, chatAnalyticsManager, openChatAnnouncementCriterion, openChatEnabledCriterion, keyboardController, snackHelper, antispamManager, unreadCountMessagesUpdater, connectionStatusPresenter, popularChatCriterion, appFeaturesHelper, searchOpenChatsRepository, chatScreenNavigator);
  }
}
