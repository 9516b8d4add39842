package mobi.garlavel.map

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import io.reactivex.subjects.PublishSubject
import mobi.garlavel.R
import mobi.garlavel.app.Navigator
import mobi.garlavel.app.start.AppInitWatcher
import mobi.garlavel.google.gcm.FcmService
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.map.cache.MapsPrefsCache
import mobi.garlavel.map.clustering_exp.NewMapFragmentPresenter
import mobi.garlavel.map.clustering_exp.NewMarkersController
import mobi.garlavel.map.clustering_exp.models.MapSimpleObjectClusterItem
import mobi.garlavel.map.intro.MapsIntroFragment
import mobi.garlavel.map.panel.NewAnonUserBottomSheetFragment
import mobi.garlavel.map.requests.GeoRequestsFragment
import mobi.garlavel.permission.PermissionActivity
import mobi.garlavel.splash.StartActivity
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.laidOutRows
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The map on its screens: a location request's push opens the map's intro; through it and the
 * location permission the user reaches the map, where a panel shows a user nearby and sends them
 * a location request, and the requests screen accepts the request the push told of. The Google
 * Maps view is Play services' and shows only their missing-message here, never handing the screen
 * its map: a tap on a marker goes to the screen's marker stream, as the map's listener hands it on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class MapScreenJobTest {

    private val app = AppBackend()
    private val context = RuntimeEnvironment.getApplication()
    private var screen: ActivityController<MenuActivity>? = null

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        app.stop()
    }

    /** The main screen for [intent], in place of the one open before (the app's map intents clear the top). */
    private fun open(intent: Intent): MenuActivity {
        screen?.pause()?.stop()?.destroy()
        screen = Robolectric.buildActivity(MenuActivity::class.java, intent).setup()
        return screen!!.get()
    }

    /** The section the main screen shows, once it is [F] with its view. */
    private inline fun <reified F : Fragment> MenuActivity.shown(): F {
        app.waitFor { (supportFragmentManager.findFragmentById(R.id.fragmentFrame) as? F)?.view != null }
        return supportFragmentManager.findFragmentById(R.id.fragmentFrame) as F
    }

    private fun RecyclerView.rows(): List<View> {
        app.waitFor { adapter != null }
        return laidOutRows()
    }

    /** The backend switches the map and location sending on; the app takes its features as its start does. */
    private fun mapSwitchedOn() {
        listOf("map_feature", "android_location_send").forEach { app.store.putAppSetting("features", it, JsonObject().apply { addProperty("is_enabled", true) }) }
        app.takeFeatures()
    }

    @Test
    fun locationPushLeadsThroughTheIntroToTheMapItsPanelAndRequests() {
        mapSwitchedOn()
        val geo = GeoDataRepository()
        // Both have shared where they are (the host's Play services cannot read a location).
        val lena = app.signIn("lena@example.org", "lena-pass-1")
        geo.postLocation(55.75, 37.61).blockingFirst()
        val omar = app.signIn("omar@example.org", "omar-pass-1")
        geo.postLocation(55.76, 37.62).blockingFirst()
        geo.sendLocationRequest(lena).blockingFirst()
        app.signIn("lena@example.org", "lena-pass-1")
        shadowOf(context.getSystemService(LocationManager::class.java)).setLocationEnabled(true)

        // Omar's request reaches lena as a push; a tap on its notification opens the map.
        AppInitWatcher.onAppInited()
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("fcm").setData(mapOf(
            "t" to "140", "title" to "omar", "text" to "omar asks where you are", "context" to """{"userId": "$omar", "key": "location.request"}""")).build())
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        app.waitFor { notifications.allNotifications.isNotEmpty() }
        val start = Robolectric.buildActivity(StartActivity::class.java, shadowOf(notifications.allNotifications.single().contentIntent).savedIntent).create().get()
        start.startIntentHandler.get().processIntent(start.intent)
        var menu = open(shadowOf(start).nextStartedActivity)

        // The intro's pages, then its button to the map, which asks for the location permission; the user allows it.
        val intro = menu.shown<MapsIntroFragment>().requireView()
        val next = intro.findViewById<Button>(R.id.btnNext)
        assertEquals("Next", next.text.toString())
        next.performClick()
        next.performClick()
        val toMap = intro.findViewById<Button>(R.id.btnGoToMaps)
        assertEquals(View.VISIBLE to "Open the map", toMap.visibility to toMap.text.toString())
        toMap.performClick()
        val ask = shadowOf(menu).nextStartedActivityForResult.intent
        val permission = Robolectric.buildActivity(PermissionActivity::class.java, ask).setup().get()
        val asked = shadowOf(permission).lastRequestedPermission
        shadowOf(context).grantPermissions(*asked.requestedPermissions)
        permission.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        shadowOf(menu).receiveResult(ask, shadowOf(permission).resultCode, shadowOf(permission).resultIntent)
        menu = open(shadowOf(menu).nextStartedActivity)

        // The map screen counts omar's request.
        val map = menu.shown<GarlaVelMapFragment>()
        val counter = map.requireView().findViewById<TextView>(R.id.tvRequestsCounter)
        app.waitFor { counter.visibility == View.VISIBLE }
        assertEquals("1 location request", counter.text.toString())

        // Omar's marker (anonymous to lena) opens his panel; she asks for his location.
        val markers = NewMapFragmentPresenter::class.java.getDeclaredField("markersController").apply { isAccessible = true }.get(map.presenter) as NewMarkersController
        @Suppress("UNCHECKED_CAST")
        (markers.singleItemClicksObservable as PublishSubject<MapSimpleObjectClusterItem>).onNext(MapSimpleObjectClusterItem(omar, "a", LatLng(55.76, 37.62)))
        app.waitFor { menu.supportFragmentManager.findFragmentByTag("panel")?.view != null }
        val panel = (menu.supportFragmentManager.findFragmentByTag("panel") as NewAnonUserBottomSheetFragment).requireView()
        val askForLocation = panel.findViewById<Button>(R.id.btnConnect)
        app.waitFor { askForLocation.visibility == View.VISIBLE }
        assertEquals("Fewer than 1k smiles", panel.findViewById<TextView>(R.id.panelSmilesCount).text.toString())
        assertEquals("Ask for location", askForLocation.text.toString())
        askForLocation.performClick()
        app.waitFor { menu.supportFragmentManager.findFragmentByTag("panel") == null }

        // The counter opens the requests; she accepts omar's.
        counter.performClick()
        app.waitFor { menu.supportFragmentManager.fragments.any { it is GeoRequestsFragment && it.view != null } }
        val requests = menu.supportFragmentManager.fragments.filterIsInstance<GeoRequestsFragment>().single().requireView()
        val row = requests.findViewById<RecyclerView>(R.id.rvRequests).rows().single()
        assertEquals("omar", row.findViewById<TextView>(R.id.tvNick).text.toString())
        row.findViewById<Button>(R.id.btnAccept).performClick()
        app.waitFor { geo.locationRequests().blockingFirst().data.items.isEmpty() }

        // Omar now sees lena on his map by name, and her request waits for him.
        app.signIn("omar@example.org", "omar-pass-1")
        app.waitFor { geo.getMapUsers(lena).blockingFirst().data.items.singleOrNull()?.type == "user" }
        assertEquals(listOf(lena), geo.locationRequests().blockingFirst().data.items.map { it.user.id })
    }

    /** The screen is recreated (the phone turned) while omar's panel shows: the panel comes back and still closes once she asks. */
    @Test
    fun panelShownThroughARecreationClosesOnceAsked() {
        mapSwitchedOn()
        val omar = app.signIn("omar@example.org", "omar-pass-1")
        GeoDataRepository().postLocation(55.76, 37.62).blockingFirst()
        app.signIn("lena@example.org", "lena-pass-1")
        MapsPrefsCache(app.component.getPrefs()).setLocationSendingEnabled(true)
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(context.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val map = open(Navigator.navigateToMenu(context, MainMenuItem.MAP)).shown<GarlaVelMapFragment>()
        val markers = NewMapFragmentPresenter::class.java.getDeclaredField("markersController").apply { isAccessible = true }.get(map.presenter) as NewMarkersController
        @Suppress("UNCHECKED_CAST")
        (markers.singleItemClicksObservable as PublishSubject<MapSimpleObjectClusterItem>).onNext(MapSimpleObjectClusterItem(omar, "a", LatLng(55.76, 37.62)))
        app.waitFor { screen!!.get().supportFragmentManager.findFragmentByTag("panel")?.view != null }

        val menu = screen!!.recreate().get()
        app.waitFor { menu.supportFragmentManager.findFragmentByTag("panel")?.view != null }
        val askForLocation = menu.supportFragmentManager.findFragmentByTag("panel")!!.requireView().findViewById<Button>(R.id.btnConnect)
        app.waitFor { askForLocation.visibility == View.VISIBLE }
        askForLocation.performClick()
        app.waitFor { menu.supportFragmentManager.findFragmentByTag("panel") == null }
    }
}
