/*
 * Produces a PagerComponentsHolder by resolving a NewRecycleViewPagerComponentsHolder and passing
 * it to the module method providePagerComponentsCreator.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.items.base.PagerComponentsHolder;
import mobi.garlavel.gallery_new.items.recycleview.NewRecycleViewPagerComponentsHolder;

/**
 * No scope is recorded; each get resolves the holder and calls the module method again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewGalleryModule_ProvidePagerComponentsCreatorFactory implements Factory<PagerComponentsHolder> {
  private final NewGalleryModule module;

  private final Provider<NewRecycleViewPagerComponentsHolder> holderProvider;

  public NewGalleryModule_ProvidePagerComponentsCreatorFactory(NewGalleryModule module,
      Provider<NewRecycleViewPagerComponentsHolder> holderProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
  }

  @Override
  public PagerComponentsHolder get() {
    // holderProvider.get() runs on every call, so the holder's lifetime is decided by that
    // provider, not here.
    return providePagerComponentsCreator(module, holderProvider.get());
  }

  public static NewGalleryModule_ProvidePagerComponentsCreatorFactory create(
      NewGalleryModule module,
      Provider<NewRecycleViewPagerComponentsHolder> holderProvider) {
    return new NewGalleryModule_ProvidePagerComponentsCreatorFactory(module, holderProvider);
  }

  public static PagerComponentsHolder providePagerComponentsCreator(NewGalleryModule instance,
      NewRecycleViewPagerComponentsHolder holder) {
    // The module method must not return null; a null result throws here.
    return Preconditions.checkNotNullFromProvides(instance.providePagerComponentsCreator(holder));
  }
}
