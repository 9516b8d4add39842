/*
 * Supplies the primary InHouseWaterfallRepository by handing a
 * DoubleNativePrimaryWaterfallProvider to
 * NewGalleryAdModule.providePrimaryNativeWaterfallRepository. The waterfall provider is resolved
 * on every get(), and this factory caches nothing. A null returned by the module raises an
 * exception instead of being injected.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.in_house_mediation.waterfall.InHouseWaterfallRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.in_house_mediation.waterfall.impl.DoubleNativePrimaryWaterfallProvider;

@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewGalleryAdModule_ProvidePrimaryNativeWaterfallRepositoryFactory implements Factory<InHouseWaterfallRepository> {
  private final NewGalleryAdModule module;

  // Typed as the concrete DoubleNativePrimaryWaterfallProvider, while the factory returns the
  // InHouseWaterfallRepository interface. This binding is where the concrete provider is exposed
  // under the repository type.
  private final Provider<DoubleNativePrimaryWaterfallProvider> primaryWaterfallProvider;

  public NewGalleryAdModule_ProvidePrimaryNativeWaterfallRepositoryFactory(
      NewGalleryAdModule module,
      Provider<DoubleNativePrimaryWaterfallProvider> primaryWaterfallProvider) {
    this.module = module;
    this.primaryWaterfallProvider = primaryWaterfallProvider;
  }

  @Override
  public InHouseWaterfallRepository get() {
    // The waterfall provider is built eagerly. A failure while resolving it surfaces here, before
    // the module method is called.
    return providePrimaryNativeWaterfallRepository(module, primaryWaterfallProvider.get());
  }

  public static NewGalleryAdModule_ProvidePrimaryNativeWaterfallRepositoryFactory create(
      NewGalleryAdModule module,
      Provider<DoubleNativePrimaryWaterfallProvider> primaryWaterfallProvider) {
    return new NewGalleryAdModule_ProvidePrimaryNativeWaterfallRepositoryFactory(module, primaryWaterfallProvider);
  }

  public static InHouseWaterfallRepository providePrimaryNativeWaterfallRepository(
      NewGalleryAdModule instance,
      DoubleNativePrimaryWaterfallProvider primaryWaterfallProvider) {
    // Rejects a null repository from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePrimaryNativeWaterfallRepository(primaryWaterfallProvider));
  }
}
