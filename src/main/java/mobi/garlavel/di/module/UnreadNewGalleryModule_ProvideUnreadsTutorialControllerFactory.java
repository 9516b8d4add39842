/*
 * Builds the gallery's unreads tutorial controller. get() resolves the enabled flag, version
 * manager, first-launch provider and prefs at once, and wraps the context, UX state controller,
 * counter view controller and bitmap pool in Lazy handles. It passes all of these, with the
 * module, to the module's own provide method, and the static helper rejects a null result. No
 * result is kept between calls, so every get() calls the module again.
 */
package mobi.garlavel.di.module;

import android.content.Context;

import co.milavia.bricks.art.bitmap.recycle.BitmapPool;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.controllers.VersionManager;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.gallery.tutorials.TutorialFirstLaunchProvider;
import mobi.garlavel.gallery.unreadprogress.ui.counter.IUnreadContentCounterViewController;
import mobi.garlavel.gallery.unreadprogress.ui.tutorial.IUnreadsTutorialController;
import mobi.garlavel.gallery.ux.GalleryUXStateController;

/**
 * The scope and qualifier annotations only record metadata about the binding. This class itself
 * caches nothing, so any reuse of one controller per gallery scope must come from outside it.
 */
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class UnreadNewGalleryModule_ProvideUnreadsTutorialControllerFactory implements Factory<IUnreadsTutorialController> {
  private final UnreadNewGalleryModule module;

  /**
   * The Boolean it returns is unboxed into the boolean parameter of the provide method. A provider
   * that returns null therefore makes get() throw a NullPointerException before the module is ever
   * called.
   */
  private final Provider<Boolean> enabledProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GalleryUXStateController> uxStateControllerProvider;

  private final Provider<VersionManager> versionManagerProvider;

  private final Provider<TutorialFirstLaunchProvider> firstLaunchProvider;

  private final Provider<IUnreadContentCounterViewController> counterViewControllerProvider;

  private final Provider<BitmapPool> bitmapPoolProvider;

  private final Provider<Prefs> prefsProvider;

  public UnreadNewGalleryModule_ProvideUnreadsTutorialControllerFactory(
      UnreadNewGalleryModule module, Provider<Boolean> enabledProvider,
      Provider<Context> contextProvider, Provider<GalleryUXStateController> uxStateControllerProvider,
      Provider<VersionManager> versionManagerProvider,
      Provider<TutorialFirstLaunchProvider> firstLaunchProvider,
      Provider<IUnreadContentCounterViewController> counterViewControllerProvider,
      Provider<BitmapPool> bitmapPoolProvider, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.enabledProvider = enabledProvider;
    this.contextProvider = contextProvider;
    this.uxStateControllerProvider = uxStateControllerProvider;
    this.versionManagerProvider = versionManagerProvider;
    this.firstLaunchProvider = firstLaunchProvider;
    this.counterViewControllerProvider = counterViewControllerProvider;
    this.bitmapPoolProvider = bitmapPoolProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public IUnreadsTutorialController get() {
    // Arguments are evaluated left to right, so the eager providers run in that order, and a throw
    // from one stops the rest. Each call wraps the other four providers in new DoubleCheck Lazy
    // handles, which call their provider only on the first get() and reuse that value afterwards.
    // For example, if the controller reads its context three times and never touches the bitmap
    // pool, contextProvider.get() runs once and bitmapPoolProvider.get() never runs. That caching
    // lasts only for the handles made in this call.
    return provideUnreadsTutorialController(module, enabledProvider.get(), DoubleCheck.lazy(contextProvider), DoubleCheck.lazy(uxStateControllerProvider), versionManagerProvider.get(), firstLaunchProvider.get(), DoubleCheck.lazy(counterViewControllerProvider), DoubleCheck.lazy(bitmapPoolProvider), prefsProvider.get());
  }

  public static UnreadNewGalleryModule_ProvideUnreadsTutorialControllerFactory create(
      UnreadNewGalleryModule module, Provider<Boolean> enabledProvider,
      Provider<Context> contextProvider, Provider<GalleryUXStateController> uxStateControllerProvider,
      Provider<VersionManager> versionManagerProvider,
      Provider<TutorialFirstLaunchProvider> firstLaunchProvider,
      Provider<IUnreadContentCounterViewController> counterViewControllerProvider,
      Provider<BitmapPool> bitmapPoolProvider, Provider<Prefs> prefsProvider) {
    return new UnreadNewGalleryModule_ProvideUnreadsTutorialControllerFactory(module, enabledProvider, contextProvider, uxStateControllerProvider, versionManagerProvider, firstLaunchProvider, counterViewControllerProvider, bitmapPoolProvider, prefsProvider);
  }

  public static IUnreadsTutorialController provideUnreadsTutorialController(
      UnreadNewGalleryModule instance, boolean enabled, Lazy<Context> contextLazy,
      Lazy<GalleryUXStateController> uxStateControllerLazy, VersionManager versionManager,
      TutorialFirstLaunchProvider firstLaunchProvider,
      Lazy<IUnreadContentCounterViewController> counterViewControllerLazy,
      Lazy<BitmapPool> bitmapPoolLazy, Prefs prefs) {
    // Forwards the arguments unchanged and throws a NullPointerException if the module returns
    // null, so get() never hands null to its caller.
    return Preconditions.checkNotNullFromProvides(instance.provideUnreadsTutorialController(enabled, contextLazy, uxStateControllerLazy, versionManager, firstLaunchProvider, counterViewControllerLazy, bitmapPoolLazy, prefs));
  }
}
