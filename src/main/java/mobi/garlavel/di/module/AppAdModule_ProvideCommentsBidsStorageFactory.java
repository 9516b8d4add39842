/*
 * Supplies a named NativeBidsStorage by passing a BidsComparator to
 * AppAdModule.provideCommentsBidsStorage and rejecting a null result.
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
 * The Named qualifier metadata lets this NativeBidsStorage binding coexist with other bindings of
 * the same type. The Singleton metadata records the scope, but this class holds no instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AppAdModule_ProvideCommentsBidsStorageFactory implements Factory<NativeBidsStorage> {
  private final AppAdModule module;

  private final Provider<BidsComparator> comparatorProvider;

  public AppAdModule_ProvideCommentsBidsStorageFactory(AppAdModule module,
      Provider<BidsComparator> comparatorProvider) {
    this.module = module;
    this.comparatorProvider = comparatorProvider;
  }

  @Override
  public NativeBidsStorage get() {
    // The comparator is resolved on every get(), so each storage built here receives whatever the
    // comparator provider returns at that moment.
    return provideCommentsBidsStorage(module, comparatorProvider.get());
  }

  public static AppAdModule_ProvideCommentsBidsStorageFactory create(AppAdModule module,
      Provider<BidsComparator> comparatorProvider) {
    return new AppAdModule_ProvideCommentsBidsStorageFactory(module, comparatorProvider);
  }

  public static NativeBidsStorage provideCommentsBidsStorage(AppAdModule instance,
      BidsComparator comparator) {
    // Throws a NullPointerException if the module returns null, so the storage given to callers is
    // always non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideCommentsBidsStorage(comparator));
  }
}
