package mobi.garlavel.ads.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One ad of a report, as it travels to the feedback screen in the intent. The screenshot is the
 * path of a file in the app's storage.
 */
@Parcelize
data class AdReportParcelableData(
    val adType: String,
    val adStatus: String,
    val adScreenshotPath: String?,
    val adTier: String?,
    val adId: String?
) : Parcelable
