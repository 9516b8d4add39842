/*
 * Robolectric tests that drive profile features against AppBackend and switch the signed-in user
 * with signIn between steps; the assertions treat lena as u1 and omar as u2. Callback requests go
 * through app.await and Rx ones through blockingFirst, while anything that may finish later, such
 * as live data, database writes or background saves, is awaited with waitFor. After each change
 * the tests fetch users again with user() to check the server's side. Screens such as
 * MenuActivity, ProfileEditorActivity and AuthActivity are built with Robolectric and driven by
 * clicking their views.
 */
package mobi.garlavel.profile

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.io.File
import mobi.garlavel.R
import mobi.garlavel.app.Navigator
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.profile.editor.ProfileEditorActivity
import mobi.garlavel.profile.editor.ProfileEditorFragment
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.data.user.UserSubscribesManager
import mobi.garlavel.dialog.user.data.UserDataRepository
import mobi.garlavel.messenger.repository.livedata.Status
import mobi.garlavel.profile.guests.lastguest.GuestsIndicatorChecker
import mobi.garlavel.profile.guests.lastguest.LastGuestData
import mobi.garlavel.profile.guests.lastguest.LastGuestRepository
import mobi.garlavel.profile.notifications.NotificationBellUpdater
import mobi.garlavel.rest.content.CommentResponse
import mobi.garlavel.rest.content.CoverFeed
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.content.GuestFeed
import mobi.garlavel.rest.content.MyCommented
import mobi.garlavel.rest.content.SubscriptionsUserFeed
import mobi.garlavel.rest.content.UploadedPhoto
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.social.auth.AuthActivity
import mobi.garlavel.social.auth.age.popup.TooYoungBottomSheetFragment
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Against the backend stand-in, through the app's own request facades and the
 * classes its screens use: my profile's lists and guests, another user's profile (subscribe, post
 * alerts, block), subscriber lists, the profile editor, and the age and gender choice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class ProfileJobsTest {

    private val app = AppBackend()

    @After
    fun stop() = app.stop()

    /**
     * Fetches a user's profile from the server; the tests call it again after each change instead
     * of reusing an earlier object.
     */
    private fun user(id: String): User = GarlaVelRestRequestRx.Users.get(id).blockingFirst().data

    /**
     * One page of a user's subscribers, at most limit entries; key is the cursor from the previous
     * page's getNext(), and null asks for the first page.
     */
    private fun subscribers(id: String, limit: Int, key: String? = null) =
        app.await<SubscriptionsUserFeed> { s, cb -> GarlaVelRestRequest.Subscriptions.getSubscribers(s, "subscribers", id, limit, key, null, cb) }.ok()

    /** My smiled posts and comments, my posts and featured; a visit lights the guests indicator until that guest is seen. */
    @Test
    fun myProfileListsAndGuests() {
        app.signIn("omar@example.org", "omar-pass-1")
        // Fetched while signed in as omar; by the guests assertion below, this visit is what makes
        // omar u1's only guest.
        user("u1")
        GarlaVelRestRequestRx.Content.putSmile("c8", "feed", null).blockingFirst()
        GarlaVelRestRequestRx.Content.putSmile("c5", "feed", null).blockingFirst()
        app.await<CommentResponse> { s, cb -> GarlaVelRestRequest.Comments.addComment(s, "add", "c8", "Ha", null, null, "Ha", null, cb) }.ok()
        val smiled = app.await<GarlaVelFeed> { s, cb -> GarlaVelRestRequest.Users.getMySmiles(s, "smiles", 20, null, null, cb) }.ok()
        // Sorted, so the check does not depend on the order in which the server lists smiles.
        assertEquals(listOf("c5", "c8"), smiled.getList().map { it.id }.sorted())
        val comments = app.await<MyCommented> { s, cb -> GarlaVelRestRequest.Comments.getMyComments(s, "mine", 20, null, null, cb) }.ok()
        assertEquals("c8", comments.getList().single().content.id)

        // Switches to lena, the owner of u1, to read u1's posts, featured list and guests.
        app.signIn("lena@example.org", "lena-pass-1")
        val posts = app.await<GarlaVelFeed> { s, cb -> GarlaVelRestRequest.Timelines.getUser(s, "posts", "u1", 20, null, null, emptyMap(), cb) }.ok()
        assertEquals(listOf("c8", "c6"), posts.getList().map { it.id })
        val featured = app.await<GarlaVelFeed> { s, cb -> GarlaVelRestRequest.Timelines.getUserFeatured(s, "featured", "u1", 20, null, null, cb) }.ok()
        assertEquals(listOf("c8"), featured.getList().map { it.id })
        val lastGuests = LastGuestRepository(app.component.databaseProvider.getProfileDao())
        val checker = GuestsIndicatorChecker(lastGuests)
        // No guest has been recorded locally yet, so the new visit lights the indicator.
        assertTrue(checker.isNeedShowIndicator("u1").blockingFirst())
        val guests = app.await<GuestFeed> { s, cb -> GarlaVelRestRequest.Users.getProfileGuests(s, "u1", "guests", 20, null, null, cb) }.ok()
        val guest = guests.getList().single()
        assertEquals("omar", guest.user.nick)
        // Storing the visit's uid and timestamp as the last seen guest is what turns the indicator
        // off; the write may land later, hence the wait.
        lastGuests.save(LastGuestData(guest.uid, guest.visit_timestamp))
        app.waitFor { !checker.isNeedShowIndicator("u1").blockingFirst() }
    }

    /** Subscribe to another user and turn his post alerts on and off, as his profile does. */
    @Test
    fun subscribeAndTurnOnPostAlerts() {
        app.signIn("lena@example.org", "lena-pass-1")
        val omar = user("u2")
        // Subscribes through the same manager the profile uses; its live data reports SUCCESS once
        // the server has accepted.
        val manager = UserSubscribesManager()
        manager.subscribe(omar, "prof")
        app.waitFor { manager.isUserInSubscriptions(omar).value!!.status == Status.SUCCESS }
        // Fetched again to confirm the server's side: the flag is set and the count is one
        // subscriber.
        assertTrue(user("u2").is_in_subscriptions)
        assertEquals(1, user("u2").num.subscribers)

        val bell = NotificationBellUpdater(app.component.innerAnalytic)
        // Each update toggles post alerts: this first call turns them on, and the second one below
        // turns them off.
        bell.update(omar)
        app.waitFor { bell.getUserLiveData().value?.status == Status.SUCCESS }
        assertTrue(bell.getUserLiveData().value!!.data!!.is_subscribed_to_updates)
        assertTrue(user("u2").is_subscribed_to_updates)
        bell.update(omar)
        app.waitFor { !user("u2").is_subscribed_to_updates }
    }

    /** Blocking drops the subscription both ways; the profile of one who blocked me says so, and subscribing to him is rolled back. */
    @Test
    fun blockedUserCannotBeSubscribedTo() {
        app.signIn("lena@example.org", "lena-pass-1")
        // Lena subscribes to omar first, so the block below has a subscription to drop.
        GarlaVelRestRequestRx.Users.subscribeUserRx("u2", "prof").blockingFirst()
        app.signIn("omar@example.org", "omar-pass-1")
        GarlaVelRestRequestRx.Users.blockProfileRx("u1", "profile").blockingFirst()
        assertTrue(user("u1").is_blocked)
        // Omar blocked lena, and her subscription to him is gone with it.
        assertEquals(0, subscribers("u2", 20).size())

        app.signIn("lena@example.org", "lena-pass-1")
        val omar = user("u2")
        // Seen from lena's side, the profile says she is blocked.
        assertTrue(omar.are_you_blocked)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, Navigator.navigateToProfile(RuntimeEnvironment.getApplication(), omar)).setup()
        // The open profile's view, or null until the fragment is attached; it is looked up again
        // on each call.
        fun profile() = menu.get().supportFragmentManager.fragments.filterIsInstance<OtherProfileFragment>().singleOrNull()?.view
        // A filled subscribers count shows the profile has loaded before the error block is
        // checked.
        app.waitFor { profile()?.findViewById<TextView>(R.id.profileSubscribers)?.text?.isNotEmpty() == true }
        assertEquals(View.VISIBLE, profile()!!.findViewById<View>(R.id.errorMessageBlock).visibility)
        menu.pause().stop()
        val manager = UserSubscribesManager()
        manager.subscribe(omar, "prof")
        // The server refuses the subscription, and the manager reports ERROR.
        app.waitFor { manager.isUserInSubscriptions(omar).value!!.status == Status.ERROR }
        // Both the local user object and the server's copy stay unsubscribed.
        assertFalse(omar.is_in_subscriptions)
        assertFalse(user("u2").is_in_subscriptions)
    }

    /** A profile's subscribers page by page, and the subscriptions list. */
    @Test
    fun subscribersAndSubscriptionsLists() {
        app.signIn("kai@example.org", "kai-pass-1")
        GarlaVelRestRequestRx.Users.subscribeUserRx("u1", "prof").blockingFirst()
        app.signIn("omar@example.org", "omar-pass-1")
        GarlaVelRestRequestRx.Users.subscribeUserRx("u1", "prof").blockingFirst()

        // Pages of one: kai comes first and the page reports more, and its cursor then fetches
        // omar.
        val first = subscribers("u1", 1)
        assertEquals(listOf("kai"), first.getList().map { it.nick })
        assertTrue(first.hasNext())
        assertEquals(listOf("omar"), subscribers("u1", 1, first.getNext()).getList().map { it.nick })
        val subscriptions = app.await<SubscriptionsUserFeed> { s, cb -> GarlaVelRestRequest.Subscriptions.getSubscriptions(s, "subs", "u2", 20, null, null, cb) }.ok()
        assertEquals(listOf("lena"), subscriptions.getList().map { it.nick })

        // Signed in as omar, so this removes omar's subscription and leaves kai's in place.
        GarlaVelRestRequestRx.Users.unsubscribeUserRx("u1").blockingFirst()
        assertEquals(listOf("kai"), subscribers("u1", 20).getList().map { it.nick })
    }

    /** The editor screen saves a free nick and about and refuses a taken nick; avatar and cover are set and removed. */
    @Test
    fun editProfile() {
        app.signIn("lena@example.org", "lena-pass-1")
        // A taken nick is reported unavailable, and a free one available.
        assertFalse(GarlaVelRestRequestRx.Users.checkNick("omar").blockingFirst().available)
        assertTrue(GarlaVelRestRequestRx.Users.checkNick("lena_cat").blockingFirst().available)
        // The editor opens with the current account passed as its profile argument.
        val intent = Intent(RuntimeEnvironment.getApplication(), ProfileEditorActivity::class.java)
            .putExtra(ProfileEditorFragment.ARG_PROFILE, GarlaVelRestRequestRx.Account.get().blockingFirst().data)
        val editor = Robolectric.buildActivity(ProfileEditorActivity::class.java, intent).setup().get()
        val fragment = editor.supportFragmentManager.fragments.single() as ProfileEditorFragment
        fun save(nick: String) {
            editor.findViewById<EditText>(R.id.profileEditorNick).setText(nick)
            editor.findViewById<EditText>(R.id.profileEditorAbout).setText("Only cats")
            editor.findViewById<View>(R.id.profileEditorSave).performClick()
            // Waits until the fragment's save task, named by this key, is no longer running.
            app.waitFor { !fragment.isRunningTask("ProfileEditorFragment.save") }
        }
        save("omar")
        // The taken nick keeps the editor open.
        assertFalse(editor.isFinishing)
        save("lena_cat")
        assertTrue(editor.isFinishing)
        // The saved profile comes back in the result intent under RESULT_PROFILE.
        val result = shadowOf(editor).resultIntent.getParcelableExtra<User>(ProfileEditorFragment.RESULT_PROFILE)!!
        assertEquals("lena_cat", result.nick)
        val account = GarlaVelRestRequestRx.Account.get().blockingFirst().data
        assertEquals("lena_cat", account.nick)
        assertEquals("Only cats", account.about)

        // A small temporary file with arbitrary bytes, uploaded as the avatar.
        val png = File.createTempFile("avatar", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val photo = app.await<UploadedPhoto> { s, cb -> GarlaVelRestRequest.Account.photoPut(s, "photo", png, "image/png", cb) }.ok()
        // The uploaded photo becomes u1's avatar; after it is deleted, the url is different.
        assertEquals(photo.photo.url, user("u1").photo.url)
        app.await<Void> { s, cb -> GarlaVelRestRequest.Account.photoDelete(s, "photo", cb) }
        assertNotEquals(photo.photo.url, user("u1").photo.url)

        val covers = app.await<CoverFeed> { s, cb -> GarlaVelRestRequest.Account.coverFeed(s, "covers", cb) }.ok()
        // The first cover in the server's list is set by its hash; after it is deleted, cover_url
        // is null.
        val cover = GarlaVelRestRequest.Account.coverPut(covers.getList().first().hash).blockingFirst().data
        assertEquals(cover.url, user("u1").cover_url)
        app.await<Void> { s, cb -> GarlaVelRestRequest.Account.coverDelete(s, "cover", cb) }
        assertNull(user("u1").cover_url)
    }

    /** The age and gender the user chose are sent and read back. */
    @Test
    fun ageAndGenderAreKept() {
        app.signIn("kai@example.org", "kai-pass-1")
        // Reads and writes the user data through the app's Prefs instance.
        val repository = UserDataRepository(Prefs.instance())
        // A fresh account has no gender yet.
        assertNull(repository.userData.blockingFirst().data!!.gender)
        assertFalse(repository.sendUserData("male", "2001-04-12").blockingFirst().hasError())
        val data = repository.userData.blockingFirst().data!!
        assertEquals("male", data.gender)
        assertEquals("2001-04-12", data.birthDate)
    }

    /** The too-young popup of the sign-up tells the minimum age the app is set to, and Done closes it. */
    @Test
    fun tooYoungPopup() {
        // The sign-up screen hosts the popup, and the finally block tears it down even when an
        // assertion fails.
        val auth = Robolectric.buildActivity(AuthActivity::class.java, AuthActivity.createAuthIntent(RuntimeEnvironment.getApplication(), "test")).setup()
        try {
            val popup = TooYoungBottomSheetFragment()
            popup.show(auth.get().supportFragmentManager, "too_young")
            // Runs pending main-thread work so the sheet's view exists before it is read.
            ShadowLooper.idleMainLooper()
            val description = popup.requireView().findViewById<TextView>(R.id.tooYoungDescription).text.toString()
            // The text is passed as the failure message, so a mismatch shows what the popup said;
            // it must name 13 and not 18.
            assertTrue(description, description.contains("13") && !description.contains("18"))
            popup.requireView().findViewById<View>(R.id.tooYoungDone).performClick()
            ShadowLooper.idleMainLooper()
            // After Done, the fragment can no longer be found by its tag.
            assertNull(auth.get().supportFragmentManager.findFragmentByTag("too_young"))
        } finally {
            auth.pause().stop().destroy()
        }
    }
}
