/*
 * Draws map clusters with the Maps utility's default renderer and forwards each render hook to an
 * optional RendererCallbacks after the default work runs. Groups larger than sizeToCluster become
 * one cluster marker.
 */
package mobi.garlavel.map.clustering_exp

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import mobi.garlavel.map.clustering_exp.models.MapSimpleObjectClusterItem

class MapClusterRenderer(context: Context,
                         map: GoogleMap,
                         clusterManager: ClusterManager<MapSimpleObjectClusterItem>,
                         private val sizeToCluster: Int = 1) : DefaultClusterRenderer<MapSimpleObjectClusterItem>(context, map, clusterManager) {

    /**
     * Optional listener. Every hook below calls super before it, so marker options it changes
     * override those set by the default renderer.
     */
    var callback: RendererCallbacks? = null
        set(value) {
            field = value
        }

    /**
     * Called on the main thread when the manager's clustering is done and its clusters reach this
     * renderer, which draws their markers next.
     */
    var clustersChanged: (() -> Unit)? = null

    /**
     * The default handling runs first, then clustersChanged is called if it is set.
     */
    override fun onClustersChanged(clusters: MutableSet<out Cluster<MapSimpleObjectClusterItem>>) {
        super.onClustersChanged(clusters)
        clustersChanged?.invoke()
    }

    override fun onClusterRendered(cluster: Cluster<MapSimpleObjectClusterItem>, marker: Marker) {
        super.onClusterRendered(cluster, marker)
        callback?.onClusterRendered(cluster, marker)
    }

    override fun onBeforeClusterItemRendered(item: MapSimpleObjectClusterItem, markerOptions: MarkerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions)
        callback?.onBeforeClusterItemRendered(item, markerOptions)
    }

    override fun onClusterItemRendered(clusterItem: MapSimpleObjectClusterItem, marker: Marker) {
        super.onClusterItemRendered(clusterItem, marker)
        callback?.onClusterItemRendered(clusterItem, marker)
    }

    override fun onBeforeClusterRendered(cluster: Cluster<MapSimpleObjectClusterItem>, markerOptions: MarkerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions)
        callback?.onBeforeClusterRendered(cluster, markerOptions)
    }

    /**
     * The test is strictly greater than. With the default sizeToCluster of 1, a group of 2 renders
     * as a cluster and a single item as its own marker; with 3, groups of up to 3 show their items
     * separately.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<MapSimpleObjectClusterItem>): Boolean {
        return cluster.size > sizeToCluster
    }
}
