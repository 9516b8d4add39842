/*
 * Builds the in-app invites notification provider from the invites manager, the invite
 * notification handler, the auth session manager, prefs and a lifecycle. The factory keeps one
 * provider per dependency and resolves all five only when get() runs, in constructor order. It
 * builds a new object on each call. The ActivityScope annotation and the Named qualifier appear
 * here as metadata only; nothing in this class applies them.
 */
package mobi.garlavel.messenger2.notifications.inapp;

import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.messenger2.invites.ChatInvitesManager;
import mobi.garlavel.messenger2.notifications.ChatInviteNotificationsHandler;
import mobi.garlavel.social.auth.AuthSessionManager;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InAppInvitesNotificationsProvider_Factory implements Factory<InAppInvitesNotificationsProvider> {
  private final Provider<ChatInvitesManager> chatInvitesManagerProvider;

  private final Provider<ChatInviteNotificationsHandler> chatInviteNotificationsHandlerProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<Lifecycle> lifecycleProvider;

  // Providers are stored without null checks; a null provider only fails with a
  // NullPointerException when get() calls it.
  public InAppInvitesNotificationsProvider_Factory(
      Provider<ChatInvitesManager> chatInvitesManagerProvider,
      Provider<ChatInviteNotificationsHandler> chatInviteNotificationsHandlerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider, Provider<Prefs> prefsProvider,
      Provider<Lifecycle> lifecycleProvider) {
    this.chatInvitesManagerProvider = chatInvitesManagerProvider;
    this.chatInviteNotificationsHandlerProvider = chatInviteNotificationsHandlerProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.prefsProvider = prefsProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public InAppInvitesNotificationsProvider get() {
    // The five providers are queried left to right; a throw from any of them stops creation and
    // skips the rest.
    return newInstance(chatInvitesManagerProvider.get(), chatInviteNotificationsHandlerProvider.get(), authSessionManagerProvider.get(), prefsProvider.get(), lifecycleProvider.get());
  }

  // Equivalent to the public constructor, taking the five providers in the same order.
  public static InAppInvitesNotificationsProvider_Factory create(
      Provider<ChatInvitesManager> chatInvitesManagerProvider,
      Provider<ChatInviteNotificationsHandler> chatInviteNotificationsHandlerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider, Provider<Prefs> prefsProvider,
      Provider<Lifecycle> lifecycleProvider) {
    return new InAppInvitesNotificationsProvider_Factory(chatInvitesManagerProvider, chatInviteNotificationsHandlerProvider, authSessionManagerProvider, prefsProvider, lifecycleProvider);
  }

  // Lets a caller that already holds all five values build the object without providers; the
  // values pass straight through to the constructor.
  public static InAppInvitesNotificationsProvider newInstance(
      ChatInvitesManager chatInvitesManager,
      ChatInviteNotificationsHandler chatInviteNotificationsHandler,
      AuthSessionManager authSessionManager, Prefs prefs, Lifecycle lifecycle) {
    return new InAppInvitesNotificationsProvider(chatInvitesManager, chatInviteNotificationsHandler, authSessionManager, prefs, lifecycle);
  }
}
