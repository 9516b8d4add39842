/*
 * Builds NewElementCreateProfileViewController instances for Dagger from nine injected providers,
 * one per controller constructor parameter. The constructor or the static create method only
 * stores the providers. get() then asks each provider for a value and passes the nine results to
 * newInstance, which calls the controller constructor. Every get() call resolves all providers
 * again and builds a new controller, so whether two controllers share a dependency depends only on
 * the providers passed in.
 */
package mobi.garlavel.gallery_new.items.elements.profile;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.gallery.items.elements.ElementItemDecorator;
import mobi.garlavel.gallery.smile.SmileResourcesProvider;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.main.menu.regular.MenuController;

/**
 * The empty scope and qualifier metadata mean this binding has no scope annotation and its
 * parameters no qualifiers. The factory keeps no instance between get() calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewElementCreateProfileViewController_Factory implements Factory<NewElementCreateProfileViewController> {
  /**
   * Each final field holds the provider for one controller constructor parameter. They are set
   * once, so the dependency sources are fixed for the factory's lifetime.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<NewGalleryViewItemEventListener> listenerProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<MenuController> menuControllerProvider;

  private final Provider<InnerEventsTracker> eventsTrackerProvider;

  private final Provider<SmileResourcesProvider> smileResourcesProvider;

  private final Provider<ElementItemDecorator> elementItemDecoratorProvider;

  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created before get()
   * runs.
   */
  public NewElementCreateProfileViewController_Factory(
      Provider<FragmentActivity> activityProvider,
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<MenuController> menuControllerProvider,
      Provider<InnerEventsTracker> eventsTrackerProvider,
      Provider<SmileResourcesProvider> smileResourcesProvider,
      Provider<ElementItemDecorator> elementItemDecoratorProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    this.activityProvider = activityProvider;
    this.listenerProvider = listenerProvider;
    this.fragmentProvider = fragmentProvider;
    this.menuControllerProvider = menuControllerProvider;
    this.eventsTrackerProvider = eventsTrackerProvider;
    this.smileResourcesProvider = smileResourcesProvider;
    this.elementItemDecoratorProvider = elementItemDecoratorProvider;
    this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
  }

  @Override
  public NewElementCreateProfileViewController get() {
    // Java evaluates arguments left to right, so the activity is requested first and the barrel
    // criterion last. If any provider throws, the later ones are never asked and no controller is
    // built.
    return newInstance(activityProvider.get(), listenerProvider.get(), fragmentProvider.get(), menuControllerProvider.get(), eventsTrackerProvider.get(), smileResourcesProvider.get(), elementItemDecoratorProvider.get(), verticalFeedCriterionProvider.get(), verticalFeedBarrelCriterionProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order. Each call returns a new
   * factory.
   */
  public static NewElementCreateProfileViewController_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<MenuController> menuControllerProvider,
      Provider<InnerEventsTracker> eventsTrackerProvider,
      Provider<SmileResourcesProvider> smileResourcesProvider,
      Provider<ElementItemDecorator> elementItemDecoratorProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    return new NewElementCreateProfileViewController_Factory(activityProvider, listenerProvider, fragmentProvider, menuControllerProvider, eventsTrackerProvider, smileResourcesProvider, elementItemDecoratorProvider, verticalFeedCriterionProvider, verticalFeedBarrelCriterionProvider);
  }

  /**
   * Builds the controller straight from already resolved values, bypassing the providers. Callers,
   * get() included, must pass arguments in this order, which matches the controller constructor.
   */
  public static NewElementCreateProfileViewController newInstance(FragmentActivity activity,
      NewGalleryViewItemEventListener listener, NewGalleryFragment fragment,
      MenuController menuController, InnerEventsTracker eventsTracker,
      SmileResourcesProvider smileResourcesProvider,
      ElementItemDecorator elementItemDecorator, VerticalFeedCriterion feedCriterion,
      VerticalFeedBarrelCriterion barrelFeedCriterion) {
    return new NewElementCreateProfileViewController(activity, listener, fragment, menuController, eventsTracker, smileResourcesProvider, elementItemDecorator, feedCriterion, barrelFeedCriterion);
  }
}
