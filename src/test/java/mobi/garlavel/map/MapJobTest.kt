package mobi.garlavel.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import mobi.garlavel.map.clustering_exp.NewMarkersController
import mobi.garlavel.map.clustering_exp.models.MapSimpleObject
import mobi.garlavel.map.clustering_exp.models.MapSimpleObjectClusterItem
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The map through its GeoDataRepository: share a location, see who is in an area, ask for a
 * user's location, which the asked user rejects.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class MapJobTest {

    private val app = AppBackend()
    private val geo = GeoDataRepository()

    @After
    fun stop() = app.stop()

    private fun idsInMoscow() = geo.getMapSimpleObjects(55.0, 37.0, 56.0, 38.0, 50, 50).blockingFirst().data.items.map { it.id to it.type }

    @Test
    fun shareLocationAskAndReject() {
        val lena = app.signIn("lena@example.org", "lena-pass-1")
        geo.postLocation(55.75, 37.61).blockingFirst()
        val omar = app.signIn("omar@example.org", "omar-pass-1")
        geo.postLocation(55.76, 37.62).blockingFirst()
        // Others show anonymously until they accept one's location request.
        assertEquals(listOf(lena to "a", omar to "u"), idsInMoscow())
        assertTrue(geo.getMapSimpleObjects(40.0, -75.0, 41.0, -73.0, 50, 50).blockingFirst().data.items.isEmpty())

        assertEquals("none", geo.getMapUsers(lena).blockingFirst().data.items.single().requestStatus)
        geo.sendLocationRequest(lena).blockingFirst()
        assertEquals("sent", geo.getMapUsers(lena).blockingFirst().data.items.single().requestStatus)

        app.signIn("lena@example.org", "lena-pass-1")
        assertEquals(listOf(omar), geo.locationRequests().blockingFirst().data.items.map { it.user.id })
        geo.rejectLocationRequest(omar).blockingFirst()
        assertTrue(geo.locationRequests().blockingFirst().data.items.isEmpty())
        // The request is answered: a second answer finds nothing to accept.
        assertTrue(geo.acceptLocationRequest(omar).map { false }.onErrorReturn { true }.blockingFirst())

        app.signIn("omar@example.org", "omar-pass-1")
        assertEquals("rejected", geo.getMapUsers(lena).blockingFirst().data.items.single().requestStatus)
        assertTrue(geo.deleteLocation().blockingFirst().hasData())
        assertEquals(listOf(lena to "a"), idsInMoscow())
    }

    /** A post given a place shows on the map, and the map's post feed (NewGeoFeedFragment's request) holds the placed posts of the ids it sends. */
    @Test
    fun placedPostOnTheMapAndItsFeed() {
        app.signIn("lena@example.org", "lena-pass-1")
        val cats = app.await<GarlaVelFeed> { s, cb -> GarlaVelRestRequest.Search.searchContentByTag(s, "tag", "cats", 20, null, null, cb) }.ok().getList().map { it.id }
        geo.patchContentGeo(cats[0], 55.75, 37.61).blockingFirst()
        assertEquals(listOf(cats[0] to "c"), idsInMoscow())
        val feed = app.await<GarlaVelFeed> { s, cb -> GarlaVelRestRequest.Feeds.getNewGeoFeed(s, "geo", 20, null, null, cats.joinToString(","), cb) }
        assertEquals(listOf(cats[0]), feed.ok().getList().map { it.id })
    }

    /** A cluster of more than 100 users asks for its first 100, with no empty id after them. */
    @Test
    fun bigUserClusterAsksForAtMost100Users() {
        val cluster = (1..101).map { MapSimpleObjectClusterItem(MapSimpleObject("$it", "u", 55.75, 37.61)) }
        assertEquals((1..100).map { "u:$it" }, MapUtils.formatUserIdsQueryParam(cluster).split(","))
    }

    /** A user who comes again a little further on, still inside the area shown, keeps one marker: at the new place. */
    @Test
    fun movedUserKeepsOneMarker() {
        val markers = NewMarkersController(RuntimeEnvironment.getApplication())
        val area = LatLngBounds(LatLng(55.0, 37.0), LatLng(56.0, 38.0))
        val shown = MapPositionInfo(VisibleRegion(area.southwest, LatLng(55.0, 38.0), LatLng(56.0, 37.0), area.northeast, area), 10f, area.center)
        markers.processNewObjects(listOf(MapSimpleObject("7", "a", 55.75, 37.61)), shown)
        markers.processNewObjects(listOf(MapSimpleObject("7", "a", 55.76, 37.62)), shown)
        assertEquals(listOf(LatLng(55.76, 37.62)), markers.mapObjectsCacheSet.map { it.position })
    }
}
