/*
 * Dagger-generated Factory that creates a new NewExoPlayerVideoHolderFactory on each get(), built
 * from whatever NewViewHolderFactory the single provider supplies. create() wraps the provider,
 * and newInstance() builds the object directly from an already resolved dependency, bypassing
 * providers.
 */
package mobi.garlavel.gallery_new.items.recycleview.factory.holder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
public final class NewExoPlayerVideoHolderFactory_Factory implements Factory<NewExoPlayerVideoHolderFactory> {
  private final Provider<NewViewHolderFactory> viewHolderFactoryProvider;

  public NewExoPlayerVideoHolderFactory_Factory(
      Provider<NewViewHolderFactory> viewHolderFactoryProvider) {
    this.viewHolderFactoryProvider = viewHolderFactoryProvider;
  }

  @Override
  public NewExoPlayerVideoHolderFactory get() {
    // The provider is resolved anew on every call.
    return newInstance(viewHolderFactoryProvider.get());
  }

  public static NewExoPlayerVideoHolderFactory_Factory create(
      Provider<NewViewHolderFactory> viewHolderFactoryProvider) {
    return new NewExoPlayerVideoHolderFactory_Factory(viewHolderFactoryProvider);
  }

  public static NewExoPlayerVideoHolderFactory newInstance(NewViewHolderFactory viewHolderFactory) {
    return new NewExoPlayerVideoHolderFactory(viewHolderFactory);
  }
}
