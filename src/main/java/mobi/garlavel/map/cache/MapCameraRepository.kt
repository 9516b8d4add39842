/*
 * Stores map camera positions through MapsDao. save converts with MapCameraPositionMapper and
 * inserts nothing if the mapper returns null; poll maps the DAO's first stored row back.
 */
package mobi.garlavel.map.cache

import androidx.annotation.WorkerThread
import javax.inject.Inject
import mobi.garlavel.orm.dao.MapsDao

class MapCameraRepository @Inject constructor(private val mapsDao: MapsDao) {
    private val positionMapper = MapCameraPositionMapper()

    @WorkerThread
    fun save(data: MapCameraPosition?) {
        positionMapper.mapBack(data)?.let {
            mapsDao.insertNewCameraPosition(it)
        }
    }

    fun poll(): MapCameraPosition? {
        return positionMapper.map(mapsDao.pollFirstCameraPosition())
    }
}
