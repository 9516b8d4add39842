/*
 * Hands Dagger an InHouseWaterfallRepository by resolving one
 * DoubleNativeSecondaryWaterfallProvider and passing it to NewGalleryAdModule's
 * provideSecondaryNativeWaterfallRepository method. The constructor and create only store the
 * module and the provider. get triggers the work, and the static method makes the module call and
 * checks the result. Nothing is cached here, so each get call makes a new module call.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.in_house_mediation.waterfall.InHouseWaterfallRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.in_house_mediation.waterfall.impl.DoubleNativeSecondaryWaterfallProvider;

/**
 * The metadata records the Named qualifier and GalleryScope for Dagger's use; this class does not
 * act on them.
 */
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewGalleryAdModule_ProvideSecondaryNativeWaterfallRepositoryFactory implements Factory<InHouseWaterfallRepository> {
  private final NewGalleryAdModule module;

  // Supplies the single argument to the module method. It is read only inside get, never in the
  // constructor.
  private final Provider<DoubleNativeSecondaryWaterfallProvider> secondaryWaterfallProvider;

  public NewGalleryAdModule_ProvideSecondaryNativeWaterfallRepositoryFactory(
      NewGalleryAdModule module,
      Provider<DoubleNativeSecondaryWaterfallProvider> secondaryWaterfallProvider) {
    this.module = module;
    this.secondaryWaterfallProvider = secondaryWaterfallProvider;
  }

  @Override
  public InHouseWaterfallRepository get() {
    // The provider is asked for its value now, at get time, so a failure in it surfaces on each
    // get call and not when the factory is created.
    return provideSecondaryNativeWaterfallRepository(module, secondaryWaterfallProvider.get());
  }

  public static NewGalleryAdModule_ProvideSecondaryNativeWaterfallRepositoryFactory create(
      NewGalleryAdModule module,
      Provider<DoubleNativeSecondaryWaterfallProvider> secondaryWaterfallProvider) {
    return new NewGalleryAdModule_ProvideSecondaryNativeWaterfallRepositoryFactory(module, secondaryWaterfallProvider);
  }

  // Static path to the same module call. The secondaryWaterfallProvider parameter here is an
  // already-resolved object, not a Provider.
  public static InHouseWaterfallRepository provideSecondaryNativeWaterfallRepository(
      NewGalleryAdModule instance,
      DoubleNativeSecondaryWaterfallProvider secondaryWaterfallProvider) {
    // A null from the module method becomes a NullPointerException here instead of a null
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.provideSecondaryNativeWaterfallRepository(secondaryWaterfallProvider));
  }
}
