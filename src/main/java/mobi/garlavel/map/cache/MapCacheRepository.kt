package mobi.garlavel.map.cache

import androidx.annotation.WorkerThread
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.map.clustering_exp.models.MapSimpleObject

/**
 * What the map showed when it was left: the camera position (stored) and its markers (kept in
 * memory until taken back).
 */
@Singleton
class MapCacheRepository @Inject constructor(private val mapCameraRepository: MapCameraRepository) {

    @Volatile
    private var simpleMapObjects: List<MapSimpleObject> = emptyList()

    @WorkerThread
    fun saveCameraPosition(position: MapCameraPosition) {
        mapCameraRepository.save(position)
    }

    fun saveSimpleMapObjects(items: List<MapSimpleObject>) {
        simpleMapObjects = items
    }

    /**
     * Takes the saved markers out; empty when none were saved since the last call.
     */
    fun pollSimpleMapObjects(): List<MapSimpleObject> {
        val items = simpleMapObjects
        simpleMapObjects = emptyList()
        return items
    }
}
