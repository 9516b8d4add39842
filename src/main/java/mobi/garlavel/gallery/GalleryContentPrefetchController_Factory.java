/*
 * Creates GalleryContentPrefetchController for the injection graph from a single fetcher provider,
 * which is read again on each get. newInstance builds the controller directly from a given
 * fetcher. The gallery scope in the metadata is applied by the graph, since this factory builds a
 * new controller on every call.
 */
package mobi.garlavel.gallery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.download.IFetcher;

@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class GalleryContentPrefetchController_Factory implements Factory<GalleryContentPrefetchController> {
    /**
     * Supplies the fetcher bound under the name that the controller's constructor asks for.
     */
    private final Provider<IFetcher> fetcherProvider;

    public GalleryContentPrefetchController_Factory(Provider<IFetcher> fetcherProvider) {
        this.fetcherProvider = fetcherProvider;
    }

    @Override
    public GalleryContentPrefetchController get() {
        return newInstance(fetcherProvider.get());
    }

    public static GalleryContentPrefetchController_Factory create(Provider<IFetcher> fetcherProvider) {
        return new GalleryContentPrefetchController_Factory(fetcherProvider);
    }

    public static GalleryContentPrefetchController newInstance(IFetcher fetcher) {
        return new GalleryContentPrefetchController(fetcher);
    }
}
