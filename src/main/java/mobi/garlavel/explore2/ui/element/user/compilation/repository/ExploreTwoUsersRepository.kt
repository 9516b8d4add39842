package mobi.garlavel.explore2.ui.element.user.compilation.repository

import co.`milavia`.bricks.SoftAssert
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.orm.db.DaoProvider
import mobi.garlavel.rest.content.UsersFeed

/**
 * Keeps the users a compilation screen showed, so the screen comes back with them at once. id names
 * the screen.
 */
class ExploreTwoUsersRepository @Inject constructor(
    private val daoProvider: DaoProvider,
    private val gson: Gson
) {
    /**
     * Null when nothing is kept under this id.
     */
    fun fetchUsers(id: Long): UsersFeed? =
        daoProvider.getExploreTwoUsersCacheDao().query(id.toString())?.let { gson.fromJson(it.feedJson, UsersFeed::class.java) }

    /**
     * Writes on the IO scheduler; a failure is reported, not thrown.
     */
    fun saveAsync(id: Long, feed: UsersFeed) {
        val entity = ExploreTwoUsersCacheEntity(id.toString(), gson.toJson(feed))
        Completable.fromAction { daoProvider.getExploreTwoUsersCacheDao().insert(entity) }
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { SoftAssert.fail(it) })
    }
}
