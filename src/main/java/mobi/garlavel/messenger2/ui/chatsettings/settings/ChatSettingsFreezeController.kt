package mobi.garlavel.messenger2.ui.chatsettings.settings

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import mobi.garlavel.messenger2.ChatUpdatesProvider
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.models.Chat

/**
 * Drives the freeze switch of a chat's settings. attach() must run before freezeOrUnfreeze().
 */
class ChatSettingsFreezeController @Inject constructor(
    private val chatBackendFacade: ChatBackendFacade,
    private val chatUpdatesProvider: ChatUpdatesProvider
) {

    private val disposables = CompositeDisposable()
    private lateinit var viewHolder: ChatSettingsViewHolder

    fun attach(vh: ChatSettingsViewHolder) {
        viewHolder = vh
    }

    fun detach() {
        disposables.clear()
    }

    /**
     * The chat object is changed in place once the server agreed and then broadcast; a failure puts
     * the switch back.
     */
    fun freezeOrUnfreeze(chat: Chat) {
        val freeze = !chat.isFrozen
        val request = if (freeze) chatBackendFacade.freezeChat(chat.name) else chatBackendFacade.unfreezeChat(chat.name)
        disposables.add(
            request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeResponseSubscribe({
                    chat.isFrozen = freeze
                    viewHolder.bindFreezeSwitch(freeze)
                    chatUpdatesProvider.notifyChatUpdated(chat)
                }, {
                    viewHolder.bindFreezeSwitch(chat.isFrozen)
                    viewHolder.showError()
                })
        )
    }
}
