/*
 * Stores and reads the single last-guest record through ProfileDao, converting it with
 * LastGuestMapper in both directions. save runs the write on the io scheduler and returns at once,
 * so callers never learn when it finished; fetch blocks and belongs on a worker thread.
 */
package mobi.garlavel.profile.guests.lastguest

import androidx.annotation.WorkerThread
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.orm.dao.ProfileDao

@Singleton
class LastGuestRepository @Inject constructor(private val profileDao: ProfileDao) {

    private val lastGuestMapper = LastGuestMapper()

    fun save(data: LastGuestData) {
        Completable.fromAction {
            saveGuestEntity(data)
        }
                .subscribeOn(Schedulers.io())
                .subscribe()
    }

    private fun saveGuestEntity(data: LastGuestData) {
        val entity = lastGuestMapper.mapBack(data)!!
        profileDao.replaceLastGuestEntity(entity)
    }

    @WorkerThread
    fun fetch(): LastGuestData = lastGuestMapper.map(profileDao.fetchLastGuestEntity()) ?: EmptyLastGuestData()
}
