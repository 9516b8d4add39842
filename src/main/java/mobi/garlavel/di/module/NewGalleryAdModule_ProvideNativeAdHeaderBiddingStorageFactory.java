/*
 * Exposes a NativeBidsStorage under a Named qualifier. get() fetches a NativeBidsStorage from its
 * provider, gives it to the module's provideNativeAdHeaderBiddingStorage, and returns the result
 * after a null check.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.headerbidding.storage.NativeBidsStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty ScopeMetadata marks this binding as unscoped, so each injection runs the module method
 * again, unlike the GalleryScope bindings in the neighbouring factories.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NewGalleryAdModule_ProvideNativeAdHeaderBiddingStorageFactory implements Factory<NativeBidsStorage> {
  private final NewGalleryAdModule module;

  private final Provider<NativeBidsStorage> nativeBidsStorageProvider;

  public NewGalleryAdModule_ProvideNativeAdHeaderBiddingStorageFactory(NewGalleryAdModule module,
      Provider<NativeBidsStorage> nativeBidsStorageProvider) {
    this.module = module;
    this.nativeBidsStorageProvider = nativeBidsStorageProvider;
  }

  @Override
  public NativeBidsStorage get() {
    return provideNativeAdHeaderBiddingStorage(module, nativeBidsStorageProvider.get());
  }

  public static NewGalleryAdModule_ProvideNativeAdHeaderBiddingStorageFactory create(
      NewGalleryAdModule module, Provider<NativeBidsStorage> nativeBidsStorageProvider) {
    return new NewGalleryAdModule_ProvideNativeAdHeaderBiddingStorageFactory(module, nativeBidsStorageProvider);
  }

  public static NativeBidsStorage provideNativeAdHeaderBiddingStorage(NewGalleryAdModule instance,
      NativeBidsStorage nativeBidsStorage) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeAdHeaderBiddingStorage(nativeBidsStorage));
  }
}
