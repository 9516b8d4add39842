/*
 * Creates a TutorialViewParentProvider from a GalleryViewProvider within the gallery scope. get()
 * resolves the single dependency from its provider and hands it to newInstance, which calls the
 * constructor.
 */
package mobi.garlavel.gallery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
public final class TutorialViewParentProvider_Factory implements Factory<TutorialViewParentProvider> {
    private final Provider<GalleryViewProvider> galleryViewProvider;

    public TutorialViewParentProvider_Factory(Provider<GalleryViewProvider> provider) {
        this.galleryViewProvider = provider;
    }

    public static TutorialViewParentProvider_Factory create(Provider<GalleryViewProvider> provider) {
        return new TutorialViewParentProvider_Factory(provider);
    }

    /**
     * Takes an already-resolved GalleryViewProvider, for callers that do not go through Dagger
     * providers.
     */
    public static TutorialViewParentProvider newInstance(GalleryViewProvider galleryViewProvider) {
        return new TutorialViewParentProvider(galleryViewProvider);
    }

    @Override // javax.inject.Provider
    public TutorialViewParentProvider get() {
        // Asks the provider on every call, so nothing is cached at this level.
        return newInstance(this.galleryViewProvider.get());
    }
}
