package mobi.garlavel.permission

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import mobi.garlavel.app.start.AppInitWatcher
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.data.PerformancePermissionRepository
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import java.time.Duration

// The location permission popup of the Featured screen and the app's permission screen that asks and reacts.
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class PermissionJobTest {

    private val app = AppBackend()
    private val context = RuntimeEnvironment.getApplication()
    private var menu: ActivityController<MenuActivity>? = null

    @After
    fun stop() {
        menu?.pause()?.stop()?.destroy()
        app.stop()
    }

    private val fine = Manifest.permission.ACCESS_FINE_LOCATION
    private val coarse = Manifest.permission.ACCESS_COARSE_LOCATION

    /** The permission screen for [intent]; [answers] is how the user answers the system's dialog (which pauses the screen), per permission asked. */
    private fun ask(intent: Intent, vararg answers: Int): PermissionActivity {
        val controller = Robolectric.buildActivity(PermissionActivity::class.java, intent).setup().pause()
        val screen = controller.get()
        val asked = shadowOf(screen).lastRequestedPermission
        shadowOf(screen).clearNextStartedActivities()
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers)
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /** Opens the menu's Featured screen; returns what it starts for a result within a second. */
    private fun openFeatured(): ShadowActivity.IntentForResult? {
        val featured = Robolectric.buildActivity(MenuActivity::class.java).also { menu = it }.setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return shadowOf(featured).nextStartedActivityForResult
    }

    @Test
    fun featuredScreenAsksForLocationOnceAndGetsIt() {
        // A second launch after the swipe intro, location on, no permission yet.
        app.component.getPrefs().putBoolean("pref.second_launch", true)
        app.component.getPrefs().putBoolean("pref.intro.was.shown", true)
        shadowOf(context.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        AppInitWatcher.onAppInited()
        val request = openFeatured()!!
        assertEquals(PermissionActivity::class.java.name, request.intent.component!!.className)
        val screen = ask(request.intent, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED)
        assertEquals(listOf(fine, coarse), shadowOf(screen).lastRequestedPermission.requestedPermissions.toList())
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        // Opened again (the system still says no permission), the screen does not ask a second time.
        menu!!.pause().stop().destroy()
        assertNull(openFeatured())
    }

    @Test
    fun denialIsRecordedThenExplainedAndCoarseLocationIsEnough() {
        val intent = Intent(context, PermissionActivity::class.java).putExtra(PermissionActivity.INTENT_PERMISSION, fine)
        // The device's settings app, which shows an app's details.
        val details = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        shadowOf(context.packageManager).addResolveInfoForIntent(details, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "AppDetails" } })
        val denied = IntArray(2) { PackageManager.PERMISSION_DENIED }
        // The first denial closes the screen; the second one, with no rationale to show, explains and offers the settings.
        val first = ask(intent, *denied)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(first).resultCode)
        assertTrue(first.isFinishing)
        val second = ask(intent, *denied)
        assertFalse(second.isFinishing)
        val dialog = (second.supportFragmentManager.findFragmentByTag("denied") as PermissionDeniedDialog).dialog as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(second).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(context.packageName, settings.data!!.schemeSpecificPart)

        val coarseOnly = ask(intent, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED)
        assertEquals(Activity.RESULT_OK, shadowOf(coarseOnly).resultCode)
    }

    @Test
    fun anInterruptedRequestGrantsNothing() {
        val intent = Intent(context, PermissionActivity::class.java).putExtra(PermissionActivity.INTENT_PERMISSION, fine)
        val screen = Robolectric.buildActivity(PermissionActivity::class.java, intent).setup().pause().get()
        // The system answers a request it could not finish with no permissions and no results.
        screen.onRequestPermissionsResult(shadowOf(screen).lastRequestedPermission.requestCode, emptyArray(), IntArray(0))
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }

    /** The gallery's performance permission popup, marked shown by its sheet, counts as shown for the gallery that read the mark before. */
    @Test
    fun performancePopupShownOnceCountsForEveryReader() {
        val gallery = PerformancePermissionRepository(app.component.getPrefs())
        val sheet = PerformancePermissionRepository(app.component.getPrefs())
        assertFalse(gallery.isPopupShowed())
        sheet.markPopupShowed()
        assertTrue(gallery.isPopupShowed())
    }
}
