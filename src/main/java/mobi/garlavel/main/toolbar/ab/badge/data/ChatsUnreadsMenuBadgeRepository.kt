package mobi.garlavel.main.toolbar.ab.badge.data

import io.reactivex.Observable

import javax.inject.Inject

import mobi.garlavel.messenger2.backend.UnreadCountMessagesUpdater

class ChatsUnreadsMenuBadgeRepository @Inject constructor(
        private val unreadCountMessagesUpdater: UnreadCountMessagesUpdater) {

    /**
     * The count of unread chat messages, as the messenger keeps it.
     */
    fun observeBadgeCount(): Observable<Int> = unreadCountMessagesUpdater.countObservable
}
