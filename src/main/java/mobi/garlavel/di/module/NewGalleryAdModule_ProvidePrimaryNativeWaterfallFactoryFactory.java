/*
 * Supplies the primary InHouseNativeWaterfallFactory by passing a keywords mapper, a lazily built
 * waterfall DTO mapper and an Applovin entry provider to
 * NewGalleryAdModule.providePrimaryNativeWaterfallFactory. Only the DTO mapper is deferred; the
 * other two are resolved on every get(). Nothing is cached, and a null module result is rejected.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.in_house_mediation.waterfall.ApplovinEntryProvider;
import co.milavia.bricks.ads.in_house_native.waterfall.InHouseNativeWaterfallFactory;
import co.milavia.bricks.ads.in_house_native.waterfall.NativeAdKeywordsMapper;
import co.milavia.bricks.ads.in_house_native.waterfall.NativeWaterfallDtoMapper;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewGalleryAdModule_ProvidePrimaryNativeWaterfallFactoryFactory implements Factory<InHouseNativeWaterfallFactory> {
  private final NewGalleryAdModule module;

  private final Provider<NativeAdKeywordsMapper> keywordsMapperProvider;

  private final Provider<NativeWaterfallDtoMapper> dtoMapperProvider;

  // The ApplovinEntryProvider handed to the waterfall factory. It is resolved eagerly, so it is
  // built whenever this factory's get() runs.
  private final Provider<ApplovinEntryProvider> applovinEntryProvider;

  public NewGalleryAdModule_ProvidePrimaryNativeWaterfallFactoryFactory(
      NewGalleryAdModule module, Provider<NativeAdKeywordsMapper> keywordsMapperProvider,
      Provider<NativeWaterfallDtoMapper> dtoMapperProvider,
      Provider<ApplovinEntryProvider> applovinEntryProvider) {
    this.module = module;
    this.keywordsMapperProvider = keywordsMapperProvider;
    this.dtoMapperProvider = dtoMapperProvider;
    this.applovinEntryProvider = applovinEntryProvider;
  }

  @Override
  public InHouseNativeWaterfallFactory get() {
    // DoubleCheck.lazy defers building the DTO mapper until the waterfall factory first calls
    // get() on it, then reuses that one instance. The keywords mapper and entry provider are built
    // right here instead.
    return providePrimaryNativeWaterfallFactory(module, keywordsMapperProvider.get(), DoubleCheck.lazy(dtoMapperProvider), applovinEntryProvider.get());
  }

  public static NewGalleryAdModule_ProvidePrimaryNativeWaterfallFactoryFactory create(
      NewGalleryAdModule module, Provider<NativeAdKeywordsMapper> keywordsMapperProvider,
      Provider<NativeWaterfallDtoMapper> dtoMapperProvider,
      Provider<ApplovinEntryProvider> applovinEntryProvider) {
    return new NewGalleryAdModule_ProvidePrimaryNativeWaterfallFactoryFactory(module, keywordsMapperProvider, dtoMapperProvider, applovinEntryProvider);
  }

  // The DTO mapper must be passed as a Lazy, so a direct caller controls when it is constructed.
  public static InHouseNativeWaterfallFactory providePrimaryNativeWaterfallFactory(
      NewGalleryAdModule instance, NativeAdKeywordsMapper keywordsMapper,
      Lazy<NativeWaterfallDtoMapper> dtoMapper,
      ApplovinEntryProvider applovinEntryProvider) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePrimaryNativeWaterfallFactory(keywordsMapper, dtoMapper, applovinEntryProvider));
  }
}
