/*
 * Wraps the share-to-chat screen's views and gives its controlling code small operations on them:
 * toggling the toolbar action button, attaching adapters to the chat list and the selected-chats
 * list, and showing or hiding the latter. The action button starts disabled, and its clicks are
 * exposed as an RxJava Observable instead of through a listener. dispose() detaches both adapters
 * by setting them to null.
 */
package mobi.garlavel.messenger2.ui.sharing

import android.content.Context
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.`milavia`.bricks.extras.utils.ViewUtils

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.messenger2.ui.createchat.group.ChatItemsSelectionAdapter
import mobi.garlavel.messenger2.ui.createchat.group.ChatSelectedItemsAdapter

class ShareToChatViewHolder(itemView: View) : DisposableViewHolder {

    private val disposableHolder = DefaultDisposableViewHolder(itemView)

    val rvSelectedChats: RecyclerView by bindView(R.id.rvSelectedChats)
    val rvChats: RecyclerView by bindView(R.id.rvChats)
    val toolbarActionButton: TextView by bindView(R.id.toolbarActionButton)
    val etShareComment: EditText by bindView(R.id.etShareComment)
    val etSearch: EditText by bindView(R.id.etSearch)
    val viewConnectionStatus: ViewGroup by bindView(R.id.viewConnectionStatus)
    val ivContentPreview: ImageView by bindView(R.id.ivContentPreview)
    val llSearch: ViewGroup by bindView(R.id.llSearch)
    val containerToolbar: ViewGroup by bindView(R.id.containerToolbar)
    val viewSelectionListContainer: FrameLayout by bindView(R.id.viewSelectionListContainer)

    /**
     * Emits Unit for each click while subscribed; subscribing sets the button's click listener, so
     * a later subscription replaces an earlier one's listener.
     */
    fun actionButtonClicks(): Observable<Unit> = toolbarActionButton.clicks()
    val context: Context get() = view.context
    /**
     * Declared nullable, so callers must handle a missing Editable before reading the comment.
     */
    val commentText: Editable? get() = etShareComment.text

    init {
        // The button stays disabled until a caller passes true to setActionButtonEnabled.
        setActionButtonEnabled(false)
    }

    override val view: View get() = disposableHolder.view

    override fun dispose() {
        // Null adapters make both RecyclerViews drop their current adapters; the same setters can
        // attach new ones afterwards.
        setSelectableUsersAdapter(null)
        setSelectedUserAdapter(null)
    }

    fun setActionButtonEnabled(enabled: Boolean) {
        toolbarActionButton.isEnabled = enabled
    }

    fun setSelectableUsersAdapter(selectionAdapter: ChatItemsSelectionAdapter?) {
        rvChats.adapter = selectionAdapter
    }

    fun setSelectedUserAdapter(selectedUsersAdapter: ChatSelectedItemsAdapter?) {
        rvSelectedChats.adapter = selectedUsersAdapter
    }

    fun showSelectedUsers(show: Boolean) {
        ViewUtils.setViewVisibility(rvSelectedChats, show)
    }
}
