/*
 * Exposes a NewGalleryAdapterItemsDelegate to Dagger as an AdapterItemDelegate by passing it
 * through NewGalleryModule's provideAdapterItemDelegate method. get resolves the delegate, and the
 * static method calls the module and rejects a null result. Unlike the other gallery factories
 * here, this one's scope and qualifier metadata are empty, so Dagger handles it as an unscoped,
 * unqualified binding.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery_new.adapter.NewGalleryAdapterItemsDelegate;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewGalleryModule_ProvideAdapterItemDelegateFactory implements Factory<AdapterItemDelegate> {
  private final NewGalleryModule module;

  private final Provider<NewGalleryAdapterItemsDelegate> adapterItemsDelegateProvider;

  public NewGalleryModule_ProvideAdapterItemDelegateFactory(NewGalleryModule module,
      Provider<NewGalleryAdapterItemsDelegate> adapterItemsDelegateProvider) {
    this.module = module;
    this.adapterItemsDelegateProvider = adapterItemsDelegateProvider;
  }

  @Override
  public AdapterItemDelegate get() {
    // The delegate provider is asked again on every get call. Whether the same delegate comes back
    // each time depends on that provider, not on this factory.
    return provideAdapterItemDelegate(module, adapterItemsDelegateProvider.get());
  }

  public static NewGalleryModule_ProvideAdapterItemDelegateFactory create(
      NewGalleryModule module,
      Provider<NewGalleryAdapterItemsDelegate> adapterItemsDelegateProvider) {
    return new NewGalleryModule_ProvideAdapterItemDelegateFactory(module, adapterItemsDelegateProvider);
  }

  public static AdapterItemDelegate provideAdapterItemDelegate(NewGalleryModule instance,
      NewGalleryAdapterItemsDelegate adapterItemsDelegate) {
    // A null from the module method throws here, so callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAdapterItemDelegate(adapterItemsDelegate));
  }
}
