/*
 * Produces BitmapPoolMemoryController objects for Dagger. The factory keeps providers for the app
 * service locator, the bitmap pool provider and the memory-events observer. get() resolves all
 * three in that order and passes them to newInstance, which calls the constructor. Singleton scope
 * appears only as metadata, so this class creates a fresh controller on each get() and relies on
 * the component to share one instance.
 */
package mobi.garlavel.app.controllers;

import co.milavia.bricks.art.bitmap.recycle.BitmapPoolProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.system.memory.IMemoryEventsObserver;
import mobi.garlavel.di.service.AppServiceLocator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class BitmapPoolMemoryController_Factory implements Factory<BitmapPoolMemoryController> {
  private final Provider<AppServiceLocator> appServiceLocatorProvider;

  /**
   * The doubled suffix comes from the dependency type, which is itself BitmapPoolProvider. The
   * field holds a javax.inject.Provider of that type, so get() on it returns a BitmapPoolProvider,
   * not a pool.
   */
  private final Provider<BitmapPoolProvider> bitmapPoolProviderProvider;

  private final Provider<IMemoryEventsObserver> memoryEventsObserverProvider;

  public BitmapPoolMemoryController_Factory(Provider<AppServiceLocator> appServiceLocatorProvider,
      Provider<BitmapPoolProvider> bitmapPoolProviderProvider,
      Provider<IMemoryEventsObserver> memoryEventsObserverProvider) {
    this.appServiceLocatorProvider = appServiceLocatorProvider;
    this.bitmapPoolProviderProvider = bitmapPoolProviderProvider;
    this.memoryEventsObserverProvider = memoryEventsObserverProvider;
  }

  @Override
  public BitmapPoolMemoryController get() {
    return newInstance(appServiceLocatorProvider.get(), bitmapPoolProviderProvider.get(), memoryEventsObserverProvider.get());
  }

  public static BitmapPoolMemoryController_Factory create(
      Provider<AppServiceLocator> appServiceLocatorProvider,
      Provider<BitmapPoolProvider> bitmapPoolProviderProvider,
      Provider<IMemoryEventsObserver> memoryEventsObserverProvider) {
    return new BitmapPoolMemoryController_Factory(appServiceLocatorProvider, bitmapPoolProviderProvider, memoryEventsObserverProvider);
  }

  public static BitmapPoolMemoryController newInstance(AppServiceLocator appServiceLocator,
      BitmapPoolProvider bitmapPoolProvider, IMemoryEventsObserver memoryEventsObserver) {
    return new BitmapPoolMemoryController(appServiceLocator, bitmapPoolProvider, memoryEventsObserver);
  }
}
