package mobi.garlavel.comments.nativeads.nativeplacer

import com.miteza.webview.NativeAdViewBinder
import javax.inject.Inject
import mobi.garlavel.ads.NativeAdFactory
import mobi.garlavel.ads.WatchdogNativeAdManager
import mobi.garlavel.ads.report.NativeReportListener
import mobi.garlavel.comments.nativeads.NativeMediationType
import mobi.garlavel.comments.nativeads.creators.NativeAdModelCreator
import mobi.garlavel.comments.nativeads.nativeplacer.helpers.NativeAdsPositioningHelper
import mobi.garlavel.comments.nativeads.nativeplacer.interactor.NativeAdsStreamInteractor
import mobi.garlavel.main.ad.NativeAdAnalytics

/**
 * The placer of the replies of an opened comment: single natives only.
 */
class GarlaVelRepliesAdsPlacer<T> @Inject constructor(
    streamInteractor: NativeAdsStreamInteractor,
    nativeAdFactory: NativeAdFactory,
    nativeAdAnalytics: NativeAdAnalytics,
    watchdogNativeAdManager: WatchdogNativeAdManager,
    positioningHelper: NativeAdsPositioningHelper<T>,
    modelCreator: NativeAdModelCreator<T>,
    viewBinder: NativeAdViewBinder,
    placementSettings: NativeAdsPlacementSettings,
    reportListener: NativeReportListener,
    mediationType: NativeMediationType
) : GarlaVelNativeAdsPlacer<T>(
    streamInteractor,
    nativeAdFactory,
    nativeAdAnalytics,
    watchdogNativeAdManager,
    positioningHelper,
    modelCreator,
    viewBinder,
    placementSettings,
    reportListener,
    mediationType,
    null
)
