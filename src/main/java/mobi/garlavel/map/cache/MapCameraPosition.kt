package mobi.garlavel.map.cache

/**
 * Where the map camera was left: its target and zoom.
 */
data class MapCameraPosition(
    val latitude: Double,
    val longitude: Double,
    val zoom: Float
)
