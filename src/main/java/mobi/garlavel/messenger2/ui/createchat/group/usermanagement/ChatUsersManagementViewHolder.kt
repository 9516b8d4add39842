/*
 * Holds the views of the user-management screen and gives the presenter small methods to fill
 * them: adapters for the two lists, the member count label, the title, the action button text, its
 * enabled state and its click stream. The action button starts disabled in init until the
 * presenter enables it. dispose detaches both adapters from their RecyclerViews.
 */
package mobi.garlavel.messenger2.ui.createchat.group.usermanagement

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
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
import mobi.garlavel.messenger2.utils.ChatUtils

/**
 * DisposableViewHolder behaviour, including the view property, comes from
 * DefaultDisposableViewHolder; only dispose is overridden here.
 */
class ChatUsersManagementViewHolder(view: View) : DisposableViewHolder by DefaultDisposableViewHolder(view) {

    val toolbarActionButton: TextView by bindView(R.id.toolbarActionButton)
    val tvTitle: TextView by bindView(R.id.tvTitle)
    val tvMembersCount: TextView by bindView(R.id.tvMembersCount)
    val rvSelectedUsers: RecyclerView by bindView(R.id.rvSelectedUsers)
    val rvChatUsers: RecyclerView by bindView(R.id.rvChatUsers)
    val etSearch: EditText by bindView(R.id.etSearch)
    val llSearch: ViewGroup by bindView(R.id.llSearch)
    val viewListContainer: FrameLayout by bindView(R.id.viewListContainer)
    val toolbar: View by bindView(R.id.toolbar)
    /**
     * Read from the root view on each access.
     */
    val context: Context
        get() = view.context

    init {
        setActionButtonEnabled(false)
    }

    /**
     * Shows the done label when a chat already exists and the create label otherwise.
     */
    fun bindActionButton(hasCurrentChat: Boolean) {
        toolbarActionButton.text =
            if (hasCurrentChat) {
                view.resources.getString(R.string.general_done)
            } else {
                view.resources.getString(R.string.messenger_action_button_create)
            }
    }

    /**
     * Emits Unit on each click; subscribers must dispose the subscription themselves.
     */
    fun actionButtonClicks(): Observable<Unit> = toolbarActionButton.clicks()

    fun bindToolbarTitle(@StringRes titleRes: Int) {
        tvTitle.setText(titleRes)
    }

    fun setActionButtonEnabled(isEnabled: Boolean) {
        toolbarActionButton.isEnabled = isEnabled
    }

    /**
     * Passing null detaches the adapter, which dispose relies on.
     */
    fun setSelectableUsersAdapter(selectionAdapter: ChatItemsSelectionAdapter?) {
        rvChatUsers.adapter = selectionAdapter
    }

    fun setSelectedUserAdapter(selectedUsersAdapter: ChatSelectedItemsAdapter?) {
        rvSelectedUsers.adapter = selectedUsersAdapter
    }

    fun showSelectedUsers(show: Boolean) {
        ViewUtils.setViewVisibility(rvSelectedUsers, show)
    }

    /**
     * The format string is chosen by ChatUtils from maxMembers and then filled with
     * currentMembers.
     */
    fun updateSelectedUsersCount(currentMembers: Int, maxMembers: Long) {
        tvMembersCount.text =
            String.format(ChatUtils.provideMembersFormatString(maxMembers), currentMembers)
    }

    /**
     * Releases both adapters so the RecyclerViews no longer hold them after the presenter
     * detaches.
     */
    override fun dispose() {
        setSelectableUsersAdapter(null)
        setSelectedUserAdapter(null)
    }
}
