/*
 * Builds the real in-app invite notification controller from ten dependencies. They cover invite
 * notifications, the inner notification controller, the chat backend, a progress dialog, chat
 * updates, chat-screen navigation, the auth session, the open-chat criterion, the invite dialog
 * creator and the activity. The constructor and create() only store the ten providers, and get()
 * resolves them and passes them by position to newInstance. Nothing is cached here, so every get()
 * yields a new controller. The ten types all differ, so reordering parameters in one method
 * without the others fails to compile instead of swapping values.
 */
package mobi.garlavel.messenger2.notifications.inapp;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.messenger.ui.common.ProgressDialogController;
import mobi.garlavel.messenger2.ChatScreenNavigator;
import mobi.garlavel.messenger2.ChatUpdatesProvider;
import mobi.garlavel.messenger2.backend.ChatBackendFacade;
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion;
import mobi.garlavel.notifications.InnerNotificationController;
import mobi.garlavel.social.auth.AuthSessionManager;

/**
 * The ActivityScope scope is recorded as metadata only; no constructor parameter carries a
 * qualifier.
 */
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RealInAppInviteNotificationsController_Factory implements Factory<RealInAppInviteNotificationsController> {
  // A Provider of InAppInvitesNotificationsProvider: calling get() on it returns the notifications
  // provider object, which the controller receives directly.
  private final Provider<InAppInvitesNotificationsProvider> inAppInvitesNotificationsProvider;

  private final Provider<InnerNotificationController> innerNotificationControllerProvider;

  private final Provider<ChatBackendFacade> chatBackendFacadeProvider;

  private final Provider<ProgressDialogController> progressDialogControllerProvider;

  private final Provider<ChatUpdatesProvider> chatUpdatesProviderProvider;

  private final Provider<ChatScreenNavigator> chatScreenNavigatorProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<OpenChatEnabledCriterion> openChatEnabledCriterionProvider;

  // The dialog creator's own factory takes a plain Activity, while this factory takes an
  // AppCompatActivity in activityProvider.
  private final Provider<ChatInviteDialogCreator> chatInviteDialogCreatorProvider;

  // Requested last in get(), after every other dependency has been resolved.
  private final Provider<AppCompatActivity> activityProvider;

  // Providers are stored without null checks; a null provider only fails with a
  // NullPointerException when get() calls it.
  public RealInAppInviteNotificationsController_Factory(
      Provider<InAppInvitesNotificationsProvider> inAppInvitesNotificationsProvider,
      Provider<InnerNotificationController> innerNotificationControllerProvider,
      Provider<ChatBackendFacade> chatBackendFacadeProvider,
      Provider<ProgressDialogController> progressDialogControllerProvider,
      Provider<ChatUpdatesProvider> chatUpdatesProviderProvider,
      Provider<ChatScreenNavigator> chatScreenNavigatorProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<OpenChatEnabledCriterion> openChatEnabledCriterionProvider,
      Provider<ChatInviteDialogCreator> chatInviteDialogCreatorProvider,
      Provider<AppCompatActivity> activityProvider) {
    this.inAppInvitesNotificationsProvider = inAppInvitesNotificationsProvider;
    this.innerNotificationControllerProvider = innerNotificationControllerProvider;
    this.chatBackendFacadeProvider = chatBackendFacadeProvider;
    this.progressDialogControllerProvider = progressDialogControllerProvider;
    this.chatUpdatesProviderProvider = chatUpdatesProviderProvider;
    this.chatScreenNavigatorProvider = chatScreenNavigatorProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.openChatEnabledCriterionProvider = openChatEnabledCriterionProvider;
    this.chatInviteDialogCreatorProvider = chatInviteDialogCreatorProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public RealInAppInviteNotificationsController get() {
    // All ten dependencies are resolved in constructor order on every call. The first provider
    // that throws stops creation, and later providers are never called.
    return newInstance(inAppInvitesNotificationsProvider.get(), innerNotificationControllerProvider.get(), chatBackendFacadeProvider.get(), progressDialogControllerProvider.get(), chatUpdatesProviderProvider.get(), chatScreenNavigatorProvider.get(), authSessionManagerProvider.get(), openChatEnabledCriterionProvider.get(), chatInviteDialogCreatorProvider.get(), activityProvider.get());
  }

  // Equivalent to the public constructor, taking the ten providers in the same order.
  public static RealInAppInviteNotificationsController_Factory create(
      Provider<InAppInvitesNotificationsProvider> inAppInvitesNotificationsProvider,
      Provider<InnerNotificationController> innerNotificationControllerProvider,
      Provider<ChatBackendFacade> chatBackendFacadeProvider,
      Provider<ProgressDialogController> progressDialogControllerProvider,
      Provider<ChatUpdatesProvider> chatUpdatesProviderProvider,
      Provider<ChatScreenNavigator> chatScreenNavigatorProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<OpenChatEnabledCriterion> openChatEnabledCriterionProvider,
      Provider<ChatInviteDialogCreator> chatInviteDialogCreatorProvider,
      Provider<AppCompatActivity> activityProvider) {
    return new RealInAppInviteNotificationsController_Factory(inAppInvitesNotificationsProvider, innerNotificationControllerProvider, chatBackendFacadeProvider, progressDialogControllerProvider, chatUpdatesProviderProvider, chatScreenNavigatorProvider, authSessionManagerProvider, openChatEnabledCriterionProvider, chatInviteDialogCreatorProvider, activityProvider);
  }

  // Lets a caller pass ten ready instances in constructor order; the OpenChatEnabledCriterion
  // parameter is named openChatCriterion here.
  public static RealInAppInviteNotificationsController newInstance(
      InAppInvitesNotificationsProvider inAppInvitesNotificationsProvider,
      InnerNotificationController innerNotificationController,
      ChatBackendFacade chatBackendFacade, ProgressDialogController progressDialogController,
      ChatUpdatesProvider chatUpdatesProvider, ChatScreenNavigator chatScreenNavigator,
      AuthSessionManager authSessionManager, OpenChatEnabledCriterion openChatCriterion,
      ChatInviteDialogCreator chatInviteDialogCreator, AppCompatActivity activity) {
    // A straight pass-through: any null argument reaches the controller constructor unchanged,
    // with no check in between.
    return new RealInAppInviteNotificationsController(inAppInvitesNotificationsProvider, innerNotificationController, chatBackendFacade, progressDialogController, chatUpdatesProvider, chatScreenNavigator, authSessionManager, openChatCriterion, chatInviteDialogCreator, activity);
  }
}
