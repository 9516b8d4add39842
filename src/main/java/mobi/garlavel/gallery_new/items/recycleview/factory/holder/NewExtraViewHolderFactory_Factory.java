/*
 * Dagger-generated Factory for NewExtraViewHolderFactory. get() resolves its single
 * NewViewHolderFactory provider and calls the constructor through newInstance. create() only wraps
 * the provider and resolves nothing until get().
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
public final class NewExtraViewHolderFactory_Factory implements Factory<NewExtraViewHolderFactory> {
  private final Provider<NewViewHolderFactory> viewHolderFactoryProvider;

  public NewExtraViewHolderFactory_Factory(
      Provider<NewViewHolderFactory> viewHolderFactoryProvider) {
    this.viewHolderFactoryProvider = viewHolderFactoryProvider;
  }

  @Override
  public NewExtraViewHolderFactory get() {
    // No caching happens here, so each call builds a new object.
    return newInstance(viewHolderFactoryProvider.get());
  }

  public static NewExtraViewHolderFactory_Factory create(
      Provider<NewViewHolderFactory> viewHolderFactoryProvider) {
    return new NewExtraViewHolderFactory_Factory(viewHolderFactoryProvider);
  }

  public static NewExtraViewHolderFactory newInstance(NewViewHolderFactory viewHolderFactory) {
    return new NewExtraViewHolderFactory(viewHolderFactory);
  }
}
