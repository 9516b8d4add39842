/*
 * Shows the saved recent search texts as a list that the user can tap to search again or clear
 * after confirming. On attach, the presenter builds the adapter, wires up the list and the clear
 * button, and then subscribes to the repository's recent-search stream. Each list it emits is
 * mapped to items on the IO scheduler and shown on the main thread. Tapping a row saves that text
 * through the grabber and sets it as the view model's search text. The adapter field only exists
 * between attach and detach.
 */
package mobi.garlavel.explore2.ui.fragment.search.recent

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import dagger.Lazy
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.extensions.context
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.dialog.AlertDialogRxFactory
import mobi.garlavel.explore2.adapterdelegates.base.BaseViewHolder
import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem
import mobi.garlavel.explore2.adapterdelegates.simple.SimpleAdapter
import mobi.garlavel.explore2.adapterdelegates.simple.simpleAdapter
import mobi.garlavel.explore2.ui.fragment.search.recent.dao.ExploreTwoRecentSearchTextEntity
import mobi.garlavel.explore2.ui.fragment.search.viewmodel.ExploreTwoSearchViewModel
import mobi.garlavel.util.rx.widget.throttleClicks

class ExploreTwoRecentPresenter(
    private val repository: ExploreTwoRecentRepository,
    private val dialogFactory: AlertDialogRxFactory,
    private val searchViewModelLazy: Lazy<ExploreTwoSearchViewModel>,
    private val textGrabber: Lazy<ExploreTwoSearchTextGrabber>
) : DefaultViewPresenter<ExploreTwoRecentPresenter.ExploreTwoRecentViewHolder>() {

    /**
     * Assigned in attachInternal and set back to null in detachInternal. setupList reads it, so it
     * must be assigned before setupList runs.
     */
    private var adapter: SimpleAdapter<RecentTextItem, RecentViewHolder>? = null

    override fun createViewHolder(view: View): ExploreTwoRecentViewHolder {
        return ExploreTwoRecentViewHolder(view)
    }

    override fun ExploreTwoRecentViewHolder.attachInternal(args: Bundle) {
        // Must be created before setupList on the next lines, because setupList hands this field
        // to the RecyclerView. Swapping the two calls would give the list a null adapter.
        adapter = simpleAdapter(R.layout.explore_two_recent_item) {
            RecentViewHolder(it, searchViewModelLazy, textGrabber)
        }
        setupList()
        // Each emission replaces the whole displayed list. The mapping runs on the IO scheduler,
        // and the views are only touched after switching to the main thread.
        repository.getRecentSearch()
            .map { it.toTextItems() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { updateRecentList(this@ExploreTwoRecentPresenter, it) }
            .let(::addDisposable)
    }

    /**
     * In the clear chain, switchMap drops a pending dialog result when a newer click arrives. The
     * filter then passes only true answers to clearRecentSearches.
     */
    private fun ExploreTwoRecentViewHolder.setupList() {
        exploreTwoRecentList.apply {
            addItemDecoration(ExploreTwoRecentItemDecoration(viewHolder.context))
            adapter = this@ExploreTwoRecentPresenter.adapter
        }
        // Clearing the history only happens after the user confirms it in a dialog
        exploreTwoRecentClear
            .throttleClicks()
            .switchMap(::confirmClearDialog)
            .filter(Boolean::confirmed)
            .subscribe(::clearRecentSearches)
            .let(::addDisposable)
    }

    /**
     * The flag is always true here, because the preceding filter lets only confirmed answers
     * through.
     */
    private fun clearRecentSearches(confirmed: Boolean) {
        repository.clearAll()
    }

    /**
     * The click Unit is unused; the parameter only exists to fit switchMap. The Boolean that the
     * dialog emits decides whether clearing goes ahead.
     */
    private fun confirmClearDialog(unit: Unit): ObservableSource<Boolean> {
        return dialogFactory.createSimpleDialog(
            R.string.search_recent_searches_dialog_title,
            R.string.general_yes,
            R.string.general_no
        )
    }

    private fun ExploreTwoRecentViewHolder.updateRecentList(
        presenter: ExploreTwoRecentPresenter,
        list: List<RecentTextItem>
    ) {
        // An empty list hides both the clear button and the list. For example, an empty emission
        // after clearAll leaves neither visible.
        exploreTwoRecentClear.isVisible = !list.isEmpty()
        exploreTwoRecentList.isVisible = !list.isEmpty()
        // If this runs after detach, the adapter is null and the list is not shown.
        presenter.adapter?.submitList(list)
    }

    override fun ExploreTwoRecentViewHolder.detachInternal() {
        adapter = null
    }

    class RecentViewHolder(
        view: View,
        private val searchViewModelLazy: Lazy<ExploreTwoSearchViewModel>,
        private val textGrabber: Lazy<ExploreTwoSearchTextGrabber>
    ) : BaseViewHolder<RecentTextItem>(view) {

        /**
         * The cast requires the item layout's root view to be a TextView, or it throws.
         */
        private val textView: TextView
            get() = itemView as TextView

        private val searchViewModel: ExploreTwoSearchViewModel
            get() = searchViewModelLazy.get()

        override fun bind(item: RecentTextItem) {
            textView.apply {
                text = item.text
                // The text is first saved to the recent history and then set as the search text.
                // The view model is only fetched from the Lazy when a click happens.
                setOnClickListener {
                    textGrabber.get().onSaveSearchText(item.text)
                    searchViewModel.searchText = item.text
                }
            }
        }

        override fun unbind() {
            // Removes the click listener so that a recycled view does not search with the text of
            // the item it showed before.
            textView.setOnClickListener(null)
        }
    }

    data class RecentTextItem(val text: String) : DelegateAdapterItem {
        /**
         * The id comes from the text's hash, so equal texts get the same id. The content compared
         * is the text itself.
         */
        override fun id(): Any = text.hashCode()

        override fun content(): Any = text
    }

    class ExploreTwoRecentViewHolder(override val view: View) : DisposableViewHolder {
        private val disposableHolder = DefaultDisposableViewHolder(view)
        val exploreTwoRecentClear by bindView<TextView>(R.id.exploreTwoRecentClear)
        val exploreTwoRecentList by bindView<RecyclerView>(R.id.exploreTwoRecentList)

        override fun dispose() {
            disposableHolder.dispose()
        }
    }
}

/**
 * Keeps only each entity's text, in the order the repository emitted them.
 */
private fun List<ExploreTwoRecentSearchTextEntity>.toTextItems() =
    map { ExploreTwoRecentPresenter.RecentTextItem(it.text) }

/**
 * Identity function that gives the clear filter a readable predicate.
 */
private fun Boolean.confirmed() = this
