/*
 * Robolectric test that wires a UISessionManager by hand to a lifecycle the test moves itself. It
 * uses the graph's on-start ad manager, a real extra-elements repository behind a recording proxy,
 * and a fresh user UI session storage. Each background is a stop, a shadow-clock advance and a
 * start. The checks read the proxy's recorded requests, the ad manager's expiry flag and the
 * storage's popup flag.
 */
package mobi.garlavel.app.session

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.lang.reflect.Proxy
import java.time.Duration
import mobi.garlavel.common.mobi.garlavel.extraElements.supported.SupportedExtraElementsProvider
import mobi.garlavel.data.entity_new.mapper.CommentMapper
import mobi.garlavel.extraElements.session.ElementsUISessionDataManager
import mobi.garlavel.extraElements.session.ExtraElementsRepository
import mobi.garlavel.extraElements.session.RealExtraElementsRepository
import mobi.garlavel.interstitial.separatedActivity.warmmanager.FakeAdOnStartCooldownManager
import mobi.garlavel.messenger2.cache.injection.MessengerDatabaseModule
import mobi.garlavel.terms.model.UserUISessionDataManager
import mobi.garlavel.terms.model.UserUISessionStorage
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

/**
 * The UI session over the app's foreground: the UISessionManager on the process
 * lifecycle, with the graph's AdOnStartManager and the feed's extra elements session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class UISessionJobTest {

    private val app = AppBackend()

    @After
    fun stop() = app.stop()

    /**
     * A short background keeps the session (a removed extra element stays away, no on-start ad);
     * more than 5 minutes expires it: the removed element is asked for again, the on-start
     * interstitial is due again and the session's popup facts (a shown session-based popup) are gone.
     */
    @Test
    fun longBackgroundResetsTheSession() {
        val daos = app.component.databaseProvider
        // The chat dao comes from a messenger database built directly from the module for the test
        // application, not from the graph's database provider.
        val chats = MessengerDatabaseModule().let { it.provideChatEntityDao(it.provideMessengerDatabase(RuntimeEnvironment.getApplication())) }
        val real = RealExtraElementsRepository(daos.getExtraElementDao(), chats, CommentMapper(app.component.getGson()), daos.getCommentCacheEntityDao())
        val asked = ArrayList<List<*>>()
        // Forwards every call to the real repository and records the type list of each
        // loadExtraElements call, which is how the test sees what the session asks for. args is
        // null for methods without parameters, hence orEmpty.
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ExtraElementsRepository::class.java)) { _, method, args ->
            if (method.name == "loadExtraElements") asked += args[0] as List<*>
            method.invoke(real, *args.orEmpty())
        } as ExtraElementsRepository
        val elements = ElementsUISessionDataManager({ repository }, object : SupportedExtraElementsProvider {
            override fun provideSupportedTypes() = listOf("email_confirmation", "upload_content")
        })
        val adOnStart = app.component.getAdmobOnStartManager()
        val storage = UserUISessionStorage()
        val user = UserUISessionDataManager(storage)
        // A LifecycleRegistry the test moves by hand, so foreground and background happen only
        // when the test says.
        val process = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        UISessionManager(process.lifecycle, app.sessionManager(), UISessionDataManagersProvider(elements, storage, { adOnStart }, user),
            FakeAdOnStartCooldownManager()).start()
        // Only the clock advance between ON_STOP and ON_START differs between the two backgrounds
        // below.
        fun background(duration: Duration) {
            process.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            ShadowSystemClock.advanceBy(duration)
            process.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
        }

        // The first ON_START opens the session, which asks for both supported types; that is the
        // first entry of asked.
        process.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
        elements.removeElement("upload_content")
        user.onSessionBasedPopupShown()
        // Exactly five minutes keeps the session, so the next request leaves out the removed type
        // and both flags stay.
        background(Duration.ofMinutes(5))
        assertEquals(listOf(listOf("email_confirmation", "upload_content"), listOf("email_confirmation")), asked)
        assertEquals(false, adOnStart.isSessionExpired)
        assertEquals(true, storage.get("session_based_popup.shown", false))
        // One millisecond more expires it: both types are asked for again, the on-start ad is due
        // and the popup flag reads false.
        background(Duration.ofMinutes(5).plusMillis(1))
        assertEquals(listOf("email_confirmation", "upload_content"), asked.last())
        assertEquals(true, adOnStart.isSessionExpired)
        assertEquals(false, storage.get("session_based_popup.shown", false))
    }
}
