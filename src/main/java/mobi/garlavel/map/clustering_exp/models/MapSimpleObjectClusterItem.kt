/*
 * Wraps a map object as a cluster item whose position is a LatLng built from the object's lat and
 * lon, with no title or snippet; the extensions test the type and turn the item back into a map
 * object.
 */
package mobi.garlavel.map.clustering_exp.models

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * A map object as a marker the cluster manager places.
 */
data class MapSimpleObjectClusterItem(
    val id: String,
    val type: String,
    private val latLng: LatLng
) : ClusterItem {

    constructor(mapObject: MapSimpleObject) : this(mapObject.id, mapObject.type, LatLng(mapObject.lat, mapObject.lon))

    override fun getPosition(): LatLng = latLng

    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null
}

/**
 * True only for the type "c"; "u", "a" and any other string give false.
 */
fun MapSimpleObjectClusterItem.isContent(): Boolean = type == "c"

fun MapSimpleObjectClusterItem.toMapSimpleObject(): MapSimpleObject =
    MapSimpleObject(id, type, position.latitude, position.longitude)
