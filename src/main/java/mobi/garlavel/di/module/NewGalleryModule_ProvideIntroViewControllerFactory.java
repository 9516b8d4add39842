/*
 * Produces the IntroViewController for the gallery by calling the module's provider method. The
 * method gets the intro manager and three criteria, all resolved immediately. It also gets four
 * intro view controller variants (horizontal swipe, static swipe, vertical swipe and static
 * vertical swipe), each wrapped in a Lazy. Because the variants arrive lazily, a variant is only
 * constructed if the module method or the returned controller calls get on its wrapper. The
 * container builds the factory through create with nine providers, then calls get each time it
 * needs a controller.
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

import mobi.garlavel.gallery.tutorials.intro.IntroManager;
import mobi.garlavel.gallery.tutorials.intro.IntroViewController;
import mobi.garlavel.gallery.tutorials.intro.horizontal.StaticSwipeIntroViewController;
import mobi.garlavel.gallery.tutorials.intro.horizontal.SwipeIntroViewController;
import mobi.garlavel.gallery.tutorials.intro.vertical.StaticVerticalSwipeIntroViewController;
import mobi.garlavel.gallery.tutorials.intro.vertical.VerticalSwipeIntroViewController;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.gallery_new.ab.NonVerticalFeedCriterion;

/**
 * GalleryScope is only recorded as metadata; each get here calls the module method again and keeps
 * nothing.
 */
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewGalleryModule_ProvideIntroViewControllerFactory implements Factory<IntroViewController> {
  private final NewGalleryModule module;

  // These four providers are resolved eagerly on every get, so their objects exist before the
  // module method runs.
  private final Provider<IntroManager> introManagerProvider;

  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  private final Provider<NonVerticalFeedCriterion> nonVerticalFeedCriterionProvider;

  // The four controller-variant providers are never resolved here. They are only wrapped by
  // DoubleCheck.lazy in get, so building this factory costs nothing for them.
  private final Provider<SwipeIntroViewController> swipeIntroViewControllerProvider;

  private final Provider<StaticSwipeIntroViewController> staticSwipeIntroViewControllerProvider;

  private final Provider<VerticalSwipeIntroViewController> verticalSwipeIntroViewControllerProvider;

  private final Provider<StaticVerticalSwipeIntroViewController> staticVerticalSwipeIntroViewControllerProvider;

  private final Provider<VerticalFeedBarrelCriterion> barrelCriterionProvider;

  // The constructor only stores the providers and resolves none of them, so it is cheap even
  // though it takes nine arguments.
  public NewGalleryModule_ProvideIntroViewControllerFactory(NewGalleryModule module,
      Provider<IntroManager> introManagerProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<NonVerticalFeedCriterion> nonVerticalFeedCriterionProvider,
      Provider<SwipeIntroViewController> swipeIntroViewControllerProvider,
      Provider<StaticSwipeIntroViewController> staticSwipeIntroViewControllerProvider,
      Provider<VerticalSwipeIntroViewController> verticalSwipeIntroViewControllerProvider,
      Provider<StaticVerticalSwipeIntroViewController> staticVerticalSwipeIntroViewControllerProvider,
      Provider<VerticalFeedBarrelCriterion> barrelCriterionProvider) {
    this.module = module;
    this.introManagerProvider = introManagerProvider;
    this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
    this.nonVerticalFeedCriterionProvider = nonVerticalFeedCriterionProvider;
    this.swipeIntroViewControllerProvider = swipeIntroViewControllerProvider;
    this.staticSwipeIntroViewControllerProvider = staticSwipeIntroViewControllerProvider;
    this.verticalSwipeIntroViewControllerProvider = verticalSwipeIntroViewControllerProvider;
    this.staticVerticalSwipeIntroViewControllerProvider = staticVerticalSwipeIntroViewControllerProvider;
    this.barrelCriterionProvider = barrelCriterionProvider;
  }

  @Override
  public IntroViewController get() {
    // The arguments run left to right: introManager, verticalFeedCriterion,
    // nonVerticalFeedCriterion, then the four Lazy wrappers (none fetched yet), then
    // barrelCriterion. Each call makes new wrappers, so a variant fetched through one wrapper is
    // remembered only for the controller produced by this call. For example, two calls to get that
    // both read the vertical swipe variant fetch it twice from its provider.
    return provideIntroViewController(module, introManagerProvider.get(), verticalFeedCriterionProvider.get(), nonVerticalFeedCriterionProvider.get(), DoubleCheck.lazy(swipeIntroViewControllerProvider), DoubleCheck.lazy(staticSwipeIntroViewControllerProvider), DoubleCheck.lazy(verticalSwipeIntroViewControllerProvider), DoubleCheck.lazy(staticVerticalSwipeIntroViewControllerProvider), barrelCriterionProvider.get());
  }

  // This is the entry point the container uses instead of the constructor; it takes the same
  // providers in the same order.
  public static NewGalleryModule_ProvideIntroViewControllerFactory create(NewGalleryModule module,
      Provider<IntroManager> introManagerProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<NonVerticalFeedCriterion> nonVerticalFeedCriterionProvider,
      Provider<SwipeIntroViewController> swipeIntroViewControllerProvider,
      Provider<StaticSwipeIntroViewController> staticSwipeIntroViewControllerProvider,
      Provider<VerticalSwipeIntroViewController> verticalSwipeIntroViewControllerProvider,
      Provider<StaticVerticalSwipeIntroViewController> staticVerticalSwipeIntroViewControllerProvider,
      Provider<VerticalFeedBarrelCriterion> barrelCriterionProvider) {
    return new NewGalleryModule_ProvideIntroViewControllerFactory(module, introManagerProvider, verticalFeedCriterionProvider, nonVerticalFeedCriterionProvider, swipeIntroViewControllerProvider, staticSwipeIntroViewControllerProvider, verticalSwipeIntroViewControllerProvider, staticVerticalSwipeIntroViewControllerProvider, barrelCriterionProvider);
  }

  // Being static and taking already resolved values, this can call the module method without a
  // factory instance. The parameter order must match the module method's signature.
  public static IntroViewController provideIntroViewController(NewGalleryModule instance,
      IntroManager introManager, VerticalFeedCriterion verticalFeedCriterion,
      NonVerticalFeedCriterion nonVerticalFeedCriterion,
      Lazy<SwipeIntroViewController> swipeIntroViewController,
      Lazy<StaticSwipeIntroViewController> staticSwipeIntroViewController,
      Lazy<VerticalSwipeIntroViewController> verticalSwipeIntroViewController,
      Lazy<StaticVerticalSwipeIntroViewController> staticVerticalSwipeIntroViewController,
      VerticalFeedBarrelCriterion barrelCriterion) {
    // The module method must not return null; a null result throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideIntroViewController(introManager, verticalFeedCriterion, nonVerticalFeedCriterion, swipeIntroViewController, staticSwipeIntroViewController, verticalSwipeIntroViewController, staticVerticalSwipeIntroViewController, barrelCriterion));
  }
}
