/*
 * Requests one tab's elements on the IO scheduler and delivers them on the main thread, storing
 * the tab in the element view model before calling back. One disposable holds the running request;
 * each new request replaces it and detach clears it. Visibility matters only through the cached
 * flag, and the hidden and attach hooks do nothing.
 */
package mobi.garlavel.explore2.ui.fragment.element.request

import co.`milavia`.bricks.utils.safeDispose
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.explore2.dto.ActiveTab
import mobi.garlavel.explore2.ui.fragment.base.ExploreTwoReportHelper
import mobi.garlavel.explore2.ui.fragment.base.ExploreTwoRequestErrorConsumer
import mobi.garlavel.explore2.ui.fragment.element.ExploreTwoElementsViewModel
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx

/**
 * Loads an explore tab of the feed; the loaded tab is kept in the page's view model, so the page
 * comes back without a request.
 */
class DefaultExploreTwoRequester(
    private val reportHelper: ExploreTwoReportHelper,
    private val requestErrorConsumer: ExploreTwoRequestErrorConsumer,
    private val elementViewModelLazy: Lazy<ExploreTwoElementsViewModel>
) : ExploreTwoRequester {

    private var request: Disposable? = null

    override fun performRequest(tabId: Int, position: Int, onLoaded: (ActiveTab) -> Unit) {
        // Disposing the previous request first keeps only the latest load alive, so an older
        // response cannot overwrite the view model after a newer one has started.
        request.safeDispose()
        // Loading is shown on subscribe; a failure goes to the error consumer, which sets the
        // error text and shows the error state.
        request = GarlaVelRestRequestRx.ExploreTwo.getTab(tabId, ELEMENTS_LIMIT)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { reportHelper.showLoading() }
            .subscribe({ response ->
                val tab = response.data
                // Stored before onLoaded, so the callback and later cached visits see the same
                // tab.
                elementViewModelLazy.get().tab = tab
                onLoaded(tab)
            }, requestErrorConsumer)
    }

    override fun onAttach() {
    }

    override fun onDetach() {
        request.safeDispose()
        request = null
    }

    override fun onVisible(onRequest: () -> Unit, isCached: Boolean) {
        if (!isCached) {
            onRequest()
        }
    }

    override fun onHidden() {
    }

    private companion object {
        const val ELEMENTS_LIMIT = 36
    }
}
