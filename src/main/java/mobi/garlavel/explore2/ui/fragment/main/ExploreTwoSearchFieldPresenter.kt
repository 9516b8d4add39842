/*
 * Keeps a search text field and the shared search view model in sync in both directions. Typed
 * text reaches the model only after a pause and only once it is long enough, while text pushed by
 * the model is written back into the field. setSearchState switches the field between idle and
 * active looks and decides what the leading icon does. Every subscription is handed to
 * addDisposable. The presenter keeps isSearchActive and the callback between calls.
 */
package mobi.garlavel.explore2.ui.fragment.main

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import co.`milavia`.bricks.extras.glider.Glider
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.extensions.context
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.explore2.ui.fragment.search.viewmodel.ExploreTwoSearchViewModel
import mobi.garlavel.view.EditTextEx

class ExploreTwoSearchFieldPresenter @Inject constructor(
    private val searchViewModelLazy: Lazy<ExploreTwoSearchViewModel>,
    private val keyboardController: KeyboardController
) : DefaultViewPresenter<ExploreTwoSearchFieldPresenter.ExploreTwoSearchFieldViewHolder>() {

    /**
     * Resolved on each access, so the view model is only created when the presenter first uses it.
     */
    private val viewModel: ExploreTwoSearchViewModel
        get() = searchViewModelLazy.get()

    var callback: ExploreTwoCallback? = null
    var isSearchActive: Boolean = false

    override fun createViewHolder(view: View) = ExploreTwoSearchFieldViewHolder(view)

    override fun ExploreTwoSearchFieldViewHolder.attachInternal(args: Bundle) {
        // A query kept by the view model survives a new attach. The field reopens in active state
        // with that text before any listener is bound.
        if (viewModel.searchText.isNotEmpty()) {
            setSearchState(true)
            etExploreTwoSearch.setText(viewModel.searchText)
        }
        bindClearListener(this)
        bindSearchText(this)
    }

    /**
     * Clearing the callback means a back click after detach no longer asks the host to move to
     * explore.
     */
    override fun ExploreTwoSearchFieldViewHolder.detachInternal() {
        callback = null
    }

    private fun bindClearListener(viewHolder: ExploreTwoSearchFieldViewHolder) {
        viewHolder.ivExploreTwoClearSearchField.clicks()
            .subscribe {
                clear()
            }
            .let(::addDisposable)

        // RxBinding textChanges emits the current text on subscribe, so the clear icon's
        // visibility is correct right away.
        viewHolder.etExploreTwoSearch.textChanges()
            .subscribe {
                updateClearVisibility(viewHolder, it)
            }
            .let(::addDisposable)
    }

    private fun bindSearchText(viewHolder: ExploreTwoSearchFieldViewHolder) {
        // After typing "cat" and pausing 500 ms, "cat" is stored; "ca" never is. debounce delivers
        // on a background scheduler, so observeOn returns to the main thread before the model is
        // written.
        viewHolder.etExploreTwoSearch.textChanges()
            .debounce(DEBOUNCE_IN_MILLIS, TimeUnit.MILLISECONDS)
            .filter {
                it.length >= MIN_LENGTH_TEXT_FOR_SEARCH && it.toString() != viewModel.searchText
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.searchText = it.toString()
            }
            .let(::addDisposable)
        // Text pushed from the model is written into the field and fires textChanges again. The
        // equality check in the filter above then drops it, which stops a feedback loop. Empty
        // values are skipped, so a reset does not wipe what the user is typing.
        viewModel.searchTextChanges
            .filter { it.isNotEmpty() }
            .subscribe { applySearchText(viewHolder, it) }
            .let(::addDisposable)
        // Reset the stored query once the typed text gets shorter than the search minimum
        viewHolder.etExploreTwoSearch.textChanges()
            .filter { it.length < MIN_LENGTH_TEXT_FOR_SEARCH && viewModel.searchText.isNotEmpty() }
            .subscribe {
                viewModel.searchText = EMPTY_TEXT
            }
            .let(::addDisposable)
    }

    private fun updateClearVisibility(viewHolder: ExploreTwoSearchFieldViewHolder, text: CharSequence) {
        viewHolder.ivExploreTwoClearSearchField.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The model is reset before the field. When setText fires the short-text reset below, the
     * stored query is already empty and the filter skips it.
     */
    fun clear() {
        viewModel.searchText = EMPTY_TEXT
        viewHolder.etExploreTwoSearch.setText(EMPTY_TEXT)
    }

    fun setSearchState(active: Boolean) {
        isSearchActive = active
        viewHolder.exploreTwoSearchFieldLayout.isSelected = active
        viewHolder.etExploreTwoSearch.setHintTextColor(
            if (active)
                ContextCompat.getColor(viewHolder.context, R.color.darkBlue_alpha30)
            else
                ContextCompat.getColor(viewHolder.context, R.color.white_alpha60)
        )
        with(viewHolder.ivExploreTwoSearchBackIcon) {
            setImageResource(if (active) R.drawable.arrow_back else R.drawable.search)
            // In active state the icon acts as back. It clears the query, returns to idle, hides
            // the keyboard and notifies the callback if one is set.
            if (active) {
                setOnClickListener {
                    clear()
                    setSearchState(false)
                    keyboardController.hideKeyboard(viewHolder.view)
                    callback?.moveToExplore()
                }
            } else {
                setOnClickListener(null)
            }
        }
        with(viewHolder.exploreTwoGlider) {
            if (active) {
                hide(true)
            } else {
                // On leaving search the clear icon is hidden directly, since the field may still
                // hold text until cleared.
                viewHolder.ivExploreTwoClearSearchField.visibility = View.GONE
                show(true)
            }
        }
    }

    private fun applySearchText(viewHolder: ExploreTwoSearchFieldViewHolder, text: String) {
        viewHolder.etExploreTwoSearch.requestFocus()
        // Focus comes first, and the cursor is then moved past the last character so typing
        // continues at the end.
        viewHolder.etExploreTwoSearch.setText(text)
        viewHolder.etExploreTwoSearch.setSelection(text.length)
    }

    class ExploreTwoSearchFieldViewHolder(
        view: View
    ) : DisposableViewHolder by DefaultDisposableViewHolder(view) {

        val exploreTwoSearchFieldLayout: LinearLayout by bindView(R.id.exploreTwoSearchFieldLayout)
        val etExploreTwoSearch: EditTextEx by bindView(R.id.etExploreTwoSearch)
        val ivExploreTwoSearchBackIcon: ImageView by bindView(R.id.ivExploreTwoSearchBackIcon)
        val ivExploreTwoClearSearchField: ImageView by bindView(R.id.ivExploreTwoClearSearchField)
        val exploreTwoGlider: Glider by bindView(R.id.exploreTwoGlider)
    }

    private companion object {
        private const val EMPTY_TEXT = ""
        private const val DEBOUNCE_IN_MILLIS = 500L
        private const val MIN_LENGTH_TEXT_FOR_SEARCH = 3
    }
}
