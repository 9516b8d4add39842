package mobi.garlavel.map.clustering_exp

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.map.AnonIconGenerator
import mobi.garlavel.map.MapPositionInfo
import mobi.garlavel.map.clustering_exp.models.MapSimpleObject
import mobi.garlavel.map.clustering_exp.models.MapSimpleObjectClusterItem

/**
 * The markers of the map: the objects it got (users, contents, anonymous users), clustered. It
 * keeps the objects of the visible area ([mapObjectsCacheSet]) across map updates, tells single
 * marker and cluster taps apart, and says when a batch of objects has been drawn.
 */
@FragmentScope
class NewMarkersController @Inject constructor(
    private val context: Context
) {

    private val singleItemClicks = PublishSubject.create<MapSimpleObjectClusterItem>()
    private val clusterItemClicks = PublishSubject.create<MutableList<MapSimpleObjectClusterItem>>()
    private val renderComplete = PublishSubject.create<Unit>()
    private val mainHandler = Handler(Looper.getMainLooper())

    private var clusterManager: ClusterManager<MapSimpleObjectClusterItem>? = null

    val singleItemClicksObservable: Observable<MapSimpleObjectClusterItem> = singleItemClicks
    val clusterItemClicksObservable: Observable<MutableList<MapSimpleObjectClusterItem>> = clusterItemClicks
    val renderCompleteObservable: Observable<Unit> = renderComplete

    /**
     * The objects on the map now.
     */
    val mapObjectsCacheSet = LinkedHashSet<MapSimpleObjectClusterItem>()

    /**
     * Needs the map to be ready.
     */
    fun attach(mapController: NewMapController) {
        val map = mapController.map
        val manager = ClusterManager<MapSimpleObjectClusterItem>(context, map)
        val renderer = MapClusterRenderer(context, map, manager)
        renderer.callback = AnonUserIconCallbacks
        // Clustering runs on the manager's own task; the batch is reported once its clusters have
        // reached the renderer, which draws them (android-maps-utils calls nothing when the
        // drawing itself ends).
        renderer.clustersChanged = { mainHandler.post { renderComplete.onNext(Unit) } }
        manager.renderer = renderer
        manager.setOnClusterItemClickListener { item ->
            singleItemClicks.onNext(item)
            true
        }
        manager.setOnClusterClickListener { cluster ->
            clusterItemClicks.onNext(cluster.items.toMutableList())
            true
        }
        map.setOnMarkerClickListener(manager)
        clusterManager = manager
        redraw()
    }

    fun detach() {
        mainHandler.removeCallbacksAndMessages(null)
        clusterManager?.clearItems()
        clusterManager = null
    }

    fun onCameraIdle() {
        clusterManager?.onCameraIdle()
    }

    /**
     * Puts [items] on the map. With a [position], objects outside its visible area go away; with
     * [forceUpdate] the objects shown before are all replaced.
     */
    fun processNewObjects(items: List<MapSimpleObject>, position: MapPositionInfo?, forceUpdate: Boolean = false) {
        if (forceUpdate) {
            mapObjectsCacheSet.clear()
        }
        position?.let { info ->
            val bounds = info.visibleRegion.latLngBounds
            mapObjectsCacheSet.retainAll { bounds.contains(it.position) }
        }
        // Items are equal only at the same position, so an object that comes again (moved, say)
        // first drops its old entry.
        mapObjectsCacheSet.removeAll { old -> items.any { it.id == old.id && it.type == old.type } }
        items.mapTo(mapObjectsCacheSet, ::MapSimpleObjectClusterItem)
        redraw()
    }

    private fun redraw() {
        val manager = clusterManager ?: return
        manager.clearItems()
        manager.addItems(mapObjectsCacheSet)
        manager.cluster()
    }

    /**
     * Anonymous users get their generated avatar instead of the default marker.
     */
    private object AnonUserIconCallbacks : RendererCallbacks {

        override fun onClusterRendered(cluster: Cluster<MapSimpleObjectClusterItem>, marker: Marker) = Unit

        override fun onBeforeClusterItemRendered(item: MapSimpleObjectClusterItem, markerOptions: MarkerOptions) {
            if (item.type == "a") {
                markerOptions.icon(BitmapDescriptorFactory.fromResource(AnonIconGenerator.getAnonUserResource(item.id)))
            }
        }

        override fun onClusterItemRendered(clusterItem: MapSimpleObjectClusterItem, marker: Marker) = Unit

        override fun onBeforeClusterRendered(cluster: Cluster<MapSimpleObjectClusterItem>, markerOptions: MarkerOptions) = Unit
    }
}
