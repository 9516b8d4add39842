/*
 * Four hooks a cluster renderer can call around drawing clusters and single items. The map's
 * markers controller implements only onBeforeClusterItemRendered, to give anonymous users their
 * avatar icon.
 */
package mobi.garlavel.map.clustering_exp

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import mobi.garlavel.map.clustering_exp.models.MapSimpleObjectClusterItem

/**
 * Lets the map's owner restyle markers: called after the default rendering of each step.
 */
interface RendererCallbacks {

    fun onClusterRendered(cluster: Cluster<MapSimpleObjectClusterItem>, marker: Marker)

    /**
     * Changes made to markerOptions here shape the marker that is drawn.
     */
    fun onBeforeClusterItemRendered(item: MapSimpleObjectClusterItem, markerOptions: MarkerOptions)

    fun onClusterItemRendered(clusterItem: MapSimpleObjectClusterItem, marker: Marker)

    fun onBeforeClusterRendered(cluster: Cluster<MapSimpleObjectClusterItem>, markerOptions: MarkerOptions)
}
