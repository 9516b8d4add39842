/*
 * Dagger factory for NewGalleryRecyclerViewPoolProvider. It stores providers for the holder
 * factory and the features helper, and get() resolves both and builds a new pool provider through
 * newInstance. Each build is not trivial, because the constructor creates a RecycledViewPool and
 * sets its limits. The GalleryScope in the metadata lets the component keep one instance per
 * scope; this class itself caches nothing.
 */
package mobi.garlavel.gallery_new.items.recycleview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.gallery_new.items.recycleview.factory.holder.NewGalleryItemHolderFactory;

@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewGalleryRecyclerViewPoolProvider_Factory implements Factory<NewGalleryRecyclerViewPoolProvider> {
  private final Provider<NewGalleryItemHolderFactory> itemHolderFactoryProvider;

  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  public NewGalleryRecyclerViewPoolProvider_Factory(
      Provider<NewGalleryItemHolderFactory> itemHolderFactoryProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    this.itemHolderFactoryProvider = itemHolderFactoryProvider;
    this.featuresHelperProvider = featuresHelperProvider;
  }

  @Override
  public NewGalleryRecyclerViewPoolProvider get() {
    // The holder factory is requested before the features helper, following Java's left-to-right
    // argument evaluation.
    return newInstance(itemHolderFactoryProvider.get(), featuresHelperProvider.get());
  }

  public static NewGalleryRecyclerViewPoolProvider_Factory create(
      Provider<NewGalleryItemHolderFactory> itemHolderFactoryProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    return new NewGalleryRecyclerViewPoolProvider_Factory(itemHolderFactoryProvider, featuresHelperProvider);
  }

  // Usable without Dagger when both dependencies are already in hand.
  public static NewGalleryRecyclerViewPoolProvider newInstance(
      NewGalleryItemHolderFactory itemHolderFactory, GarlaVelAppFeaturesHelper featuresHelper) {
    return new NewGalleryRecyclerViewPoolProvider(itemHolderFactory, featuresHelper);
  }
}
