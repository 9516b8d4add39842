/*
 * Supplies GalleryViewTypeProvider instances for Dagger. Each get() takes a GalleryContentData
 * from the stored provider and hands it to the constructor, and newInstance() accepts the data
 * directly.
 */
package mobi.garlavel.gallery.items.recycleview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.content.GalleryContentData;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalleryViewTypeProvider_Factory implements Factory<GalleryViewTypeProvider> {
  private final Provider<GalleryContentData> dataProvider;

  public GalleryViewTypeProvider_Factory(Provider<GalleryContentData> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public GalleryViewTypeProvider get() {
    return newInstance(dataProvider.get());
  }

  public static GalleryViewTypeProvider_Factory create(
      Provider<GalleryContentData> dataProvider) {
    return new GalleryViewTypeProvider_Factory(dataProvider);
  }

  public static GalleryViewTypeProvider newInstance(GalleryContentData data) {
    return new GalleryViewTypeProvider(data);
  }
}
