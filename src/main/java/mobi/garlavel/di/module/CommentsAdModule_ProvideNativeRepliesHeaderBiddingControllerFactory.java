/*
 * Builds the @Named NativeHeaderBiddingControllerV3 used for replies and passes its inputs to
 * CommentsAdModule.provideNativeRepliesHeaderBiddingController. Those inputs are user data, a
 * logger, the ad source type, bid storage, features and analytics listeners, plus deferred access
 * to the in-house waterfall repository and waterfall factory. The binding carries no scope, so
 * every get resolves the six eager providers again and asks the module for a new controller. The
 * two waterfall dependencies reach the module only as Lazy handles, so building the controller
 * does not construct them; they are created when something first calls get on the Lazy.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.IUserDataProvider;
import co.milavia.bricks.ads.headerbidding.logs.IHeaderBiddingLogger;
import co.milavia.bricks.ads.headerbidding.storage.NativeBidsStorage;
import co.milavia.bricks.ads.in_house_mediation.waterfall.InHouseWaterfallRepository;
import co.milavia.bricks.ads.in_house_native.waterfall.InHouseNativeWaterfallFactory;

import com.common.interfaces.NativeAdSourceType;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.headerbidding.NativeHeaderBiddingAnalyticsListener;
import mobi.garlavel.ads.headerbidding.engine_v3.NativeHeaderBiddingControllerV3;
import mobi.garlavel.ads.headerbidding.engine_v3.NativeHeaderBiddingFeaturesListenerV3;

/**
 * Empty scope metadata marks the binding unscoped: nothing here caches the controller, so two
 * injection points receive two controllers unless the module method itself returns a shared one.
 */
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class CommentsAdModule_ProvideNativeRepliesHeaderBiddingControllerFactory implements Factory<NativeHeaderBiddingControllerV3> {
    /**
     * Module instance whose provider method does the actual construction; this factory only
     * gathers the arguments.
     */
    private final CommentsAdModule module;

    private final Provider<IUserDataProvider> userDataProvider;

    private final Provider<IHeaderBiddingLogger> loggerProvider;

    private final Provider<NativeAdSourceType> sourceTypeProvider;

    private final Provider<NativeBidsStorage> bidsStorageProvider;

    private final Provider<NativeHeaderBiddingFeaturesListenerV3> featuresListenerProvider;

    private final Provider<NativeHeaderBiddingAnalyticsListener> analyticsListenerProvider;

    /**
     * Held as a plain Provider and turned into a Lazy only inside get, so the repository is not
     * created when the factory is built or when get runs.
     */
    private final Provider<InHouseWaterfallRepository> inHouseWaterfallRepositoryProvider;

    /**
     * Deferred in the same way as the repository, so no waterfall factory exists until the
     * controller first asks its Lazy for one.
     */
    private final Provider<InHouseNativeWaterfallFactory> inHouseNativeWaterfallFactoryProvider;

    public CommentsAdModule_ProvideNativeRepliesHeaderBiddingControllerFactory(CommentsAdModule module,
            Provider<IUserDataProvider> userDataProvider, Provider<IHeaderBiddingLogger> loggerProvider,
            Provider<NativeAdSourceType> sourceTypeProvider, Provider<NativeBidsStorage> bidsStorageProvider,
            Provider<NativeHeaderBiddingFeaturesListenerV3> featuresListenerProvider,
            Provider<NativeHeaderBiddingAnalyticsListener> analyticsListenerProvider,
            Provider<InHouseWaterfallRepository> inHouseWaterfallRepositoryProvider,
            Provider<InHouseNativeWaterfallFactory> inHouseNativeWaterfallFactoryProvider) {
        this.module = module;
        this.userDataProvider = userDataProvider;
        this.loggerProvider = loggerProvider;
        this.sourceTypeProvider = sourceTypeProvider;
        this.bidsStorageProvider = bidsStorageProvider;
        this.featuresListenerProvider = featuresListenerProvider;
        this.analyticsListenerProvider = analyticsListenerProvider;
        this.inHouseWaterfallRepositoryProvider = inHouseWaterfallRepositoryProvider;
        this.inHouseNativeWaterfallFactoryProvider = inHouseNativeWaterfallFactoryProvider;
    }

    @Override
    public NativeHeaderBiddingControllerV3 get() {
        // Arguments are evaluated left to right, so the six eager providers are resolved in order,
        // from user data to the analytics listener. Each DoubleCheck.lazy wraps its provider in a
        // new Lazy on every call. That Lazy calls the provider at most once, on its first get, and
        // caches the result for that controller only.
        return provideNativeRepliesHeaderBiddingController(module, userDataProvider.get(), loggerProvider.get(), sourceTypeProvider.get(), bidsStorageProvider.get(), featuresListenerProvider.get(), analyticsListenerProvider.get(), DoubleCheck.lazy(inHouseWaterfallRepositoryProvider), DoubleCheck.lazy(inHouseNativeWaterfallFactoryProvider));
    }

    /**
     * The providers are passed on by position, in the same order the constructor stores them, so
     * the constructor, this method and the static helper must keep one parameter order.
     */
    public static CommentsAdModule_ProvideNativeRepliesHeaderBiddingControllerFactory create(CommentsAdModule module,
            Provider<IUserDataProvider> userDataProvider, Provider<IHeaderBiddingLogger> loggerProvider,
            Provider<NativeAdSourceType> sourceTypeProvider, Provider<NativeBidsStorage> bidsStorageProvider,
            Provider<NativeHeaderBiddingFeaturesListenerV3> featuresListenerProvider,
            Provider<NativeHeaderBiddingAnalyticsListener> analyticsListenerProvider,
            Provider<InHouseWaterfallRepository> inHouseWaterfallRepositoryProvider,
            Provider<InHouseNativeWaterfallFactory> inHouseNativeWaterfallFactoryProvider) {
        return new CommentsAdModule_ProvideNativeRepliesHeaderBiddingControllerFactory(module, userDataProvider, loggerProvider, sourceTypeProvider, bidsStorageProvider, featuresListenerProvider, analyticsListenerProvider, inHouseWaterfallRepositoryProvider, inHouseNativeWaterfallFactoryProvider);
    }

    public static NativeHeaderBiddingControllerV3 provideNativeRepliesHeaderBiddingController(CommentsAdModule instance,
            IUserDataProvider userDataProvider, IHeaderBiddingLogger headerBiddingLogger,
            NativeAdSourceType sourceType, NativeBidsStorage bidsStorage,
            NativeHeaderBiddingFeaturesListenerV3 featuresListener,
            NativeHeaderBiddingAnalyticsListener analyticsListener,
            Lazy<InHouseWaterfallRepository> inHouseWaterfallRepository,
            Lazy<InHouseNativeWaterfallFactory> inHouseNativeWaterfallFactory) {
        // checkNotNullFromProvides turns a null controller from the module into a
        // NullPointerException at this point, before any consumer sees it.
        return Preconditions.checkNotNullFromProvides(instance.provideNativeRepliesHeaderBiddingController(userDataProvider, headerBiddingLogger, sourceType, bidsStorage, featuresListener, analyticsListener, inHouseWaterfallRepository, inHouseNativeWaterfallFactory));
    }
}
