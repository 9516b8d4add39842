/*
 * Holds the chat screen's views and gives its caller three kinds of access: view accessors, Rx
 * event streams built from clicks, text and focus, and small display commands. The message list
 * uses a reversed vertical layout, so adapter position 0 is drawn at the bottom, and every
 * bottom-scroll helper targets position 0. The bottom area shows one of five panels at a time:
 * each show method makes its panel visible and hides the other four. The freeze state is separate
 * and only takes effect while the send panel is visible. Disposal and the root view are delegated
 * to the wrapped DefaultDisposableViewHolder.
 */
package mobi.garlavel.messenger2.ui.chatscreen

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.ViewUtils.setViewsVisibility
import co.`milavia`.bricks.note.controller.NoteController
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.view.longClicks
import com.jakewharton.rxbinding3.widget.textChanges
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.messenger2.socket.ChatConnectionException
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatAdapter

class ChatScreenViewHolder(view: View, appFeaturesHelper: GarlaVelAppFeaturesHelper) : DisposableViewHolder {

    /**
     * Owns the root view and the disposal work; view and dispose only forward to it.
     */
    private val disposableHolder = DefaultDisposableViewHolder(view)
    override val view: View get() = disposableHolder.view
    override fun dispose() {
        disposableHolder.dispose()
    }

    val context: Context = view.context

    val btnSendMessage: ImageView by bindView(R.id.btnSendMessage)
    val viewUnblockUser: ViewGroup by bindView(R.id.viewUnblockUser)
    val accept: Button by bindView(R.id.accept)
    val decline: Button by bindView(R.id.decline)
    val etMessage: EditText by bindView(R.id.etMessage)
    val join: Button by bindView(R.id.join)
    val rvMessages: RecyclerView by bindView(R.id.rvMessages)
    val tvChatLimitReached: TextView by bindView(R.id.tvChatLimitReached)
    val tvChatFreezed: TextView by bindView(R.id.tvChatFreezed)
    val viewSendPanelContainer: ViewGroup by bindView(R.id.viewSendPanelContainer)
    val viewBottomPanel: ViewGroup by bindView(R.id.viewBottomPanel)
    val viewChatIsFullPanel: ViewGroup by bindView(R.id.viewChatIsFullPanel)
    val viewInvitePanel: ViewGroup by bindView(R.id.viewInvitePanel)
    val viewJoinPanel: ViewGroup by bindView(R.id.viewJoinPanel)
    val layoutLoading: ViewGroup by bindView(R.id.layoutLoading)
    val viewConnectionStatus: ViewGroup by bindView(R.id.viewConnectionStatus)
    val fabScrollToBottom: FloatingActionButton by bindView(R.id.fabScrollToBottom)

    val scrollToBottomButton: FloatingActionButton get() = fabScrollToBottom
    val recyclerView: RecyclerView get() = rvMessages
    /**
     * Returns the last completely visible adapter position, or -1 when no item is fully shown. The
     * cast relies on the LinearLayoutManager that init installs.
     */
    val firstVisibleItemPosition: Int get() = (rvMessages.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
    val messageText: String get() = etMessage.text.toString()

    fun etMessageTextChanges() = etMessage.textChanges()
    fun etMessageFocusChanges() = etMessage.focusChanges()

    fun joinOpenChatClicks() = join.clicks()
    fun unblockUserClicks() = viewUnblockUser.clicks()
    fun sendMessageClicks() = btnSendMessage.clicks()
    fun sendMessageLongClicks() = btnSendMessage.longClicks()
    fun rejectInviteClicks() = decline.clicks()
    fun acceptInviteClicks() = accept.clicks()

    init {
        // With reverseLayout set to true, position 0 sits at the bottom edge and higher positions
        // stack upward.
        rvMessages.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, true).apply {
            stackFromEnd = true
        }
        // Removing the animator makes inserts and updates show at once, with no default item
        // animations.
        rvMessages.itemAnimator = null
        // The member limit is formatted into the text once, at construction, so a later change in
        // newChats.maxMembers is not reflected here.
        tvChatLimitReached.text = String.format(
            context.getString(R.string.messenger_open_chat_member_limit_reached),
            appFeaturesHelper.newChats.maxMembers
        )
    }

    fun scrollToPosition(position: Int) {
        // -1 is the value the layout manager gives for "no position", for example from
        // firstVisibleItemPosition, and passing it to scrollToPosition is skipped.
        if (position == -1) {
            return
        }
        rvMessages.scrollToPosition(position)
    }

