package mobi.garlavel.explore2.ui.fragment.base

import io.reactivex.functions.Consumer
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.rest.RequestErrorConsumer

/**
 * Turns a failed explore request into the page's error state: the text says what went wrong (no
 * connection, a bad answer, anything else) and the page offers to try again.
 */
class ExploreTwoRequestErrorConsumer @Inject constructor(
    private val requestErrorConsumer: RequestErrorConsumer,
    private val reportHelper: ExploreTwoReportHelper
) : Consumer<Throwable> {

    init {
        requestErrorConsumer.netErrorConsumer = Consumer { reportHelper.setReportText(R.string.feed_no_internet_error) }
        requestErrorConsumer.restErrorConsumer = Consumer { reportHelper.setReportText(R.string.error_api_response_corrupted) }
        requestErrorConsumer.generalErrorConsumer = Consumer { reportHelper.setReportText(R.string.general_error) }
    }

    override fun accept(throwable: Throwable) {
        requestErrorConsumer.accept(throwable)
        reportHelper.showError()
    }
}
