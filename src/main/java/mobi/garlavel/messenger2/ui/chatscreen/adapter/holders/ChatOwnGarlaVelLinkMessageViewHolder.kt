/*
 * Shows the user's own message that links to a piece of GarlaVel content, loading that content by
 * id and binding it once it arrives. bind runs the base binding, lets ChatGarlaVelContentBinder
 * prepare the thumbnail, then subscribes to ChatGarlaVelMediaLoader. The first result is bound on
 * the main thread, either as content or as an error view. Subscriptions are held in a
 * CompositeDisposable that unbind clears.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.messenger2.ChatGarlaVelMediaLoader
import mobi.garlavel.messenger2.ContentResult
import mobi.garlavel.messenger2.ui.chatscreen.adapter.BaseChatAdapterMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatGarlaVelContentBinder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatMessageItemContextMenuPresenter
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOwnGarlaVelLinkMessage
import mobi.garlavel.messenger2.ui.swipedate.ChatTimeInfoAnimationDirector
import mobi.garlavel.util.DynamicHeightImageView

class ChatOwnGarlaVelLinkMessageViewHolder(
    itemView: View,
    chatTimeInfoAnimationDirector: ChatTimeInfoAnimationDirector,
    private val chatGarlaVelContentBinder: ChatGarlaVelContentBinder,
    chatMessageItemContextMenuPresenter: ChatMessageItemContextMenuPresenter,
    private val chatGarlaVelMediaLoader: ChatGarlaVelMediaLoader
) : ChatOwnBaseMessageViewHolder(itemView, chatMessageItemContextMenuPresenter, chatTimeInfoAnimationDirector, R.layout.item_chat_garlavel_message) {

    override fun getMessageContainer(): View = viewOwnMsgTranslationContainer

    /**
     * Cleared rather than disposed in unbind, so the same container keeps accepting new
     * subscriptions when the holder is reused.
     */
    private val disposables = CompositeDisposable()

    val rootMessageContent: View by bindView(R.id.rootMessageContent)

    val ivThumb: DynamicHeightImageView by rootMessageContent.bindView(R.id.ivThumb)
    val containerContent: View by rootMessageContent.bindView(R.id.containerContent)
    val containerAuthor: View by rootMessageContent.bindView(R.id.containerAuthor)
    val ivContentType: ImageView by rootMessageContent.bindView(R.id.ivContentType)
    val tvHiddenContentHint: TextView by rootMessageContent.bindView(R.id.tvHiddenContentHint)
    val tvAuthor: TextView by rootMessageContent.bindView(R.id.tvAuthor)
    val ivAuthorAvatar: ImageView by rootMessageContent.bindView(R.id.ivAuthorAvatar)
    val containerError: View by rootMessageContent.bindView(R.id.containerError)
    val tvFailedToLoad: TextView by rootMessageContent.bindView(R.id.tvFailedToLoad)

    private fun loadContent(contentId: String) {
        // take(1) binds only the first result and then ends the subscription; observeOn moves the
        // callback to the main thread because it writes to views.
        val disposable = chatGarlaVelMediaLoader
            .load(contentId)
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result -> bindResult(result) }
        disposable.addToDisposable(disposables)
    }

    private fun bindResult(result: ContentResult) {
        val content = result.content
        // A result without content shows the error container instead of the content views.
        if (content != null) {
            chatGarlaVelContentBinder.bind(
                content,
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

    override fun bind(data: BaseChatAdapterMessage) {
        super.bind(data)
        val dataAsGarlaVelMessage = (data as ChatOwnGarlaVelLinkMessage)
        // With no content id the method returns after the base binding, so neither preBind, the
        // load, nor postBind runs for that message.
        val contentId = dataAsGarlaVelMessage.contentId ?: return
        chatGarlaVelContentBinder.preBind(ivThumb)
        loadContent(contentId)
        postBind()
    }

    override fun unbind() {
        // Dropping pending loads keeps a result for a previous message from being bound into this
        // holder after it is recycled.
        disposables.clear()
    }
}
