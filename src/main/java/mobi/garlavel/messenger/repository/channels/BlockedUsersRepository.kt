/*
 * Reads, stores and clears blocked user ids through UserDao, converting between plain id strings
 * and BlockedUserId rows. Every method calls the DAO directly, hence the worker-thread marks.
 */
package mobi.garlavel.messenger.repository.channels

import androidx.annotation.WorkerThread
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.data.dao.UserDao
import mobi.garlavel.messenger.repository.BlockedUserId

@Singleton
class BlockedUsersRepository @Inject constructor(private val userDao: UserDao) {

    @WorkerThread
    fun fetch(): List<String> {
        return userDao.fetchBlockedUserId().map { blockedUserId -> blockedUserId.userId }
    }

    @WorkerThread
    fun save(data: List<String>?) {
        // A null list writes nothing, while an empty list is passed on as an empty insert.
        data?.let { userId ->
            val blockedUserId = userId.map { BlockedUserId(it) }
            userDao.insertBlockedUserId(blockedUserId)
        }
    }

    @WorkerThread
    fun clearUsers() {
        userDao.deleteBlockedUserId()
    }
}
