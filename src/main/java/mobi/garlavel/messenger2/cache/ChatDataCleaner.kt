/*
 * Clears the user's chat data in two steps: the unread count is reset at once on the calling
 * thread, then the stored messages and chats are deleted on an io thread. Any failure in the
 * deletion is logged, not thrown.
 */
package mobi.garlavel.messenger2.cache

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.messenger2.backend.UnreadCountMessagesUpdater
import mobi.garlavel.messenger2.cache.dao.ChatEntityDao
import mobi.garlavel.messenger2.cache.dao.ChatMessagesEntityDao
import mobi.garlavel.messenger2.utils.chatLog

/**
 * Forgets the chats of the user who logs out: the stored chats and messages and the unread count.
 */
class ChatDataCleaner @Inject constructor(
    private val chatEntityDao: ChatEntityDao,
    private val chatMessagesEntityDao: ChatMessagesEntityDao,
    private val unreadCountMessagesUpdater: UnreadCountMessagesUpdater
) {

    /**
     * Returns before the deletion runs, and the subscription is not kept, so a caller can neither
     * wait for the tables to empty nor cancel the deletion.
     */
    fun clearData() {
        unreadCountMessagesUpdater.clear()
        Completable.fromAction {
            // Messages are deleted before chats in one action, so an exception here skips the chat
            // deletion and goes to the log.
            chatMessagesEntityDao.deleteAllSync()
            chatEntityDao.deleteAllSync()
        }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { chatLog(it) })
    }
}
