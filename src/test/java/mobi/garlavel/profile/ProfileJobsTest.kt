package mobi.garlavel.profile

import mobi.garlavel.data.user.UserSubscribesManager
import mobi.garlavel.di.Injector
import mobi.garlavel.dialog.user.data.UserDataRepository
import mobi.garlavel.messenger.repository.livedata.Status
import mobi.garlavel.profile.guests.lastguest.GuestsIndicatorChecker
import mobi.garlavel.profile.guests.lastguest.LastGuestData
import mobi.garlavel.profile.guests.lastguest.LastGuestRepository
import mobi.garlavel.profile.notifications.NotificationBellUpdater
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Jobs 14-17 and 39 against the backend stand-in, through the app's own request facades and the
 * classes its screens use: my profile's guests, another user's profile (subscribe, post alerts,
 * block), subscriber lists, the profile editor's account update and the age and gender choice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class ProfileJobsTest {

    private val app = AppBackend()
    private val rest = app.retrofit.rest.value

    @After
    fun stop() = app.stop()

    private fun user(id: String): User = GarlaVelRestRequestRx.Users.get(id).blockingFirst().data

    /** Runs the main looper until the background work has brought the condition about. */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /** Job 14: another user's visit lights the guests indicator until that guest has been seen. */
    @Test
    fun myProfileGuestsIndicator() {
        app.signIn("omar@example.org", "omar-pass-1")
        user("u1")
        app.signIn("lena@example.org", "lena-pass-1")
        val lastGuests = LastGuestRepository(Injector.getAppComponent().databaseProvider.getProfileDao())
        val checker = GuestsIndicatorChecker(lastGuests)
        assertTrue(checker.isNeedShowIndicator("u1").blockingFirst())

        val guest = rest.getProfileGuests("u1", 20, null, null).execute().body()!!.data.getList().single()
        assertEquals("omar", guest.user.nick)
        lastGuests.save(LastGuestData(guest.uid, guest.visit_timestamp))
        await { !checker.isNeedShowIndicator("u1").blockingFirst() }
    }

    /** Job 15: subscribe to another user and turn on his post alerts, as his profile does. */
    @Test
    fun subscribeAndTurnOnPostAlerts() {
        app.signIn("lena@example.org", "lena-pass-1")
        val omar = user("u2")
        val manager = UserSubscribesManager()
        manager.subscribe(omar, "prof")
        await { manager.isUserInSubscriptions(omar).value!!.status == Status.SUCCESS }
        assertTrue(user("u2").is_in_subscriptions)
        assertEquals(1, user("u2").num.subscribers)

        val bell = NotificationBellUpdater(Injector.getAppComponent().innerAnalytic)
        bell.update(omar)
        await { bell.getUserLiveData().value?.status == Status.SUCCESS }
        assertTrue(bell.getUserLiveData().value!!.data!!.is_subscribed_to_updates)
        assertTrue(user("u2").is_subscribed_to_updates)
        bell.update(omar)
        await { !user("u2").is_subscribed_to_updates }
    }

    /** Job 15: a subscription refused (that user blocked me) is rolled back on screen. */
    @Test
    fun blockedUserCannotBeSubscribedTo() {
        app.signIn("omar@example.org", "omar-pass-1")
        GarlaVelRestRequestRx.Users.blockProfileRx("u1", "profile").blockingFirst()
        assertTrue(user("u1").is_blocked)

        app.signIn("lena@example.org", "lena-pass-1")
        val omar = user("u2")
        assertTrue(omar.are_you_blocked)
        val manager = UserSubscribesManager()
        manager.subscribe(omar, "prof")
        await { manager.isUserInSubscriptions(omar).value!!.status == Status.ERROR }
        assertFalse(omar.is_in_subscriptions)
        assertFalse(user("u2").is_in_subscriptions)
    }

    /** Job 16: the subscribers and subscriptions lists of a profile. */
    @Test
    fun subscribersAndSubscriptionsLists() {
        app.signIn("kai@example.org", "kai-pass-1")
        GarlaVelRestRequestRx.Users.subscribeUserRx("u1", "prof").blockingFirst()
        app.signIn("omar@example.org", "omar-pass-1")
        GarlaVelRestRequestRx.Users.subscribeUserRx("u1", "prof").blockingFirst()

        val subscribers = rest.getSubscribers("u1", 1, null, null).execute().body()!!.data
        assertEquals(listOf("kai"), subscribers.getList().map { it.nick })
        assertTrue(subscribers.hasNext())
        val next = rest.getSubscribers("u1", 1, subscribers.getNext(), null).execute().body()!!.data
        assertEquals(listOf("omar"), next.getList().map { it.nick })
        assertEquals(listOf("lena"), rest.getSubscriptions("u2", 20, null, null).execute().body()!!.data.getList().map { it.nick })

        GarlaVelRestRequestRx.Users.unsubscribeUserRx("u1").blockingFirst()
        assertEquals(listOf("kai"), rest.getSubscribers("u1", 20, null, null).execute().body()!!.data.getList().map { it.nick })
    }

    /** Job 17: a free nick and a new about are saved; a taken nick is refused. */
    @Test
    fun editProfileNickAndAbout() {
        app.signIn("lena@example.org", "lena-pass-1")
        assertFalse(GarlaVelRestRequestRx.Users.checkNick("omar").blockingFirst().available)
        assertTrue(GarlaVelRestRequestRx.Users.checkNick("lena_cat").blockingFirst().available)

        GarlaVelRestRequestRx.Account.put("lena_cat", "Only cats", null, null, null, null, null).blockingFirst()
        val account = GarlaVelRestRequestRx.Account.get().blockingFirst().data
        assertEquals("lena_cat", account.nick)
        assertEquals("Only cats", account.about)
        assertTrue(runCatching { GarlaVelRestRequestRx.Account.put("omar", null, null, null, null, null, null).blockingFirst() }.isFailure)
    }

    /** Job 39: the age and gender the user chose are sent and read back. */
    @Test
    fun ageAndGenderAreKept() {
        app.signIn("kai@example.org", "kai-pass-1")
        val repository = UserDataRepository(Prefs.instance())
        assertEquals(null, repository.userData.blockingFirst().data!!.gender)
        assertFalse(repository.sendUserData("male", "2001-04-12").blockingFirst().hasError())
        val data = repository.userData.blockingFirst().data!!
        assertEquals("male", data.gender)
        assertEquals("2001-04-12", data.birthDate)
    }
}
