/*
 * Produces the NotificationBuilder binding by asking the module's provideNotificationBuilder to
 * return one. The module is given a notification-type criterion and four candidate builders:
 * custom fully drawn, regular, custom decorated and a second fully drawn one. The criterion is
 * resolved at once, while the four builders are passed as Lazy wrappers. None of them is built
 * until the module calls get() on it, and any the module never calls are never built. The binding
 * is unscoped, so each request runs the module method again, and a null result fails with an
 * exception.
 */
package mobi.garlavel.notifications.injection;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.notifications.builder.NotificationBuilder;
import mobi.garlavel.notifications.builder.RegularNotificationBuilder;
import mobi.garlavel.notifications.builder.custom.CustomDecoratedNotificationBuilder;
import mobi.garlavel.notifications.builder.custom.CustomFullyNotificationBuilder;
import mobi.garlavel.notifications.builder.custom.XiaomiFullyNotificationBuilder;
import mobi.garlavel.notifications.handlers.featured.NotificationTypeCriterion;

/**
 * Empty scope metadata means no reuse is requested, so a fresh criterion and fresh wrappers are
 * obtained on every get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationModule_ProvideNotificationBuilderFactory implements Factory<NotificationBuilder> {
  private final NotificationModule notificationModule;

  /**
   * Held as a provider but resolved at once in get(), since the module receives it as a plain
   * value.
   */
  private final Provider<NotificationTypeCriterion> notificationTypeCriterionProvider;

  private final Provider<CustomFullyNotificationBuilder> customFullyNotificationBuilderProvider;

  private final Provider<RegularNotificationBuilder> regularNotificationBuilderProvider;

  private final Provider<CustomDecoratedNotificationBuilder> customDecoratedNotificationBuilderProvider;

  private final Provider<XiaomiFullyNotificationBuilder> xiaomiFullyNotificationBuilderProvider;

  public NotificationModule_ProvideNotificationBuilderFactory(
      NotificationModule notificationModule,
      Provider<NotificationTypeCriterion> notificationTypeCriterionProvider,
      Provider<CustomFullyNotificationBuilder> customFullyNotificationBuilderProvider,
      Provider<RegularNotificationBuilder> regularNotificationBuilderProvider,
      Provider<CustomDecoratedNotificationBuilder> customDecoratedNotificationBuilderProvider,
      Provider<XiaomiFullyNotificationBuilder> xiaomiFullyNotificationBuilderProvider) {
    this.notificationModule = notificationModule;
    this.notificationTypeCriterionProvider = notificationTypeCriterionProvider;
    this.customFullyNotificationBuilderProvider = customFullyNotificationBuilderProvider;
    this.regularNotificationBuilderProvider = regularNotificationBuilderProvider;
    this.customDecoratedNotificationBuilderProvider = customDecoratedNotificationBuilderProvider;
    this.xiaomiFullyNotificationBuilderProvider = xiaomiFullyNotificationBuilderProvider;
  }

  @Override
  public NotificationBuilder get() {
    // For example, if the module uses only the regular builder's wrapper, the other three wrappers
    // are dropped and their providers are never called. A failure inside an unused builder's
    // construction then never shows up.
    return provideNotificationBuilder(notificationModule, notificationTypeCriterionProvider.get(), DoubleCheck.lazy(customFullyNotificationBuilderProvider), DoubleCheck.lazy(regularNotificationBuilderProvider), DoubleCheck.lazy(customDecoratedNotificationBuilderProvider), DoubleCheck.lazy(xiaomiFullyNotificationBuilderProvider));
  }

  public static NotificationModule_ProvideNotificationBuilderFactory create(
      NotificationModule notificationModule,
      Provider<NotificationTypeCriterion> notificationTypeCriterionProvider,
      Provider<CustomFullyNotificationBuilder> customFullyNotificationBuilderProvider,
      Provider<RegularNotificationBuilder> regularNotificationBuilderProvider,
      Provider<CustomDecoratedNotificationBuilder> customDecoratedNotificationBuilderProvider,
      Provider<XiaomiFullyNotificationBuilder> xiaomiFullyNotificationBuilderProvider) {
    return new NotificationModule_ProvideNotificationBuilderFactory(notificationModule, notificationTypeCriterionProvider, customFullyNotificationBuilderProvider, regularNotificationBuilderProvider, customDecoratedNotificationBuilderProvider, xiaomiFullyNotificationBuilderProvider);
  }

  /**
   * Usable directly with prepared Lazy values; the four builder arguments must be given in the
   * order the module method expects.
   */
  public static NotificationBuilder provideNotificationBuilder(NotificationModule instance,
      NotificationTypeCriterion notificationTypeCriterion,
      Lazy<CustomFullyNotificationBuilder> customFullyNotificationBuilder,
      Lazy<RegularNotificationBuilder> regularNotificationBuilder,
      Lazy<CustomDecoratedNotificationBuilder> customDecoratedNotificationBuilder,
      Lazy<XiaomiFullyNotificationBuilder> xiaomiFullyNotificationBuilder) {
    // The module decides which builder is returned. This line only forwards the result and throws
    // a NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationBuilder(notificationTypeCriterion, customFullyNotificationBuilder, regularNotificationBuilder, customDecoratedNotificationBuilder, xiaomiFullyNotificationBuilder));
  }
}
