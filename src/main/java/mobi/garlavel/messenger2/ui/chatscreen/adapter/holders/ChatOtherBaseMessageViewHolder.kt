/*
 * Base view holder for other users' messages. The constructor inflates a subclass-chosen content
 * layout into a stub. Each bind then sets the date header, time, unread separator, nick and avatar
 * from the message's UIInfo, and attaches the context menu presenter to the row with an
 * other-message Payload. unbind detaches that presenter again, so binds and unbinds are expected
 * in pairs. Swipes move the time and, outside direct chats, the avatar, while the message body
 * moves by a scaled offset through the parent class.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter.holders

import android.graphics.Color
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.content.res.AppCompatResources
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import io.reactivex.subjects.PublishSubject
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.messenger.ui.utils.ColorStateListCollection
import mobi.garlavel.messenger.ui.utils.ColorUtils
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.ui.chatscreen.adapter.BaseChatAdapterMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatMessageItemContextMenuPresenter
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOtherTextMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.Payload
import mobi.garlavel.messenger2.ui.swipedate.ChatTimeInfoAnimationDirector
import mobi.garlavel.util.DateUtils

abstract class ChatOtherBaseMessageViewHolder(
    view: View,
    private val contextMenuPresenter: ChatMessageItemContextMenuPresenter,
    chatTimeInfoAnimationDirector: ChatTimeInfoAnimationDirector,
    @LayoutRes contentLayoutId: Int,
    private val avatarClicks: PublishSubject<String>,
    private val chatType: ChatType
) : CommonMessageViewHolder(view, chatTimeInfoAnimationDirector) {

    private val rootView = view

    val viewStubMessageContent: ViewStub by bindView(R.id.viewStubMessageContent)
    val tvChatMessageDateTop: TextView by bindView(R.id.tvChatMessageDateTop)
    val tvMessageTime: TextView by bindView(R.id.tvMessageTime)
    val tvAuthorNick: TextView by bindView(R.id.tvAuthorNick)
    val ivChatUserAvatar: ImageView by bindView(R.id.ivChatUserAvatar)
    val viewChatUnreadSeparator: View by bindView(R.id.viewChatUnreadSeparator)
    val viewOtherMsgTranslationContainer: View by bindView(R.id.viewOtherMsgTranslationContainer)

    /**
     * This value and translationOffset set the ratio between swipe progress and body translation
     * in onSwipeProgress.
     */
    private val timeViewWidth: Float = view.context.resources.getDimension(R.dimen.time_view_width)
    private val translationOffset: Float = view.context.resources.getDimension(R.dimen.channel_message_translation)

    /**
     * Runs once per holder because a ViewStub can be inflated only once; later binds reuse the
     * inflated content.
     */
    init {
        viewStubMessageContent.layoutResource = contentLayoutId
        viewStubMessageContent.inflate()
    }

    private fun bindAvatar(msg: BaseChatAdapterMessage) {
        // The listener is replaced on every bind, so a click emits the userId of the message
        // currently shown.
        ivChatUserAvatar.setOnClickListener { avatarClicks.onNext(msg.userEntity!!.userId) }

        // Loads the author's avatar circle-cropped, showing the profile drawable if the load
        // fails.
        Glide.with(itemView.context)
            .asDrawable()
            .load(msg.userEntity?.avatarUrl)
            .error(AppCompatResources.getDrawable(itemView.context, R.drawable.profile))
            .apply(RequestOptions.circleCropTransform())
            .into(ivChatUserAvatar)
    }

    private fun bindNick(msg: BaseChatAdapterMessage) {
        tvAuthorNick.visibility = View.VISIBLE
        tvAuthorNick.text = msg.userEntity?.nick ?: ""
        // When parseColor yields null, the selector is built from white.
        val color = ColorUtils.parseColor(msg.userEntity?.nickColor) ?: Color.WHITE
        tvAuthorNick.setTextColor(ColorStateListCollection.tintedWhite40Selector(color))
    }

    /**
     * Avatar and time follow the raw progress, but the parent gets a scaled value: a swipe of
     * timeViewWidth maps to translationOffset. For example, with width 60 and offset 20, progress
     * 30 passes 10.
     */
    override fun onSwipeProgress(progress: Float) {
        when (chatType) {
            ChatType.DIRECT -> tvMessageTime.translationX = progress
            else -> {
                ivChatUserAvatar.translationX = progress
                tvMessageTime.translationX = progress
                super.onSwipeProgress(translationOffset * (progress / timeViewWidth))
            }
        }
    }

    /**
     * Subclasses must call super, or the headers, the menu attachment and postBind are skipped.
     */
    @CallSuper
    override fun bind(data: BaseChatAdapterMessage) {
        if (data.uiInfo.showDate) {
            tvChatMessageDateTop.visibility = View.VISIBLE
            tvChatMessageDateTop.text = DateUtils.formatDateTime(rootView.resources, data.timestamp)
        } else {
            tvChatMessageDateTop.visibility = View.GONE
        }
        tvMessageTime.text = DateUtils.formatTime(data.timestamp)
        ViewUtils.setViewVisibility(viewChatUnreadSeparator, data.uiInfo.showUnreadSeparator)
        if (data.uiInfo.showNick) bindNick(data) else {
            tvAuthorNick.visibility = View.GONE
        }
        ivChatUserAvatar.visibility = data.uiInfo.avatarVisibility
        // The Glide request and click listener are set only for visible avatars.
        if (data.uiInfo.avatarVisibility == View.VISIBLE) bindAvatar(data)

        // Only text messages put their text into the payload; other kinds pass an empty string.
        val text = (data as? ChatOtherTextMessage)?.text.orEmpty()

        // The callback is reassigned on every bind, so it always queries the holder bound most
        // recently.
        contextMenuPresenter.apply {
            getMessageType = { this@ChatOtherBaseMessageViewHolder.getMessageType().orEmpty() }
            attach(rootView, Payload.otherMessage(data.id, chatType, text).toBundle())
        }
        postBind()
    }

    /**
     * The parent class treats this translation container as the message body.
     */
    override fun getMessageContainer(): View = viewOtherMsgTranslationContainer

    override fun unbind() {
        contextMenuPresenter.detach()
    }

    /**
     * A null result reaches the menu callback as an empty string.
     */
    protected abstract fun getMessageType(): String?
}
