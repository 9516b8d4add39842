/*
 * Creates SaveContentNotificationHandler instances for Dagger from one Context provider: create
 * wraps the provider, get resolves the Context and calls newInstance, and newInstance invokes the
 * constructor directly.
 */
package mobi.garlavel.notifications;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata names no scope, and get builds a new handler with a freshly requested Context
 * on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveContentNotificationHandler_Factory implements Factory<SaveContentNotificationHandler> {
  private final Provider<Context> contextProvider;

  public SaveContentNotificationHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SaveContentNotificationHandler get() {
    return newInstance(contextProvider.get());
  }

  public static SaveContentNotificationHandler_Factory create(Provider<Context> contextProvider) {
    return new SaveContentNotificationHandler_Factory(contextProvider);
  }

  public static SaveContentNotificationHandler newInstance(Context context) {
    return new SaveContentNotificationHandler(context);
  }
}
