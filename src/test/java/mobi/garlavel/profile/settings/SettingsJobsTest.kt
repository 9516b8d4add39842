/*
 * Drives settings screens and their helpers against the backend. Data is set up directly through
 * the REST request helpers, often by switching the signed-in user to create activity aimed at
 * another account. Each next screen is built with Robolectric from the intent the previous one
 * started, and asynchronous results are awaited with app.waitFor instead of being asserted at
 * once. The unread counters are checked through a NotificationCounterManager built by hand on a
 * lifecycle the test starts itself.
 */
package mobi.garlavel.profile.settings

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R
import mobi.garlavel.app.Navigator
import mobi.garlavel.profile.settings.common.ProfileSettingsActivity
import mobi.garlavel.profile.settings.common.privacy.PrivacyActivity
import mobi.garlavel.profile.settings.common.privacy.dialog.ClearViewsDialogFragment
import mobi.garlavel.di.Injector
import mobi.garlavel.profile.settings.common.notifications.NotificationSettingsActivity
import mobi.garlavel.profile.settings.common.phone.PhoneSettingsActivity
import mobi.garlavel.profile.settings.common.phone.PhoneSettingsFragment
import mobi.garlavel.profile.settings.common.notifications.entities.NotificationSetting
import org.robolectric.Robolectric
import mobi.garlavel.dialog.user.data.UserDataRepository
import mobi.garlavel.gallery.SendFlagIsNewCriterion
import mobi.garlavel.gallery.unreadprogress.recommended.FakeUnreadCriterion
import mobi.garlavel.gallery.unreadprogress.source.FeaturedUnreadDataSource
import mobi.garlavel.main.menu.NotificationCounterManager
import mobi.garlavel.messenger.repository.livedata.Status
import mobi.garlavel.profile.settings.common.privacy.blockedlist.BlockedListActivity
import mobi.garlavel.profile.settings.common.privacy.blockedlist.BlockedUsersLoader
import mobi.garlavel.rest.content.DisabledNewsTypes
import mobi.garlavel.rest.content.NewsFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.laidOutRows
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Against the backend stand-in: blocked users and clearing what was viewed,
 * notification settings, the phone number, and the unread counters of the menu.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class SettingsJobsTest {

    /**
     * A new backend is created for each test and stopped in stop().
     */
    private val app = AppBackend()

    @After
    fun stop() = app.stop()

    /** From the profile settings, privacy: clearing the viewed posts (confirmed), then the blocked users screen. */
    @Test
    fun clearViewedAndBlockedUsers() {
        app.signIn("lena@example.org", "lena-pass-1")
        // Marking every featured post read puts three posts in the reads feed, which clearing must
        // then empty.
        GarlaVelRestRequestRx.Reads.putFeaturedReadsAll("featured").blockingFirst()
        assertEquals(3, GarlaVelRestRequestRx.Feeds.getReadsFeed(20, null, null).blockingFirst().data.getList().size)
        // Two users are blocked so the blocked list has two rows, and one of them can be unblocked
        // later.
        GarlaVelRestRequestRx.Users.blockProfileRx("u2", "profile").blockingFirst()
        GarlaVelRestRequestRx.Users.blockProfileRx("u3", "profile").blockingFirst()

        // The settings intent is built from the current account, as the app's Navigator builds it.
        val intent = Navigator.navigateToProfileSettings(RuntimeEnvironment.getApplication(), GarlaVelRestRequestRx.Account.get().blockingFirst().data)
        val settings = Robolectric.buildActivity(ProfileSettingsActivity::class.java, intent).setup().get()
        // The rows read as words, not as their strings' key names.
        assertEquals("Reset password" to "Not connected", settings.findViewById<View>(R.id.resetPassword).findViewById<TextView>(R.id.itemMainText).text.toString() to
                settings.findViewById<View>(R.id.gplusStatus).findViewById<TextView>(R.id.itemBottomText).text.toString())
        settings.findViewById<View>(R.id.privacySettings).performClick()
        // Clicking the row only queues an activity start, so the privacy screen is built from that
        // queued intent.
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        privacy.findViewById<View>(R.id.privacyClearViews).performClick()
        // Draining the main looper runs pending work, including showing the confirmation dialog
        // fragment, before the lookup.
        ShadowLooper.idleMainLooper()
        // The dialog fragment sits in a child fragment manager, so the children of every top
        // fragment are searched. single() fails if it is shown twice or not at all.
        val confirm = privacy.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ClearViewsDialogFragment>().single()
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming clears the viewed posts on the server, so the wait polls the reads feed until
        // it is empty.
        app.waitFor { GarlaVelRestRequestRx.Feeds.getReadsFeed(20, null, null).blockingFirst().data.getList().isEmpty() }

        privacy.findViewById<View>(R.id.privacyBlockedUsers).performClick()
        val screen = Robolectric.buildActivity(BlockedListActivity::class.java, shadowOf(privacy).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.blocked_users_list)
        // The list fills asynchronously, and the two blocked users are expected.
        app.waitFor { list.adapter!!.itemCount == 2 }

        GarlaVelRestRequestRx.Users.unblockProfileRx("u2").blockingFirst()
        // A new loader is made after unblocking, and next() starts its load, so the check sees the
        // server's current list instead of the screen's stale one.
        val reloaded = BlockedUsersLoader().also { it.next() }
        app.waitFor { reloaded.getUsers().value!!.status == Status.SUCCESS }
        // Only the user who is still blocked remains.
        assertEquals(listOf("kai"), reloaded.getUsers().value!!.data!!.getList().map { it.nick })
    }

    /** A row tapped on the settings screen turns its switch off and stops that news; an anonymous reader's choice is kept too. */
    @Test
    fun notificationSettings() {
        app.signIn("lena@example.org", "lena-pass-1")
        // Tapping the new-subscriber row turns that type off for the signed-in user.
        tap(settingsScreen(), NotificationSetting.SETTING_NEW_SUBSCRIBER)
        app.waitFor { disabledTypes() == listOf("new_subscriber") }
        app.signIn("omar@example.org", "omar-pass-1")
        // As another user, this creates a subscription to u1 and a smile on a post. With
        // new_subscriber disabled, only the smile should reach u1's news.
        GarlaVelRestRequestRx.Users.subscribeUserRx("u1", "prof").blockingFirst()
        GarlaVelRestRequestRx.Content.putSmile("c8", "feed", null).blockingFirst()
        app.signIn("lena@example.org", "lena-pass-1")
        // app.await adapts the callback-style request, and ok() yields the loaded NewsFeed.
        val news = app.await<NewsFeed> { s, cb -> GarlaVelRestRequest.Users.getMyNews(s, "news", 20, null, null, cb) }.ok()
        assertEquals(listOf("content_smiled"), news.getList().map { it.type })

        // Clearing the auth session makes the next settings screen act for an anonymous reader,
        // whose choices are read back from the Anon preferences.
        app.sessionManager().authSession.clear()
        tap(settingsScreen(), NotificationSetting.SETTING_CONTENT_FEATURED)
        app.waitFor { GarlaVelRestRequestRx.Anon.anonNotificationPreferences.blockingFirst().data.isTypeDisabled("content_featured") }
        // Only the tapped type is turned off; other types keep their state.
        assertFalse(GarlaVelRestRequestRx.Anon.anonNotificationPreferences.blockingFirst().data.isTypeDisabled("content_smiled"))
    }

    /** The settings screen, once it shows the switches it has loaded. */
    private fun settingsScreen() = Robolectric.buildActivity(NotificationSettingsActivity::class.java).setup().get().also { screen ->
        app.waitFor { screen.findViewById<RecyclerView>(R.id.notificationSettingsList).adapter!!.itemCount > 0 }
    }

    /** Taps the row of this setting on the screen, which turns its switch over. */
    private fun tap(screen: NotificationSettingsActivity, setting: NotificationSetting) {
        // Rows are matched by the setting's localized title, and single() fails if no row or
        // several rows show it.
        val title = screen.getString(setting.titleRes)
        screen.findViewById<RecyclerView>(R.id.notificationSettingsList).laidOutRows(600, 4000).single { it.findViewById<TextView>(R.id.itemMainText)?.text == title }.performClick()
    }

    /**
     * Reads the signed-in user's disabled news types through the callback API, wrapped by
     * app.await.
     */
    private fun disabledTypes() = app.await<DisabledNewsTypes> { s, cb -> GarlaVelRestRequest.Users.getDisabledNewsTypes(s, "load", cb) }.ok().types

    /** On the phone settings screen a phone is added once its code is confirmed; a wrong code is refused. */
    @Test
    fun addConfirmAndRemovePhone() {
        app.signIn("kai@example.org", "kai-pass-1")
        val screen = Robolectric.buildActivity(PhoneSettingsActivity::class.java).setup().get()
        // The activity is expected to host exactly one fragment, and the test drives its view
        // model directly instead of the views.
        val fragment = screen.supportFragmentManager.fragments.single() as PhoneSettingsFragment
        val model = fragment.getViewModel()
        // Sending the number must succeed before any code is checked.
        model.sendPhone("+15550104477")
        app.waitFor { model.phoneLiveData.value?.status == Status.SUCCESS }
        // A code that does not match ends in ERROR and leaves the account without a phone.
        model.sendCode("0000")
        app.waitFor { model.confirmPhoneLiveData.value?.status == Status.ERROR }
        assertNull(GarlaVelRestRequestRx.Account.get().blockingFirst().data.phone)
        // After the accepted code reaches SUCCESS, the account reports the number exactly as it
        // was sent.
        model.sendCode("4477")
        app.waitFor { model.confirmPhoneLiveData.value?.status == Status.SUCCESS }
        assertEquals("+15550104477", GarlaVelRestRequestRx.Account.get().blockingFirst().data.phone)

        GarlaVelRestRequestRx.Account.deletePhone().blockingFirst()
        assertNull(GarlaVelRestRequestRx.Account.get().blockingFirst().data.phone)
    }

    /** The menu's unread counters come from the backend and are reset once seen. */
    @Test
    fun unreadCounters() {
        app.signIn("omar@example.org", "omar-pass-1")
        // Another user's smile gives the first user one news item to count.
        GarlaVelRestRequestRx.Content.putSmile("c8", "feed", null).blockingFirst()
        app.signIn("lena@example.org", "lena-pass-1")
        val component = Injector.getAppComponent()
        // A bare LifecycleOwner lets the test decide when the manager reaches STARTED, instead of
        // depending on an activity.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        // The manager is built from the app component's DAO and experiments helper, plus fresh
        // instances of the remaining dependencies.
        val counters = NotificationCounterManager(
            owner.lifecycle, component.databaseProvider.getCountersDao(), UserDataRepository(Prefs.instance()),
            FeaturedUnreadDataSource(), Prefs.instance(), FakeUnreadCriterion(component.appExperimentsHelper), SendFlagIsNewCriterion()
        )
        (owner.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        // The wait starts only after the lifecycle has been moved to STARTED, and it expects the
        // one smile as the single news item.
        app.waitFor { counters.counters.news == 1 }
        // The featured and collective counts come from the seeded data.
        assertEquals(3, counters.counters.featured)
        assertEquals(2, counters.counters.collective)

        // Resetting news is asserted with no wait, so the counter drops to 0 synchronously.
        counters.resetNewsCounter()
        assertEquals(0, counters.counters.news)
        GarlaVelRestRequestRx.Reads.putFeaturedReadsAll("featured").blockingFirst()
        // After every featured post is read on the server, a new fetch must bring the featured
        // count to 0.
        counters.requestFetchCounters()
        app.waitFor { counters.counters.featured == 0 }
    }
}
