package mobi.garlavel.ads.report

import android.annotation.SuppressLint
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.util.ScreenshotProvider
import mobi.garlavel.util.rx.GarlaVelSchedulers

/**
 * Files a report about the native ad on screen, with a screenshot of its view when one is
 * attached. A failed screenshot still files the report, without a file.
 */
@FragmentScope
class NativeAdReportController @Inject constructor(
    private val reportManager: AdReportManager,
    private val viewReportProvider: NativeAdViewReportProvider,
    private val screenshotProvider: ScreenshotProvider
) {

    @SuppressLint("CheckResult")
    fun goToReport() {
        val view = viewReportProvider.view
        if (view == null) {
            reportManager.report(null, ReportAdType.NATIVE)
            return
        }
        screenshotProvider.createScreenshotAndSaveInStorage(SCREENSHOT_FILE, view)
            .firstElement()
            .subscribeOn(GarlaVelSchedulers.diskIO)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { reportManager.report(it, ReportAdType.NATIVE) },
                { reportManager.report(null, ReportAdType.NATIVE) }
            )
    }

    private companion object {
        const val SCREENSHOT_FILE = "native_ad_screenshot.jpg"
    }
}
