/*
 * Supplies GalleryContentFetcherController to Dagger from two providers: one for the fetcher and
 * one for the prefetch controller. Each get call resolves both and passes them positionally to the
 * constructor. create and newInstance give component code the same two construction paths used by
 * the other factories here.
 */
package mobi.garlavel.gallery.items;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.GalleryContentPrefetchController;
import mobi.garlavel.gallery.download.IFetcher;

@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalleryContentFetcherController_Factory implements Factory<GalleryContentFetcherController> {
  // Resolves the named fetcher binding, not an unqualified IFetcher.
  private final Provider<IFetcher> fetcherProvider;

  private final Provider<GalleryContentPrefetchController> prefetchControllerProvider;

  public GalleryContentFetcherController_Factory(Provider<IFetcher> fetcherProvider,
      Provider<GalleryContentPrefetchController> prefetchControllerProvider) {
    this.fetcherProvider = fetcherProvider;
    this.prefetchControllerProvider = prefetchControllerProvider;
  }

  @Override
  public GalleryContentFetcherController get() {
    // Argument order matches the constructor: fetcher first, then prefetch controller.
    return newInstance(fetcherProvider.get(), prefetchControllerProvider.get());
  }

  public static GalleryContentFetcherController_Factory create(Provider<IFetcher> fetcherProvider,
      Provider<GalleryContentPrefetchController> prefetchControllerProvider) {
    return new GalleryContentFetcherController_Factory(fetcherProvider, prefetchControllerProvider);
  }

  public static GalleryContentFetcherController newInstance(IFetcher fetcher,
      GalleryContentPrefetchController prefetchController) {
    return new GalleryContentFetcherController(fetcher, prefetchController);
  }
}
