package mobi.garlavel.messenger.ui.common

import android.content.Context
import android.text.Editable
import android.widget.EditText
import android.view.View
import androidx.annotation.StringRes
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.messenger.ui.MessengerToolbarHelper

/**
 * The search field of a messenger list screen (R.id.etSearch): it sets the screen's toolbar title,
 * shows the field and hands every change of the query to the listener given on attach.
 */
class SearchViewController @Inject constructor(
    private val context: Context,
    private val searchFieldAnimationController: SearchFieldAnimationController,
    private val keyboardController: KeyboardController,
    private val messengerToolbarHelper: MessengerToolbarHelper
) {

    fun interface OnQueryChangeListener {
        fun onQueryChanged(query: String)
    }

    private var searchView: EditText? = null
    private var listener: OnQueryChangeListener? = null
    private var previousTitle: CharSequence? = null

    private val watcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            listener?.onQueryChanged(s.toString().trim())
        }
    }

    fun attach(view: View, @StringRes titleResId: Int, listener: OnQueryChangeListener) {
        previousTitle = messengerToolbarHelper.title
        messengerToolbarHelper.setTitle(context.getString(titleResId), true)
        this.listener = listener
        val search = view.findViewById<EditText>(R.id.etSearch)
        searchView = search
        search.addTextChangedListener(watcher)
        searchFieldAnimationController.show(search)
    }

    fun detach() {
        searchView?.let {
            keyboardController.hideKeyboard(it)
            it.removeTextChangedListener(watcher)
            searchFieldAnimationController.hide(it)
            // The screen below gets its title back.
            messengerToolbarHelper.setTitle(previousTitle?.toString().orEmpty(), true)
        }
        searchView = null
        listener = null
    }
}
