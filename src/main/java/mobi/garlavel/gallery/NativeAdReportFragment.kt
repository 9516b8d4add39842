/*
 * Inflates a panel whose button calls the injected report controller's goToReport.
 */
package mobi.garlavel.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.ads.report.NativeAdReportController

/**
 * The top panel shown over a native ad: a button that opens the ad report.
 */
class NativeAdReportFragment : Fragment() {

    /**
     * This field must be injected before the button is clicked, because reading a lateinit field
     * first throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var nativeAdReportController: NativeAdReportController

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.native_ad_report_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.nativeAdReportButton).setOnClickListener {
            nativeAdReportController.goToReport()
        }
    }
}
