/*
 * Produces an InAppReviewController by passing the module's provider method one criterion that is
 * resolved right away and three dependencies wrapped as Lazy. As a result, the Activity, Prefs and
 * InnerEventsTracker are only built if the controller asks for them. The container makes the
 * factory through create and then calls get whenever it needs an instance.
 */
package mobi.garlavel.di.module;

import android.app.Activity;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.review.InAppReviewController;
import mobi.garlavel.review.InAppReviewCriterion;

/**
 * The GalleryScope recorded here is only metadata: the factory keeps no cached result, so each get
 * runs the module method again.
 */
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewGalleryModule_ProvideInAppReviewControllerFactory implements Factory<InAppReviewController> {
  private final NewGalleryModule module;

  private final Provider<InAppReviewCriterion> criterionProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<InnerEventsTracker> eventsTrackerProvider;

  public NewGalleryModule_ProvideInAppReviewControllerFactory(NewGalleryModule module,
      Provider<InAppReviewCriterion> criterionProvider, Provider<Activity> activityProvider,
      Provider<Prefs> prefsProvider, Provider<InnerEventsTracker> eventsTrackerProvider) {
    this.module = module;
    this.criterionProvider = criterionProvider;
    this.activityProvider = activityProvider;
    this.prefsProvider = prefsProvider;
    this.eventsTrackerProvider = eventsTrackerProvider;
  }

  @Override
  public InAppReviewController get() {
    // criterionProvider.get() is resolved now, while each DoubleCheck.lazy only wraps its
    // provider, fetches on its first get and reuses that value afterwards. Fresh wrappers are made
    // on every call, so the reuse is per controller.
    return provideInAppReviewController(module, criterionProvider.get(), DoubleCheck.lazy(activityProvider), DoubleCheck.lazy(prefsProvider), DoubleCheck.lazy(eventsTrackerProvider));
  }

  public static NewGalleryModule_ProvideInAppReviewControllerFactory create(NewGalleryModule module,
      Provider<InAppReviewCriterion> criterionProvider, Provider<Activity> activityProvider,
      Provider<Prefs> prefsProvider, Provider<InnerEventsTracker> eventsTrackerProvider) {
    return new NewGalleryModule_ProvideInAppReviewControllerFactory(module, criterionProvider, activityProvider, prefsProvider, eventsTrackerProvider);
  }

  public static InAppReviewController provideInAppReviewController(NewGalleryModule instance,
      InAppReviewCriterion criterion, Lazy<Activity> activity, Lazy<Prefs> prefs,
      Lazy<InnerEventsTracker> eventsTracker) {
    // If the module method returns null, this throws instead of passing the null into the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideInAppReviewController(criterion, activity, prefs, eventsTracker));
  }
}
