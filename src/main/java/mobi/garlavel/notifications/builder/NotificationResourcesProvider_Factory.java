/*
 * Builds NotificationResourcesProvider objects for Dagger from a Context resolved by get() and
 * passed to newInstance. Each get() call constructs a new instance.
 */
package mobi.garlavel.notifications.builder;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata means no scope is recorded for this binding, unlike the Singleton entries
 * on the action and badge factories.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationResourcesProvider_Factory implements Factory<NotificationResourcesProvider> {
  private final Provider<Context> contextProvider;

  public NotificationResourcesProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationResourcesProvider get() {
    return newInstance(contextProvider.get());
  }

  public static NotificationResourcesProvider_Factory create(Provider<Context> contextProvider) {
    return new NotificationResourcesProvider_Factory(contextProvider);
  }

  public static NotificationResourcesProvider newInstance(Context context) {
    return new NotificationResourcesProvider(context);
  }
}
