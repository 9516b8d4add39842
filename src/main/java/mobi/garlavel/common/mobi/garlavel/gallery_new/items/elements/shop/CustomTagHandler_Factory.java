/*
 * Produces CustomTagHandler objects from an Android Context. get() fetches the context from the
 * stored provider and passes it to newInstance, which calls the handler's constructor. Handlers
 * built here are consumed by the studio V2 and shop variant B controller factories.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.items.elements.shop;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Reusable allows a handler to be shared across requests, yet get() itself still constructs a new
 * one on every call.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class CustomTagHandler_Factory implements Factory<CustomTagHandler> {
  private final Provider<Context> contextProvider;

  public CustomTagHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomTagHandler get() {
    // The Context is resolved on each get(), so the handler receives whatever context the provider
    // currently supplies.
    return newInstance(contextProvider.get());
  }

  public static CustomTagHandler_Factory create(Provider<Context> contextProvider) {
    return new CustomTagHandler_Factory(contextProvider);
  }

  public static CustomTagHandler newInstance(Context context) {
    return new CustomTagHandler(context);
  }
}
