/*
 * Supplies UnsafeReviewDialogDelegate instances to the dependency graph. The six providers given
 * to the constructor or to create are stored, and each get call wraps every one in a DoubleCheck
 * lazy before passing them to newInstance, which calls the delegate's constructor. Nothing is
 * resolved while the delegate is being built. Each dependency is obtained from its provider only
 * when the delegate first calls get on the matching Lazy, and later calls on that Lazy return the
 * same object.
 */
package mobi.garlavel.common.mobi.garlavel.dialog.review;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository;
import mobi.garlavel.gallery.analytics.ContentViewedPositionController;
import mobi.garlavel.gallery_new.NewGalleryTrackingValueProvider;
import mobi.garlavel.gallery_new.ab.UpdateRiskModeAfterPopupCriterion;

/**
 * The scope string is metadata about the target class. The factory itself keeps no instance, so
 * each get builds a new delegate, and any gallery-scoped reuse has to come from the component
 * holding this factory.
 */
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnsafeReviewDialogDelegate_Factory implements Factory<UnsafeReviewDialogDelegate> {
  // All six provider fields are set once in the constructor and are afterwards read only in get.
  private final Provider<UpdateRiskModeAfterPopupCriterion> updateRiskModeAfterPopupCriterionProvider;

  private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

  private final Provider<NewGalleryTrackingValueProvider> newGalleryTrackingValueProviderProvider;

  private final Provider<ContentViewedPositionController> contentViewedPositionControllerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<GarlaVelContentRepository> contentRepositoryProvider;

  public UnsafeReviewDialogDelegate_Factory(
      Provider<UpdateRiskModeAfterPopupCriterion> updateRiskModeAfterPopupCriterionProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<NewGalleryTrackingValueProvider> newGalleryTrackingValueProviderProvider,
      Provider<ContentViewedPositionController> contentViewedPositionControllerProvider,
      Provider<Prefs> prefsProvider, Provider<GarlaVelContentRepository> contentRepositoryProvider) {
    this.updateRiskModeAfterPopupCriterionProvider = updateRiskModeAfterPopupCriterionProvider;
    this.innerEventsTrackerProvider = innerEventsTrackerProvider;
    this.newGalleryTrackingValueProviderProvider = newGalleryTrackingValueProviderProvider;
    this.contentViewedPositionControllerProvider = contentViewedPositionControllerProvider;
    this.prefsProvider = prefsProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public UnsafeReviewDialogDelegate get() {
    // Fresh Lazy wrappers are made on every call, so two delegates from two get calls share no
    // memoized values through this factory. For example, prefsProvider is queried at most once per
    // delegate, on its first use. Whether that provider hands back the same Prefs each time
    // depends on its binding.
    return newInstance(DoubleCheck.lazy(updateRiskModeAfterPopupCriterionProvider), DoubleCheck.lazy(innerEventsTrackerProvider), DoubleCheck.lazy(newGalleryTrackingValueProviderProvider), DoubleCheck.lazy(contentViewedPositionControllerProvider), DoubleCheck.lazy(prefsProvider), DoubleCheck.lazy(contentRepositoryProvider));
  }

  public static UnsafeReviewDialogDelegate_Factory create(
      Provider<UpdateRiskModeAfterPopupCriterion> updateRiskModeAfterPopupCriterionProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<NewGalleryTrackingValueProvider> newGalleryTrackingValueProviderProvider,
      Provider<ContentViewedPositionController> contentViewedPositionControllerProvider,
      Provider<Prefs> prefsProvider, Provider<GarlaVelContentRepository> contentRepositoryProvider) {
    return new UnsafeReviewDialogDelegate_Factory(updateRiskModeAfterPopupCriterionProvider, innerEventsTrackerProvider, newGalleryTrackingValueProviderProvider, contentViewedPositionControllerProvider, prefsProvider, contentRepositoryProvider);
  }

  // Takes lazies that are already wrapped, so callers can build a delegate without going through
  // the stored providers. The argument order matches the delegate constructor.
  public static UnsafeReviewDialogDelegate newInstance(
      Lazy<UpdateRiskModeAfterPopupCriterion> updateRiskModeAfterPopupCriterion,
      Lazy<InnerEventsTracker> innerEventsTracker,
      Lazy<NewGalleryTrackingValueProvider> newGalleryTrackingValueProvider,
      Lazy<ContentViewedPositionController> contentViewedPositionController,
      Lazy<Prefs> prefs, Lazy<GarlaVelContentRepository> contentRepository) {
    return new UnsafeReviewDialogDelegate(updateRiskModeAfterPopupCriterion, innerEventsTracker, newGalleryTrackingValueProvider, contentViewedPositionController, prefs, contentRepository);
  }
}
