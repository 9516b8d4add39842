/*
 * Creates GalleryViewModel instances from a bitmap pool provider, reading the pool on each get and
 * passing it to the constructor through newInstance. No scope is recorded, and each get builds a
 * new view model.
 */
package mobi.garlavel.gallery;

import co.milavia.bricks.art.bitmap.recycle.BitmapPool;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleryViewModel_Factory implements Factory<GalleryViewModel> {
    private final Provider<BitmapPool> bitmapPoolProvider;

    /**
     * Keeps the provider instead of a pool, so the pool is not fetched until a view model is
     * actually built.
     */
    public GalleryViewModel_Factory(Provider<BitmapPool> bitmapPoolProvider) {
        this.bitmapPoolProvider = bitmapPoolProvider;
    }

    @Override
    public GalleryViewModel get() {
        return newInstance(bitmapPoolProvider.get());
    }

    public static GalleryViewModel_Factory create(Provider<BitmapPool> bitmapPoolProvider) {
        return new GalleryViewModel_Factory(bitmapPoolProvider);
    }

    public static GalleryViewModel newInstance(BitmapPool bitmapPool) {
        return new GalleryViewModel(bitmapPool);
    }
}
