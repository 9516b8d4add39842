/*
 * Obtains the activity-scoped InAppInviteNotificationsController through
 * ChatsActivityModule.provideInviteNotificationController. The module gets a NewChatCriterion
 * resolved at once and the RealInAppInviteNotificationsController only as a Lazy. get() wraps
 * controllerProvider with DoubleCheck.lazy, so the concrete controller is not constructed unless
 * the module or the returned object calls Lazy.get().
 */
package mobi.garlavel.di.module;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.messenger2.NewChatCriterion;
import mobi.garlavel.messenger2.notifications.inapp.InAppInviteNotificationsController;
import mobi.garlavel.messenger2.notifications.inapp.RealInAppInviteNotificationsController;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
public final class ChatsActivityModule_ProvideInviteNotificationControllerFactory implements Factory<InAppInviteNotificationsController> {
  private final ChatsActivityModule module;

  private final Provider<NewChatCriterion> criterionProvider;

  private final Provider<RealInAppInviteNotificationsController> controllerProvider;

  public ChatsActivityModule_ProvideInviteNotificationControllerFactory(
      ChatsActivityModule module, Provider<NewChatCriterion> criterionProvider,
      Provider<RealInAppInviteNotificationsController> controllerProvider) {
    this.module = module;
    this.criterionProvider = criterionProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public InAppInviteNotificationsController get() {
    // The criterion is resolved first, and then the Lazy is created without resolving the
    // controller. Once Lazy.get() runs, that wrapper returns the same controller instance on later
    // calls.
    return provideInviteNotificationController(module, criterionProvider.get(), DoubleCheck.lazy(controllerProvider));
  }

  public static ChatsActivityModule_ProvideInviteNotificationControllerFactory create(
      ChatsActivityModule module, Provider<NewChatCriterion> criterionProvider,
      Provider<RealInAppInviteNotificationsController> controllerProvider) {
    return new ChatsActivityModule_ProvideInviteNotificationControllerFactory(module, criterionProvider, controllerProvider);
  }

  public static InAppInviteNotificationsController provideInviteNotificationController(
      ChatsActivityModule instance, NewChatCriterion criterion,
      Lazy<RealInAppInviteNotificationsController> controller) {
    // Only non-null matters here: whatever InAppInviteNotificationsController the module returns
    // is passed through, and null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInviteNotificationController(criterion, controller));
  }
}
