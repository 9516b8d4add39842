/*
 * Supplies the gallery's NativeAdModelCreator for GalleryAdapterItem by calling
 * NewGalleryAdModule.provideCreator. That method takes no dependencies, so the module instance is
 * the only state held.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mobi.garlavel.comments.nativeads.creators.NativeAdModelCreator;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;

@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
public final class NewGalleryAdModule_ProvideCreatorFactory implements Factory<NativeAdModelCreator<GalleryAdapterItem>> {
  private final NewGalleryAdModule module;

  public NewGalleryAdModule_ProvideCreatorFactory(NewGalleryAdModule module) {
    this.module = module;
  }

  @Override
  public NativeAdModelCreator<GalleryAdapterItem> get() {
    // Calls the module on every get(); this class keeps no creator between calls.
    return provideCreator(module);
  }

  public static NewGalleryAdModule_ProvideCreatorFactory create(NewGalleryAdModule module) {
    return new NewGalleryAdModule_ProvideCreatorFactory(module);
  }

  public static NativeAdModelCreator<GalleryAdapterItem> provideCreator(NewGalleryAdModule instance) {
    // A null return throws a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCreator());
  }
}
