/*
 * Shows the user's own file or media message above the footer that the base holder binds. It
 * chooses between a local file that is not yet uploaded and the first uploaded file. bind runs the
 * base binding, shows the upload spinner for in-progress messages, works out whether the media has
 * expired, and hands the views to ChatMediaBinder. Taps on the content go to contentClickSubject
 * unless the media is expired or the local binding reported it cannot be opened; clickEnabled
 * carries that result from bindLocal to the click handler.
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
import mobi.garlavel.messenger2.ui.chatscreen.adapter.BaseChatAdapterMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatMediaBinder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatMessageItemContextMenuPresenter
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOwnFileMessage
import mobi.garlavel.messenger2.ui.swipedate.ChatTimeInfoAnimationDirector
import mobi.garlavel.messenger2.utils.ChatUtils
import mobi.garlavel.view.progress.DelayedProgressBar

class ChatOwnFileMessageViewHolder(
    itemView: View,
    chatTimeInfoAnimationDirector: ChatTimeInfoAnimationDirector,
    private val chatMediaBinder: ChatMediaBinder,
    chatMessageItemContextMenuPresenter: ChatMessageItemContextMenuPresenter,
    private val chatType: ChatType,
    private val contentClickSubject: PublishSubject<BaseChatAdapterMessage>,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper

) : ChatOwnBaseMessageViewHolder(itemView, chatMessageItemContextMenuPresenter, chatTimeInfoAnimationDirector, R.layout.item_chat_file_message) {

    override fun getMessageContainer(): View = viewOwnMsgTranslationContainer

    private val uploadProgressBar: DelayedProgressBar by bindView(R.id.pbUploadProgress)
    private val rootMessageContent: View by bindView(R.id.rootMessageContent)
    /**
     * These views live inside the inflated content layout, so they are looked up under
     * rootMessageContent rather than the whole item.
     */
    private val tvHiddenContentHint: TextView by rootMessageContent.bindView(R.id.tvHiddenContentHint)
    private val tvFailedToLoad: TextView by rootMessageContent.bindView(R.id.tvFailedToLoad)
    val ivContentType: ImageView by rootMessageContent.bindView(R.id.ivContentType)
    private val ivThumb: ImageView by rootMessageContent.bindView(R.id.ivThumb)
    private val containerContent: ViewGroup by rootMessageContent.bindView(R.id.containerContent)
    private val containerError: ViewGroup by rootMessageContent.bindView(R.id.containerError)

    /**
     * Reset to true at the start of each bind and only lowered by the result of bindLocal, so
     * uploaded-file messages stay clickable unless they are expired.
     */
    private var clickEnabled = true

    private fun onRootContentClick(isExpired: Boolean, @Suppress("UNUSED_PARAMETER") v: View, data: ChatOwnFileMessage) {
        if (!isExpired && clickEnabled) {
            contentClickSubject.onNext(data)
        }
    }

    private fun bindFile(content: ChatMediaFile, isExpired: Boolean) {
        chatMediaBinder.bind(
            tvHiddenContentHint,
            ivThumb,
            ivContentType,
            containerContent,
            content,
            isExpired
        )
    }

    private fun bindLocal(data: ChatOwnFileMessage, isExpired: Boolean) {
        val uri = data.localUri
        // The return value of bindLocal decides whether a later tap on the content is forwarded.
        clickEnabled = chatMediaBinder.bindLocal(
            tvHiddenContentHint,
            tvFailedToLoad,
            ivThumb,
            ivContentType,
            containerContent,
            containerError,
            uri,
            data.localWidth,
            data.localHeight,
            isExpired
        )
    }

    override fun bind(data: BaseChatAdapterMessage) {
        super.bind(data)
        clickEnabled = true
        // The cast throws for any other message type, so this holder must only be bound to
        // ChatOwnFileMessage items. For example, a read message (status 1) whose media ChatUtils
        // reports as expired is bound with isExpired true, while a failed one (status 2) is never
        // treated as expired.
        val fileMessageData = (data as ChatOwnFileMessage)
        // 3 is the in-progress status
        uploadProgressBar.visibility = if (fileMessageData.status == 3) View.VISIBLE else View.GONE
        // only delivered (0) or read (1) media can expire
        val isExpired = (data.status == 0 || data.status == 1) && ChatUtils.isMediaExpired(
            chatType.type,
            data.timestamp,
            appFeaturesHelper
        )
        val localUri = fileMessageData.localUri
        // A local URI takes priority over uploaded files. Of the uploaded files only the first is
        // shown. With neither, no media binder is called and the media content is hidden.
        rootMessageContent.visibility =
            if (localUri.isNullOrEmpty() && fileMessageData.files.isEmpty()) View.GONE else View.VISIBLE
        if (!localUri.isNullOrEmpty()) {
            bindLocal(data, isExpired)
        } else if (fileMessageData.files.isNotEmpty()) {
            bindFile(fileMessageData.files.first(), isExpired)
        }
        // The listener is replaced on every bind and captures this bind's isExpired and message,
        // so a recycled holder never emits the message it showed before.
        rootMessageContent.setOnClickListener { onRootContentClick(isExpired, it, data) }
        postBind()
    }
}
