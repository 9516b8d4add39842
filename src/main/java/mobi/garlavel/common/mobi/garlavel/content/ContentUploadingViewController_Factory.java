/*
 * Produces ContentUploadingViewController instances under a binding whose scope annotation names
 * GalleryScope. get() resolves four dependencies at once and wraps the other three providers in
 * DoubleCheck.lazy, so the background controller, events tracker and left gallery controller are
 * created only when the view controller first asks for them. newInstance() receives the built
 * values and Lazy wrappers and passes them on in one fixed order, which create(), get() and the
 * constructor must all keep in step.
 */
package mobi.garlavel.common.mobi.garlavel.content;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.common.mobi.garlavel.studio.ab.ContentUploadBackgroundCriterion;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.social.auth.AuthSessionManager;

@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
public final class ContentUploadingViewController_Factory implements Factory<ContentUploadingViewController> {
  /**
   * Seven providers are held unresolved; get() consumes the first four eagerly and reaches the
   * last three only through Lazy wrappers.
   */
  private final Provider<ContentUploadBackgroundCriterion> criterionProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<RootNavigationController> navigationControllerProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<ContentUploadingBackgroundController> backgroundControllerProvider;

  private final Provider<InnerEventsTracker> eventsTrackerProvider;

  private final Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider;

  public ContentUploadingViewController_Factory(
      Provider<ContentUploadBackgroundCriterion> criterionProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<RootNavigationController> navigationControllerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<ContentUploadingBackgroundController> backgroundControllerProvider,
      Provider<InnerEventsTracker> eventsTrackerProvider,
      Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider) {
    this.criterionProvider = criterionProvider;
    this.fragmentProvider = fragmentProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.backgroundControllerProvider = backgroundControllerProvider;
    this.eventsTrackerProvider = eventsTrackerProvider;
    this.leftGalleryControllerProvider = leftGalleryControllerProvider;
  }

  @Override
  public ContentUploadingViewController get() {
    // The eager arguments resolve left to right: criterion, fragment, navigation controller, then
    // session manager. DoubleCheck.lazy calls its provider only on the first Lazy.get() and
    // returns the cached value afterwards. Each get() makes new Lazy objects, so two view
    // controllers never share that caching; whether they receive the same underlying object
    // depends on the provider passed in, such as a Singleton-scoped background controller
    // provider.
    return newInstance(criterionProvider.get(), fragmentProvider.get(), navigationControllerProvider.get(), authSessionManagerProvider.get(), DoubleCheck.lazy(backgroundControllerProvider), DoubleCheck.lazy(eventsTrackerProvider), DoubleCheck.lazy(leftGalleryControllerProvider));
  }

  public static ContentUploadingViewController_Factory create(
      Provider<ContentUploadBackgroundCriterion> criterionProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<RootNavigationController> navigationControllerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<ContentUploadingBackgroundController> backgroundControllerProvider,
      Provider<InnerEventsTracker> eventsTrackerProvider,
      Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider) {
    return new ContentUploadingViewController_Factory(criterionProvider, fragmentProvider, navigationControllerProvider, authSessionManagerProvider, backgroundControllerProvider, eventsTrackerProvider, leftGalleryControllerProvider);
  }

  /**
   * Accepts Lazy handles rather than instances, so a caller can pass deferred dependencies without
   * building them up front.
   */
  public static ContentUploadingViewController newInstance(
      ContentUploadBackgroundCriterion criterion, NewGalleryFragment fragment,
      RootNavigationController navigationController, AuthSessionManager authSessionManager,
      Lazy<ContentUploadingBackgroundController> backgroundController,
      Lazy<InnerEventsTracker> eventsTracker,
      Lazy<ContentUploadingLeftGalleryController> leftGalleryController) {
    return new ContentUploadingViewController(criterion, fragment, navigationController, authSessionManager, backgroundController, eventsTracker, leftGalleryController);
  }
}
