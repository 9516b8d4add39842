/*
 * Builds a NativeBidsStorage from a BidsComparator via AppAdModule.provideRepliesBidsStorage.
 * get() resolves the comparator on each call and hands it to the static proxy, which calls the
 * module method and rejects a null result.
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
 * The Named qualifier keeps this binding apart from the other NativeBidsStorage bindings;
 * singleton scope is declared, but no instance is cached here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AppAdModule_ProvideRepliesBidsStorageFactory implements Factory<NativeBidsStorage> {
  private final AppAdModule module;

  private final Provider<BidsComparator> comparatorProvider;

  public AppAdModule_ProvideRepliesBidsStorageFactory(AppAdModule module,
      Provider<BidsComparator> comparatorProvider) {
    this.module = module;
    this.comparatorProvider = comparatorProvider;
  }

  @Override
  public NativeBidsStorage get() {
    // A new comparator lookup happens per call, so the storage reflects whatever the provider
    // returns at that time.
    return  provideRepliesBidsStorage(module, comparatorProvider.get());
  }

  public static AppAdModule_ProvideRepliesBidsStorageFactory create(AppAdModule module,
      Provider<BidsComparator> comparatorProvider) {
    return new AppAdModule_ProvideRepliesBidsStorageFactory(module, comparatorProvider);
  }

  /**
   * Proxies {@link AppAdModule#provideRepliesBidsStorage(BidsComparator)}.
   */
  public static NativeBidsStorage provideRepliesBidsStorage(AppAdModule instance,
      BidsComparator comparator) {
    // Throws NullPointerException when the module returns null storage.
    return Preconditions.checkNotNullFromProvides(instance.provideRepliesBidsStorage(comparator));
  }
}
