/*
 * Binds an incoming chat message that carries files: the first file is drawn by ChatMediaBinder,
 * clicks on it are forwarded only while the media is not expired, and a media type is kept for the
 * getMessageType override. bind runs the base bind first. It then either hides the content area
 * when there are no files, or shows it and binds the first file. messageType is written on both
 * paths, so a recycled holder never keeps the value from a message it showed earlier.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter.holders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import io.reactivex.subjects.PublishSubject

import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.models.ChatMediaFile
import mobi.garlavel.messenger2.models.ChatMediaFileType
import mobi.garlavel.messenger2.ui.chatscreen.adapter.BaseChatAdapterMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatMediaBinder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatMessageItemContextMenuPresenter
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOtherFileMessage
import mobi.garlavel.messenger2.ui.swipedate.ChatTimeInfoAnimationDirector
import mobi.garlavel.messenger2.utils.ChatUtils

/**
 * Incoming file message holder that needs the chat type and the feature settings to decide whether
 * the shown media has expired.
 */
class ChatOtherFileMessageViewHolder(
    view: View,
    chatTimeInfoAnimationDirector: ChatTimeInfoAnimationDirector,
    private val chatMediaBinder: ChatMediaBinder,
    avatarClicksSubject: PublishSubject<String>,
    chatMessageItemContextMenuPresenter: ChatMessageItemContextMenuPresenter,
    private val contentClickSubject: PublishSubject<BaseChatAdapterMessage>,
    private val chatType: ChatType,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) : ChatOtherBaseMessageViewHolder(view, chatMessageItemContextMenuPresenter, chatTimeInfoAnimationDirector, R.layout.item_chat_file_message, avatarClicksSubject, chatType) {

    val rootMessageContent by bindView<View>(R.id.rootMessageContent)
    val tvHiddenContentHint by bindView<TextView>(
        rootMessageContent,
        R.id.tvHiddenContentHint
    )
    val ivThumb by bindView<ImageView>(rootMessageContent, R.id.ivThumb)
    val ivContentType by bindView<ImageView>(rootMessageContent, R.id.ivContentType)
    val containerContent by bindView<ViewGroup>(rootMessageContent, R.id.containerContent)
    /**
     * Holds "img", "gif", "video" or null, and is overwritten on every bind.
     */
    private var messageType: String? = null

    override fun bind(data: BaseChatAdapterMessage) {
        super.bind(data)
        // The adapter must pass a ChatOtherFileMessage here, otherwise the cast throws
        // ClassCastException.
        val chatOtherFileMessage = data as ChatOtherFileMessage

        val chatMediaItems: List<ChatMediaFile> = chatOtherFileMessage.files
        // With no files, the media content is hidden and its click listener and messageType
        // are cleared.
        if (chatMediaItems.isEmpty()) {
            rootMessageContent.visibility = View.GONE
            rootMessageContent.setOnClickListener(null)
            setMessageType(null)
            return
        }
        rootMessageContent.visibility = View.VISIBLE
        // Only the first file is shown, and any further files in the list are ignored.
        val chatMediaFile = chatMediaItems.first()

        // Computed once per bind, so the binder's expired look and the click gate below always
        // agree for the same message.
        val isExpired = ChatUtils.isMediaExpired(
            chatType.type,
            chatOtherFileMessage.timestamp,
            appFeaturesHelper
        )
        chatMediaBinder.bind(
            tvHiddenContentHint,
            ivThumb,
            ivContentType,
            containerContent,
            chatMediaFile,
            isExpired
        )
        // Replaces any listener from an earlier bind and captures this message, so a recycled view
        // emits the message it was last bound to; clicks on expired media do nothing.
        rootMessageContent.setOnClickListener {
            if (!isExpired) {
                contentClickSubject.onNext(chatOtherFileMessage)
            }
        }

        setMessageType(resolveMessageType(chatMediaFile.type))
    }

    /**
     * Keeps only the three media types and turns every other value into null: "gif" gives "gif",
     * and any other string gives null.
     */
    private fun resolveMessageType(@ChatMediaFileType type: String) = when (type) {
        "img", "gif", "video" -> type
        else -> null
    }

    override fun getMessageContainer() = viewOtherMsgTranslationContainer

    override fun getMessageType() = messageType

    /**
     * Public, so code outside bind can also change the reported type.
     */
    fun setMessageType(messageType: String?) {
        this.messageType = messageType
    }

}
