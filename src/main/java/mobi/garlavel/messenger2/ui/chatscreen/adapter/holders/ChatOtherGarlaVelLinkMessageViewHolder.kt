/*
 * Binds an incoming link to content by its id. bind resets the message type, prepares the
 * thumbnail, starts one asynchronous load and calls postBind without waiting for the result. When
 * the result arrives on the main thread, it sets the message type and fills either the content
 * views or the error views. The load subscription is kept in contentDisposables, and unbind clears
 * it, so a holder that has been recycled does not receive a late result for a message it no longer
 * shows.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import co.`milavia`.bricks.utils.addToDisposable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.messenger2.ChatGarlaVelMediaLoader
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.ui.chatscreen.adapter.BaseChatAdapterMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatGarlaVelContentBinder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatMessageItemContextMenuPresenter
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOtherGarlaVelLinkMessage
import mobi.garlavel.messenger2.ui.swipedate.ChatTimeInfoAnimationDirector
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.util.DynamicHeightImageView

/**
 * Holder for an incoming link to garlaVel content. The content is loaded asynchronously on each
 * bind, and either the content views or the error views are filled in.
 */
class ChatOtherGarlaVelLinkMessageViewHolder(
    view: View,
    chatTimeInfoAnimationDirector: ChatTimeInfoAnimationDirector,
    private val chatGarlaVelContentBinder: ChatGarlaVelContentBinder,
    chatMessageItemContextMenuPresenter: ChatMessageItemContextMenuPresenter,
    private val chatGarlaVelMediaLoader: ChatGarlaVelMediaLoader,
    avatarClicksSubject: PublishSubject<String>,
    chatType: ChatType
) : ChatOtherBaseMessageViewHolder(view, chatMessageItemContextMenuPresenter, chatTimeInfoAnimationDirector, R.layout.item_chat_garlavel_message, avatarClicksSubject, chatType) {

    val rootMessageContent by bindView<View>(R.id.rootMessageContent)
    val ivThumb by bindView<DynamicHeightImageView>(rootMessageContent, R.id.ivThumb)
    val containerContent by bindView<View>(rootMessageContent, R.id.containerContent)
    val containerAuthor by bindView<View>(rootMessageContent, R.id.containerAuthor)
    val ivContentType by bindView<ImageView>(rootMessageContent, R.id.ivContentType)
    val tvHiddenContentHint by bindView<TextView>(
        rootMessageContent,
        R.id.tvHiddenContentHint
    )
    val tvAuthor by bindView<TextView>(rootMessageContent, R.id.tvAuthor)
    val ivAuthorAvatar by bindView<ImageView>(rootMessageContent, R.id.ivAuthorAvatar)
    val containerError by bindView<View>(rootMessageContent, R.id.containerError)
    val tvFailedToLoad by bindView<TextView>(rootMessageContent, R.id.tvFailedToLoad)

    /**
     * clear, unlike dispose, leaves the composite usable, so loads added after an unbind still
     * run.
     */
    private val contentDisposables: CompositeDisposable = CompositeDisposable()
    private var messageType: String? = null

    /**
     * Video is tested before gif, so content with both flags counts as "video". Null content,
     * which is the failed-load case, gives a null type.
     */
    private fun getContentType(content: GarlaVel?) =
        when {
            content == null -> null
            content.isVideoContent -> CONTENT_TYPE_VIDEO
            content.isGifContent -> CONTENT_TYPE_GIF
            else -> CONTENT_TYPE_IMAGE
        }

    private fun loadContent(contentId: String) {
        // take(1) uses only the first emission of the loader and then ends the subscription.
        chatGarlaVelMediaLoader.load(contentId)
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                setMessageType(getContentType(result.content))
                // Without content, the error views are filled and the message type stays null.
                if (result.content != null) {
                    chatGarlaVelContentBinder.bind(
                        result.content,
                        containerContent,
                        containerAuthor,
                        ivContentType,
                        tvHiddenContentHint,
                        tvAuthor,
                        ivThumb,
                        ivAuthorAvatar
                    )
                } else {
                    chatGarlaVelContentBinder.bindError(containerError, tvFailedToLoad)
                }
            }
            .addToDisposable(contentDisposables)
    }

    override fun bind(data: BaseChatAdapterMessage) {
        super.bind(data)
        val chatOtherGarlaVelMessage = data as ChatOtherGarlaVelLinkMessage
        // Reset before the early return, so a recycled holder whose message has no content id
        // reports no type.
        setMessageType(null)
        // With no content id, nothing is prepared or loaded and postBind is skipped.
        if (chatOtherGarlaVelMessage.contentId == null) {
            return
        }

        // Prepares the thumbnail before the load starts, because the result may arrive much later.
        chatGarlaVelContentBinder.preBind(ivThumb)

        loadContent(chatOtherGarlaVelMessage.contentId)

        // Runs right after the load is started, not after its result has been bound.
        postBind()
    }

    override fun getMessageContainer() = viewOtherMsgTranslationContainer

    override fun getMessageType() = messageType

    fun setMessageType(messageType: String?) {
        this.messageType = messageType
    }

    override fun unbind() {
        // Drops pending loads, so their results cannot write into views that now belong to another
        // message.
        contentDisposables.clear()
    }

    /**
     * The same strings that the file holder's resolveMessageType accepts.
     */
    companion object {
        private const val CONTENT_TYPE_IMAGE = "img"
        private const val CONTENT_TYPE_GIF = "gif"
        private const val CONTENT_TYPE_VIDEO = "video"
    }
}
