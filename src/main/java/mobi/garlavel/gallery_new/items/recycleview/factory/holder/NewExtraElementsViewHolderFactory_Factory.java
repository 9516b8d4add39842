/*
 * Dagger-generated Factory for NewExtraElementsViewHolderFactory. It has one dependency, a
 * NewViewHolderFactory provider. get() resolves that provider and passes the result to
 * newInstance, which calls the constructor, so each get() yields a separate instance.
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
public final class NewExtraElementsViewHolderFactory_Factory implements Factory<NewExtraElementsViewHolderFactory> {
  private final Provider<NewViewHolderFactory> viewHolderFactoryProvider;

  public NewExtraElementsViewHolderFactory_Factory(
      Provider<NewViewHolderFactory> viewHolderFactoryProvider) {
    this.viewHolderFactoryProvider = viewHolderFactoryProvider;
  }

  @Override
  public NewExtraElementsViewHolderFactory get() {
    // Returns a new instance on each call; reusing one across the gallery scope is up to the
    // component.
    return newInstance(viewHolderFactoryProvider.get());
  }

  public static NewExtraElementsViewHolderFactory_Factory create(
      Provider<NewViewHolderFactory> viewHolderFactoryProvider) {
    return new NewExtraElementsViewHolderFactory_Factory(viewHolderFactoryProvider);
  }

  public static NewExtraElementsViewHolderFactory newInstance(
      NewViewHolderFactory viewHolderFactory) {
    return new NewExtraElementsViewHolderFactory(viewHolderFactory);
  }
}
