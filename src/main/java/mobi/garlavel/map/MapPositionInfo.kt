package mobi.garlavel.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.VisibleRegion

/**
 * Where the map's camera is: the visible area, the zoom and the centre.
 */
data class MapPositionInfo(
    val visibleRegion: VisibleRegion,
    val zoom: Float,
    val target: LatLng
)
