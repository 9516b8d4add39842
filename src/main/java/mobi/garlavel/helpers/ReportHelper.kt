/*
 * Drives a report and error block inside a screen. bind looks up its views by id, the show and
 * hide methods toggle their visibility, and unbind drops every reference. Any of the views may be
 * missing from the layout, so each access goes through a null-safe call. Tapping the try-again
 * view first hides the error block and then calls the retry listener.
 */
package mobi.garlavel.helpers

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import mobi.garlavel.R

class ReportHelper @Inject constructor() {

    var reportLayout: View? = null
        private set
    var reportEmodji: TextView? = null
        private set
    var reportText: TextView? = null
        private set
    var tryAgainView: View? = null
        private set
    var progressBar: View? = null
        private set
    /**
     * This property already generates a JVM setter named setRetryListener, so the explicit
     * function below is renamed with JvmName to avoid a signature clash.
     */
    var retryListener: RetryListener? = null

    // Kotlin callers set the listener in the Java setter form, often as a lambda.
    @JvmName("putRetryListener")
    fun setRetryListener(listener: RetryListener?) {
        retryListener = listener
    }

    private fun resetAndRetry() {
        hideError()
        // Hiding comes before notifying, so whatever the listener shows in response is not hidden
        // again afterwards.
        notifyRetry()
    }

    fun bind(rootView: View) {
        reportLayout = rootView.findViewById(R.id.reportLayout)
        reportEmodji = rootView.findViewById(R.id.reportEmodji)
        reportText = rootView.findViewById(R.id.reportText)
        tryAgainView = rootView.findViewById<View>(R.id.tryAgain)?.apply {
            setOnClickListener { onTryAgainClicked(it) }
        }
        progressBar = rootView.findViewById(R.id.progressView)
    }

    fun setReportText(@StringRes textId: Int) {
        reportText?.setText(textId)
    }

    fun setReportText(emodji: String?, @StringRes textId: Int) {
        reportEmodji?.text = emodji
        reportText?.setText(textId)
    }

    fun setReportText(emodji: String?, text: String?) {
        reportEmodji?.text = emodji
        reportText?.text = text
    }

    fun showError() {
        ViewUtils.setVisibility(arrayOf<View?>(tryAgainView, reportLayout), true)
        // In the error state the emoji is hidden; showReport shows it only when its text is
        // non-empty.
        ViewUtils.setVisibility(arrayOf<View?>(reportEmodji), false)
        hideLoading()
    }

    fun hideError() {
        ViewUtils.setVisibility(arrayOf<View?>(tryAgainView, reportEmodji, reportLayout), false)
    }

    fun showReport() {
        ViewUtils.setVisibility(arrayOf<View?>(tryAgainView), false)
        ViewUtils.setVisibility(arrayOf<View?>(reportEmodji), !TextUtils.isEmpty(reportEmodji?.text))
        ViewUtils.setVisibility(arrayOf<View?>(reportLayout), true)
        hideLoading()
    }

    fun hideReport() {
        // Same effect as hideError; the progress bar is left untouched.
        ViewUtils.setVisibility(arrayOf<View?>(tryAgainView, reportEmodji, reportLayout), false)
    }

    fun hideLoading() {
        ViewUtils.setVisibility(arrayOf<View?>(progressBar), false)
    }

    fun showLoading() {
        ViewUtils.setVisibility(arrayOf<View?>(progressBar), true)
    }

    fun unbind() {
        // Detaches the click lambda, which captures this helper, before the view reference is
        // dropped.
        tryAgainView?.setOnClickListener(null)
        retryListener = null
        reportLayout = null
        reportEmodji = null
        reportText = null
        tryAgainView = null
        progressBar = null
    }

    private fun onTryAgainClicked(v: View) {
        resetAndRetry()
    }

    private fun notifyRetry() {
        retryListener?.onRetryClicked()
    }

    fun interface RetryListener {
        fun onRetryClicked()
    }
}
