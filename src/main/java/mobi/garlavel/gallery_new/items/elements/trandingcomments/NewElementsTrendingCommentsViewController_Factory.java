/*
 * Builds NewElementsTrendingCommentsViewController instances for Dagger from eleven providers.
 * These cover a view state holder, a comment binder, gallery items, navigation and experiments.
 * Providers are stored by the constructor or create. Each get() resolves all eleven eagerly and
 * passes them to newInstance, which calls the controller constructor. Here the parameter order
 * starts with the listener and fragment before the activity, unlike the other element factories.
 * Every get() yields a new controller.
 */
package mobi.garlavel.gallery_new.items.elements.trandingcomments;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStateHolder;
import mobi.garlavel.gallery.content.GalleryItemsProvider;
import mobi.garlavel.gallery.items.elements.ElementItemDecorator;
import mobi.garlavel.gallery.items.elements.trandingcomments.TrendingCommentsCommentBinder;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.main.NavigationControllerProxy;

/**
 * Empty scope and qualifier metadata: no scope or qualifier applies, so each get() call builds
 * anew.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewElementsTrendingCommentsViewController_Factory implements Factory<NewElementsTrendingCommentsViewController> {
  /**
   * Fields follow the controller constructor order, which begins with the listener, then the
   * fragment, then the activity.
   */
  private final Provider<NewGalleryViewItemEventListener> listenerProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<FragmentViewStateHolder> viewStateHolderProvider;

  private final Provider<TrendingCommentsCommentBinder> commentBinderProvider;

  private final Provider<InnerEventsTracker> eventsTrackerProvider;

  /**
   * Despite its name, this field is a Provider of GalleryItemsProvider. get() passes the resolved
   * GalleryItemsProvider, not the Provider itself.
   */
  private final Provider<GalleryItemsProvider> galleryItemsProvider;

  private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

  private final Provider<ElementItemDecorator> elementItemDecoratorProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  /**
   * Stores the eleven providers without calling them. Nothing is created until get().
   */
  public NewElementsTrendingCommentsViewController_Factory(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<FragmentViewStateHolder> viewStateHolderProvider,
      Provider<TrendingCommentsCommentBinder> commentBinderProvider,
      Provider<InnerEventsTracker> eventsTrackerProvider,
      Provider<GalleryItemsProvider> galleryItemsProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<ElementItemDecorator> elementItemDecoratorProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider) {
    this.listenerProvider = listenerProvider;
    this.fragmentProvider = fragmentProvider;
    this.activityProvider = activityProvider;
    this.viewStateHolderProvider = viewStateHolderProvider;
    this.commentBinderProvider = commentBinderProvider;
    this.eventsTrackerProvider = eventsTrackerProvider;
    this.galleryItemsProvider = galleryItemsProvider;
    this.navigationControllerProxyProvider = navigationControllerProxyProvider;
    this.elementItemDecoratorProvider = elementItemDecoratorProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
  }

  @Override
  public NewElementsTrendingCommentsViewController get() {
    // Arguments are evaluated left to right, from the listener to the feed criterion. If a
    // provider throws, those after it are not asked and no controller is built. Each call requests
    // a fresh value from every provider.
    return newInstance(listenerProvider.get(), fragmentProvider.get(), activityProvider.get(), viewStateHolderProvider.get(), commentBinderProvider.get(), eventsTrackerProvider.get(), galleryItemsProvider.get(), navigationControllerProxyProvider.get(), elementItemDecoratorProvider.get(), experimentsHelperProvider.get(), verticalFeedCriterionProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning a new factory with the same parameter order.
   */
  public static NewElementsTrendingCommentsViewController_Factory create(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<FragmentViewStateHolder> viewStateHolderProvider,
      Provider<TrendingCommentsCommentBinder> commentBinderProvider,
      Provider<InnerEventsTracker> eventsTrackerProvider,
      Provider<GalleryItemsProvider> galleryItemsProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<ElementItemDecorator> elementItemDecoratorProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider) {
    return new NewElementsTrendingCommentsViewController_Factory(listenerProvider, fragmentProvider, activityProvider, viewStateHolderProvider, commentBinderProvider, eventsTrackerProvider, galleryItemsProvider, navigationControllerProxyProvider, elementItemDecoratorProvider, experimentsHelperProvider, verticalFeedCriterionProvider);
  }

  /**
   * Builds the controller from already resolved values, skipping providers. Callers must keep this
   * order, listener first and feed criterion last, which matches the controller constructor.
   */
  public static NewElementsTrendingCommentsViewController newInstance(
      NewGalleryViewItemEventListener listener, NewGalleryFragment fragment,
      FragmentActivity activity, FragmentViewStateHolder viewStateHolder,
      TrendingCommentsCommentBinder commentBinder, InnerEventsTracker eventsTracker,
      GalleryItemsProvider galleryItemsProvider,
      NavigationControllerProxy navigationControllerProxy,
      ElementItemDecorator elementItemDecorator, GarlaVelAppExperimentsHelper experimentsHelper,
      VerticalFeedCriterion feedCriterion) {
    return new NewElementsTrendingCommentsViewController(listener, fragment, activity, viewStateHolder, commentBinder, eventsTracker, galleryItemsProvider, navigationControllerProxy, elementItemDecorator, experimentsHelper, feedCriterion);
  }
}
