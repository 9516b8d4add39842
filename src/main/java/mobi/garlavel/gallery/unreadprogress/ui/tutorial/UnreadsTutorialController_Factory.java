/*
 * Builds UnreadsTutorialController instances for dependency injection by pulling each of seven
 * dependencies from its own Provider and passing them, in constructor order, to the controller. A
 * factory is made once through create or the constructor, and each later call to get resolves
 * every provider again and builds a new controller, so nothing is cached here. Both index lists
 * have the same type, List<Integer>, and carry no qualifier annotation, so the order of parameters
 * is the only thing that keeps unread indices apart from tutorial indices.
 */
package mobi.garlavel.gallery.unreadprogress.ui.tutorial;

import android.content.Context;

import co.milavia.bricks.art.bitmap.recycle.BitmapPool;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

import mobi.garlavel.gallery.tutorials.highlight.HighlightTutorialController;
import mobi.garlavel.gallery.unreadprogress.ui.counter.IUnreadContentCounterViewController;
import mobi.garlavel.gallery.ux.GalleryUXStateController;

/**
 * The scope named here is recorded as metadata only, and this class keeps no instance of its own,
 * so any sharing of one controller within GalleryScope is not done by this factory.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
public final class UnreadsTutorialController_Factory implements Factory<UnreadsTutorialController> {
  private final Provider<Context> contextProvider;

  private final Provider<GalleryUXStateController> galleryUXStateControllerProvider;

  /**
   * Same type as tutorialIndicesProvider, so swapping the two arguments in create or the
   * constructor would still compile but would feed the controller the wrong list.
   */
  private final Provider<List<Integer>> unreadIndicesProvider;

  private final Provider<List<Integer>> tutorialIndicesProvider;

  private final Provider<HighlightTutorialController.TutorialPassedListener> tutorialPassedListenerProvider;

  private final Provider<BitmapPool> bitmapPoolProvider;

  private final Provider<IUnreadContentCounterViewController> unreadCounterViewControllerProvider;

  public UnreadsTutorialController_Factory(Provider<Context> contextProvider,
      Provider<GalleryUXStateController> galleryUXStateControllerProvider,
      Provider<List<Integer>> unreadIndicesProvider,
      Provider<List<Integer>> tutorialIndicesProvider,
      Provider<HighlightTutorialController.TutorialPassedListener> tutorialPassedListenerProvider,
      Provider<BitmapPool> bitmapPoolProvider,
      Provider<IUnreadContentCounterViewController> unreadCounterViewControllerProvider) {
    this.contextProvider = contextProvider;
    this.galleryUXStateControllerProvider = galleryUXStateControllerProvider;
    this.unreadIndicesProvider = unreadIndicesProvider;
    this.tutorialIndicesProvider = tutorialIndicesProvider;
    this.tutorialPassedListenerProvider = tutorialPassedListenerProvider;
    this.bitmapPoolProvider = bitmapPoolProvider;
    this.unreadCounterViewControllerProvider = unreadCounterViewControllerProvider;
  }

  @Override
  public UnreadsTutorialController get() {
    // Providers are resolved left to right on every call, so a provider that itself builds new
    // objects yields fresh dependencies for each new controller.
    return newInstance(contextProvider.get(), galleryUXStateControllerProvider.get(), unreadIndicesProvider.get(), tutorialIndicesProvider.get(), tutorialPassedListenerProvider.get(), bitmapPoolProvider.get(), unreadCounterViewControllerProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers and resolves none of them until get is
   * called.
   */
  public static UnreadsTutorialController_Factory create(Provider<Context> contextProvider,
      Provider<GalleryUXStateController> galleryUXStateControllerProvider,
      Provider<List<Integer>> unreadIndicesProvider,
      Provider<List<Integer>> tutorialIndicesProvider,
      Provider<HighlightTutorialController.TutorialPassedListener> tutorialPassedListenerProvider,
      Provider<BitmapPool> bitmapPoolProvider,
      Provider<IUnreadContentCounterViewController> unreadCounterViewControllerProvider) {
    return new UnreadsTutorialController_Factory(contextProvider, galleryUXStateControllerProvider, unreadIndicesProvider, tutorialIndicesProvider, tutorialPassedListenerProvider, bitmapPoolProvider, unreadCounterViewControllerProvider);
  }

  /**
   * Builds the controller from already resolved values without going through any provider, so
   * callers that hold the dependencies directly can skip the factory instance; argument order must
   * match the controller constructor.
   */
  public static UnreadsTutorialController newInstance(Context context,
      GalleryUXStateController galleryUXStateController, List<Integer> unreadIndices,
      List<Integer> tutorialIndices, HighlightTutorialController.TutorialPassedListener tutorialPassedListener,
      BitmapPool bitmapPool, IUnreadContentCounterViewController unreadCounterViewController) {
    return new UnreadsTutorialController(context, galleryUXStateController, unreadIndices, tutorialIndices, tutorialPassedListener, bitmapPool, unreadCounterViewController);
  }
}