    /**
     * Item 0 only has to be partly visible here, because findFirstVisibleItemPosition also counts
     * partial items.
     */
    fun isScrolledToBottom() = (rvMessages.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0

    fun setAdapter(chatListAdapter: ChatAdapter) {
        rvMessages.adapter = chatListAdapter
    }

    fun showSendTextIcon() {
        btnSendMessage.setImageResource(R.drawable.ic_send)
        btnSendMessage.alpha = 1F
    }

    fun showSendFileIcon() {
        btnSendMessage.setImageResource(R.drawable.ic_messenger_send_file)
        // Lower alpha dims the file icon next to the fully opaque send-text icon.
        btnSendMessage.alpha = 0.6F
    }

    fun clearText() {
        etMessage.setText("")
    }

    fun showError(exception: Throwable?, errorResId: Int? = null, asToast: Boolean = false) {
        // An explicit errorResId always wins. Otherwise a ChatConnectionException maps to the
        // network message, and any other exception, including null, maps to the general error. For
        // example, showError(null) shows the general error as a snackbar.
        val error: Int = errorResId ?: when (exception) {
            is ChatConnectionException -> {
                R.string.messenger_error_network_is_not_active
            }
            else -> {
                R.string.error_webapps_general
            }
        }

        if (asToast) {
            NoteController.toasts().showNotification(context, view.resources.getString(error))
        } else {
            NoteController.snacks().showNotification(view, view.resources.getString(error))
        }
    }

    fun isMessageEmpty(): Boolean {
        val message = etMessage.editableText.toString()
        // Whitespace-only input counts as empty, so "   " returns true.
        return TextUtils.isEmpty(message) || message.isBlank()
    }

    fun freezeChat() {
        // Freezing only replaces the bottom panel while the send panel is showing. When the
        // invite, join, unblock or full panel is up, the call changes nothing, whereas
        // unfreezeChat always restores the bottom panel.
        if (viewSendPanelContainer.visibility == View.VISIBLE) {
            setViewsVisibility(false, viewBottomPanel)
            setViewsVisibility(true, tvChatFreezed)
        }
    }

    fun unfreezeChat() {
        setViewsVisibility(true, viewBottomPanel)
        setViewsVisibility(false, tvChatFreezed)
    }

    fun showMessageView() {
        // Each show method below follows the same rule: one panel becomes visible and the other
        // four are hidden, so callers never need to hide the previous panel first.
        viewSendPanelContainer.visibility = View.VISIBLE
        setViewsVisibility(false, viewUnblockUser, viewInvitePanel, viewJoinPanel, viewChatIsFullPanel)
    }

    fun showInvitePanelView() {
        viewInvitePanel.visibility = View.VISIBLE
        setViewsVisibility(false, viewUnblockUser, viewSendPanelContainer, viewJoinPanel, viewChatIsFullPanel)
    }

    fun showJoinPanelView() {
        viewJoinPanel.visibility = View.VISIBLE
        setViewsVisibility(false, viewInvitePanel, viewUnblockUser, viewSendPanelContainer, viewChatIsFullPanel)
    }

    fun showUnblockView() {
        viewUnblockUser.visibility = View.VISIBLE
        setViewsVisibility(
            false,
            viewSendPanelContainer,
            viewInvitePanel,
            viewJoinPanel,
            viewChatIsFullPanel
        )
    }

    fun showMaxMembersLimitPanel() {
        viewChatIsFullPanel.visibility = View.VISIBLE
        setViewsVisibility(false, viewInvitePanel, viewUnblockUser, viewSendPanelContainer, viewJoinPanel)
    }

    fun scrollToBottom(smooth: Boolean = false) {
        // Both branches target position 0, which the reversed layout draws at the bottom. The
        // smooth branch animates the scroll and the other jumps straight there.
        if (smooth) {
            rvMessages.smoothScrollToPosition(0)
        } else {
            rvMessages.scrollToPosition(0)
        }
    }

    fun showLoading() {
        setViewsVisibility(true, layoutLoading)
    }

    fun hideLoading() {
        setViewsVisibility(false, layoutLoading)
    }

    /**
     * Overload for an already-resolved message string, so it skips the exception-to-resource
     * mapping.
     */
    fun showError(error: String, asToast: Boolean = false) {
        if (asToast) {
            NoteController.toasts().showNotification(context, error)
        } else {
            NoteController.snacks().showNotification(view, error)
        }
    }
}
