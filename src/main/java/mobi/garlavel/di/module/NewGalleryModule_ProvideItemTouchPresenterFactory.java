/*
 * Produces an ItemTouchPresenter from the module's provider method. Only the vertical feed
 * criterion is resolved at once. Both presenter implementations and the barrel criterion are
 * passed as Lazy, so whichever of them the result never reads is never built.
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
import mobi.garlavel.gallery_new.items.touch.HorizontalFeedItemTouchPresenter;
import mobi.garlavel.gallery_new.items.touch.ItemTouchPresenter;
import mobi.garlavel.gallery_new.items.touch.VerticalFeedItemTouchPresenter;

/**
 * No scope is recorded, and the factory caches nothing, so each get yields whatever the module
 * method returns on that call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewGalleryModule_ProvideItemTouchPresenterFactory implements Factory<ItemTouchPresenter> {
  private final NewGalleryModule module;

  private final Provider<VerticalFeedCriterion> criterionProvider;

  private final Provider<HorizontalFeedItemTouchPresenter> horizontalPresenterProvider;

  private final Provider<VerticalFeedItemTouchPresenter> verticalPresenterProvider;

  // Unlike the other gallery factories shown, the barrel criterion is passed lazily here rather
  // than resolved up front.
  private final Provider<VerticalFeedBarrelCriterion> barrelCriterionProvider;

  public NewGalleryModule_ProvideItemTouchPresenterFactory(NewGalleryModule module,
      Provider<VerticalFeedCriterion> criterionProvider,
      Provider<HorizontalFeedItemTouchPresenter> horizontalPresenterProvider,
      Provider<VerticalFeedItemTouchPresenter> verticalPresenterProvider,
      Provider<VerticalFeedBarrelCriterion> barrelCriterionProvider) {
    this.module = module;
    this.criterionProvider = criterionProvider;
    this.horizontalPresenterProvider = horizontalPresenterProvider;
    this.verticalPresenterProvider = verticalPresenterProvider;
    this.barrelCriterionProvider = barrelCriterionProvider;
  }

  @Override
  public ItemTouchPresenter get() {
    // Only criterionProvider is fetched during this call. The three DoubleCheck.lazy wrappers each
    // fetch from their provider once, on their first get, and are created fresh per call.
    return provideItemTouchPresenter(module, criterionProvider.get(), DoubleCheck.lazy(horizontalPresenterProvider), DoubleCheck.lazy(verticalPresenterProvider), DoubleCheck.lazy(barrelCriterionProvider));
  }

  public static NewGalleryModule_ProvideItemTouchPresenterFactory create(NewGalleryModule module,
      Provider<VerticalFeedCriterion> criterionProvider,
      Provider<HorizontalFeedItemTouchPresenter> horizontalPresenterProvider,
      Provider<VerticalFeedItemTouchPresenter> verticalPresenterProvider,
      Provider<VerticalFeedBarrelCriterion> barrelCriterionProvider) {
    return new NewGalleryModule_ProvideItemTouchPresenterFactory(module, criterionProvider, horizontalPresenterProvider, verticalPresenterProvider, barrelCriterionProvider);
  }

  public static ItemTouchPresenter provideItemTouchPresenter(NewGalleryModule instance,
      VerticalFeedCriterion criterion,
      Lazy<HorizontalFeedItemTouchPresenter> horizontalPresenter,
      Lazy<VerticalFeedItemTouchPresenter> verticalPresenter,
      Lazy<VerticalFeedBarrelCriterion> barrelCriterion) {
    // A null from the module method is rejected here with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideItemTouchPresenter(criterion, horizontalPresenter, verticalPresenter, barrelCriterion));
  }
}
