/*
 * Produces an ItemsLayoutProvider by resolving the vertical feed criterion and the barrel
 * criterion and passing both to the module's provider method. Nothing is lazy, so both criteria
 * are built whenever get runs.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.gallery_new.items.recycleview.layout.ItemsLayoutProvider;

/**
 * The GalleryScope name is only metadata; this factory does not cache, and each get calls the
 * module again.
 */
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewGalleryModule_ProvideItemsLayoutProviderFactory implements Factory<ItemsLayoutProvider> {
  private final NewGalleryModule module;

  private final Provider<VerticalFeedCriterion> criterionProvider;

  private final Provider<VerticalFeedBarrelCriterion> barrelCriterionProvider;

  public NewGalleryModule_ProvideItemsLayoutProviderFactory(NewGalleryModule module,
      Provider<VerticalFeedCriterion> criterionProvider,
      Provider<VerticalFeedBarrelCriterion> barrelCriterionProvider) {
    this.module = module;
    this.criterionProvider = criterionProvider;
    this.barrelCriterionProvider = barrelCriterionProvider;
  }

  @Override
  public ItemsLayoutProvider get() {
    // The criterion is fetched before the barrel criterion because arguments are evaluated left to
    // right.
    return provideItemsLayoutProvider(module, criterionProvider.get(), barrelCriterionProvider.get());
  }

  public static NewGalleryModule_ProvideItemsLayoutProviderFactory create(NewGalleryModule module,
      Provider<VerticalFeedCriterion> criterionProvider,
      Provider<VerticalFeedBarrelCriterion> barrelCriterionProvider) {
    return new NewGalleryModule_ProvideItemsLayoutProviderFactory(module, criterionProvider, barrelCriterionProvider);
  }

  public static ItemsLayoutProvider provideItemsLayoutProvider(NewGalleryModule instance,
      VerticalFeedCriterion criterion, VerticalFeedBarrelCriterion barrelCriterion) {
    // A null result from the module method throws here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideItemsLayoutProvider(criterion, barrelCriterion));
  }
}
