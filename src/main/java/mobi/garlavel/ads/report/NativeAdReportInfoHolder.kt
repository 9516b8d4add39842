package mobi.garlavel.ads.report

import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope

/**
 * The last native ad shown and the last one loaded in this activity, for the ad report.
 */
@ActivityScope
class NativeAdReportInfoHolder @Inject constructor() {
    var lastShownNativeInfo: AdIdentityInfo? = null
    var lastLoadedNativeInfo: AdIdentityInfo? = null
}
