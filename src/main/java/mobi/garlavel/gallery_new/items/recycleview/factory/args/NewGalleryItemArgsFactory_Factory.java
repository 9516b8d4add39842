/*
 * Dagger-generated Factory for NewGalleryItemArgsFactory. It holds providers for the view args
 * factory and the adapter item delegate. Each get() resolves both providers in constructor order
 * and passes the results to newInstance, so it returns a new object every time. The GalleryScope
 * annotation is only metadata here; any caching is left to the component that uses this factory.
 */
package mobi.garlavel.gallery_new.items.recycleview.factory.args;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.items.recycleview.factory.args.GarlaVelViewArgsFactory;

@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
public final class NewGalleryItemArgsFactory_Factory implements Factory<NewGalleryItemArgsFactory> {
  private final Provider<GarlaVelViewArgsFactory> viewArgsFactoryProvider;

  private final Provider<AdapterItemDelegate> adapterItemDelegateProvider;

  public NewGalleryItemArgsFactory_Factory(Provider<GarlaVelViewArgsFactory> viewArgsFactoryProvider,
      Provider<AdapterItemDelegate> adapterItemDelegateProvider) {
    this.viewArgsFactoryProvider = viewArgsFactoryProvider;
    this.adapterItemDelegateProvider = adapterItemDelegateProvider;
  }

  @Override
  public NewGalleryItemArgsFactory get() {
    // The providers are called in parameter order, so each provider's own scoping decides whether
    // this call receives shared or fresh dependencies.
    return newInstance(viewArgsFactoryProvider.get(), adapterItemDelegateProvider.get());
  }

  public static NewGalleryItemArgsFactory_Factory create(
      Provider<GarlaVelViewArgsFactory> viewArgsFactoryProvider,
      Provider<AdapterItemDelegate> adapterItemDelegateProvider) {
    return new NewGalleryItemArgsFactory_Factory(viewArgsFactoryProvider, adapterItemDelegateProvider);
  }

  public static NewGalleryItemArgsFactory newInstance(GarlaVelViewArgsFactory viewArgsFactory,
      AdapterItemDelegate adapterItemDelegate) {
    return new NewGalleryItemArgsFactory(viewArgsFactory, adapterItemDelegate);
  }
}
