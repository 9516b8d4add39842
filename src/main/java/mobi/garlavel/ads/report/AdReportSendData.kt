package mobi.garlavel.ads.report

import java.io.File

/**
 * One ad of a report as the feedback request sends it: the screenshot as a file.
 */
class AdReportSendData(
    val adType: String,
    val adStatus: String,
    val adScreenshot: File?,
    val adTier: String?,
    val adId: String?
) {
    constructor(data: AdReportParcelableData) : this(
        data.adType,
        data.adStatus,
        data.adScreenshotPath?.let { File(it) },
        data.adTier,
        data.adId
    )
}
