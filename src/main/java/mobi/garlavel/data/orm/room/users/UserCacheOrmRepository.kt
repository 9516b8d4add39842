package mobi.garlavel.data.orm.room.users

import androidx.annotation.WorkerThread
import com.google.gson.Gson
import mobi.garlavel.data.dao.UserDao
import mobi.garlavel.orm.entity.UserCacheEntity
import mobi.garlavel.rest.content.User

/**
 * Profile snapshots of screens, kept under the screen's persistent id. Every call blocks.
 */
class UserCacheOrmRepository(private val userDao: UserDao) {

    private val gson = Gson()

    /**
     * Null when no snapshot is kept under this id.
     */
    @WorkerThread
    fun fetch(id: String): User? = userDao.fetchUserCache(id)?.let { gson.fromJson(it.userJson, User::class.java) }

    @WorkerThread
    fun save(user: User, id: String) {
        userDao.insertUserCache(UserCacheEntity(id, gson.toJson(user)))
    }

    /**
     * Drops every snapshot.
     */
    @WorkerThread
    fun deleteUserCache() {
        userDao.deleteUserCache()
    }
}
