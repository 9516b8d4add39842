/*
 * Republishes a NativeBidsStorage through CommentsAdModule as the named storage for comment
 * replies. Input and output share one type, so only the qualifier recorded in the metadata tells
 * the two bindings apart. get() resolves the input, the module returns the storage to expose, and
 * a null result is rejected.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.headerbidding.storage.NativeBidsStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CommentsAdModule_ProvideRepliesNativeAdHeaderBiddingStorageFactory implements Factory<NativeBidsStorage> {
  private final CommentsAdModule module;

  private final Provider<NativeBidsStorage> storageProvider;

  public CommentsAdModule_ProvideRepliesNativeAdHeaderBiddingStorageFactory(CommentsAdModule module,
      Provider<NativeBidsStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public NativeBidsStorage get() {
    // The scope metadata is empty, so each call re-runs the module method. Whether the same
    // storage object comes back each time depends on the input provider and on what the module
    // returns.
    return provideRepliesNativeAdHeaderBiddingStorage(module, storageProvider.get());
  }

  public static CommentsAdModule_ProvideRepliesNativeAdHeaderBiddingStorageFactory create(
      CommentsAdModule module, Provider<NativeBidsStorage> storageProvider) {
    return new CommentsAdModule_ProvideRepliesNativeAdHeaderBiddingStorageFactory(module, storageProvider);
  }

  public static NativeBidsStorage provideRepliesNativeAdHeaderBiddingStorage(
      CommentsAdModule module, NativeBidsStorage storage) {
    // A null from the module becomes a NullPointerException here, at injection time.
    return Preconditions.checkNotNullFromProvides(module.provideRepliesNativeAdHeaderBiddingStorage(storage));
  }
}
