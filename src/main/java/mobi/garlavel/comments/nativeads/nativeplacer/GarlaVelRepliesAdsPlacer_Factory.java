/*
 * Creates GarlaVelRepliesAdsPlacer objects through Dagger's Factory interface from ten providers.
 * create and the constructor only store those providers. get asks each one for a value in field
 * order and passes the ten results to newInstance, which calls the placer constructor. Nothing is
 * cached, so two get calls yield two placers and query every provider twice; whether dependencies
 * are shared depends on the providers themselves.
 */
package mobi.garlavel.comments.nativeads.nativeplacer;

import com.miteza.webview.NativeAdViewBinder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.NativeAdFactory;
import mobi.garlavel.ads.WatchdogNativeAdManager;
import mobi.garlavel.ads.report.NativeReportListener;
import mobi.garlavel.comments.nativeads.NativeMediationType;
import mobi.garlavel.comments.nativeads.creators.NativeAdModelCreator;
import mobi.garlavel.comments.nativeads.nativeplacer.helpers.NativeAdsPositioningHelper;
import mobi.garlavel.comments.nativeads.nativeplacer.interactor.NativeAdsStreamInteractor;
import mobi.garlavel.main.ad.NativeAdAnalytics;

/**
 * Builds GarlaVelRepliesAdsPlacer for element type T. It uses the same dependencies as the comments
 * placer minus DoubleNativeConfig, so it cannot read that config.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GarlaVelRepliesAdsPlacer_Factory<T> implements Factory<GarlaVelRepliesAdsPlacer<T>> {
    /**
     * The fields keep the placer constructor's parameter order, which get and newInstance both
     * follow.
     */
    private final Provider<NativeAdsStreamInteractor> streamInteractorProvider;

    private final Provider<NativeAdFactory> nativeAdFactoryProvider;

    private final Provider<NativeAdAnalytics> nativeAdAnalyticsProvider;

    private final Provider<WatchdogNativeAdManager> watchdogNativeAdManagerProvider;

    /**
     * Typed by T like the model creator provider below, so both must describe the element type of
     * the placer being built.
     */
    private final Provider<NativeAdsPositioningHelper<T>> positioningHelperProvider;

    private final Provider<NativeAdModelCreator<T>> modelCreatorProvider;

    private final Provider<NativeAdViewBinder> viewBinderProvider;

    /**
     * NativeAdsPlacementSettings needs no import because it belongs to this package.
     */
    private final Provider<NativeAdsPlacementSettings> placementSettingsProvider;

    private final Provider<NativeReportListener> reportListenerProvider;

    private final Provider<NativeMediationType> mediationTypeProvider;

    /**
     * Stores the providers only; nothing is resolved until get.
     */
    public GarlaVelRepliesAdsPlacer_Factory(Provider<NativeAdsStreamInteractor> streamInteractorProvider,
            Provider<NativeAdFactory> nativeAdFactoryProvider,
            Provider<NativeAdAnalytics> nativeAdAnalyticsProvider,
            Provider<WatchdogNativeAdManager> watchdogNativeAdManagerProvider,
            Provider<NativeAdsPositioningHelper<T>> positioningHelperProvider,
            Provider<NativeAdModelCreator<T>> modelCreatorProvider,
            Provider<NativeAdViewBinder> viewBinderProvider,
            Provider<NativeAdsPlacementSettings> placementSettingsProvider,
            Provider<NativeReportListener> reportListenerProvider,
            Provider<NativeMediationType> mediationTypeProvider) {
        this.streamInteractorProvider = streamInteractorProvider;
        this.nativeAdFactoryProvider = nativeAdFactoryProvider;
        this.nativeAdAnalyticsProvider = nativeAdAnalyticsProvider;
        this.watchdogNativeAdManagerProvider = watchdogNativeAdManagerProvider;
        this.positioningHelperProvider = positioningHelperProvider;
        this.modelCreatorProvider = modelCreatorProvider;
        this.viewBinderProvider = viewBinderProvider;
        this.placementSettingsProvider = placementSettingsProvider;
        this.reportListenerProvider = reportListenerProvider;
        this.mediationTypeProvider = mediationTypeProvider;
    }

    @Override
    public GarlaVelRepliesAdsPlacer<T> get() {
        // The ten get calls run left to right before construction. If one throws, the placer is
        // never created and the providers after it are not queried.
        return newInstance(streamInteractorProvider.get(), nativeAdFactoryProvider.get(), nativeAdAnalyticsProvider.get(), watchdogNativeAdManagerProvider.get(), positioningHelperProvider.get(), modelCreatorProvider.get(), viewBinderProvider.get(), placementSettingsProvider.get(), reportListenerProvider.get(), mediationTypeProvider.get());
    }

    /**
     * Does the same as the constructor, with T inferred from the caller's typed providers.
     */
    public static <T> GarlaVelRepliesAdsPlacer_Factory<T> create(
            Provider<NativeAdsStreamInteractor> streamInteractorProvider,
            Provider<NativeAdFactory> nativeAdFactoryProvider,
            Provider<NativeAdAnalytics> nativeAdAnalyticsProvider,
            Provider<WatchdogNativeAdManager> watchdogNativeAdManagerProvider,
            Provider<NativeAdsPositioningHelper<T>> positioningHelperProvider,
            Provider<NativeAdModelCreator<T>> modelCreatorProvider,
            Provider<NativeAdViewBinder> viewBinderProvider,
            Provider<NativeAdsPlacementSettings> placementSettingsProvider,
            Provider<NativeReportListener> reportListenerProvider,
            Provider<NativeMediationType> mediationTypeProvider) {
        return new GarlaVelRepliesAdsPlacer_Factory<T>(streamInteractorProvider, nativeAdFactoryProvider, nativeAdAnalyticsProvider, watchdogNativeAdManagerProvider, positioningHelperProvider, modelCreatorProvider, viewBinderProvider, placementSettingsProvider, reportListenerProvider, mediationTypeProvider);
    }

    /**
     * Takes already resolved values. The argument order must match the GarlaVelRepliesAdsPlacer
     * constructor, and a new constructor parameter needs a field, a constructor argument and a
     * get() call here too.
     */
    public static <T> GarlaVelRepliesAdsPlacer<T> newInstance(
            NativeAdsStreamInteractor streamInteractor, NativeAdFactory nativeAdFactory,
            NativeAdAnalytics nativeAdAnalytics, WatchdogNativeAdManager watchdogNativeAdManager,
            NativeAdsPositioningHelper<T> positioningHelper, NativeAdModelCreator<T> modelCreator,
            NativeAdViewBinder viewBinder, NativeAdsPlacementSettings placementSettings,
            NativeReportListener reportListener, NativeMediationType mediationType) {
        return new GarlaVelRepliesAdsPlacer<T>(streamInteractor, nativeAdFactory, nativeAdAnalytics, watchdogNativeAdManager, positioningHelper, modelCreator, viewBinder, placementSettings, reportListener, mediationType);
    }
}
