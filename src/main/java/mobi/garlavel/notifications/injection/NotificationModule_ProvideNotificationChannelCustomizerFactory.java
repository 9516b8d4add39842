/*
 * Provides the set of NotificationChannelCustomizer objects by calling the module's
 * provideNotificationChannelCustomizer with the sound customizer wrapped in Lazy. The module
 * method alone decides the set's contents and size. This class only supplies the dependency and
 * rejects a null result with an exception.
 */
package mobi.garlavel.notifications.injection;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import javax.inject.Provider;

import mobi.garlavel.notifications.channels.decorators.NotificationChannelCustomizer;
import mobi.garlavel.notifications.channels.decorators.sound.NotificationChannelSoundCustomizer;

/**
 * Unscoped, so the module method runs again on every get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationModule_ProvideNotificationChannelCustomizerFactory implements Factory<Set<NotificationChannelCustomizer>> {
  private final NotificationModule notificationModule;

  /**
   * The only dependency. It is passed on as a Lazy, so the sound customizer is built only if the
   * module or the set's users call get() on it.
   */
  private final Provider<NotificationChannelSoundCustomizer> notificationChannelSoundCustomizerProvider;

  public NotificationModule_ProvideNotificationChannelCustomizerFactory(
      NotificationModule notificationModule,
      Provider<NotificationChannelSoundCustomizer> notificationChannelSoundCustomizerProvider) {
    this.notificationModule = notificationModule;
    this.notificationChannelSoundCustomizerProvider = notificationChannelSoundCustomizerProvider;
  }

  @Override
  public Set<NotificationChannelCustomizer> get() {
    return provideNotificationChannelCustomizer(notificationModule, DoubleCheck.lazy(notificationChannelSoundCustomizerProvider));
  }

  public static NotificationModule_ProvideNotificationChannelCustomizerFactory create(
      NotificationModule notificationModule,
      Provider<NotificationChannelSoundCustomizer> notificationChannelSoundCustomizerProvider) {
    return new NotificationModule_ProvideNotificationChannelCustomizerFactory(notificationModule, notificationChannelSoundCustomizerProvider);
  }

  public static Set<NotificationChannelCustomizer> provideNotificationChannelCustomizer(
      NotificationModule instance,
      Lazy<NotificationChannelSoundCustomizer> notificationChannelSoundCustomizer) {
    // A null set causes a NullPointerException, while an empty set passes the check and is
    // returned as is.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationChannelCustomizer(notificationChannelSoundCustomizer));
  }
}
