/*
 * Shows a filter button and a sort button only in search mode on tab 3, and hides them otherwise.
 * A click opens a bottom-sheet menu and writes the chosen option's value into the shared
 * ExploreTwoElementsViewModel. Separately, the presenter watches that view model's content type
 * and sort streams and maps each value back to a menu item to set the button text. Clicks never
 * set titles directly, so the view model is the one source the buttons show. Each subscription is
 * handed to addDisposable.
 */
package mobi.garlavel.explore2.ui.fragment.element

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import io.reactivex.Observable
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.dialog.AlertDialogRxFactory
import mobi.garlavel.util.Optional
import mobi.garlavel.util.rx.widget.throttleClicks
import mobi.garlavel.view.menu.MenuItem

class ExploreTwoFilterAndSortPresenter(
    private val alertDialogRxFactory: AlertDialogRxFactory,
    private val viewModelLazy: dagger.Lazy<ExploreTwoElementsViewModel>
) : DefaultViewPresenter<ExploreTwoFilterAndSortPresenter.ExploreTwoFilterAndSortViewHolder>() {

    /**
     * Both stay at these defaults until attachInternal reads the arguments; with a missing tab id
     * of -1 the buttons stay hidden.
     */
    private var searchMode = false
    private var tabId = -1

    /**
     * Arguments are read again on every attach, so the visibility choice follows the current
     * Bundle, not the last attach.
     */
    override fun ExploreTwoFilterAndSortViewHolder.attachInternal(args: Bundle) {
        tabId = args.getInt("KEY_TAB_ID", -1)
        searchMode = args.getBoolean("KEY_SEARCH_MODE", false)

        // filter and sort are only offered in search mode on tab 3
        when {
            // Only here are clicks bound and streams observed, so hidden buttons never open menus
            // or register subscriptions.
            searchMode && tabId == 3 -> {
                showFilterAndSort(this)
                bindFilterButton(this)
                bindSortButton(this)
                observeFilter(this)
                observeSort(this)
            }
            else -> hideFilterAndSort(this)
        }
    }

    /**
     * Each emission becomes a FilterItem, for example "video" gives VIDEO_ONLY, and an empty or
     * unknown value gives ALL.
     */
    private fun observeFilter(holder: ExploreTwoFilterAndSortViewHolder) {
        viewModelLazy.get().contentTypeChanges
            .map { filterItemFor(it) }
            .subscribe { setFilterTitle(holder, it) }
            .let(::addDisposable)
    }

    private fun observeSort(holder: ExploreTwoFilterAndSortViewHolder) {
        viewModelLazy.get().sortChanges
            .map { sortItemFor(it) }
            .subscribe { setSortTitle(holder, it) }
            .let(::addDisposable)
    }

    /**
     * switchMap moves to the newest click's menu, so only the latest opened menu's choice reaches
     * applySort.
     */
    private fun bindSortButton(holder: ExploreTwoFilterAndSortViewHolder) {
        holder.tvSortButton.throttleClicks()
            .switchMap { showSortMenu(it) }
            .subscribe { applySort(it) }
            .let(::addDisposable)
    }

    private fun bindFilterButton(holder: ExploreTwoFilterAndSortViewHolder) {
        holder.tvFilterButton.throttleClicks()
            .switchMap { showFilterMenu(it) }
            .subscribe { applyFilter(it) }
            .let(::addDisposable)
    }

    /**
     * The Unit from the click is ignored; the menu lists every FilterItem in declaration order.
     */
    private fun showFilterMenu(unit: Unit): Observable<FilterItem> {
        return alertDialogRxFactory.createMenuBottomSheetDialog(FilterItem.values().toList())
    }

    private fun setFilterTitle(holder: ExploreTwoFilterAndSortViewHolder, item: FilterItem) {
        holder.tvFilterButton.setText(item.title)
    }

    private fun setSortTitle(holder: ExploreTwoFilterAndSortViewHolder, item: SortItem) {
        holder.tvSortButton.setText(item.title)
    }

    private fun showSortMenu(unit: Unit): Observable<SortItem> {
        return alertDialogRxFactory.createMenuBottomSheetDialog(SortItem.values().toList())
    }

    private fun showFilterAndSort(holder: ExploreTwoFilterAndSortViewHolder) {
        holder.filterAndSortGroup.visibility = View.VISIBLE
    }

    /**
     * The button text is not set here; observeFilter updates it from contentTypeChanges, which
     * uses the same key. Choosing ALL stores null.
     */
    private fun applyFilter(item: FilterItem) {
        viewModelLazy.get().contentType = item.value
    }

    private fun applySort(item: SortItem) {
        viewModelLazy.get().sort = item.value
    }

    /**
     * An empty Optional becomes null, which matches ALL because ALL's value is null.
     */
    private fun filterItemFor(optional: Optional<String>): FilterItem {
        return FilterItem.findByValue(optional.takeIf { !it.isEmpty() }?.get())
    }

    /**
     * An empty Optional becomes null; no SortItem has a null value, so findByValue falls back to
     * BY_MATCH.
     */
    private fun sortItemFor(optional: Optional<String>): SortItem {
        return SortItem.findByValue(optional.takeIf { !it.isEmpty() }?.get())
    }

    private fun hideFilterAndSort(holder: ExploreTwoFilterAndSortViewHolder) {
        holder.filterAndSortGroup.visibility = View.GONE
    }

    override fun createViewHolder(view: View): ExploreTwoFilterAndSortViewHolder {
        return ExploreTwoFilterAndSortViewHolder(view)
    }

    /**
     * Hides the buttons on detach so a later attach that fails the mode check starts from a hidden
     * state.
     */
    override fun ExploreTwoFilterAndSortViewHolder.detachInternal() {
        hideFilterAndSort(this)
    }

    /**
     * Delegates the root view and dispose to a DefaultDisposableViewHolder built from the same
     * view.
     */
    class ExploreTwoFilterAndSortViewHolder(view: View) : DisposableViewHolder {

        override val view: View
            get() = disposableHolder.view

        private val disposableHolder = DefaultDisposableViewHolder(view)

        val tvFilterButton by bindView<TextView>(R.id.tvFilterButton)
        val tvSortButton by bindView<TextView>(R.id.tvSortButton)
        val filterAndSortGroup by bindView<Group>(R.id.filterAndSortGroup)

        override fun dispose() {
            disposableHolder.dispose()
        }
    }

    /**
     * Menu entries for the content filter; value is what is stored as contentType, and null means
     * no filter.
     */
    private enum class FilterItem : BottomSheetItem {
        ALL {
            override val value: String? = null
        },
        PICS_ONLY {
            override val value: String = "picture"
        },
        VIDEO_ONLY {
            override val value: String = "video"
        };

        override val icon: Int
            get() {
                return when (this) {
                    ALL -> R.drawable.ic_explore_filter_all_22
                    PICS_ONLY -> R.drawable.ic_explore_filter_pics_only_22
                    VIDEO_ONLY -> R.drawable.ic_explore_filter_videos_only_22
                }
            }

        override val title: Int
            get() {
                return when (this) {
                    ALL -> R.string.explore_two_filter_all
                    PICS_ONLY -> R.string.explore_two_filter_pics_only
                    VIDEO_ONLY -> R.string.explore_two_filter_videos_only
                }
            }

        companion object {

            /**
             * Returns the first item with an equal value, so null gives ALL, "picture" gives
             * PICS_ONLY and any unlisted string also gives ALL.
             */
            fun findByValue(value: String?) = values().find { it.value == value } ?: ALL
        }
    }

    /**
     * Menu entries for ordering; each value is a "field,direction" string stored as sort.
     */
    private enum class SortItem : BottomSheetItem {
        BY_MATCH {
            override val value: String = "relevance,desc"
        },
        BEST_FIRST {
            override val value: String = "actionRate,desc"
        },
        NEWEST_FIRST {
            override val value: String = "publishedAt,desc"
        },
        OLDEST_FIRST {
            override val value: String = "publishedAt,asc"
        };

        override val icon: Int
            get() {
                return when (this) {
                    BY_MATCH -> R.drawable.ic_explore_sort_by_match_22
                    BEST_FIRST -> R.drawable.ic_explore_sort_best_first_22
                    NEWEST_FIRST -> R.drawable.ic_explore_sort_newest_first
                    OLDEST_FIRST -> R.drawable.ic_explore_sort_oldest_first
                }
            }

        override val title: Int
            get() {
                return when (this) {
                    BY_MATCH -> R.string.explore_two_sort_by_match
                    BEST_FIRST -> R.string.explore_two_sort_best_first
                    NEWEST_FIRST -> R.string.explore_two_sort_newest_first
                    OLDEST_FIRST -> R.string.explore_two_sort_oldest_first
                }
            }

        companion object {

            /**
             * Unmatched values, including null, give BY_MATCH; for example "publishedAt,asc" gives
             * OLDEST_FIRST, but "publishedAt" alone gives BY_MATCH.
             */
            fun findByValue(value: String?) = values().find { it.value == value } ?: BY_MATCH
        }
    }

    /**
     * Adds the stored value to MenuItem, so one enum constant supplies both what the menu shows
     * and what the view model keeps.
     */
    private interface BottomSheetItem : MenuItem {

        val value: String?
    }
}
