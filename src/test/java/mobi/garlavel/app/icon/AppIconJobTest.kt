package mobi.garlavel.app.icon

import android.content.Context
import android.content.pm.ShortcutManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import mobi.garlavel.R
import mobi.garlavel.app.icon.interactors.AppIconInteractor
import mobi.garlavel.app.icon.view.controllers.NewAppIconOnBoardingViewController
import mobi.garlavel.app.start.AppInitWatcher
import mobi.garlavel.gallery.dialog.GalleryDialogController
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

// The Featured screen offers to pin the app's icon; "add" asks the launcher to pin the shortcut.
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class AppIconJobTest {

    private val app = AppBackend()
    private val menu = Robolectric.buildActivity(MenuActivity::class.java)

    @After
    fun stop() {
        menu.pause().stop().destroy()
        app.stop()
    }

    private val shortcuts get() = menu.get().getSystemService(ShortcutManager::class.java)

    /** The Featured screen as the menu opens it, on a Samsung device after the swipe intro; returns its app-icon offer. */
    private fun featuredOffer(): GalleryDialogController {
        ShadowBuild.setManufacturer("samsung")
        app.component.getPrefs().putBoolean("pref.intro.was.shown", true)
        AppInitWatcher.onAppInited()
        menu.setup()
        val featured = menu.get().supportFragmentManager.fragments.first()
        val dialogs = featured.javaClass.getDeclaredField("dialogsController").apply { isAccessible = true }.get(featured)
        @Suppress("UNCHECKED_CAST")
        val all = dialogs.javaClass.getDeclaredField("dialogs").apply { isAccessible = true }.get(dialogs) as List<GalleryDialogController>
        return all.single { it.javaClass.simpleName == "AppIconDialogController" }
    }

    private fun card() = menu.get().supportFragmentManager.findFragmentByTag(NewAppIconOnBoardingViewController.DIALOG_TAG) as DialogFragment?

    @Test
    fun addPinsTheAppShortcut() {
        // Shown as the screen's dialogs controller shows it once due (the backend's experiment variant decides that).
        featuredOffer().show {}
        shadowOf(Looper.getMainLooper()).idle()
        card()!!.requireView().findViewById<View>(R.id.appIconOnBoardingOk).performClick()

        val pinned = shortcuts.pinnedShortcuts.single()
        val launcher = menu.get().packageManager.getLaunchIntentForPackage(menu.get().packageName)!!
        assertEquals(launcher.component, pinned.intent!!.component)
        assertNotNull(pinned.intent!!.getStringExtra(AppIconInteractor.SHORTCUT_OPEN_KEY))
    }

    @Test
    fun offerStaysOffInThisFlavourAndAddAsksNothingWithoutPinSupport() {
        val offer = featuredOffer()
        // FunXD ships the shortcut experiment's "disabled" variant: the Featured screen does not offer it by itself.
        assertFalse(offer.shouldShow())
        assertNull(card())

        shadowOf(shortcuts).setIsRequestPinShortcutSupported(false)
        offer.show {}
        shadowOf(Looper.getMainLooper()).idle()
        card()!!.requireView().findViewById<View>(R.id.appIconOnBoardingOk).performClick()
        assertEquals(0, shortcuts.pinnedShortcuts.size)
    }
}
