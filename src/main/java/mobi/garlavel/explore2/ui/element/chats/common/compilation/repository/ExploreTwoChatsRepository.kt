package mobi.garlavel.explore2.ui.element.chats.common.compilation.repository

import co.`milavia`.bricks.SoftAssert
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.messenger2.search.OpenChatsFeed
import mobi.garlavel.orm.db.DaoProvider

/**
 * Keeps the chats a compilation screen showed, so the screen comes back with them at once. id names
 * the screen.
 */
class ExploreTwoChatsRepository @Inject constructor(
    private val daoProvider: DaoProvider,
    private val gson: Gson
) {

    /**
     * Null when nothing is kept under this id.
     */
    fun fetchChats(id: Long): OpenChatsFeed? =
        daoProvider.getExploreTwoChatsCacheDao().query(id.toString())?.let { gson.fromJson(it.feedJson, OpenChatsFeed::class.java) }

    /**
     * Writes on the IO scheduler; a failure is reported, not thrown.
     */
    fun saveAsync(id: Long, feed: OpenChatsFeed) {
        val entity = ExploreTwoChatsCacheEntity(id.toString(), gson.toJson(feed))
        Completable.fromAction { daoProvider.getExploreTwoChatsCacheDao().insert(entity) }
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { SoftAssert.fail(it) })
    }
}
