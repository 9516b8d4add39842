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
import mobi.garlavel.explore2.ui.fragment.search.viewmodel.ExploreTwoSearchViewModel
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx

/**
 * Searches one explore tab for the text of the search field, with the page's content type and
 * sort. A page searches only while it is shown, and again when the text changes; the text a page
 * has its results for is kept in its view model.
 */
class ExploreTwoSearchRequester(
    private val searchViewModelLazy: Lazy<ExploreTwoSearchViewModel>,
    private val elementViewModelLazy: Lazy<ExploreTwoElementsViewModel>,
    private val reportHelper: ExploreTwoReportHelper,
    private val requestErrorConsumer: ExploreTwoRequestErrorConsumer
) : ExploreTwoRequester {

    private var request: Disposable? = null
    private var pendingRequest: (() -> Unit)? = null
    private var isVisible = false

    override fun performRequest(tabId: Int, position: Int, onLoaded: (ActiveTab) -> Unit) {
        val search = { search(tabId, onLoaded) }
        if (isVisible) {
            search()
        } else {
            pendingRequest = search
        }
    }

    private fun search(tabId: Int, onLoaded: (ActiveTab) -> Unit) {
        pendingRequest = null
        val elementViewModel = elementViewModelLazy.get()
        val text = searchViewModelLazy.get().searchText
        request.safeDispose()
        request = GarlaVelRestRequestRx.ExploreTwo
            .performSearchByTab(tabId, text, ELEMENTS_LIMIT, null, null, elementViewModel.contentType, elementViewModel.sort)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { reportHelper.showLoading() }
            .subscribe({ response ->
                val tab = response.data
                elementViewModel.tab = tab
                elementViewModel.searchedText = text
                onLoaded(tab)
            }, requestErrorConsumer)
    }

    override fun onAttach() {
    }

    override fun onDetach() {
        request.safeDispose()
        request = null
        pendingRequest = null
    }

    override fun onVisible(onRequest: () -> Unit, isCached: Boolean) {
        isVisible = true
        val pending = pendingRequest
        when {
            pending != null -> pending()
            // Results kept for another text than the current one are searched again.
            !isCached || elementViewModelLazy.get().searchedText != searchViewModelLazy.get().searchText -> onRequest()
        }
    }

    override fun onHidden() {
        isVisible = false
    }

    private companion object {
        const val ELEMENTS_LIMIT = 36
    }
}
