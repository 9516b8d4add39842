/*
 * Runs a search bar that slides up over another view (the toolbar) while its text field has focus,
 * and slides back when focus is lost and the query is empty. The controller's attach binds the
 * holder to the layouts, then subscribes to focus, back-click, text and keyboard streams, all kept
 * in one CompositeDisposable. The holder keeps nullable references to the search layout,
 * foreground container and hidden view from bind until dispose. Its methods use !! on them, so
 * events must only arrive in between. A dimming ColorDrawable covers the foreground container
 * while the field is focused and empty.
 */
package mobi.garlavel.messenger2.ui

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.core.view.OneShotPreDrawListener
import co.`milavia`.bricks.extras.utils.TintUtils
import co.`milavia`.bricks.utils.addToDisposable
import com.jakewharton.rxbinding3.InitialValueObservable
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.util.observeKeyboard

@FragmentScope
class SearchViewController @Inject constructor(private val keyboardController: KeyboardController) :
    DefaultViewPresenter<SearchViewController.SearchViewHolder>() {

    /**
     * Holds every subscription made by the hook methods; detach clears it rather than disposing
     * it, so the controller can be attached again.
     */
    private val disposables = CompositeDisposable()

    fun attach(
        containerView: View,
        searchLayout: ViewGroup,
        foregroundContainer: FrameLayout,
        viewToHide: View
    ) {
        // The base attach runs before viewHolder is read, and bind stores the layouts before any
        // hook subscribes, because the handlers dereference them.
        attach(containerView)
        val viewHolder = viewHolder
        viewHolder.bind(searchLayout, foregroundContainer, viewToHide)
        hookOnSearchFocusChanged(viewHolder)
        hookOnBackButtonClicked(viewHolder)
        hookOnTextChanged(viewHolder)
        hookOnKeyboardStateChanged(viewHolder)
    }

    private fun hookOnKeyboardStateChanged(viewHolder: SearchViewHolder) {
        // A hidden keyboard clears focus, which sets off the focus hook below: the toolbar comes
        // back if the query is empty.
        keyboardController.observeKeyboard().subscribe { isKeyboardVisible ->
            if (!isKeyboardVisible) {
                viewHolder.clearFocus()
            }
        }.addToDisposable(disposables)
    }

    private fun hookOnTextChanged(viewHolder: SearchViewHolder) {
        // skipInitialValue drops the current text that afterTextChangeEvents emits on
        // subscription, so attaching alone changes nothing.
        viewHolder.afterTextChangeEvents().skipInitialValue().subscribe { event ->
            viewHolder.handleForegroundColor()
            // This covers text being cleared while the field is unfocused, such as closeSearch
            // setting it to null; the toolbar reappears.
            if (TextUtils.isEmpty(event.editable) && !viewHolder.etSearch.hasFocus()) {
                viewHolder.showToolbar()
            }
        }.addToDisposable(disposables)
    }

    private fun hookOnBackButtonClicked(viewHolder: SearchViewHolder) {
        viewHolder.backClicks().subscribe { viewHolder.closeSearch(keyboardController) }.addToDisposable(disposables)
    }

    private fun hookOnSearchFocusChanged(viewHolder: SearchViewHolder) {
        // skipInitialValue ignores the focus state at subscription time; only real changes move
        // the toolbar.
        viewHolder.searchFocusChanges().skipInitialValue().subscribe { hasFocus ->
            viewHolder.setSelectedSearchView(hasFocus)
            if (hasFocus) {
                viewHolder.hideToolbar()
            } else {
                keyboardController.hideKeyboard(viewHolder.etSearch)
                // With a non-empty query the toolbar stays hidden after focus loss, so the results
                // keep the full area.
                if (viewHolder.isSearchQueryEmpty) {
                    viewHolder.showToolbar()
                }
            }
            // This runs after the branches because the dim overlay depends on both focus and an
            // empty query.
            viewHolder.handleForegroundColor()
        }.addToDisposable(disposables)
    }

    public override fun detach() {
        // Subscriptions are cleared before the holder nulls its references; a late event would
        // otherwise reach a !! on null.
        disposables.clear()
        viewHolder.dispose()
        super.detach()
    }

    override fun createViewHolder(view: View): SearchViewHolder {
        return SearchViewHolder(view)
    }

    fun closeSearch() {
        viewHolder.closeSearch(keyboardController)
    }

    val isSearchClosed: Boolean get() = viewHolder.isSearchClosed

    /**
     * Unlike the internal hook, callers get the current text as the first emission.
     */
    fun onTextChangedEvents() = viewHolder.afterTextChangeEvents()

    fun setSearchHint(@StringRes id: Int) {
        viewHolder.etSearch.setHint(id)
    }

    class SearchViewHolder(view: View) : DisposableViewHolder {
        private val disposableViewHolder: DefaultDisposableViewHolder
        private val etSearchLazy: Lazy<EditText>
        private val ivSearchBackIconLazy: Lazy<ImageView>
        private var searchLayout: ViewGroup? = null
        private var forgroundContainer: FrameLayout? = null
        private var viewToHide: View? = null
        /**
         * Kept so dispose can remove the listener if the first pre-draw never happened.
         */
        private var preDrawListener: OneShotPreDrawListener? = null
        val foregroundDrawable = ColorDrawable(view.context.getColor(R.color.black_40))
        private var disposed = false
        private val selectedTextColor: Int
        private val unselectedTextColor: Int
        private val backIconDrawable: Drawable?

        override val view: View get() {
            return disposableViewHolder.view
        }

        override fun dispose() {
            preDrawListener?.removeListener()
            disposed = true
            // Cancelling stops pending end actions, which ViewPropertyAnimator skips on cancel, so
            // they never read viewToHide after it is nulled below.
            view.animate().cancel()
            searchLayout = null
            forgroundContainer = null
            viewToHide = null
        }

        fun bind(searchLayout: ViewGroup, forgroundContainer: FrameLayout, viewToHide: View) {
            this.searchLayout = searchLayout
            this.forgroundContainer = forgroundContainer
            this.viewToHide = viewToHide
            // Grow the view by the hidden view's height and pad its bottom by the same amount
            preDrawListener = OneShotPreDrawListener.add(view) {
                // This runs once, at the first pre-draw, when heights are measured. Example: view
                // 200px, hidden view 56px gives height 256 and bottom padding 56, so sliding up by
                // 56 with padding removed fills the hidden view's space.
                val initialHeight = view.height
                view.layoutParams.height = initialHeight + viewToHide.height
                view.setPadding(0, 0, 0, viewToHide.height)
            }
        }

        fun showToolbar() {
            // The hidden view turns visible before the slide down starts. Padding comes back only
            // at the end so the content does not jump mid-animation.
            view.animate().translationY(0f).withStartAction { viewToHide!!.visibility = View.VISIBLE }
                .withEndAction { view.setPadding(0, 0, 0, viewToHide!!.height) }
        }

        fun hideToolbar() {
            // With a 56px hidden view the search view moves to -56. INVISIBLE, unlike GONE, keeps
            // its layout space, so translation stays the only offset.
            val translationValue = viewToHide!!.height.toFloat()
            view.animate().translationY(-translationValue)
                .withEndAction { viewToHide?.visibility = View.INVISIBLE }
            // Padding is removed at once, so the content uses the bottom strip during the slide.
            view.setPadding(0, 0, 0, 0)
        }

        val isSearchClosed: Boolean
            get() = viewToHide!!.visibility == View.VISIBLE

        fun closeSearch(keyboardController: KeyboardController) {
            // Setting the text to null emits a text event, so the text hook updates the foreground
            // and may call showToolbar.
            etSearch.text = null
            viewToHide?.visibility = View.VISIBLE
            keyboardController.hideKeyboard(etSearch)
            setSelectedSearchView(false)
        }

        fun setSelectedSearchView(isSelected: Boolean) {
            // The back icon is clickable whenever the field is focused or holds a query, so a
            // search in progress can always be closed.
            if (isSelected) {
                ivSearchBackIcon.setImageDrawable(backIconDrawable)
                ivSearchBackIcon.isClickable = true
                searchLayout?.isSelected = true
                etSearch.setTextColor(selectedTextColor)
            } else {
                if (isSearchQueryEmpty) {
                    // With no focus and no query the plain search icon shows, and clicks are
                    // disabled so backClicks stays silent.
                    ivSearchBackIcon.setImageResource(R.drawable.search)
                    ivSearchBackIcon.isClickable = false
                } else {
                    ivSearchBackIcon.setImageDrawable(backIconDrawable)
                    ivSearchBackIcon.isClickable = true
                }
                searchLayout?.isSelected = false
                etSearch.setTextColor(unselectedTextColor)
            }
        }

        val isSearchQueryEmpty: Boolean
            get() = TextUtils.isEmpty(etSearch.text)

        fun handleForegroundColor() {
            // The foreground is assigned only when the wanted and current states differ, so
            // repeated keystrokes do not reset it.
            val shouldShowForeground = isSearchQueryEmpty && etSearch.hasFocus()
            val hasForeground = forgroundContainer!!.foreground != null
            if (shouldShowForeground && !hasForeground) {
                forgroundContainer!!.foreground = foregroundDrawable
            } else if (!shouldShowForeground && hasForeground) {
                forgroundContainer!!.foreground = null
            }
        }

        fun afterTextChangeEvents(): InitialValueObservable<TextViewAfterTextChangeEvent> {
            return etSearch.afterTextChangeEvents()
        }

        fun backClicks(): Observable<Unit> {
            return ivSearchBackIcon.clicks()
        }

        fun searchFocusChanges(): InitialValueObservable<Boolean> {
            return etSearch.focusChanges()
        }

        fun clearFocus() {
            etSearch.clearFocus()
        }

        /**
         * The EditText is looked up lazily through bindView on first access and reused afterwards.
         */
        val etSearch: EditText
            get() = etSearchLazy.value
        val ivSearchBackIcon: ImageView
            get() = ivSearchBackIconLazy.value

        init {
            disposableViewHolder = DefaultDisposableViewHolder(view)
            etSearchLazy = bindView(R.id.etSearch)
            ivSearchBackIconLazy = bindView(R.id.ivSearchBackIcon)
            // Focused text is black and unfocused text is white, as applied in
            // setSelectedSearchView.
            selectedTextColor = view.context.getColor(R.color.black)
            unselectedTextColor = view.context.getColor(R.color.white)
            backIconDrawable =
                TintUtils.getTintedDrawableFromResources(view.context, R.drawable.arrow_back, R.color.deepBlue_60)
        }
    }
}
