/*
 * Produces an IntervalCalculator from the module's provider method. Both criteria are resolved as
 * soon as get runs, but the visible-items range provider is handed over as a Lazy and is only
 * built when the calculator first reads it. The factory stores only its providers, so nothing
 * carries over between calls to get apart from what those providers themselves keep.
 */
package mobi.garlavel.di.module;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.gallery_new.fetch.IntervalCalculator;
import mobi.garlavel.gallery_new.items.recycleview.GalleryVisibleItemsRangeProvider;

/**
 * The scope name is only recorded; this class does no caching itself.
 */
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewGalleryModule_ProvideIntervalCalculatorFactory implements Factory<IntervalCalculator> {
  private final NewGalleryModule module;

  private final Provider<VerticalFeedCriterion> criterionProvider;

  // This supplies the GalleryVisibleItemsRangeProvider object itself, hence the doubled name; it
  // is never resolved directly but always wrapped in a Lazy.
  private final Provider<GalleryVisibleItemsRangeProvider> visibleItemsRangeProviderProvider;

  private final Provider<VerticalFeedBarrelCriterion> barrelCriterionProvider;

  public NewGalleryModule_ProvideIntervalCalculatorFactory(NewGalleryModule module,
      Provider<VerticalFeedCriterion> criterionProvider,
      Provider<GalleryVisibleItemsRangeProvider> visibleItemsRangeProviderProvider,
      Provider<VerticalFeedBarrelCriterion> barrelCriterionProvider) {
    this.module = module;
    this.criterionProvider = criterionProvider;
    this.visibleItemsRangeProviderProvider = visibleItemsRangeProviderProvider;
    this.barrelCriterionProvider = barrelCriterionProvider;
  }

  @Override
  public IntervalCalculator get() {
    // Arguments are evaluated left to right, so the vertical feed criterion is fetched before the
    // barrel criterion. The Lazy between them does not touch its provider at this point.
    return provideIntervalCalculator(module, criterionProvider.get(), DoubleCheck.lazy(visibleItemsRangeProviderProvider), barrelCriterionProvider.get());
  }

  public static NewGalleryModule_ProvideIntervalCalculatorFactory create(NewGalleryModule module,
      Provider<VerticalFeedCriterion> criterionProvider,
      Provider<GalleryVisibleItemsRangeProvider> visibleItemsRangeProviderProvider,
      Provider<VerticalFeedBarrelCriterion> barrelCriterionProvider) {
    return new NewGalleryModule_ProvideIntervalCalculatorFactory(module, criterionProvider, visibleItemsRangeProviderProvider, barrelCriterionProvider);
  }

  public static IntervalCalculator provideIntervalCalculator(NewGalleryModule instance,
      VerticalFeedCriterion criterion,
      Lazy<GalleryVisibleItemsRangeProvider> visibleItemsRangeProvider,
      VerticalFeedBarrelCriterion barrelCriterion) {
    // A null result from the module method fails here with an exception rather than reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideIntervalCalculator(criterion, visibleItemsRangeProvider, barrelCriterion));
  }
}
