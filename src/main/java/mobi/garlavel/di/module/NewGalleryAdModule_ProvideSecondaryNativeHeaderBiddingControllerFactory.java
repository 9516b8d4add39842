/*
 * Supplies the secondary INativeInHouseHeaderBiddingLoaderController through
 * NewGalleryAdModule.provideSecondaryNativeHeaderBiddingController. It takes the same eight
 * dependency types as the primary controller, and the Named qualifier on its inputs decides which
 * instances it receives. User data, logger, source type, bids storage and the two listeners are
 * fetched on each get(). The waterfall repository and factory are deferred behind Lazy handles.
 * Every call builds a fresh controller, and a null module result is rejected.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.IUserDataProvider;
import co.milavia.bricks.ads.headerbidding.controllers.INativeInHouseHeaderBiddingLoaderController;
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
import mobi.garlavel.ads.headerbidding.engine_v3.NativeHeaderBiddingFeaturesListenerV3;

/**
 * GalleryScope and the Named qualifier are recorded for Dagger. Named is what allows this binding
 * to share its interface type with the primary controller binding.
 */
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewGalleryAdModule_ProvideSecondaryNativeHeaderBiddingControllerFactory implements Factory<INativeInHouseHeaderBiddingLoaderController> {
  // The module that performs the real construction. The same instance is reused for every get()
  // call.
  private final NewGalleryAdModule module;

  private final Provider<IUserDataProvider> userDataProvider;

  private final Provider<IHeaderBiddingLogger> loggerProvider;

  private final Provider<NativeAdSourceType> adSourceTypeProvider;

  private final Provider<NativeBidsStorage> bidsStorageProvider;

  // Kept as a Provider so get() can turn it into a Lazy. The repository is then built only when
  // the controller first needs it, not when the controller is created.
  private final Provider<InHouseWaterfallRepository> waterfallRepositoryProvider;

  private final Provider<InHouseNativeWaterfallFactory> waterfallFactoryProvider;

  private final Provider<NativeHeaderBiddingFeaturesListenerV3> featuresListenerProvider;

  private final Provider<NativeHeaderBiddingAnalyticsListener> analyticsListenerProvider;

  // Stores the providers without calling any of them. Constructing this factory has no side
  // effects on the graph.
  public NewGalleryAdModule_ProvideSecondaryNativeHeaderBiddingControllerFactory(
      NewGalleryAdModule module, Provider<IUserDataProvider> userDataProvider,
      Provider<IHeaderBiddingLogger> loggerProvider,
      Provider<NativeAdSourceType> adSourceTypeProvider,
      Provider<NativeBidsStorage> bidsStorageProvider,
      Provider<InHouseWaterfallRepository> waterfallRepositoryProvider,
      Provider<InHouseNativeWaterfallFactory> waterfallFactoryProvider,
      Provider<NativeHeaderBiddingFeaturesListenerV3> featuresListenerProvider,
      Provider<NativeHeaderBiddingAnalyticsListener> analyticsListenerProvider) {
    this.module = module;
    this.userDataProvider = userDataProvider;
    this.loggerProvider = loggerProvider;
    this.adSourceTypeProvider = adSourceTypeProvider;
    this.bidsStorageProvider = bidsStorageProvider;
    this.waterfallRepositoryProvider = waterfallRepositoryProvider;
    this.waterfallFactoryProvider = waterfallFactoryProvider;
    this.featuresListenerProvider = featuresListenerProvider;
    this.analyticsListenerProvider = analyticsListenerProvider;
  }

  @Override
  public INativeInHouseHeaderBiddingLoaderController get() {
    // Arguments are evaluated left to right, so the four eager dependencies are fetched before the
    // Lazy wrappers are made. The two listeners are fetched after them. DoubleCheck.lazy calls
    // each wrapped provider at most once and returns that same object on later reads.
    return provideSecondaryNativeHeaderBiddingController(module, userDataProvider.get(), loggerProvider.get(), adSourceTypeProvider.get(), bidsStorageProvider.get(), DoubleCheck.lazy(waterfallRepositoryProvider), DoubleCheck.lazy(waterfallFactoryProvider), featuresListenerProvider.get(), analyticsListenerProvider.get());
  }

  // Static equivalent of the constructor, with the same parameters and no added logic.
  public static NewGalleryAdModule_ProvideSecondaryNativeHeaderBiddingControllerFactory create(
      NewGalleryAdModule module, Provider<IUserDataProvider> userDataProvider,
      Provider<IHeaderBiddingLogger> loggerProvider,
      Provider<NativeAdSourceType> adSourceTypeProvider,
      Provider<NativeBidsStorage> bidsStorageProvider,
      Provider<InHouseWaterfallRepository> waterfallRepositoryProvider,
      Provider<InHouseNativeWaterfallFactory> waterfallFactoryProvider,
      Provider<NativeHeaderBiddingFeaturesListenerV3> featuresListenerProvider,
      Provider<NativeHeaderBiddingAnalyticsListener> analyticsListenerProvider) {
    return new NewGalleryAdModule_ProvideSecondaryNativeHeaderBiddingControllerFactory(module, userDataProvider, loggerProvider, adSourceTypeProvider, bidsStorageProvider, waterfallRepositoryProvider, waterfallFactoryProvider, featuresListenerProvider, analyticsListenerProvider);
  }

  // Builds the controller from values that are already resolved, without a factory. The caller
  // supplies both waterfall dependencies as Lazy handles and so controls when they are built.
  public static INativeInHouseHeaderBiddingLoaderController provideSecondaryNativeHeaderBiddingController(
      NewGalleryAdModule instance, IUserDataProvider userDataProvider,
      IHeaderBiddingLogger logger, NativeAdSourceType adSourceType,
      NativeBidsStorage bidsStorage,
      Lazy<InHouseWaterfallRepository> waterfallRepository,
      Lazy<InHouseNativeWaterfallFactory> waterfallFactory,
      NativeHeaderBiddingFeaturesListenerV3 featuresListener,
      NativeHeaderBiddingAnalyticsListener analyticsListener) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result. The problem
    // is reported at this binding rather than in the controller's users.
    return Preconditions.checkNotNullFromProvides(instance.provideSecondaryNativeHeaderBiddingController(userDataProvider, logger, adSourceType, bidsStorage, waterfallRepository, waterfallFactory, featuresListener, analyticsListener));
  }
}
