/*
 * Supplies GarlaVelViewArgsFactory instances for Dagger. Each get() fetches a GalleryContentData
 * from the stored provider and passes it to the constructor. create() wraps a provider in a new
 * factory, and newInstance() serves callers that already hold the data.
 */
package mobi.garlavel.gallery.items.recycleview.factory.args;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.content.GalleryContentData;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GarlaVelViewArgsFactory_Factory implements Factory<GarlaVelViewArgsFactory> {
  private final Provider<GalleryContentData> dataProvider;

  public GarlaVelViewArgsFactory_Factory(Provider<GalleryContentData> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public GarlaVelViewArgsFactory get() {
    // The data provider is queried on every call, so whether instances share one
    // GalleryContentData depends on that provider's scoping.
    return newInstance(dataProvider.get());
  }

  public static GarlaVelViewArgsFactory_Factory create(
      Provider<GalleryContentData> dataProvider) {
    return new GarlaVelViewArgsFactory_Factory(dataProvider);
  }

  public static GarlaVelViewArgsFactory newInstance(GalleryContentData data) {
    return new GarlaVelViewArgsFactory(data);
  }
}
