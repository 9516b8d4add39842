/*
 * Creates a NativeBidsStorage from a BidsComparator through
 * AppAdModule.providePrimaryNativeBidStorage. Each get() resolves the comparator and delegates to
 * the static proxy, which calls the module and converts a null result into an exception.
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
 * Qualified with Named so it stays distinct from the other NativeBidsStorage bindings of the same
 * type; the name value is not part of this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AppAdModule_ProvidePrimaryNativeBidStorageFactory implements Factory<NativeBidsStorage> {
  private final AppAdModule module;

  private final Provider<BidsComparator> comparatorProvider;

  public AppAdModule_ProvidePrimaryNativeBidStorageFactory(AppAdModule module,
      Provider<BidsComparator> comparatorProvider) {
    this.module = module;
    this.comparatorProvider = comparatorProvider;
  }

  @Override
  public NativeBidsStorage get() {
    // The comparator is looked up on every call rather than once at construction.
    return  providePrimaryNativeBidStorage(module, comparatorProvider.get());
  }

  public static AppAdModule_ProvidePrimaryNativeBidStorageFactory create(AppAdModule module,
      Provider<BidsComparator> comparatorProvider) {
    return new AppAdModule_ProvidePrimaryNativeBidStorageFactory(module, comparatorProvider);
  }

  /**
   * Proxies {@link AppAdModule#providePrimaryNativeBidStorage(BidsComparator)}.
   */
  public static NativeBidsStorage providePrimaryNativeBidStorage(AppAdModule instance,
      BidsComparator comparator) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePrimaryNativeBidStorage(comparator));
  }
}
