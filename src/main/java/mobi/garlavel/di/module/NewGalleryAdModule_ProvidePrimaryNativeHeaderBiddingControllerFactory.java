/*
 * Supplies the primary INativeInHouseHeaderBiddingLoaderController by resolving eight dependencies
 * and passing them to NewGalleryAdModule.providePrimaryNativeHeaderBiddingController. get()
 * fetches six of them at once. It hands the waterfall repository and waterfall factory over as
 * Lazy handles, so they are built only when the controller first reads them. The factory keeps no
 * result, so each get() call builds a new controller. A null from the module method is turned into
 * an immediate exception.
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
 * These annotations are metadata for Dagger. GalleryScope names the scope the binding belongs to.
 * Named records that a javax.inject.Named qualifier is involved, which lets the same controller
 * interface be bound more than once under different names.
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
public final class NewGalleryAdModule_ProvidePrimaryNativeHeaderBiddingControllerFactory implements Factory<INativeInHouseHeaderBiddingLoaderController> {
  // This is the module whose own provider method builds the controller. It is passed through
  // unchanged on every call.
  private final NewGalleryAdModule module;

  private final Provider<IUserDataProvider> userDataProvider;

  private final Provider<IHeaderBiddingLogger> loggerProvider;

  private final Provider<NativeAdSourceType> adSourceTypeProvider;

  private final Provider<NativeBidsStorage> bidsStorageProvider;

  // This is kept as a Provider rather than a value because get() wraps it in a Lazy. Resolving it
  // in the constructor would build the repository before the controller ever asked for it.
  private final Provider<InHouseWaterfallRepository> waterfallRepositoryProvider;

  private final Provider<InHouseNativeWaterfallFactory> waterfallFactoryProvider;

  private final Provider<NativeHeaderBiddingFeaturesListenerV3> featuresListenerProvider;

  private final Provider<NativeHeaderBiddingAnalyticsListener> analyticsListenerProvider;

  // Only stores the providers and resolves nothing. Creating the factory therefore does not force
  // any part of the dependency graph to be built early.
  public NewGalleryAdModule_ProvidePrimaryNativeHeaderBiddingControllerFactory(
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
    // Java evaluates arguments left to right, so the user data provider, logger, source type and
    // bids storage are fetched in that order, and then the two Lazy wrappers are made.
    // DoubleCheck.lazy calls the wrapped provider at most once, on the first Lazy.get(). After
    // that it returns the same instance, including across threads.
    return providePrimaryNativeHeaderBiddingController(module, userDataProvider.get(), loggerProvider.get(), adSourceTypeProvider.get(), bidsStorageProvider.get(), DoubleCheck.lazy(waterfallRepositoryProvider), DoubleCheck.lazy(waterfallFactoryProvider), featuresListenerProvider.get(), analyticsListenerProvider.get());
  }

  // Static equivalent of the constructor. It takes the same parameters and adds no checks.
  public static NewGalleryAdModule_ProvidePrimaryNativeHeaderBiddingControllerFactory create(
      NewGalleryAdModule module, Provider<IUserDataProvider> userDataProvider,
      Provider<IHeaderBiddingLogger> loggerProvider,
      Provider<NativeAdSourceType> adSourceTypeProvider,
      Provider<NativeBidsStorage> bidsStorageProvider,
      Provider<InHouseWaterfallRepository> waterfallRepositoryProvider,
      Provider<InHouseNativeWaterfallFactory> waterfallFactoryProvider,
      Provider<NativeHeaderBiddingFeaturesListenerV3> featuresListenerProvider,
      Provider<NativeHeaderBiddingAnalyticsListener> analyticsListenerProvider) {
    return new NewGalleryAdModule_ProvidePrimaryNativeHeaderBiddingControllerFactory(module, userDataProvider, loggerProvider, adSourceTypeProvider, bidsStorageProvider, waterfallRepositoryProvider, waterfallFactoryProvider, featuresListenerProvider, analyticsListenerProvider);
  }

  // Lets a caller that already holds resolved values build the controller without a factory
  // instance. The two waterfall arguments must already be Lazy, so that caller decides when they
  // get built.
  public static INativeInHouseHeaderBiddingLoaderController providePrimaryNativeHeaderBiddingController(
      NewGalleryAdModule instance, IUserDataProvider userDataProvider,
      IHeaderBiddingLogger logger, NativeAdSourceType adSourceType,
      NativeBidsStorage bidsStorage,
      Lazy<InHouseWaterfallRepository> waterfallRepository,
      Lazy<InHouseNativeWaterfallFactory> waterfallFactory,
      NativeHeaderBiddingFeaturesListenerV3 featuresListener,
      NativeHeaderBiddingAnalyticsListener analyticsListener) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    // A bad provider method therefore fails here rather than later inside whatever uses the
    // controller.
    return Preconditions.checkNotNullFromProvides(instance.providePrimaryNativeHeaderBiddingController(userDataProvider, logger, adSourceType, bidsStorage, waterfallRepository, waterfallFactory, featuresListener, analyticsListener));
  }
}
