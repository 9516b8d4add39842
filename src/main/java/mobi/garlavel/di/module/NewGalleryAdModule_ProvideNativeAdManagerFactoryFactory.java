/*
 * Supplies the gallery's NativeAdManagerFactory by handing a Lazy DefaultNativeAdManagerFactory to
 * NewGalleryAdModule.provideNativeAdManagerFactory. get() resolves no dependency itself; the
 * default factory is built only if the module calls get() on the Lazy.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.native_ad.DefaultNativeAdManagerFactory;
import co.milavia.bricks.ads.native_ad.NativeAdManagerFactory;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
public final class NewGalleryAdModule_ProvideNativeAdManagerFactoryFactory implements Factory<NativeAdManagerFactory> {
  private final NewGalleryAdModule module;

  private final Provider<DefaultNativeAdManagerFactory> defaultNativeAdManagerFactoryProvider;

  public NewGalleryAdModule_ProvideNativeAdManagerFactoryFactory(NewGalleryAdModule module,
      Provider<DefaultNativeAdManagerFactory> defaultNativeAdManagerFactoryProvider) {
    this.module = module;
    this.defaultNativeAdManagerFactoryProvider = defaultNativeAdManagerFactoryProvider;
  }

  @Override
  public NativeAdManagerFactory get() {
    // A new Lazy wraps the same provider on each call, so a cached DefaultNativeAdManagerFactory
    // lives only as long as the Lazy given to one module call.
    return provideNativeAdManagerFactory(module, DoubleCheck.lazy(defaultNativeAdManagerFactoryProvider));
  }

  public static NewGalleryAdModule_ProvideNativeAdManagerFactoryFactory create(
      NewGalleryAdModule module,
      Provider<DefaultNativeAdManagerFactory> defaultNativeAdManagerFactoryProvider) {
    return new NewGalleryAdModule_ProvideNativeAdManagerFactoryFactory(module, defaultNativeAdManagerFactoryProvider);
  }

  public static NativeAdManagerFactory provideNativeAdManagerFactory(NewGalleryAdModule instance,
      Lazy<DefaultNativeAdManagerFactory> defaultNativeAdManagerFactory) {
    // A null from the module becomes a NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeAdManagerFactory(defaultNativeAdManagerFactory));
  }
}
