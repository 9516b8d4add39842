/*
 * Builds NewElementAskToSmileViewController instances for Dagger from seven injected providers.
 * Compared with the profile factory, it has no menu controller or barrel criterion. Providers are
 * stored at construction or through create. Each get() resolves all of them afresh and passes the
 * results to newInstance, so every call yields a separate controller.
 */
package mobi.garlavel.gallery_new.items.elements.smile;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.gallery.items.elements.ElementItemDecorator;
import mobi.garlavel.gallery.smile.SmileResourcesProvider;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;

/**
 * Empty scope and qualifier metadata: the binding is unscoped and unqualified, so nothing here is
 * cached between get() calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewElementAskToSmileViewController_Factory implements Factory<NewElementAskToSmileViewController> {
  /**
   * One final provider per controller constructor parameter, kept in the same order the
   * constructor expects.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<NewGalleryViewItemEventListener> listenerProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<InnerEventsTracker> eventsTrackerProvider;

  private final Provider<SmileResourcesProvider> smileResourcesProvider;

  private final Provider<ElementItemDecorator> elementItemDecoratorProvider;

  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  /**
   * Stores the providers without invoking them. Dependencies are created only when get() runs.
   */
  public NewElementAskToSmileViewController_Factory(
      Provider<FragmentActivity> activityProvider,
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<InnerEventsTracker> eventsTrackerProvider,
      Provider<SmileResourcesProvider> smileResourcesProvider,
      Provider<ElementItemDecorator> elementItemDecoratorProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider) {
    this.activityProvider = activityProvider;
    this.listenerProvider = listenerProvider;
    this.fragmentProvider = fragmentProvider;
    this.eventsTrackerProvider = eventsTrackerProvider;
    this.smileResourcesProvider = smileResourcesProvider;
    this.elementItemDecoratorProvider = elementItemDecoratorProvider;
    this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
  }

  @Override
  public NewElementAskToSmileViewController get() {
    // Arguments are evaluated left to right, from the activity to the feed criterion. A provider
    // that throws stops the later ones from being asked, and no controller is constructed.
    return newInstance(activityProvider.get(), listenerProvider.get(), fragmentProvider.get(), eventsTrackerProvider.get(), smileResourcesProvider.get(), elementItemDecoratorProvider.get(), verticalFeedCriterionProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It returns a new factory per call and uses
   * the same parameter order.
   */
  public static NewElementAskToSmileViewController_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<InnerEventsTracker> eventsTrackerProvider,
      Provider<SmileResourcesProvider> smileResourcesProvider,
      Provider<ElementItemDecorator> elementItemDecoratorProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider) {
    return new NewElementAskToSmileViewController_Factory(activityProvider, listenerProvider, fragmentProvider, eventsTrackerProvider, smileResourcesProvider, elementItemDecoratorProvider, verticalFeedCriterionProvider);
  }

  /**
   * Constructs the controller from ready values without going through providers. The argument
   * order must match the controller constructor.
   */
  public static NewElementAskToSmileViewController newInstance(FragmentActivity activity,
      NewGalleryViewItemEventListener listener, NewGalleryFragment fragment,
      InnerEventsTracker eventsTracker, SmileResourcesProvider smileResourcesProvider,
      ElementItemDecorator elementItemDecorator, VerticalFeedCriterion feedCriterion) {
    return new NewElementAskToSmileViewController(activity, listener, fragment, eventsTracker, smileResourcesProvider, elementItemDecorator, feedCriterion);
  }
}
