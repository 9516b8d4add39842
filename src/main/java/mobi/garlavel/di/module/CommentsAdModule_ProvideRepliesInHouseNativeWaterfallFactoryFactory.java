/*
 * Builds the @Named InHouseNativeWaterfallFactory for replies through
 * CommentsAdModule.provideRepliesInHouseNativeWaterfallFactory. Its seven inputs are user data,
 * the ad source type, a bid floor provider, an ApplovinEntryProvider, the ad type and adapter name
 * mappers, and test mode extras. Unlike the header bidding and entry provider factories in this
 * package, it resolves every dependency eagerly, so each get creates or fetches all seven before
 * the module runs. The binding is unscoped, so nothing is reused between calls here, and the
 * static method rejects a null result with NullPointerException.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.IUserDataProvider;
import co.milavia.bricks.ads.in_house_mediation.InHouseBidFloorProvider;
import co.milavia.bricks.ads.in_house_mediation.waterfall.ApplovinEntryProvider;
import co.milavia.bricks.ads.in_house_native.TestModeExtrasProvider;
import co.milavia.bricks.ads.in_house_native.waterfall.InHouseNativeWaterfallFactory;
import co.milavia.bricks.ads.in_house_native.waterfall.NativeAdTypeMapper;
import co.milavia.bricks.ads.in_house_native.waterfall.NativeAdapterNameMapper;

import com.common.interfaces.NativeAdSourceType;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata: two injections receive two waterfall factories unless the module returns a
 * shared one.
 */
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class CommentsAdModule_ProvideRepliesInHouseNativeWaterfallFactoryFactory implements Factory<InHouseNativeWaterfallFactory> {
    private final CommentsAdModule module;

    /**
     * Declared as the IUserDataProvider interface, so whichever binding of that type the component
     * wires in supplies the user data.
     */
    private final Provider<IUserDataProvider> userDataProvider;

    private final Provider<NativeAdSourceType> sourceTypeProvider;

    /**
     * Declared as the InHouseBidFloorProvider interface rather than a concrete class, so whichever
     * binding of that type the component wires in decides the floor.
     */
    private final Provider<InHouseBidFloorProvider> bidFloorProvider;

    /**
     * Resolved eagerly in get, so when its binding is unscoped, each new waterfall factory also
     * brings a new ApplovinEntryProvider, together with that provider's own eager inputs.
     */
    private final Provider<ApplovinEntryProvider> entryProvider;

    private final Provider<NativeAdTypeMapper> typeMapperProvider;

    private final Provider<NativeAdapterNameMapper> adapterNameMapperProvider;

    private final Provider<TestModeExtrasProvider> testModeExtrasProvider;

    public CommentsAdModule_ProvideRepliesInHouseNativeWaterfallFactoryFactory(CommentsAdModule module,
            Provider<IUserDataProvider> userDataProvider, Provider<NativeAdSourceType> sourceTypeProvider,
            Provider<InHouseBidFloorProvider> bidFloorProvider, Provider<ApplovinEntryProvider> entryProvider,
            Provider<NativeAdTypeMapper> typeMapperProvider,
            Provider<NativeAdapterNameMapper> adapterNameMapperProvider,
            Provider<TestModeExtrasProvider> testModeExtrasProvider) {
        this.module = module;
        this.userDataProvider = userDataProvider;
        this.sourceTypeProvider = sourceTypeProvider;
        this.bidFloorProvider = bidFloorProvider;
        this.entryProvider = entryProvider;
        this.typeMapperProvider = typeMapperProvider;
        this.adapterNameMapperProvider = adapterNameMapperProvider;
        this.testModeExtrasProvider = testModeExtrasProvider;
    }

    @Override
    public InHouseNativeWaterfallFactory get() {
        // The seven provider calls run left to right before the module is entered. If any of them
        // throws, no waterfall factory is created and the exception propagates to the injection
        // site.
        return provideRepliesInHouseNativeWaterfallFactory(module, userDataProvider.get(), sourceTypeProvider.get(), bidFloorProvider.get(), entryProvider.get(), typeMapperProvider.get(), adapterNameMapperProvider.get(), testModeExtrasProvider.get());
    }

    public static CommentsAdModule_ProvideRepliesInHouseNativeWaterfallFactoryFactory create(CommentsAdModule module,
            Provider<IUserDataProvider> userDataProvider, Provider<NativeAdSourceType> sourceTypeProvider,
            Provider<InHouseBidFloorProvider> bidFloorProvider, Provider<ApplovinEntryProvider> entryProvider,
            Provider<NativeAdTypeMapper> typeMapperProvider,
            Provider<NativeAdapterNameMapper> adapterNameMapperProvider,
            Provider<TestModeExtrasProvider> testModeExtrasProvider) {
        // The constructor stores each provider in the same positional order that the static method
        // and module expect.
        return new CommentsAdModule_ProvideRepliesInHouseNativeWaterfallFactoryFactory(module, userDataProvider, sourceTypeProvider, bidFloorProvider, entryProvider, typeMapperProvider, adapterNameMapperProvider, testModeExtrasProvider);
    }

    public static InHouseNativeWaterfallFactory provideRepliesInHouseNativeWaterfallFactory(CommentsAdModule instance,
            IUserDataProvider userDataProvider, NativeAdSourceType sourceType,
            InHouseBidFloorProvider bidFloorProvider, ApplovinEntryProvider entryProvider,
            NativeAdTypeMapper typeMapper, NativeAdapterNameMapper adapterNameMapper,
            TestModeExtrasProvider testModeExtrasProvider) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // callers of get never see a null waterfall factory.
        return Preconditions.checkNotNullFromProvides(instance.provideRepliesInHouseNativeWaterfallFactory(userDataProvider, sourceType, bidFloorProvider, entryProvider, typeMapper, adapterNameMapper, testModeExtrasProvider));
    }
}
