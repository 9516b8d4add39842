/*
 * Base view holder for the user's own chat messages. Its constructor inflates a content layout
 * chosen by the subclass into a ViewStub. bind fills the shared footer: status text, error
 * indicator, date header and time. Subclasses call super.bind first and then bind their own
 * content, and unbind detaches the context menu presenter that bind attached. The status code
 * picks both the status text and whether the red error indicator appears, and a tap on that
 * indicator is passed to errorClickListener.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter.holders

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.messenger2.models.MessageStatus
import mobi.garlavel.messenger2.ui.chatscreen.adapter.BaseChatAdapterMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatMessageItemContextMenuPresenter
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOwnTextMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.Payload
import mobi.garlavel.messenger2.ui.swipedate.ChatTimeInfoAnimationDirector
import mobi.garlavel.util.DateUtils

abstract class ChatOwnBaseMessageViewHolder(
    view: View,
    private val chatMessageItemContextMenuPresenter: ChatMessageItemContextMenuPresenter,
    chatTimeInfoAnimationDirector: ChatTimeInfoAnimationDirector,
    @LayoutRes contentLayoutId: Int
) : CommonMessageViewHolder(view, chatTimeInfoAnimationDirector) {

    val viewStubMessageContent: ViewStub by bindView(R.id.viewStubMessageContent)
    val tvChatMessageDateTop: TextView by bindView(R.id.tvChatMessageDateTop)
    val tvMsgTime: TextView by bindView(R.id.tvMsgTime)
    val tvMsgStatus: TextView by bindView(R.id.tvMsgStatus)
    val ivChatMsgErrorIndicator: ImageView by bindView(R.id.ivChatMsgErrorIndicator)
    val viewOwnMsgTranslationContainer: View by bindView(R.id.viewOwnMsgTranslationContainer)

    /**
     * Set by whatever owns the holder; it receives the error indicator view and the message whose
     * indicator was tapped. While it is null, taps on the indicator do nothing.
     */
    var errorClickListener: ((View, BaseChatAdapterMessage) -> Unit)? = null

    override fun getMessageContainer(): View = viewOwnMsgTranslationContainer

    /**
     * Inflating here puts the subclass content layout into the item view during construction, so
     * the content views that subclasses look up exist once the holder is built.
     */
    init {
        viewStubMessageContent.layoutResource = contentLayoutId
        viewStubMessageContent.inflate()
    }

    private fun showErrorState(view: View, message: BaseChatAdapterMessage) {
        ivChatMsgErrorIndicator.visibility = View.VISIBLE
        tvMsgStatus.setTextColor(view.context.getColor(R.color.red))
        // The listener is only set in the error state and is not removed in showNormalStatus; the
        // indicator is GONE then, so it cannot be tapped.
        ivChatMsgErrorIndicator.setOnClickListener { onErrorIndicatorClick(message, it) }
    }

    private fun showNormalStatus(view: View) {
        ivChatMsgErrorIndicator.visibility = View.GONE
        tvMsgStatus.setTextColor(view.context.getColor(R.color.white_40))
    }

    private fun bindStatus(view: View, message: BaseChatAdapterMessage) {
        tvMsgStatus.visibility = View.VISIBLE
        tvMsgStatus.setText(getStatusTextId(message.status))
        // 2 is the error status
        if (message.status == 2) {
            showErrorState(view, message)
        } else {
            showNormalStatus(view)
        }
    }

    /**
     * The text color is left as it is; bindStatus sets it again whenever the status becomes
     * visible.
     */
    private fun hideStatus(view: View) {
        ivChatMsgErrorIndicator.visibility = View.GONE
        tvMsgStatus.visibility = View.GONE
    }

    @CallSuper
    override fun bind(data: BaseChatAdapterMessage) {
        // error (2) and in-progress (3) statuses are always shown
        if (data.uiInfo.showStatus || data.status == 2 || data.status == 3) {
            bindStatus(itemView, data)
        } else {
            hideStatus(itemView)
        }
        if (data.uiInfo.showDate) {
            tvChatMessageDateTop.visibility = View.VISIBLE
            tvChatMessageDateTop.text = DateUtils.formatDateTime(itemView.resources, data.timestamp)
        } else {
            tvChatMessageDateTop.visibility = View.GONE
        }
        tvMsgTime.text = DateUtils.formatTime(data.timestamp)
        // Only text messages put text into the context menu payload; every other message type
        // attaches an empty string.
        val dataAsTextMessage = (data as? ChatOwnTextMessage)
        val text: String = dataAsTextMessage?.text ?: ""
        val extras = Payload.ownMessage(text).toBundle()
        chatMessageItemContextMenuPresenter.attach(itemView, extras)
    }

    override fun unbind() {
        chatMessageItemContextMenuPresenter.detach()
    }

    private fun onErrorIndicatorClick(message: BaseChatAdapterMessage, @Suppress("UNUSED_PARAMETER") view: View) {
        errorClickListener?.invoke(ivChatMsgErrorIndicator, message)
    }

    @StringRes
    private fun getStatusTextId(@MessageStatus status: Int): Int {
        return when (status) {
            2 -> R.string.chat_message_status_error
            3 -> R.string.chat_message_status_progress
            1 -> R.string.chat_message_status_read
            0 -> R.string.chat_message_status_delivery
            else -> R.string.chat_message_status_delivery
        }
    }
}
