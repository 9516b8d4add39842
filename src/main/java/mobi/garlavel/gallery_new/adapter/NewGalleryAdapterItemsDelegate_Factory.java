/*
 * Dagger factory for NewGalleryAdapterItemsDelegate, which takes the items provider, the gallery
 * content data, the pager limiter and the view holder store. create wraps the four providers, and
 * get resolves each of them and passes the results to newInstance. newInstance calls the
 * delegate's injected constructor in the same order. The delegate it returns has no adapter yet,
 * so attachAdapter must run on it before count or insertion calls do anything.
 */
package mobi.garlavel.gallery_new.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.content.GalleryContentData;
import mobi.garlavel.gallery.content.GalleryItemsProvider;
import mobi.garlavel.gallery_new.NewGalleryPagerLimiter;
import mobi.garlavel.gallery_new.items.recycleview.NewGalleryViewHolderStore;

@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewGalleryAdapterItemsDelegate_Factory implements Factory<NewGalleryAdapterItemsDelegate> {
  // Yields the GalleryItemsProvider whose item container the delegate reads on every lookup.
  private final Provider<GalleryItemsProvider> itemsProviderProvider;

  private final Provider<GalleryContentData> contentDataProvider;

  private final Provider<NewGalleryPagerLimiter> pagerLimiterProvider;

  private final Provider<NewGalleryViewHolderStore> viewHolderStoreProvider;

  public NewGalleryAdapterItemsDelegate_Factory(Provider<GalleryItemsProvider> itemsProviderProvider,
      Provider<GalleryContentData> contentDataProvider,
      Provider<NewGalleryPagerLimiter> pagerLimiterProvider,
      Provider<NewGalleryViewHolderStore> viewHolderStoreProvider) {
    this.itemsProviderProvider = itemsProviderProvider;
    this.contentDataProvider = contentDataProvider;
    this.pagerLimiterProvider = pagerLimiterProvider;
    this.viewHolderStoreProvider = viewHolderStoreProvider;
  }

  // Resolves the four dependencies in constructor order and builds a new delegate on each call;
  // the GalleryScope metadata does not make this method cache it.
  @Override
  public NewGalleryAdapterItemsDelegate get() {
    return newInstance(itemsProviderProvider.get(), contentDataProvider.get(), pagerLimiterProvider.get(), viewHolderStoreProvider.get());
  }

  public static NewGalleryAdapterItemsDelegate_Factory create(
      Provider<GalleryItemsProvider> itemsProviderProvider,
      Provider<GalleryContentData> contentDataProvider,
      Provider<NewGalleryPagerLimiter> pagerLimiterProvider,
      Provider<NewGalleryViewHolderStore> viewHolderStoreProvider) {
    return new NewGalleryAdapterItemsDelegate_Factory(itemsProviderProvider, contentDataProvider, pagerLimiterProvider, viewHolderStoreProvider);
  }

  // For callers that already have the four dependencies at hand; no providers are consulted.
  public static NewGalleryAdapterItemsDelegate newInstance(GalleryItemsProvider itemsProvider,
      GalleryContentData contentData, NewGalleryPagerLimiter pagerLimiter,
      NewGalleryViewHolderStore viewHolderStore) {
    return new NewGalleryAdapterItemsDelegate(itemsProvider, contentData, pagerLimiter, viewHolderStore);
  }
}
