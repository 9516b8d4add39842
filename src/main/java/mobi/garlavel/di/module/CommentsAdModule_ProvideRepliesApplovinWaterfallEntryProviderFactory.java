/*
 * Builds the @Named ApplovinEntryProvider used for replies through
 * CommentsAdModule.provideRepliesApplovinWaterfallEntryProvider. Of its five inputs,
 * GarlaVelAppExperimentsHelper and NativeAdSourceType are resolved at once.
 * InHouseNativeCommentsBidFloorProvider, UserDataProvider and AdsTestModeManager are passed as
 * Lazy handles that construct their objects only on first use. The binding is unscoped, so each
 * get makes a new call to the module with new Lazy wrappers.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.in_house_mediation.waterfall.ApplovinEntryProvider;

import com.common.interfaces.NativeAdSourceType;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.UserDataProvider;
import mobi.garlavel.ads.in_house_mediation.native_ad.InHouseNativeCommentsBidFloorProvider;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.debugpanel.ads.AdsTestModeManager;

/**
 * Because the binding is unscoped, separate entry providers do not share the Lazy-cached bid floor
 * provider, user data or test mode manager unless those bindings are scoped themselves.
 */
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class CommentsAdModule_ProvideRepliesApplovinWaterfallEntryProviderFactory implements Factory<ApplovinEntryProvider> {
    private final CommentsAdModule module;

    private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

    private final Provider<InHouseNativeCommentsBidFloorProvider> bidFloorProvider;

    /**
     * The concrete UserDataProvider class is requested here, not the IUserDataProvider interface
     * used by the replies waterfall and header bidding factories.
     */
    private final Provider<UserDataProvider> userDataProvider;

    private final Provider<NativeAdSourceType> sourceTypeProvider;

    private final Provider<AdsTestModeManager> testModeManagerProvider;

    public CommentsAdModule_ProvideRepliesApplovinWaterfallEntryProviderFactory(CommentsAdModule module,
            Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
            Provider<InHouseNativeCommentsBidFloorProvider> bidFloorProvider,
            Provider<UserDataProvider> userDataProvider, Provider<NativeAdSourceType> sourceTypeProvider,
            Provider<AdsTestModeManager> testModeManagerProvider) {
        this.module = module;
        this.experimentsHelperProvider = experimentsHelperProvider;
        this.bidFloorProvider = bidFloorProvider;
        this.userDataProvider = userDataProvider;
        this.sourceTypeProvider = sourceTypeProvider;
        this.testModeManagerProvider = testModeManagerProvider;
    }

    @Override
    public ApplovinEntryProvider get() {
        // Arguments evaluate left to right. The experiments helper is resolved first, then the bid
        // floor and user data providers are wrapped in Lazy handles without being called. The
        // source type is resolved next, and the test mode manager is wrapped last. The module
        // receives them in the order its signature declares.
        return provideRepliesApplovinWaterfallEntryProvider(module, experimentsHelperProvider.get(), DoubleCheck.lazy(bidFloorProvider), DoubleCheck.lazy(userDataProvider), sourceTypeProvider.get(), DoubleCheck.lazy(testModeManagerProvider));
    }

    public static CommentsAdModule_ProvideRepliesApplovinWaterfallEntryProviderFactory create(CommentsAdModule module,
            Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
            Provider<InHouseNativeCommentsBidFloorProvider> bidFloorProvider,
            Provider<UserDataProvider> userDataProvider, Provider<NativeAdSourceType> sourceTypeProvider,
            Provider<AdsTestModeManager> testModeManagerProvider) {
        // The providers are passed on by position, so this order must stay aligned with the
        // constructor and the static helper.
        return new CommentsAdModule_ProvideRepliesApplovinWaterfallEntryProviderFactory(module, experimentsHelperProvider, bidFloorProvider, userDataProvider, sourceTypeProvider, testModeManagerProvider);
    }

    public static ApplovinEntryProvider provideRepliesApplovinWaterfallEntryProvider(CommentsAdModule instance,
            GarlaVelAppExperimentsHelper experimentsHelper,
            Lazy<InHouseNativeCommentsBidFloorProvider> bidFloorProviderLazy,
            Lazy<UserDataProvider> userDataProviderLazy, NativeAdSourceType nativeAdSourceType,
            Lazy<AdsTestModeManager> adsTestModeManagerLazy) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // the waterfall never receives a null entry provider from this binding.
        return Preconditions.checkNotNullFromProvides(instance.provideRepliesApplovinWaterfallEntryProvider(experimentsHelper, bidFloorProviderLazy, userDataProviderLazy, nativeAdSourceType, adsTestModeManagerLazy));
    }
}
