package mobi.garlavel.map.cache

import mobi.garlavel.orm.entity.MapCameraPositionEntity

/**
 * Between the stored camera position and the one the map uses; null maps to null.
 */
class MapCameraPositionMapper {

    fun map(entity: MapCameraPositionEntity?): MapCameraPosition? =
        entity?.let { MapCameraPosition(it.latitude, it.longitude, it.zoom) }

    fun mapBack(position: MapCameraPosition?): MapCameraPositionEntity? =
        position?.let { MapCameraPositionEntity(it.latitude, it.longitude, it.zoom) }
}
