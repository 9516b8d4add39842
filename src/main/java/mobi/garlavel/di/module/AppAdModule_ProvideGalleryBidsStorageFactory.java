/*
 * Builds a NativeBidsStorage from a BidsComparator through AppAdModule.provideGalleryBidsStorage.
 * get() pulls the comparator and forwards it to the static proxy, which calls the module and
 * rejects a null result.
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
 * The Named qualifier marks this storage as one of several NativeBidsStorage bindings of the same
 * type. The name itself is not recorded in this class, so it cannot tell them apart.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AppAdModule_ProvideGalleryBidsStorageFactory implements Factory<NativeBidsStorage> {
  private final AppAdModule module;

  private final Provider<BidsComparator> comparatorProvider;

  public AppAdModule_ProvideGalleryBidsStorageFactory(AppAdModule module,
      Provider<BidsComparator> comparatorProvider) {
    this.module = module;
    this.comparatorProvider = comparatorProvider;
  }

  @Override
  public NativeBidsStorage get() {
    return  provideGalleryBidsStorage(module, comparatorProvider.get());
  }

  public static AppAdModule_ProvideGalleryBidsStorageFactory create(AppAdModule module,
      Provider<BidsComparator> comparatorProvider) {
    return new AppAdModule_ProvideGalleryBidsStorageFactory(module, comparatorProvider);
  }

  /**
   * Proxies {@link AppAdModule#provideGalleryBidsStorage(BidsComparator)}.
   */
  public static NativeBidsStorage provideGalleryBidsStorage(AppAdModule instance,
      BidsComparator comparator) {
    // A null storage from the module raises NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideGalleryBidsStorage(comparator));
  }
}
