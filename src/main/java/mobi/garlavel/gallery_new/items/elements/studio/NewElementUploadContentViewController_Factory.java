/*
 * Builds NewElementUploadContentViewController instances for Dagger from nine providers. get()
 * resolves eight of them right away. It wraps the studio navigator provider in a Lazy, so the
 * navigator is only created when the controller first asks for it. Providers are stored by the
 * constructor or create. Every get() builds a new controller, each with its own Lazy.
 */
package mobi.garlavel.gallery_new.items.elements.studio;

import androidx.fragment.app.FragmentActivity;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.gallery.items.elements.ElementItemDecorator;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.interstitial.AdOnStartManager;
import mobi.garlavel.studio.StudioAnalyticsManager;
import mobi.garlavel.studio.StudioNavigator;

/**
 * No scope or qualifier is recorded for this binding, and the factory holds no instance between
 * calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewElementUploadContentViewController_Factory implements Factory<NewElementUploadContentViewController> {
  /**
   * Each final field is the provider for one controller constructor parameter, fixed at
   * construction.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<NewGalleryViewItemEventListener> listenerProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<InnerEventsTracker> eventsTrackerProvider;

  private final Provider<StudioAnalyticsManager> studioAnalyticsManagerProvider;

  private final Provider<ElementItemDecorator> elementItemDecoratorProvider;

  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  private final Provider<AdOnStartManager> adOnStartManagerProvider;

  /**
   * Unlike the other eight providers, this one is never called directly in get(). It is only
   * wrapped in a Lazy.
   */
  private final Provider<StudioNavigator> studioNavigatorProvider;

  /**
   * Stores the providers and calls none of them.
   */
  public NewElementUploadContentViewController_Factory(
      Provider<FragmentActivity> activityProvider,
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<InnerEventsTracker> eventsTrackerProvider,
      Provider<StudioAnalyticsManager> studioAnalyticsManagerProvider,
      Provider<ElementItemDecorator> elementItemDecoratorProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<AdOnStartManager> adOnStartManagerProvider,
      Provider<StudioNavigator> studioNavigatorProvider) {
    this.activityProvider = activityProvider;
    this.listenerProvider = listenerProvider;
    this.fragmentProvider = fragmentProvider;
    this.eventsTrackerProvider = eventsTrackerProvider;
    this.studioAnalyticsManagerProvider = studioAnalyticsManagerProvider;
    this.elementItemDecoratorProvider = elementItemDecoratorProvider;
    this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
    this.adOnStartManagerProvider = adOnStartManagerProvider;
    this.studioNavigatorProvider = studioNavigatorProvider;
  }

  @Override
  public NewElementUploadContentViewController get() {
    // The arguments before the last are resolved eagerly, left to right. DoubleCheck.lazy wraps
    // the navigator provider so its get() runs on the first Lazy.get() and the result is cached
    // for later calls. Because a fresh Lazy is made per get(), each controller caches its own
    // navigator. A controller that never reads it never triggers the navigator provider.
    return newInstance(activityProvider.get(), listenerProvider.get(), fragmentProvider.get(), eventsTrackerProvider.get(), studioAnalyticsManagerProvider.get(), elementItemDecoratorProvider.get(), verticalFeedCriterionProvider.get(), adOnStartManagerProvider.get(), DoubleCheck.lazy(studioNavigatorProvider));
  }

  /**
   * Static counterpart of the constructor with the same parameter order, returning a new factory
   * each time.
   */
  public static NewElementUploadContentViewController_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<InnerEventsTracker> eventsTrackerProvider,
      Provider<StudioAnalyticsManager> studioAnalyticsManagerProvider,
      Provider<ElementItemDecorator> elementItemDecoratorProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<AdOnStartManager> adOnStartManagerProvider,
      Provider<StudioNavigator> studioNavigatorProvider) {
    return new NewElementUploadContentViewController_Factory(activityProvider, listenerProvider, fragmentProvider, eventsTrackerProvider, studioAnalyticsManagerProvider, elementItemDecoratorProvider, verticalFeedCriterionProvider, adOnStartManagerProvider, studioNavigatorProvider);
  }

  /**
   * Builds the controller from resolved values. The navigator still arrives as a Lazy, so a direct
   * caller supplies one and decides when its value is produced. The argument order must match the
   * controller constructor.
   */
  public static NewElementUploadContentViewController newInstance(FragmentActivity activity,
      NewGalleryViewItemEventListener listener, NewGalleryFragment fragment,
      InnerEventsTracker eventsTracker, StudioAnalyticsManager analyticsManager,
      ElementItemDecorator elementItemDecorator, VerticalFeedCriterion feedCriterion,
      AdOnStartManager adOnStartManager, Lazy<StudioNavigator> studioNavigator) {
    return new NewElementUploadContentViewController(activity, listener, fragment, eventsTracker, analyticsManager, elementItemDecorator, feedCriterion, adOnStartManager, studioNavigator);
  }
}
