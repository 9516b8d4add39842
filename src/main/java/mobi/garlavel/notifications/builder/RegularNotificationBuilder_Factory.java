/*
 * Builds RegularNotificationBuilder objects for Dagger from a Context and a
 * NotificationCustomizersApplier. The two providers are stored at construction and only queried
 * inside get(), which feeds the results to newInstance; no scope is recorded and nothing is
 * cached, so each get() call yields a new builder.
 */
package mobi.garlavel.notifications.builder;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.notifications.decorators.NotificationCustomizersApplier;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegularNotificationBuilder_Factory implements Factory<RegularNotificationBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationCustomizersApplier> customizersApplierProvider;

  public RegularNotificationBuilder_Factory(Provider<Context> contextProvider,
      Provider<NotificationCustomizersApplier> customizersApplierProvider) {
    this.contextProvider = contextProvider;
    this.customizersApplierProvider = customizersApplierProvider;
  }

  @Override
  public RegularNotificationBuilder get() {
    // Context is resolved before the customizers applier because arguments are evaluated left to
    // right; a failure in the first skips the second.
    return newInstance(contextProvider.get(), customizersApplierProvider.get());
  }

  public static RegularNotificationBuilder_Factory create(Provider<Context> contextProvider,
      Provider<NotificationCustomizersApplier> customizersApplierProvider) {
    return new RegularNotificationBuilder_Factory(contextProvider, customizersApplierProvider);
  }

  /**
   * Argument order here must match the RegularNotificationBuilder constructor, since get() and
   * external callers both rely on it.
   */
  public static RegularNotificationBuilder newInstance(Context context,
      NotificationCustomizersApplier customizersApplier) {
    return new RegularNotificationBuilder(context, customizersApplier);
  }
}
