package mobi.garlavel.explore2.ui.fragment.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.R
import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem
import mobi.garlavel.explore2.ui.element.ContentListTransformer
import mobi.garlavel.explore2.ui.element.content.paged.PagedDataProvider
import mobi.garlavel.explore2.ui.fragment.element.ExploreTwoElementsViewModel
import mobi.garlavel.explore2.ui.fragment.search.viewmodel.ExploreTwoSearchViewModel
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx

/**
 * Shows an element that fills the whole page of a search tab in the page's list, and loads its
 * next pages (the same search, content type and sort) as the list reaches its end. Each kind of
 * paged element has its own holder; the page binds the one that is responsible for its element.
 */
abstract class ExploreTwoPagedViewHolder<P : PagedDataProvider<*>, T>(
    protected val view: View,
    protected val fragment: Fragment,
    private val tabId: Lazy<Int>,
    protected val searchViewModelLazy: dagger.Lazy<ExploreTwoSearchViewModel>,
    protected val viewModelLazy: dagger.Lazy<ExploreTwoElementsViewModel>,
    private val transformer: ContentListTransformer
) {

    protected val list: RecyclerView = view.findViewById(R.id.exploreTwoRootList)

    /** The id of the tab the page shows. */
    protected val pageTabId: Int
        get() = tabId.value

    private val items = ArrayList<T>()
    private var elementId: String? = null
    private var nextPage: String? = null
    private var request: Disposable? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (!recyclerView.canScrollVertically(1)) {
                loadNextPage()
            }
        }
    }

    abstract fun isResponsibleFor(item: DelegateAdapterItem): Boolean

    protected abstract fun createLayoutManager(): RecyclerView.LayoutManager

    protected abstract fun createAdapter(): RecyclerView.Adapter<*>

    /** Shows every item loaded so far. */
    protected abstract fun submit(items: List<T>)

    /** Called with the element before its first items are shown. */
    protected open fun onBind(item: P) {
    }

    @Suppress("UNCHECKED_CAST")
    fun bind(item: P) {
        request.safeDispose()
        request = null
        elementId = item.id().toString()
        nextPage = item.nextPage
        items.clear()
        items.addAll(item.pagedItems as List<T>)
        onBind(item)
        list.layoutManager = createLayoutManager()
        list.adapter = createAdapter()
        list.removeOnScrollListener(scrollListener)
        list.addOnScrollListener(scrollListener)
        submit(items.toList())
    }

    open fun unbind() {
        request.safeDispose()
        request = null
        list.removeOnScrollListener(scrollListener)
    }

    private fun loadNextPage() {
        val next = nextPage ?: return
        val id = elementId ?: return
        // One page at a time.
        if (request != null) return
        val viewModel = viewModelLazy.get()
        request = GarlaVelRestRequestRx.ExploreTwo
            .performSearchByTab(pageTabId, searchViewModelLazy.get().searchText, PAGE_LIMIT, null, next, viewModel.contentType, viewModel.sort)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { request = null }
            .subscribe({ response ->
                val page = transformer.pageOf<T>(response.data, id)
                nextPage = page?.takeIf { it.hasNext() }?.getNext()
                page?.getList()?.let { items.addAll(it) }
                submit(items.toList())
            }, {
                // The cursor stays, so the next scroll to the end tries the page again.
            })
    }

    private companion object {
        const val PAGE_LIMIT = 36
    }
}
