/*
 * Dagger-generated Factory for NewGalleryItemHolderFactory, which combines three holder factories,
 * the base view holder factory and a double native config. get() resolves each of the five
 * providers in constructor order and hands the results to newInstance. Because
 * NewGarlaVelViewHolderFactory and the extra factories also take a NewViewHolderFactory, whether
 * they all share one instance depends on how the component scopes that provider. The GalleryScope
 * annotation is metadata; no caching happens in this class.
 */
package mobi.garlavel.gallery_new.items.recycleview.factory.holder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.double_native.DoubleNativeConfig;

@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
public final class NewGalleryItemHolderFactory_Factory implements Factory<NewGalleryItemHolderFactory> {
  /**
   * Supplies the factory that picks image, gif, video or YouTube holders by view type.
   */
  private final Provider<NewGarlaVelViewHolderFactory> garlaVelViewHolderFactoryProvider;

  /**
   * Also passed directly to the built factory, as well as being a dependency of the other holder
   * factories.
   */
  private final Provider<NewViewHolderFactory> viewHolderFactoryProvider;

  private final Provider<NewExtraViewHolderFactory> extraViewHolderFactoryProvider;

  private final Provider<NewExtraElementsViewHolderFactory> extraElementsViewHolderFactoryProvider;

  /**
   * Config object passed straight through to the constructor; this class does not read it.
   */
  private final Provider<DoubleNativeConfig> doubleNativeConfigProvider;

  public NewGalleryItemHolderFactory_Factory(
      Provider<NewGarlaVelViewHolderFactory> garlaVelViewHolderFactoryProvider,
      Provider<NewViewHolderFactory> viewHolderFactoryProvider,
      Provider<NewExtraViewHolderFactory> extraViewHolderFactoryProvider,
      Provider<NewExtraElementsViewHolderFactory> extraElementsViewHolderFactoryProvider,
      Provider<DoubleNativeConfig> doubleNativeConfigProvider) {
    this.garlaVelViewHolderFactoryProvider = garlaVelViewHolderFactoryProvider;
    this.viewHolderFactoryProvider = viewHolderFactoryProvider;
    this.extraViewHolderFactoryProvider = extraViewHolderFactoryProvider;
    this.extraElementsViewHolderFactoryProvider = extraElementsViewHolderFactoryProvider;
    this.doubleNativeConfigProvider = doubleNativeConfigProvider;
  }

  @Override
  public NewGalleryItemHolderFactory get() {
    // The arguments are resolved left to right, matching the constructor's parameter order. A
    // provider that throws stops creation before the remaining ones are called.
    return newInstance(garlaVelViewHolderFactoryProvider.get(), viewHolderFactoryProvider.get(), extraViewHolderFactoryProvider.get(), extraElementsViewHolderFactoryProvider.get(), doubleNativeConfigProvider.get());
  }

  public static NewGalleryItemHolderFactory_Factory create(
      Provider<NewGarlaVelViewHolderFactory> garlaVelViewHolderFactoryProvider,
      Provider<NewViewHolderFactory> viewHolderFactoryProvider,
      Provider<NewExtraViewHolderFactory> extraViewHolderFactoryProvider,
      Provider<NewExtraElementsViewHolderFactory> extraElementsViewHolderFactoryProvider,
      Provider<DoubleNativeConfig> doubleNativeConfigProvider) {
    // Only stores the providers; nothing is resolved until get().
    return new NewGalleryItemHolderFactory_Factory(garlaVelViewHolderFactoryProvider, viewHolderFactoryProvider, extraViewHolderFactoryProvider, extraElementsViewHolderFactoryProvider, doubleNativeConfigProvider);
  }

  public static NewGalleryItemHolderFactory newInstance(
      NewGarlaVelViewHolderFactory garlaVelViewHolderFactory,
      NewViewHolderFactory viewHolderFactory, NewExtraViewHolderFactory extraViewHolderFactory,
      NewExtraElementsViewHolderFactory extraElementsViewHolderFactory,
      DoubleNativeConfig doubleNativeConfig) {
    // Lets callers that already hold the five dependencies build the factory without any
    // providers.
    return new NewGalleryItemHolderFactory(garlaVelViewHolderFactory, viewHolderFactory, extraViewHolderFactory, extraElementsViewHolderFactory, doubleNativeConfig);
  }
}
