/*
 * Wraps the link screen's views: the link edit text, the toolbar action button and the connection
 * status view. Text edits flow from a TextWatcher into a PublishSubject. Writes made through
 * setTextWithoutTextWatcher raise a flag that filters them out, so text set by code never reaches
 * subscribers. The watcher is added when observeTextChanges is called and removed when that
 * subscription is disposed.
 */
package mobi.garlavel.messenger2.ui.createchat.group.chatlink

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.messenger.ui.common.SimpleTextWatcher
import mobi.garlavel.messenger.ui.utils.UrlUtils
import mobi.garlavel.view.MultifunctionalEditText

class CreateChatLinkViewHolder(view: View): DisposableViewHolder {

    private val disposableHolder = DefaultDisposableViewHolder(view)
    /**
     * The subject is hot, so edits made before anyone subscribes are lost.
     */
    private val textChangesSubject: PublishSubject<Editable> = PublishSubject.create()

    private val etChatLinkLazy = bindView<MultifunctionalEditText>(R.id.etChatLink)
    val etChatLink: MultifunctionalEditText by etChatLinkLazy
    private val toolbarActionButtonLazy = bindView<View>(R.id.toolbarActionButton)
    val toolbarActionButton by toolbarActionButtonLazy
    private val viewConnectionStatusLazy = bindView<View>(R.id.viewConnectionStatus)
    val viewConnectionStatus by viewConnectionStatusLazy

    /**
     * True only during the synchronous setText. The watcher callback fires inside setText on the
     * same thread, so the filter sees the flag.
     */
    private var suppressTextWatcher = false

    private val textWatcher: TextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            // Emits the live Editable, which later edits will change. Subscribers convert it to a
            // string at once.
            textChangesSubject.onNext(s)
        }
    }

    override val view: View get() = disposableHolder.view

    val context: Context get() = view.context

    fun observeTextChanges(): Observable<Editable> {
        // Each call adds the watcher again, so this is meant to be subscribed once per attach.
        etChatLink.addTextChangedListener(textWatcher)
        return textChangesSubject
            .filter { isTextChangeAllowed(this, it) }
            .doOnDispose { removeTextWatcher(this) }
    }

    fun setTextToLink(link: String) {
        // The scheme is stripped before display, and the cursor is moved to the end so typing
        // appends after the base.
        val processed = UrlUtils.getUrlWithoutScheme(link)
        setTextWithoutTextWatcher(processed)
        etChatLink.setSelection(processed.length)
    }

    fun setTextWithoutTextWatcher(link: String) {
        // The flag is cleared right after setText, so only this write is filtered out.
        suppressTextWatcher = true
        etChatLink.setText(link)
        suppressTextWatcher = false
    }

    private fun isTextChangeAllowed(viewHolder: CreateChatLinkViewHolder, event: Editable): Boolean {
        return !viewHolder.suppressTextWatcher
    }

    private fun removeTextWatcher(viewHolder: CreateChatLinkViewHolder) {
        viewHolder.etChatLink.removeTextChangedListener(viewHolder.textWatcher)
    }

    fun clearCompoundDrawables() {
        // Passing zero for all four positions removes every compound drawable.
        etChatLink.setEditTextCompoundDrawables(0, 0, 0, 0)
    }

    override fun dispose() {
        // Delegates disposal to the shared holder for this view.
        disposableHolder.dispose()
    }

    fun onActionButtonClicks(): Observable<Unit> = toolbarActionButton.clicks();

    /**
     * Passes a fixed 150 ms delay to the edit text's state change.
     */
    fun setDelayedTextState(state: MultifunctionalEditText.State) = etChatLink.setDelayState(state, 150L)

    fun setMessageText(message: String) {
        etChatLink.let {
            it.setMessageText(message)
        }
    }

    fun setNextAvailable(isAvailable: Boolean) {
        toolbarActionButton.isEnabled = isAvailable
    }

    fun setSuccessDrawable() {
        // Puts the verified icon in the end (right) slot only.
        etChatLink.setEditTextCompoundDrawables(0, 0, R.drawable.messenger_chatlink_verified, 0)
    }

    fun setTextState(state: MultifunctionalEditText.State) = etChatLink.setState(state)

    companion object
}
