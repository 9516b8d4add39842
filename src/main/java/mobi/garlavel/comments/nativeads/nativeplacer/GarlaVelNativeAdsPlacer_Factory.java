/*
 * Creates GarlaVelNativeAdsPlacer objects through Dagger's Factory interface from eleven
 * providers. The constructor and create only store the providers and never call them. get resolves
 * each one in field order and forwards the results to newInstance, which invokes the placer
 * constructor. Nothing is cached here, so each get produces a new placer and queries every
 * provider again; any sharing of dependencies comes from how those providers were built.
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
import mobi.garlavel.ads.double_native.DoubleNativeConfig;
import mobi.garlavel.ads.report.NativeReportListener;
import mobi.garlavel.comments.nativeads.NativeMediationType;
import mobi.garlavel.comments.nativeads.creators.NativeAdModelCreator;
import mobi.garlavel.comments.nativeads.nativeplacer.helpers.NativeAdsPositioningHelper;
import mobi.garlavel.comments.nativeads.nativeplacer.interactor.NativeAdsStreamInteractor;
import mobi.garlavel.main.ad.NativeAdAnalytics;

/**
 * Builds GarlaVelNativeAdsPlacer for element type T. The positioning helper and model creator
 * providers must carry the same T as the placer, so one factory serves only one element type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GarlaVelNativeAdsPlacer_Factory<T> implements Factory<GarlaVelNativeAdsPlacer<T>> {
    /**
     * The fields follow the placer constructor's parameter order, and get reads them in that same
     * order.
     */
    private final Provider<NativeAdsStreamInteractor> streamInteractorProvider;

    private final Provider<NativeAdFactory> nativeAdFactoryProvider;

    private final Provider<NativeAdAnalytics> nativeAdAnalyticsProvider;

    private final Provider<WatchdogNativeAdManager> watchdogNativeAdManagerProvider;

    private final Provider<NativeAdsPositioningHelper<T>> positioningHelperProvider;

    private final Provider<NativeAdModelCreator<T>> modelCreatorProvider;

    private final Provider<NativeAdViewBinder> viewBinderProvider;

    /**
     * NativeAdsPlacementSettings is used without an import, so it belongs to this same package.
     */
    private final Provider<NativeAdsPlacementSettings> placementSettingsProvider;

    private final Provider<NativeReportListener> reportListenerProvider;

    private final Provider<NativeMediationType> mediationTypeProvider;

    /**
     * The only dependency here that the replies placer factory lacks; it is resolved last and
     * passed as the final constructor argument.
     */
    private final Provider<DoubleNativeConfig> doubleNativeConfigProvider;

    /**
     * Assignment only: no provider is called here, so creating the dependencies waits until get.
     */
    public GarlaVelNativeAdsPlacer_Factory(Provider<NativeAdsStreamInteractor> streamInteractorProvider,
            Provider<NativeAdFactory> nativeAdFactoryProvider,
            Provider<NativeAdAnalytics> nativeAdAnalyticsProvider,
            Provider<WatchdogNativeAdManager> watchdogNativeAdManagerProvider,
            Provider<NativeAdsPositioningHelper<T>> positioningHelperProvider,
            Provider<NativeAdModelCreator<T>> modelCreatorProvider,
            Provider<NativeAdViewBinder> viewBinderProvider,
            Provider<NativeAdsPlacementSettings> placementSettingsProvider,
            Provider<NativeReportListener> reportListenerProvider,
            Provider<NativeMediationType> mediationTypeProvider,
            Provider<DoubleNativeConfig> doubleNativeConfigProvider) {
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
        this.doubleNativeConfigProvider = doubleNativeConfigProvider;
    }

    @Override
    public GarlaVelNativeAdsPlacer<T> get() {
        // Java evaluates these eleven get calls left to right before the constructor runs. If one
        // throws, no placer is built and the providers after it are never queried.
        return newInstance(streamInteractorProvider.get(), nativeAdFactoryProvider.get(), nativeAdAnalyticsProvider.get(), watchdogNativeAdManagerProvider.get(), positioningHelperProvider.get(), modelCreatorProvider.get(), viewBinderProvider.get(), placementSettingsProvider.get(), reportListenerProvider.get(), mediationTypeProvider.get(), doubleNativeConfigProvider.get());
    }

    /**
     * Does the same as the constructor, with T inferred from the typed positioning helper and
     * model creator providers at the call site.
     */
    public static <T> GarlaVelNativeAdsPlacer_Factory<T> create(
            Provider<NativeAdsStreamInteractor> streamInteractorProvider,
            Provider<NativeAdFactory> nativeAdFactoryProvider,
            Provider<NativeAdAnalytics> nativeAdAnalyticsProvider,
            Provider<WatchdogNativeAdManager> watchdogNativeAdManagerProvider,
            Provider<NativeAdsPositioningHelper<T>> positioningHelperProvider,
            Provider<NativeAdModelCreator<T>> modelCreatorProvider,
            Provider<NativeAdViewBinder> viewBinderProvider,
            Provider<NativeAdsPlacementSettings> placementSettingsProvider,
            Provider<NativeReportListener> reportListenerProvider,
            Provider<NativeMediationType> mediationTypeProvider,
            Provider<DoubleNativeConfig> doubleNativeConfigProvider) {
        return new GarlaVelNativeAdsPlacer_Factory<T>(streamInteractorProvider, nativeAdFactoryProvider, nativeAdAnalyticsProvider, watchdogNativeAdManagerProvider, positioningHelperProvider, modelCreatorProvider, viewBinderProvider, placementSettingsProvider, reportListenerProvider, mediationTypeProvider, doubleNativeConfigProvider);
    }

    /**
     * Builds a placer from values that are already resolved, touching no provider.
     */
    public static <T> GarlaVelNativeAdsPlacer<T> newInstance(NativeAdsStreamInteractor streamInteractor,
            NativeAdFactory nativeAdFactory,
            NativeAdAnalytics nativeAdAnalytics, WatchdogNativeAdManager watchdogNativeAdManager,
            NativeAdsPositioningHelper<T> positioningHelper,
            NativeAdModelCreator<T> modelCreator, NativeAdViewBinder viewBinder,
            NativeAdsPlacementSettings placementSettings,
            NativeReportListener reportListener, NativeMediationType mediationType,
            DoubleNativeConfig doubleNativeConfig) {
        // Arguments must follow the GarlaVelNativeAdsPlacer constructor order. Adding or moving a
        // constructor parameter requires matching changes to the fields, constructor, create, get
        // and this method.
        return new GarlaVelNativeAdsPlacer<T>(streamInteractor, nativeAdFactory, nativeAdAnalytics, watchdogNativeAdManager, positioningHelper, modelCreator, viewBinder, placementSettings, reportListener, mediationType, doubleNativeConfig);
    }
}
