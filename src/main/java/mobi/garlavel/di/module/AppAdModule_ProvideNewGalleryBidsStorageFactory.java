/*
 * Builds a NativeBidsStorage from a BidsComparator via AppAdModule.provideNewGalleryBidsStorage.
 * It takes the same input type and yields the same output type as the gallery, primary and replies
 * storage factories. get() resolves the comparator and calls the static proxy, which invokes the
 * module and rejects null.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.headerbidding.storage.BidsComparator;
import co.milavia.bricks.ads.headerbidding.storage.NativeBidsStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Because several NativeBidsStorage bindings share this type, the Named qualifier is what
 * separates them; its value is not held in this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AppAdModule_ProvideNewGalleryBidsStorageFactory implements Factory<NativeBidsStorage> {
  private final AppAdModule module;

  private final Provider<BidsComparator> comparatorProvider;

  public AppAdModule_ProvideNewGalleryBidsStorageFactory(AppAdModule module,
      Provider<BidsComparator> comparatorProvider) {
    this.module = module;
    this.comparatorProvider = comparatorProvider;
  }

  @Override
  public NativeBidsStorage get() {
    // A comparator is requested on each call; if its provider returns a shared instance, every
    // storage built here uses that same comparator.
    return  provideNewGalleryBidsStorage(module, comparatorProvider.get());
  }

  public static AppAdModule_ProvideNewGalleryBidsStorageFactory create(AppAdModule module,
      Provider<BidsComparator> comparatorProvider) {
    return new AppAdModule_ProvideNewGalleryBidsStorageFactory(module, comparatorProvider);
  }

  /**
   * Proxies {@link AppAdModule#provideNewGalleryBidsStorage(BidsComparator)}.
   */
  public static NativeBidsStorage provideNewGalleryBidsStorage(AppAdModule instance,
      BidsComparator comparator) {
    // NullPointerException is thrown when the module returns null storage.
    return Preconditions.checkNotNullFromProvides(instance.provideNewGalleryBidsStorage(comparator));
  }
}
