package mobi.garlavel.messenger2.ui.chatscreen

import android.os.Bundle

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import mobi.garlavel.KeyboardController
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.messenger2.NewChatCriterion
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.isCurrentUserAdmin
import mobi.garlavel.messenger2.models.isCurrentUserOperator
import mobi.garlavel.messenger2.models.isOpen

/**
 * The chat screen's parts that follow the chat itself: the toolbar, which bottom panel is shown
 * (send, invite, join, chat full, frozen) and the send button. The send button sends the typed text;
 * with nothing typed it sends a file instead, where the chat takes files.
 */
@FragmentScope
class ChatScreenUiBinder @Inject constructor(
    private val chatToolbarPresenter: ChatToolbarPresenter,
    private val newChatCriterion: NewChatCriterion,
    private val keyboardController: KeyboardController,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) {

    private val sendTextSubject = PublishSubject.create<Unit>()
    private val sendFileSubject = PublishSubject.create<Unit>()
    private val disposables = CompositeDisposable()

    private var viewHolder: ChatScreenViewHolder? = null
    private var isFileMessagesEnabled = false
    private var isUserBlocked = false

    val sendTextClicks: Observable<Unit> = sendTextSubject
    val sendFileClicks: Observable<Unit> = sendFileSubject

    fun attach(viewHolder: ChatScreenViewHolder) {
        this.viewHolder = viewHolder
        chatToolbarPresenter.attach(viewHolder.view, Bundle())
        disposables.add(viewHolder.etMessageTextChanges().subscribe { updateSendIcon() })
        disposables.add(viewHolder.sendMessageClicks().subscribe { onSendClicked() })
    }

    fun detach() {
        disposables.clear()
        chatToolbarPresenter.detach()
        viewHolder = null
    }

    fun onStop() {
        viewHolder?.let { keyboardController.hideKeyboard(it.etMessage) }
    }

    fun bindSendMessagePanel(chatType: ChatType) {
        isFileMessagesEnabled = newChatCriterion.isFileMessagesEnabled(chatType)
        updateSendIcon()
    }

    fun bindToolbar(chat: Chat, showSubtitle: Boolean) {
        chatToolbarPresenter.bindChat(chat, showSubtitle)
    }

    fun bindToolbarFromPush(chatTitle: String) {
        chatToolbarPresenter.bindFromPush(chatTitle)
    }

    /**
     * Shows the bottom panel the user's place in the chat allows: the send panel once joined, the
     * invite panel while invited, and for an open chat not joined yet the join panel, or the chat
     * full notice when it has no room left. A blocked direct chat keeps its unblock panel.
     */
    fun updateMutableUiParts(chat: Chat) {
        val viewHolder = viewHolder ?: return
        if (isUserBlocked) {
            return
        }
        when {
            chat.joinState == JOINED -> viewHolder.showMessageView()
            chat.joinState == INVITED -> viewHolder.showInvitePanelView()
            chat.isOpen() && chat.totalMembersCount >= appFeaturesHelper.newChats.maxMembers -> viewHolder.showMaxMembersLimitPanel()
            chat.isOpen() -> viewHolder.showJoinPanelView()
            else -> viewHolder.showMessageView()
        }
        if (chat.isFrozen) freezeChat(chat) else unfreezeChat()
    }

    /**
     * A frozen chat takes no messages, except from its admin and operators.
     */
    fun freezeChat(chat: Chat) {
        if (!chat.isCurrentUserAdmin() && !chat.isCurrentUserOperator()) {
            viewHolder?.freezeChat()
        }
    }

    fun unfreezeChat() {
        viewHolder?.unfreezeChat()
    }

    fun setUserBlocked(isBlocked: Boolean) {
        isUserBlocked = isBlocked
    }

    private fun updateSendIcon() {
        val viewHolder = viewHolder ?: return
        if (isFileMessagesEnabled && viewHolder.isMessageEmpty()) {
            viewHolder.showSendFileIcon()
        } else {
            viewHolder.showSendTextIcon()
        }
    }

    private fun onSendClicked() {
        val viewHolder = viewHolder ?: return
        if (!viewHolder.isMessageEmpty()) {
            // The text is read by the subscriber before the field is cleared.
            sendTextSubject.onNext(Unit)
            viewHolder.clearText()
        } else if (isFileMessagesEnabled) {
            sendFileSubject.onNext(Unit)
        }
    }

    private companion object {
        const val INVITED = 1
        const val JOINED = 2
    }
}
