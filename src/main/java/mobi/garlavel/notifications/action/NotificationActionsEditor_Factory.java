/*
 * Builds NotificationActionsEditor objects for Dagger from a single Context, which get() resolves
 * from its provider and passes to newInstance. The Singleton scope metadata is only recorded here;
 * the factory caches nothing, so each get() call creates a new editor.
 */
package mobi.garlavel.notifications.action;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NotificationActionsEditor_Factory implements Factory<NotificationActionsEditor> {
  private final Provider<Context> contextProvider;

  public NotificationActionsEditor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationActionsEditor get() {
    // If contextProvider.get() throws, no editor is constructed and the exception reaches the
    // caller.
    return newInstance(contextProvider.get());
  }

  public static NotificationActionsEditor_Factory create(Provider<Context> contextProvider) {
    return new NotificationActionsEditor_Factory(contextProvider);
  }

  public static NotificationActionsEditor newInstance(Context context) {
    return new NotificationActionsEditor(context);
  }
}
