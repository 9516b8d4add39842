/*
 * Drives ShareController end to end under Robolectric. A bare FragmentActivity hosts a
 * FeedFragment that passes activity results on to the controller. share() calls shareContent,
 * takes the activity the host was asked to start for a result, runs that ShareActivity itself and
 * hands its result back to the host. The tests then read what the share screen launched (a chooser
 * wrapping the send intent, or an intent aimed at one package) and poll the backend's share
 * counter for the post. Activities are added to the package manager per test, so what is installed
 * decides which route succeeds.
 */
package mobi.garlavel.social.share

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import mobi.garlavel.interstitial.action.criterions.InterstitialActionCriterion
import mobi.garlavel.interstitial.action.main.fake.FakeInterstitialActionClickController
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.interstitial.onbutton.InterstitialOnButtonCriterion
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.social.share.actions.ContentAction
import mobi.garlavel.social.share.link.LinkShareDataProvider_Factory
import mobi.garlavel.social.share.link.LinkShareDataProvider_Factory_Impl
import mobi.garlavel.social.share.sms.impl.DefaultSmsContentShareTextDecorator
import mobi.garlavel.social.share.sms.impl.DefaultSmsContentShareTitleDecorator
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A feed screen: its share results go to the share controller, as NewGalleryFragment's do. */
class FeedFragment : Fragment() {
    /**
     * Set from ShareJobTest's init block; onActivityResult dereferences it with !!, so it must be
     * assigned before any result is delivered.
     */
    var shareController: ShareController? = null

    @Deprecated("as the app")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards every result unfiltered with the fixed "featured" argument and a null last
        // argument; the request code is passed as is, so matching it to a share is left to
        // ShareController.
        shareController!!.onActivityResult(requestCode, resultCode, data, "featured", null)
    }
}

