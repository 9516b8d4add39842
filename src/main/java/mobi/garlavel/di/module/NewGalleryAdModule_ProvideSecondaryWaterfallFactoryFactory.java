/*
 * Supplies an InHouseNativeWaterfallFactory by passing three inputs to NewGalleryAdModule's
 * provideSecondaryWaterfallFactory method. The NativeAdKeywordsMapper and the
 * ApplovinEntryProvider are resolved on each get. The NativeWaterfallDtoMapper is wrapped in a
 * Lazy, so its provider runs only if the module's result reads it. The static method is the single
 * place the module is called, and it rejects a null result.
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

/**
 * Metadata for Dagger: the Named qualifier and GalleryScope. Neither changes what get does.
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
public final class NewGalleryAdModule_ProvideSecondaryWaterfallFactoryFactory implements Factory<InHouseNativeWaterfallFactory> {
  private final NewGalleryAdModule module;

  private final Provider<NativeAdKeywordsMapper> keywordsMapperProvider;

  // Unlike the other two providers, this one is never called directly by the factory; it is only
  // wrapped for deferred use.
  private final Provider<NativeWaterfallDtoMapper> dtoMapperProvider;

  private final Provider<ApplovinEntryProvider> applovinEntryProvider;

  public NewGalleryAdModule_ProvideSecondaryWaterfallFactoryFactory(NewGalleryAdModule module,
      Provider<NativeAdKeywordsMapper> keywordsMapperProvider,
      Provider<NativeWaterfallDtoMapper> dtoMapperProvider,
      Provider<ApplovinEntryProvider> applovinEntryProvider) {
    this.module = module;
    this.keywordsMapperProvider = keywordsMapperProvider;
    this.dtoMapperProvider = dtoMapperProvider;
    this.applovinEntryProvider = applovinEntryProvider;
  }

  @Override
  public InHouseNativeWaterfallFactory get() {
    // DoubleCheck.lazy wraps dtoMapperProvider so that its get runs at most once per Lazy, on the
    // first read, and later reads return the same mapper. A new Lazy is made on every factory get.
    // Example: two factory get calls whose results each read their Lazy three times cause two
    // provider calls, not six.
    return provideSecondaryWaterfallFactory(module, keywordsMapperProvider.get(), DoubleCheck.lazy(dtoMapperProvider), applovinEntryProvider.get());
  }

  public static NewGalleryAdModule_ProvideSecondaryWaterfallFactoryFactory create(
      NewGalleryAdModule module, Provider<NativeAdKeywordsMapper> keywordsMapperProvider,
      Provider<NativeWaterfallDtoMapper> dtoMapperProvider,
      Provider<ApplovinEntryProvider> applovinEntryProvider) {
    return new NewGalleryAdModule_ProvideSecondaryWaterfallFactoryFactory(module, keywordsMapperProvider, dtoMapperProvider, applovinEntryProvider);
  }

  // The dtoMapper parameter is a Lazy handle, not a mapper. The module receives the handle and
  // decides whether and when to resolve it.
  public static InHouseNativeWaterfallFactory provideSecondaryWaterfallFactory(
      NewGalleryAdModule instance, NativeAdKeywordsMapper keywordsMapper,
      Lazy<NativeWaterfallDtoMapper> dtoMapper, ApplovinEntryProvider applovinEntryProvider) {
    // Null check on the module's result; get depends on it too, because get calls this method.
    return Preconditions.checkNotNullFromProvides(instance.provideSecondaryWaterfallFactory(keywordsMapper, dtoMapper, applovinEntryProvider));
  }
}
