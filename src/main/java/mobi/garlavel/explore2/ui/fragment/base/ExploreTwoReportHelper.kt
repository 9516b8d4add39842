package mobi.garlavel.explore2.ui.fragment.base

import android.view.View
import androidx.annotation.StringRes
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.helpers.ReportHelper

/**
 * The loading, empty and error states of an explore elements page, over the report views of its
 * layout.
 */
class ExploreTwoReportHelper @Inject constructor(
    private val reportHelper: ReportHelper
) {

    fun bind(view: View) {
        reportHelper.bind(view)
    }

    fun unbind() {
        reportHelper.unbind()
    }

    /**
     * [listener] runs when the user taps "try again" on the error.
     */
    fun setRetryListener(listener: () -> Unit) {
        reportHelper.retryListener = object : ReportHelper.RetryListener {
            override fun onRetryClicked() = listener()
        }
    }

    fun setReportText(@StringRes textId: Int) {
        reportHelper.setReportText(textId)
    }

    fun showLoading() {
        reportHelper.hideError()
        reportHelper.hideReport()
        reportHelper.showLoading()
    }

    fun showContent() {
        reportHelper.hideLoading()
        reportHelper.hideError()
        reportHelper.hideReport()
    }

    fun showEmpty() {
        reportHelper.setReportText(R.string.feed_content_not_found_error)
        reportHelper.showReport()
    }

    /**
     * The text set last (by the error consumer) says what went wrong.
     */
    fun showError() {
        reportHelper.showError()
    }
}