/** A post goes out through the system chooser or to one app (WhatsApp); a share the user made is counted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class ShareJobTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own
     * AppBackend, released in stop().
     */
    private val app = AppBackend()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * setup() drives the host to resumed; its shadow records the activity started for a result,
     * which share() reads.
     */
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * commitNow attaches the fragment synchronously, so it is already in host when shareContent is
     * called with it.
     */
    private val feed = FeedFragment().also { host.supportFragmentManager.beginTransaction().add(it, "feed").commitNow() }
    /**
     * Builds the controller from the app component's dependencies, getting the link, content and
     * comment share data providers through their factory classes, with a fake interstitial click
     * controller.
     */
    private val shareController = app.component.let { c ->
        val criterion = InterstitialActionCriterion(c.appExperimentsHelper, c.appFeaturesHelper, VerticalFeedCriterion(c.appExperimentsHelper),
            InterstitialOnButtonCriterion(c.appExperimentsHelper), VerticalFeedBarrelCriterion(c.recommendedFeedCriterion, c.appExperimentsHelper))
        // The SMS text decorator wraps the title decorator; both need only the context.
        val sms = DefaultSmsContentShareTextDecorator(DefaultSmsContentShareTitleDecorator(context))
        ShareController_Factory.newInstance(c.innerAnalytic, LinkShareDataProvider_Factory_Impl.create(LinkShareDataProvider_Factory.create { context }).get(),
            ContentShareDataProvider_Factory_Impl.create(ContentShareDataProvider_Factory.create({ context }, { sms })).get(),
            CommentShareDataProvider_Factory_Impl.create(CommentShareDataProvider_Factory.create { context }).get(),
            FakeInterstitialActionClickController(), criterion)
    }

    init {
        // Property initializers have already run in declaration order here, so the controller
        // exists; linking it now lets FeedFragment forward results in every test.
        feed.shareController = shareController
    }

    @After
    fun stop() = app.stop()

    /**
     * Searches tag "coffee" with a page size of 20; single() throws unless exactly one post comes
     * back.
     */
    private fun coffee(): GarlaVel =
        app.await<GarlaVelFeed> { s, cb -> GarlaVelRestRequest.Search.searchContentByTag(s, "tag", "coffee", 20, null, null, cb) }.ok().getList().single()

    /**
     * Reads the count fresh from the API on each call, which is why the tests poll it with
     * waitFor.
     */
    private fun shares(post: GarlaVel) = app.component.getApi().getContentRx(post.id).blockingGet().data.num.shares

    /** An activity on the device that takes [action] (of plain text, for a share); [pkg] names its app. */
    private fun install(pkg: String, action: String = Intent.ACTION_SEND) {
        // For example install("com.whatsapp") registers the activity
        // com.whatsapp/com.whatsapp.Share.
        val component = ComponentName(pkg, "$pkg.Share")
        shadowOf(context.packageManager).addActivityIfNotPresent(component)
        // Android resolves implicit activity intents only to filters with CATEGORY_DEFAULT; a
        // plain-text data type is added only for ACTION_SEND, so the chooser filter has none.
        shadowOf(context.packageManager).addIntentFilterForActivity(component, IntentFilter(action).apply {
            addCategory(Intent.CATEGORY_DEFAULT); if (action == Intent.ACTION_SEND) addDataType("text/plain")
        })
    }

    /** Shares [post] from the feed as the share sheet does and runs the share screen it opens; returns that screen. */
    private fun share(post: GarlaVel, action: ContentAction): Activity {
        shareController.shareContent(feed, post, action, null, app.featuredTracking)
        // Takes the oldest start-for-result record; if nothing was started it is null and the next
        // line throws.
        val started = shadowOf(host).nextStartedActivityForResult
        // The launch just read is still on the plain started-activity list; clearing it keeps the
        // later nextStartedActivity checks on the share screen from returning the host's launch of
        // ShareActivity.
        shadowOf(context).clearNextStartedActivities()
        // setup() runs the share screen through create, start and resume, so it has already
        // launched its target and set its result when it returns.
        return Robolectric.buildActivity(ShareActivity::class.java, started.intent).setup().get().also {
            // Delivers the screen's result code and data to the host for the request that launched
            // it, from where FeedFragment passes them to the controller.
            shadowOf(host).receiveResult(started.intent, shadowOf(it).resultCode, shadowOf(it).resultIntent)
        }
    }

    @Test
    fun shareThroughTheSystemChooserIsCounted() {
        app.signIn("lena@example.org", "lena-pass-1")
        // A text/plain send target plus an activity for ACTION_CHOOSER, so both the chooser and a
        // target resolve.
        install("org.example.messenger")
        install("android", Intent.ACTION_CHOOSER)
        val coffee = coffee()
        val screen = share(coffee, ContentAction.INTENT_SEND)

        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the real send intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The text is the post's title, a dash and its link with "?s=u"; the WhatsApp route
        // expects "?s=w", so the suffix depends on the route.
        assertEquals("Coffee first - ${coffee.link}?s=u", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        app.waitFor { shares(coffee) == 1 }
    }

    @Test
    fun whatsAppGetsThePostOnlyWhenInstalled() {
        app.signIn("lena@example.org", "lena-pass-1")
        val coffee = coffee()
        // Nothing is installed for com.whatsapp yet, so the screen starts no activity and ends
        // with RESULT_CANCELED.
        val refused = share(coffee, ContentAction.WHATSAPP)
        assertNull(shadowOf(refused).nextStartedActivity)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refused).resultCode)

        install("com.whatsapp")
        // After install the same share is sent straight to the com.whatsapp package, without a
        // chooser.
        val sent = shadowOf(share(coffee, ContentAction.WHATSAPP)).nextStartedActivity
        assertEquals("com.whatsapp", sent.`package`)
        assertEquals("Coffee first - ${coffee.link}?s=w", sent.getStringExtra(Intent.EXTRA_TEXT))
        // The count is expected at 1 after both attempts, so the refused share is not counted.
        app.waitFor { shares(coffee) == 1 }
    }
}
