package mobi.garlavel.gallery_new

import mobi.garlavel.rest.content.Explore
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.content.RepublishersFeed
import mobi.garlavel.rest.content.SmilersFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs 5, 6, 7, 8, 11 and 12: the feeds, one post and the actions on a post, through the app's REST facades. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class FeedsJobTest {

    private val app = AppBackend()

    @After
    fun stop() = app.stop()

    private fun titles(answer: AppBackend.Answer<GarlaVelFeed>) = answer.ok().getList().map { it.title }

    private fun featured() = app.await<GarlaVelFeed> { s, cb -> GarlaVelRestRequest.Feeds.getFeatured(s, "featured", 20, null, "featured", null, null, false, cb) }

    private fun post(title: String) = app.await<GarlaVelFeed> { s, cb -> GarlaVelRestRequest.Search.searchContentByTag(s, "tag", tagOf(title), 20, null, null, cb) }
        .ok().getList().first { it.title == title }

    private fun tagOf(title: String) = mapOf("Monday again" to "work", "Coffee first" to "coffee", "My cat at 3 am" to "cats", "When the build is green" to "code")[title]!!

    /** Job 5: the Featured feed holds the featured posts; the next issue is due within the issue interval. */
    @Test
    fun featuredFeedAndNextIssueTime() {
        assertEquals(setOf("When the build is green", "Coffee first", "Cat versus cucumber"), titles(featured()).toSet())
        val next = GarlaVelRestRequest.Issues.getNextIssueTimeSync().blockingFirst().data.timeSec
        val now = System.currentTimeMillis() / 1000
        assertTrue("next issue at $next, now $now", next > now && next <= now + 4 * 3600)
    }

    /** Jobs 6 and 7: Collective by tags, Subscriptions after subscribing, Recommended without what was marked read. */
    @Test
    fun collectiveSubscriptionsAndRecommendedFeeds() {
        val collective = app.await<GarlaVelFeed> { s, cb -> GarlaVelRestRequest.Feeds.getCollective(s, "collective", 20, null, "collective", "monday", cb) }
        assertEquals(listOf("Monday again"), titles(collective))

        app.signIn("lena@example.org", "lena-pass-1")
        val kai = post("When the build is green").creator.id
        GarlaVelRestRequestRx.Users.subscribeUserRx(kai, "profile").blockingFirst()
        val home = app.await<GarlaVelFeed> { s, cb -> GarlaVelRestRequest.Timelines.getSubscriptions(s, "subs", 20, null, null, cb) }
        assertEquals(listOf("When the build is green"), titles(home))

        GarlaVelRestRequestRx.Reads.putFeaturedReadsAll("featured").blockingFirst()
        val recommended = app.await<GarlaVelFeed> { s, cb -> GarlaVelRestRequest.Feeds.getRecommended(s, "recommended", 20, null, "recommended", null, cb) }
        assertEquals(setOf("Monday again", "My cat at 3 am"), titles(recommended).toSet())
    }

    /** Jobs 7 and 11: smile, unsmile and republish change the counters and the lists of who did it. */
    @Test
    fun smileUnsmileRepublishAndWhoDidIt() {
        val me = app.signIn("lena@example.org", "lena-pass-1")
        val coffee = post("Coffee first").id
        assertEquals(1, GarlaVelRestRequestRx.Content.putSmile(coffee, "featured", null).blockingFirst().data.numSmiles)
        val unsmiled = GarlaVelRestRequestRx.Content.putUnsmile(coffee, "featured", null).blockingFirst().data
        assertEquals(listOf(0, 1), listOf(unsmiled.numSmiles, unsmiled.numUnsmiles))
        GarlaVelRestRequestRx.Content.putSmile(coffee, "featured", null).blockingFirst()
        assertEquals(1, GarlaVelRestRequestRx.Content.republishContent(coffee, "featured", null).blockingFirst().data.numRepublished)

        val smilers = app.await<SmilersFeed> { s, cb -> GarlaVelRestRequest.Content.getSmilers(s, "smilers", coffee, 20, null, null, cb) }
        assertEquals(listOf(me), smilers.ok().users.items.map { it.id })
        val republishers = app.await<RepublishersFeed> { s, cb -> GarlaVelRestRequest.Content.getRepublishers(s, "republishers", coffee, 20, null, null, cb) }
        assertEquals(listOf(me), republishers.ok().users.items.map { it.id })
        assertEquals(0, GarlaVelRestRequestRx.Content.deleteSmile(coffee, "featured", null).blockingFirst().data.numSmiles)
    }

    /** Job 7: a pinned post leads its author's timeline; another's post can't be pinned. */
    @Test
    fun pinMyPost() {
        val me = app.signIn("lena@example.org", "lena-pass-1")
        val cat = post("My cat at 3 am").id
        GarlaVelRestRequestRx.Content.putPin(cat).blockingFirst()
        val mine = app.await<GarlaVelFeed> { s, cb -> GarlaVelRestRequest.Timelines.getUser(s, "profile", me, 20, null, null, emptyMap(), cb) }
        assertEquals(cat, mine.ok().getList().first().id)
        assertTrue(runCatching { GarlaVelRestRequestRx.Content.putPin(post("Coffee first").id).blockingFirst() }.isFailure)
    }

    /** Jobs 8 and 12: a tag's feed and its channel, one post by id, and an unknown post. */
    @Test
    fun onePostAndTagFeed() {
        val cats = app.await<GarlaVelFeed> { s, cb -> GarlaVelRestRequest.Search.searchContentByTag(s, "tag", "cats", 20, null, null, cb) }
        assertEquals(setOf("My cat at 3 am", "Cat versus cucumber"), titles(cats).toSet())
        val channels = app.await<Explore> { s, cb -> GarlaVelRestRequest.Channels.getChannels(s, "channels", cb) }.ok().channels
        val catsChannel = channels.single { it.name == "cats" }
        assertEquals(2L, catsChannel.itemsCount)
        val channel = app.await<GarlaVelFeed> { s, cb -> GarlaVelRestRequest.Channels.getChannelById(s, "channel", catsChannel.id, 20, null, null, cb) }
        assertEquals(titles(cats).toSet(), titles(channel).toSet())
        val id = cats.ok().getList().first().id
        assertEquals(id, GarlaVelRestRequestRx.Content.getContentRx(id).blockingGet().data.id)
        val missing = app.await<mobi.garlavel.rest.content.GarlaVel> { s, cb -> GarlaVelRestRequest.Content.getContent(s, "mono", "c999", cb) }
        assertEquals(404, missing.status)
    }
}
