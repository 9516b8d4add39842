/*
 * Produces a LongContentCutPresenter from the module's provider method. It resolves the
 * long-content-cut criterion, the gallery analytics manager and the barrel criterion eagerly on
 * every get. There is no lazy wrapping, so all three dependencies exist before the module method
 * runs.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager;
import mobi.garlavel.gallery.items.controllers.LongContentCutPresenter;
import mobi.garlavel.gallery.vertical.LongContentCutCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;

/**
 * No scope is recorded and nothing is cached here, so every get runs the module method anew.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewGalleryModule_ProvideLongContentCutPresenterFactory implements Factory<LongContentCutPresenter> {
  private final NewGalleryModule module;

  private final Provider<LongContentCutCriterion> criterionProvider;

  private final Provider<GalleryAnalyticsEventsManager> analyticsManagerProvider;

  private final Provider<VerticalFeedBarrelCriterion> barrelCriterionProvider;

  public NewGalleryModule_ProvideLongContentCutPresenterFactory(NewGalleryModule module,
      Provider<LongContentCutCriterion> criterionProvider,
      Provider<GalleryAnalyticsEventsManager> analyticsManagerProvider,
      Provider<VerticalFeedBarrelCriterion> barrelCriterionProvider) {
    this.module = module;
    this.criterionProvider = criterionProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.barrelCriterionProvider = barrelCriterionProvider;
  }

  @Override
  public LongContentCutPresenter get() {
    // The three providers are resolved in argument order: criterion, analytics manager, barrel
    // criterion. If any of them throws, the module method is never reached.
    return provideLongContentCutPresenter(module, criterionProvider.get(), analyticsManagerProvider.get(), barrelCriterionProvider.get());
  }

  public static NewGalleryModule_ProvideLongContentCutPresenterFactory create(
      NewGalleryModule module, Provider<LongContentCutCriterion> criterionProvider,
      Provider<GalleryAnalyticsEventsManager> analyticsManagerProvider,
      Provider<VerticalFeedBarrelCriterion> barrelCriterionProvider) {
    return new NewGalleryModule_ProvideLongContentCutPresenterFactory(module, criterionProvider, analyticsManagerProvider, barrelCriterionProvider);
  }

  public static LongContentCutPresenter provideLongContentCutPresenter(NewGalleryModule instance,
      LongContentCutCriterion criterion, GalleryAnalyticsEventsManager analyticsManager,
      VerticalFeedBarrelCriterion barrelCriterion) {
    // The module method may not return null; if it does, this throws.
    return Preconditions.checkNotNullFromProvides(instance.provideLongContentCutPresenter(criterion, analyticsManager, barrelCriterion));
  }
}
