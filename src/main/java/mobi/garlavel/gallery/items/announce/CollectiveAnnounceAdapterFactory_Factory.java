/*
 * Supplies CollectiveAnnounceAdapterFactory to Dagger. get passes the view binder provider itself
 * rather than a resolved binder, so the adapter factory decides when to obtain binders and how
 * many.
 */
package mobi.garlavel.gallery.items.announce;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope metadata marks the type as unscoped. Each get call yields a new adapter factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CollectiveAnnounceAdapterFactory_Factory implements Factory<CollectiveAnnounceAdapterFactory> {
  private final Provider<CollectiveAnnounceItemViewBinder> viewBinderProvider;

  public CollectiveAnnounceAdapterFactory_Factory(
      Provider<CollectiveAnnounceItemViewBinder> viewBinderProvider) {
    this.viewBinderProvider = viewBinderProvider;
  }

  @Override
  public CollectiveAnnounceAdapterFactory get() {
    // No binder is created here, because the provider is handed over unresolved.
    return newInstance(viewBinderProvider);
  }

  public static CollectiveAnnounceAdapterFactory_Factory create(
      Provider<CollectiveAnnounceItemViewBinder> viewBinderProvider) {
    return new CollectiveAnnounceAdapterFactory_Factory(viewBinderProvider);
  }

  public static CollectiveAnnounceAdapterFactory newInstance(
      Provider<CollectiveAnnounceItemViewBinder> viewBinderProvider) {
    return new CollectiveAnnounceAdapterFactory(viewBinderProvider);
  }
}
