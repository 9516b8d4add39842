/*
 * Builds the list of report entries and sends it to FeedbackActivity. The identities come from
 * BannerAdReportWatcher and NativeAdReportInfoHolder, both activity-scoped, and report reads
 * whatever they hold at the moment it is called.
 */
package mobi.garlavel.ads.report

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import mobi.garlavel.ads.criterions.MaxBannerMediationCriterion
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.support.FeedbackActivity

/**
 * Files an ad report: opens the feedback screen in its ads mode with the data of the reported ad
 * (and, for a native ad, of the last one loaded) and the screenshot, if one was taken.
 */
@ActivityScope
class AdReportManager @Inject constructor(
    private val activity: AppCompatActivity,
    private val watcher: BannerAdReportWatcher,
    private val reportInfoHolder: NativeAdReportInfoHolder,
    private val bannerMediationCriterion: MaxBannerMediationCriterion
) {

    /**
     * The screenshot path goes only on the shown ad's entry. The loaded native entry always gets
     * null.
     */
    fun report(screenshotFile: String?, type: ReportAdType) {
        val data = when (type) {
            ReportAdType.BANNER -> {
                // The banner type string is chosen when the report is filed, from whether
                // mediation is enabled then.
                val bannerType = if (bannerMediationCriterion.isMediationEnabled()) MAX_BANNER else BANNER
                // A banner report always has one entry. If no banner was shown yet, its tier and
                // creative id are null.
                listOf(createData(bannerType, STATUS_SHOWN, screenshotFile, watcher.lastShownBannerInfo))
            }
            // The shown entry is always present. The loaded entry is added only when one was
            // recorded, because listOfNotNull drops the null that let yields.
            ReportAdType.NATIVE -> listOfNotNull(
                createData(NATIVE, STATUS_SHOWN, screenshotFile, reportInfoHolder.lastShownNativeInfo),
                reportInfoHolder.lastLoadedNativeInfo?.let { createData(NATIVE, STATUS_LOADED, null, it) }
            )
        }
        // putParcelableArrayListExtra takes an ArrayList, hence the copy of the list.
        val intent = Intent(activity, FeedbackActivity::class.java)
            .setAction(FeedbackActivity.ADS_ISSUE)
            .putParcelableArrayListExtra(FeedbackActivity.ADS_REPORT_DATA, ArrayList(data))
        activity.startActivity(intent)
    }

    /**
     * A null info yields an entry with a null tier and id, not a missing entry.
     */
    private fun createData(adType: String, status: String, screenshotFile: String?, info: AdIdentityInfo?) =
        AdReportParcelableData(adType, status, screenshotFile, info?.tierName, info?.creativeId)

    private companion object {
        const val BANNER = "banner"
        const val MAX_BANNER = "max_banner"
        const val NATIVE = "native"
        const val STATUS_SHOWN = "shown"
        const val STATUS_LOADED = "loaded"
    }
}
