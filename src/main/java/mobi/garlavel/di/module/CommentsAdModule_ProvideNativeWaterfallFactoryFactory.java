/*
 * Supplies the comments-scoped InHouseNativeWaterfallFactory by handing a NativeAdKeywordsMapper,
 * a NativeWaterfallDtoMapper and an ApplovinEntryProvider to
 * CommentsAdModule.provideNativeWaterfallFactory. get resolves all three providers in that order
 * on each call. It then routes them through the static method, which forwards to the module and
 * throws on a null result.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.in_house_mediation.waterfall.ApplovinEntryProvider;
import co.milavia.bricks.ads.in_house_native.waterfall.InHouseNativeWaterfallFactory;
import co.milavia.bricks.ads.in_house_native.waterfall.NativeAdKeywordsMapper;
import co.milavia.bricks.ads.in_house_native.waterfall.NativeWaterfallDtoMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * CommentsScope is recorded as metadata only; the factory itself calls the module on every get,
 * and keeping one waterfall factory per scope falls to the component that wraps it.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.CommentsScope")
public final class CommentsAdModule_ProvideNativeWaterfallFactoryFactory implements Factory<InHouseNativeWaterfallFactory> {
    private final CommentsAdModule module;

    private final Provider<NativeAdKeywordsMapper> keywordsMapperProvider;

    private final Provider<NativeWaterfallDtoMapper> dtoMapperProvider;

    private final Provider<ApplovinEntryProvider> entryProviderProvider;

    public CommentsAdModule_ProvideNativeWaterfallFactoryFactory(CommentsAdModule module,
            Provider<NativeAdKeywordsMapper> keywordsMapperProvider,
            Provider<NativeWaterfallDtoMapper> dtoMapperProvider,
            Provider<ApplovinEntryProvider> entryProviderProvider) {
        this.module = module;
        this.keywordsMapperProvider = keywordsMapperProvider;
        this.dtoMapperProvider = dtoMapperProvider;
        this.entryProviderProvider = entryProviderProvider;
    }

    @Override
    public InHouseNativeWaterfallFactory get() {
        // The three providers are resolved eagerly and left to right before the module runs, so a
        // failure in the keywords mapper stops the other two from being created.
        return provideNativeWaterfallFactory(module, keywordsMapperProvider.get(), dtoMapperProvider.get(), entryProviderProvider.get());
    }

    public static CommentsAdModule_ProvideNativeWaterfallFactoryFactory create(CommentsAdModule module,
            Provider<NativeAdKeywordsMapper> keywordsMapperProvider,
            Provider<NativeWaterfallDtoMapper> dtoMapperProvider,
            Provider<ApplovinEntryProvider> entryProviderProvider) {
        // The providers keep the constructor's positional order, which must match the static
        // method and module signature.
        return new CommentsAdModule_ProvideNativeWaterfallFactoryFactory(module, keywordsMapperProvider, dtoMapperProvider, entryProviderProvider);
    }

    public static InHouseNativeWaterfallFactory provideNativeWaterfallFactory(CommentsAdModule instance,
            NativeAdKeywordsMapper keywordsMapper, NativeWaterfallDtoMapper dtoMapper,
            ApplovinEntryProvider entryProvider) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
        // waterfall factory injected downstream is never null.
        return Preconditions.checkNotNullFromProvides(instance.provideNativeWaterfallFactory(keywordsMapper, dtoMapper, entryProvider));
    }
}
