/*
 * Mutes or unmutes a chat from the settings screen and keeps the notifications switch and the
 * shared Chat in step with the backend. Unmuting calls the backend directly, while muting first
 * asks for a duration through a dialog. attach must run before muteOrUnmuteChat, because the
 * handlers write to the lateinit view holder, and detach cancels requests still in flight.
 */
package mobi.garlavel.messenger2.ui.chatsettings.settings

import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.messenger2.ChatUpdatesProvider
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.isMuted
import mobi.garlavel.messenger2.ui.createchat.ChatDialogsCreator
import mobi.garlavel.messenger2.utils.ChatUtils

class ChatSettingsMuteController @Inject constructor(
    private val chatsDialogsCreator: ChatDialogsCreator,
    private val chatBackendFacade: ChatBackendFacade,
    private val chatAnalyticsManager: ChatAnalyticsManager,
    private val chatUpdatesProvider: ChatUpdatesProvider
) {

    /**
     * Collects every pending request so detach can cancel them together; clear leaves the
     * container usable for later calls.
     */
    private val disposables = CompositeDisposable()
    private lateinit var viewHolder: ChatSettingsViewHolder

    fun muteOrUnmuteChat(chat: Chat) {
        when (chat.isMuted()) {
            true -> {
                // On success the switch shows notifications on and mutedUntil 0 marks the chat
                // unmuted; on failure the switch goes back to the muted position.
                val disposable = chatBackendFacade.unmuteChat(chat.name)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).exSubscribe({
                        viewHolder.bindNotificationsSwitch(false)
                        chat.mutedUntil = 0
                        chatUpdatesProvider.notifyChatUpdated(chat)
                    }, {
                        viewHolder.bindNotificationsSwitch(true)
                        viewHolder.showError()
                    })

                disposable.addToDisposable(disposables)
            }
            false -> {
                // The dialog emits a duration in milliseconds. switchMap drops an unfinished
                // request when a newer duration arrives, and an error from the dialog or the
                // request reverts the switch to notifications on.
                val disposable = chatsDialogsCreator.createMuteChatDialog()
                    .switchMap { this.requestMute(chat, it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .exSubscribe({
                        chatAnalyticsManager.trackChatWasMuted(chat.name, chat.type, it)

                        viewHolder.bindNotificationsSwitch(true)

                        // The stored deadline comes from a second provideMuteUntil call made after
                        // the backend answers.
                        chat.mutedUntil = ChatUtils.provideMuteUntil(it)
                        chatUpdatesProvider.notifyChatUpdated(chat)
                    }, {
                        viewHolder.bindNotificationsSwitch(false)
                        viewHolder.showError()
                    })

                disposable.addToDisposable(disposables)
            }
        }
    }

    /**
     * Replaces the backend's response with muteForMs, so the subscriber receives the chosen
     * duration for analytics and for its own deadline.
     */
    private fun requestMute(chat: Chat, muteForMs: Long): Observable<Long> {
        return chatBackendFacade.muteChat(chat.name, ChatUtils.provideMuteUntil(muteForMs))
            .map { muteForMs }
            .subscribeOn(Schedulers.io())
    }

    fun attach(vh: ChatSettingsViewHolder) {
        viewHolder = vh
    }

    fun detach() {
        disposables.clear()
    }

}
