/*
 * Returns the module's NativeAdHolderProvider, which needs no dependencies.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mobi.garlavel.gallery_new.items.controllers.nativead.NativeAdHolderProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewGalleryModule_ProvideNativeAdProviderFactory implements Factory<NativeAdHolderProvider> {
  private final NewGalleryModule module;

  public NewGalleryModule_ProvideNativeAdProviderFactory(NewGalleryModule module) {
    this.module = module;
  }

  @Override
  public NativeAdHolderProvider get() {
    // No scope is recorded, so each call asks the module again.
    return provideNativeAdProvider(module);
  }

  public static NewGalleryModule_ProvideNativeAdProviderFactory create(NewGalleryModule module) {
    return new NewGalleryModule_ProvideNativeAdProviderFactory(module);
  }

  public static NativeAdHolderProvider provideNativeAdProvider(NewGalleryModule instance) {
    // A null from provideNativeAdProvider throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeAdProvider());
  }
}
