/*
 * Dagger factory that builds a GalleryAdapterItemMapper from an ItemProjectElementParamsMapper
 * taken from its provider. Its scope metadata names the fragment scope.
 */
package mobi.garlavel.gallery.adapter.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
public final class GalleryAdapterItemMapper_Factory implements Factory<GalleryAdapterItemMapper> {
  private final Provider<ItemProjectElementParamsMapper> mapperProvider;

  public GalleryAdapterItemMapper_Factory(Provider<ItemProjectElementParamsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GalleryAdapterItemMapper get() {
    // Each get() asks the provider again and builds a new mapper; the factory itself caches
    // nothing.
    return newInstance(mapperProvider.get());
  }

  public static GalleryAdapterItemMapper_Factory create(
      Provider<ItemProjectElementParamsMapper> mapperProvider) {
    return new GalleryAdapterItemMapper_Factory(mapperProvider);
  }

  /**
   * Builds a mapper directly from a given instance, skipping the provider.
   */
  public static GalleryAdapterItemMapper newInstance(ItemProjectElementParamsMapper mapper) {
    return new GalleryAdapterItemMapper(mapper);
  }
}
