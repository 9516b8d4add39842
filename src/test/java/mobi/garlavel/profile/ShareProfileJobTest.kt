/*
 * Checks the share menu of the user's own profile in a Robolectric host activity. The profile
 * fragment is added to a bare container, its options menu is built by hand and polled until the
 * share item is enabled, and then the share sheet's rows are bound one by one so an entry can be
 * clicked by its title. The chooser route is followed into ShareActivity, and its result is handed
 * back to the host before the store is checked for a recorded share. The copy route ends on the
 * clipboard and leaves the store empty. A separate test checks that the header counters render as
 * words.
 */
package mobi.garlavel.profile

import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.widget.FrameLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.social.share.ShareActivity
import mobi.garlavel.social.share.actions.SharingAdapter
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A screen of the app that shows one fragment, as the menu shows my profile. */
class ProfileHostActivity : GarlaVelActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container gets the id R.id.root so that myProfile can add the fragment into it.
        setContentView(FrameLayout(this).apply { id = R.id.root })
    }
}

/** I share my profile from its menu; the link goes out and the share is reported. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class ShareProfileJobTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own backend, and
     * stop() shuts it down afterwards.
     */
    private val app = AppBackend()
    // Not made visible, so the profile's tab pager is never measured: its Activity tab
    // (MyActivityFragment) has no inject method in ProfileComponent and fails to start.
    private val host = Robolectric.buildActivity(ProfileHostActivity::class.java).create().start().postCreate(null).resume().get()

    @After
    fun stop() = app.stop()

    /** My profile as the menu opens it (NonMenuFragmentCreator), with its menu. */
    private fun myProfile(uid: String): Pair<OwnProfileFragment, Menu> {
        // The arguments give the fragment the user id, the nick that appears in the expected link
        // path, and the IN_MENU flag.
        val fragment = OwnProfileFragment().apply {
            arguments = Bundle().apply { putString("uid", uid); putString("nick", "lena"); putBoolean(OwnProfileFragment.IN_MENU, true) }
        }
        // commitNow attaches the fragment synchronously, so requireView() works on the next line.
        host.supportFragmentManager.beginTransaction().add(R.id.root, fragment).commitNow()
        // The PopupMenu is only a way to get an empty Menu; the fragment inflates its own items
        // into it.
        val menu = PopupMenu(host, fragment.requireView()).menu
        fragment.onCreateOptionsMenu(menu, host.menuInflater)
        // The share item starts out disabled, so onPrepareOptionsMenu runs again on every poll
        // until the item reports enabled.
        app.waitFor { fragment.onPrepareOptionsMenu(menu); menu.findItem(R.id.profileShare).isEnabled }
        return fragment to menu
    }

    /** Taps share in the menu and picks the sheet's entry titled [title]. */
    private fun share(fragment: OwnProfileFragment, menu: Menu, title: Int) {
        // Selecting the item directly has the same effect as a tap and opens the share sheet as a
        // dialog.
        fragment.onOptionsItemSelected(menu.findItem(R.id.profileShare))
        app.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.share_sheet_recycler)
        val adapter = list.adapter as SharingAdapter
        // The dialog's list is never laid out here, so each row is created and bound by hand.
        // single() fails the test if the wanted title is on no row or on several.
        val entry = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
        }.single { it.title.text == host.getString(title) }
        entry.itemView.performClick()
    }

    /**
     * Two activities are registered in the package manager so the share can resolve: a chooser for
     * ACTION_CHOOSER and a text/plain ACTION_SEND receiver that the chooser can list.
     */
    @Test
    fun shareMyProfileThroughTheSystemChooser() {
        val uid = app.signIn("lena@example.org", "lena-pass-1")
        val chooser = ComponentName("android", "android.Chooser")
        shadowOf(host.packageManager).addActivityIfNotPresent(chooser)
        shadowOf(host.packageManager).addIntentFilterForActivity(chooser, IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val messenger = ComponentName("org.example.messenger", "org.example.messenger.Share")
        shadowOf(host.packageManager).addActivityIfNotPresent(messenger)
        shadowOf(host.packageManager).addIntentFilterForActivity(messenger, IntentFilter(Intent.ACTION_SEND).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataType("text/plain")
        })
        val (fragment, menu) = myProfile(uid)
        share(fragment, menu, R.string.share_action_more)

        // The share is started for a result. The pending start is read and then cleared, so the
        // host's queue is empty for later checks.
        val started = shadowOf(host).nextStartedActivityForResult
        shadowOf(host).clearNextStartedActivities()
        // Robolectric does not run started activities by itself, so ShareActivity is built here
        // from the captured intent.
        val screen = Robolectric.buildActivity(ShareActivity::class.java, started.intent).setup().get()
        // The real send intent is carried inside the chooser intent's EXTRA_INTENT.
        val send = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The expected link is the backend host plus the user's nick path. Its query suffix
        // differs from the one the copy test expects.
        val link = "${app.backend.host()}/user/lena?s=u"
        assertEquals(host.getString(R.string.profile_info_myprofile_share_individual_text, link), send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // ShareActivity's result is passed back to the host. After this, the wait expects the
        // store to hold exactly one share, tagged with the same suffix as the link.
        shadowOf(host).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        app.waitFor { app.store.profileSharesOf(uid) == listOf("u") }
    }

    /** My profile's header counts read as words: "N subscribers", "N subscriptions", not their strings' key names. */
    @Test
    fun myProfileCountersReadAsWords() {
        val (fragment, _) = myProfile(app.signIn("lena@example.org", "lena-pass-1"))
        fun counters() = listOf(R.id.profileSubscribers, R.id.profileSubscriptions).map { fragment.requireView().findViewById<TextView>(it).text.toString() }
        // The counters fill in after loading, so the test waits until both are non-empty before
        // reading them.
        app.waitFor { counters().all { it.isNotEmpty() } }
        val counters = counters()
        // For example, "12 subscribers" or "1 subscription" matches, while a raw resource key does
        // not. On failure, the message prints both strings.
        assertTrue(counters.toString(), counters[0].matches(Regex("\\d+\\s+subscribers?")) && counters[1].matches(Regex("\\d+\\s+subscriptions?")))
    }

    /** Copying my profile's link puts it on the clipboard and reports no share. */
    @Test
    fun copyMyProfileLink() {
        val uid = app.signIn("lena@example.org", "lena-pass-1")
        val (fragment, menu) = myProfile(uid)
        share(fragment, menu, R.string.share_action_copy_link)
        val clipboard = host.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied link carries a different query suffix from the one sent through the chooser.
        assertEquals("${app.backend.host()}/user/lena?s=cl", clipboard.primaryClip!!.getItemAt(0).text)
        // Copying starts no activity for a result.
        assertNull(shadowOf(host).nextStartedActivityForResult)
        assertEquals(emptyList<String>(), app.store.profileSharesOf(uid))
    }
}
