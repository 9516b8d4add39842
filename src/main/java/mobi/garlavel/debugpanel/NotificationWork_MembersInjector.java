/*
 * Fills the injected fields of an existing NotificationWork. One field is declared on a parent
 * work type and is set through that type's injector; pushHandlerDelegate is declared on
 * NotificationWork itself. injectMembers reads both providers and assigns the parent field first,
 * and the static injectPushHandlerDelegate can be called alone to set only its own field.
 */
package mobi.garlavel.debugpanel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.notifications.handlers.PushHandlerDelegate;
import mobi.garlavel.util.workmanager.AppBandmasterNeededBaseWork_MembersInjector;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationWork_MembersInjector implements MembersInjector<NotificationWork> {
  private final Provider<AppInstallationManager> appInstallationManagerProvider;

  private final Provider<PushHandlerDelegate> pushHandlerDelegateProvider;

  public NotificationWork_MembersInjector(
      Provider<AppInstallationManager> appInstallationManagerProvider,
      Provider<PushHandlerDelegate> pushHandlerDelegateProvider) {
    this.appInstallationManagerProvider = appInstallationManagerProvider;
    this.pushHandlerDelegateProvider = pushHandlerDelegateProvider;
  }

  public static MembersInjector<NotificationWork> create(
      Provider<AppInstallationManager> appInstallationManagerProvider,
      Provider<PushHandlerDelegate> pushHandlerDelegateProvider) {
    return new NotificationWork_MembersInjector(appInstallationManagerProvider, pushHandlerDelegateProvider);
  }

  @Override
  public void injectMembers(NotificationWork instance) {
    // The AppInstallationManager field belongs to the parent type, so that type's injector assigns
    // it.
    AppBandmasterNeededBaseWork_MembersInjector.injectAppInstallationManager(instance, appInstallationManagerProvider.get());
    injectPushHandlerDelegate(instance, pushHandlerDelegateProvider.get());
  }

  // Names the field this setter writes; the direct assignment only compiles if the field is
  // visible from this package.
  @InjectedFieldSignature("mobi.garlavel.debugpanel.NotificationWork.pushHandlerDelegate")
  public static void injectPushHandlerDelegate(NotificationWork instance,
      PushHandlerDelegate pushHandlerDelegate) {
    instance.pushHandlerDelegate = pushHandlerDelegate;
  }
}
