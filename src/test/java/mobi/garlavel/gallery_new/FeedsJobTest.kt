/*
 * Checks the feeds and post actions against AppBackend through the app's REST facades, their Rx
 * variants and the repositories and interactors built on them. Most tests fetch a feed with
 * app.await and compare titles or ids. Some sign in first, because the subscription, smile, pin,
 * comment and registration steps act for a user. Helpers find a post by title through its tag's
 * feed and build the extra-elements repository on the app's databases. The read-marking test feeds
 * a proxy gallery into ContentIdsSendingManager and follows its storage until it empties.
 */
package mobi.garlavel.gallery_new

import android.os.Bundle
import android.widget.CheckBox
import java.lang.reflect.Proxy
import mobi.garlavel.app.UpdateRiskModeController.Action
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl
import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository
import mobi.garlavel.data.entity_new.mapper.CommentMapper
import mobi.garlavel.extraElements.session.RealExtraElementsRepository
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate
import mobi.garlavel.gallery.items.elements.viewed.ViewedElementsRepository
import mobi.garlavel.gallery.items.elements.viewed.ViewedElementsViewModel
import mobi.garlavel.gallery.unreadprogress.backend.ContentIdsSender
import mobi.garlavel.gallery.unreadprogress.backend.ContentIdsSendingManager
import mobi.garlavel.gallery.unreadprogress.repository.UnsentIdsStorage
import mobi.garlavel.gallery_new.bottom.interactors.PutSmileInteractions
import mobi.garlavel.gallery_new.bottom.interactors.PutUnsmileInteractions
import mobi.garlavel.gallery_new.bottom.interactors.SmileCounterRequestParams
import mobi.garlavel.messenger2.cache.injection.MessengerDatabaseModule
import mobi.garlavel.prefer.model.AppPreferencesHolder
import mobi.garlavel.prefer.repository.AppPreferencesRepository
import mobi.garlavel.rest.content.CommentResponse
import mobi.garlavel.rest.content.Explore
import mobi.garlavel.rest.content.SmilesCounter
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.content.RepublishersFeed
import mobi.garlavel.rest.content.SmilersFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.validation.RemoteSocialValueValidator
import mobi.garlavel.social.auth.register.email.EmailRegisterInteractor
import mobi.garlavel.social.share.actions.pin.PutPinInteractions
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The feeds (with their extra elements, skips and the chosen interests), one post and the actions on a post, through the app's REST facades. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class FeedsJobTest {

    private val app = AppBackend()
    /**
     * One tracking object is shared by the read-marking and smile tests for the feed they report
     * against.
     */
    private val tracking = app.featuredTracking

    @After
    fun stop() = app.stop()

    /**
     * Gives a feed answer's post titles in the feed's order; callers that ignore the order compare
     * them as sets.
     */
    private fun titles(answer: AppBackend.Answer<GarlaVelFeed>) = answer.ok().getList().map { it.title }

    /**
     * Asks for the Featured feed, at most 20 posts.
     */
    private fun featured() = app.await<GarlaVelFeed> { s, cb -> GarlaVelRestRequest.Feeds.getFeatured(s, "featured", 20, null, "featured", null, null, false, cb) }

    /**
     * Finds a post through its tag's feed. first throws if no post in that feed has the title.
     */
    private fun post(title: String) = app.await<GarlaVelFeed> { s, cb -> GarlaVelRestRequest.Search.searchContentByTag(s, "tag", tagOf(title), 20, null, null, cb) }
        .ok().getList().first { it.title == title }

    /**
     * Only the four titles listed have a tag here; any other title, such as "Cat versus cucumber",
     * makes the !! throw.
     */
    private fun tagOf(title: String) = mapOf("Monday again" to "work", "Coffee first" to "coffee", "My cat at 3 am" to "cats", "When the build is green" to "code")[title]!!

    /** The Featured feed holds the featured posts (its next-issue timer: IssueTimeControllerTest). */
    @Test
    fun featuredFeed() {
        // Compared as a set, so the feed's order does not matter.
        assertEquals(setOf("When the build is green", "Coffee first", "Cat versus cucumber"), titles(featured()).toSet())
    }

    /** Collective by tags, Subscriptions after subscribing. */
    @Test
    fun collectiveSubscriptionsAndRecommendedFeeds() {
        // The Collective feed filtered by the tag "monday" holds only "Monday again".
        val collective = app.await<GarlaVelFeed> { s, cb -> GarlaVelRestRequest.Feeds.getCollective(s, "collective", 20, null, "collective", "monday", cb) }
        assertEquals(listOf("Monday again"), titles(collective))

        app.signIn("lena@example.org", "lena-pass-1")
        // The post's creator is the account to subscribe to, so the Subscriptions feed must then
        // hold exactly that creator's post.
        val kai = post("When the build is green").creator.id
        GarlaVelRestRequestRx.Users.subscribeUserRx(kai, "profile").blockingFirst()
        val home = app.await<GarlaVelFeed> { s, cb -> GarlaVelRestRequest.Timelines.getSubscriptions(s, "subs", 20, null, null, cb) }
        assertEquals(listOf("When the build is green"), titles(home))
    }

    /** The posts a gallery swipes past are reported read in full batches, the rest when it closes; Recommended then leaves them out. */
    @Test
    fun swipedPostsAreMarkedRead() {
        app.signIn("lena@example.org", "lena-pass-1")
        // The ids keep the feed's order, so positions in the proxy gallery map to Featured posts.
        val ids = featured().ok().getList().map { it.id }
        // The proxy answers only getContentIdByPosition, with the id at that position or null past
        // the end; any other method returns null.
        val gallery = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AdapterItemDelegate::class.java)) { _, method, args ->
            if (method.name == "getContentIdByPosition") ids.getOrNull(args[0] as Int) else null
        } as AdapterItemDelegate
        val storage = UnsentIdsStorage(Prefs.instance())
        // The manager and the sender share one storage, so the test can watch what is still
        // unsent.
        val manager = ContentIdsSendingManager(gallery, tracking, storage, ContentIdsSender(storage))
        manager.onSwiped(0, 2)
        manager.onSwiped(2, 1)
        // After these two swipes, the first two ids wait under the "featured" key, because they
        // are fewer than a batch and nothing is sent yet.
        assertEquals("less than a batch waits", mapOf("featured" to ids.take(2).toSet()), storage.getAll())

        // Detaching sends what is left.
        manager.detach()
        // Sending happens off this thread, so this polls up to 200 times 10 ms, about two seconds,
        // and stops sleeping once the storage is empty.
        repeat(200) { if (storage.getAll().isNotEmpty()) Thread.sleep(10) }
        assertEquals(emptyMap<String, Set<String>>(), storage.getAll())
        val recommended = app.await<GarlaVelFeed> { s, cb -> GarlaVelRestRequest.Feeds.getRecommended(s, "recommended", 20, null, "recommended", null, cb) }
        // The two posts reported read drop out of Recommended's five, leaving 5 - 2 = 3.
        assertEquals(5 - 2, recommended.ok().getList().size)
        assertTrue(recommended.ok().getList().none { it.id in ids.take(2) })
    }

    /** The bottom panel's smile and unsmile write the counters into the post; who smiled and republished. */
    @Test
    fun smileUnsmileRepublishAndWhoDidIt() {
        val gson = app.component.getGson()
        // isSmiled is set locally to check that a refused smile clears it.
        val coffee = post("Coffee first").also { it.isSmiled = true }
        // Signed out, the smile is refused: the result carries an error.
        assertTrue(PutSmileInteractions(gson, tracking).execute(SmileCounterRequestParams(coffee, "featured")).blockingFirst().hasError())
        assertFalse("a refused smile (signed out) is taken back", coffee.isSmiled)

        val me = app.signIn("lena@example.org", "lena-pass-1")
        // Signed in, an unsmile gives counters 0 smiles and 1 unsmile. The smile on the next line
        // turns them into 1 and 0, so each action takes back the other.
        assertTrue(PutUnsmileInteractions(gson, tracking).execute(SmileCounterRequestParams(coffee, "featured")).blockingFirst().hasData())
        assertEquals(listOf(0, 1), listOf(coffee.num.smiles, coffee.num.unsmiles))
        PutSmileInteractions(gson, tracking).execute(SmileCounterRequestParams(coffee, "featured")).blockingFirst()
        assertEquals(listOf(1, 0), listOf(coffee.num.smiles, coffee.num.unsmiles))
        // The republish puts this user among the republishers read below.
        GarlaVelRestRequestRx.Content.republishContent(coffee.id, "featured", null).blockingFirst()

        val smilers = app.await<SmilersFeed> { s, cb -> GarlaVelRestRequest.Content.getSmilers(s, "smilers", coffee.id, 20, null, null, cb) }
        // me is the user id signIn returned, so both lists must hold only this user.
        assertEquals(listOf(me), smilers.ok().users.items.map { it.id })
        val republishers = app.await<RepublishersFeed> { s, cb -> GarlaVelRestRequest.Content.getRepublishers(s, "republishers", coffee.id, 20, null, null, cb) }
        assertEquals(listOf(me), republishers.ok().users.items.map { it.id })
    }

    /** A post pinned from the share sheet leads its author's timeline (a refused pin: PostActionsJobTest). */
    @Test
    fun pinMyPost() {
        val me = app.signIn("lena@example.org", "lena-pass-1")
        val cat = post("My cat at 3 am")
        // The repository uses the app's own JSON entity DAO and Gson.
        val repository = GarlaVelContentRepository(app.component.databaseProvider.getGarlaVelJsonEntityDao(), app.component.getGson())
        assertTrue(PutPinInteractions(repository, app.component.getGson()).execute(cat).blockingFirst().hasData())
        val mine = app.await<GarlaVelFeed> { s, cb -> GarlaVelRestRequest.Timelines.getUser(s, "profile", me, 20, null, null, emptyMap(), cb) }
        // The pinned post leads the signed-in user's own timeline.
        assertEquals(cat.id, mine.ok().getList().first().id)
    }

    /** A tag's feed and its channel, one post by id, and an unknown post. */
    @Test
    fun onePostAndTagFeed() {
        val cats = app.await<GarlaVelFeed> { s, cb -> GarlaVelRestRequest.Search.searchContentByTag(s, "tag", "cats", 20, null, null, cb) }
        // The tag "cats" holds two posts, so the cats channel below must count 2 and list the same
        // titles.
        assertEquals(setOf("My cat at 3 am", "Cat versus cucumber"), titles(cats).toSet())
        val channels = app.await<Explore> { s, cb -> GarlaVelRestRequest.Channels.getChannels(s, "channels", cb) }.ok().channels
        val catsChannel = channels.single { it.name == "cats" }
        assertEquals(2L, catsChannel.itemsCount)
        val channel = app.await<GarlaVelFeed> { s, cb -> GarlaVelRestRequest.Channels.getChannelById(s, "channel", catsChannel.id, 20, null, null, cb) }
        assertEquals(titles(cats).toSet(), titles(channel).toSet())
        val id = cats.ok().getList().first().id
        // The Rx single-post call returns the same id the tag feed gave.
        assertEquals(id, GarlaVelRestRequestRx.Content.getContentRx(id).blockingGet().data.id)
        // The id "c999" names no post, so the answer's status is 404.
        val missing = app.await<mobi.garlavel.rest.content.GarlaVel> { s, cb -> GarlaVelRestRequest.Content.getContent(s, "mono", "c999", cb) }
        assertEquals(404, missing.status)
    }

    /** The offered interests are the posts' tags; the chosen ones lead Recommended. */
    @Test
    fun chosenInterestsLeadRecommended() {
        val preferences = AppPreferencesRepository()
        val offered = preferences.fetchAppPreferences().blockingGet().preferences
        // The offered interests are the tags of the posts, so the ids form this set of five.
        assertEquals(setOf("work", "monday", "code", "cats", "coffee"), offered.map { it.id }.toSet())
        // Only "cats" is kept as the chosen interest.
        preferences.applyAppPreferences(AppPreferencesHolder(offered.filter { it.id == "cats" })).blockingAwait()
        val recommended = app.await<GarlaVelFeed> { s, cb -> GarlaVelRestRequest.Feeds.getRecommended(s, "recommended", 20, null, "recommended", null, cb) }
        // Only the first two titles are checked: they must be the two cat posts, whatever follows
        // them.
        assertEquals(setOf("My cat at 3 am", "Cat versus cucumber"), titles(recommended).take(2).toSet())
    }

    /** Quick skips and dislikes add up until the server asks the gallery to reset its feed (UpdateRiskModeController's request). */
    @Test
    fun skipsAndDislikesResetTheFeed() {
        val repository = GarlaVelContentRepository(app.component.databaseProvider.getGarlaVelJsonEntityDao(), app.component.getGson())
        val id = post("Coffee first").id
        // Each call reports the action on the same post and returns whether the answer asks the
        // gallery to reset its feed.
        fun reset(action: Action) = repository.getInfoSkippedContent(id, action.value).blockingGet().data.isNeedToResetFeed()
        // The list runs the calls in order SKIP, DISLIKE, SKIP. The reset is asked for at the
        // dislike, and the skip after it does not ask again.
        assertEquals(listOf(false, true, false), listOf(reset(Action.SKIP), reset(Action.DISLIKE), reset(Action.SKIP)))
    }

    /** The feed's extra elements as the gallery's session loads and keeps them, on the app's own databases. */
    private fun extraElements(): RealExtraElementsRepository {
        val daos = app.component.databaseProvider
        // The chat DAO comes from a new MessengerDatabaseModule over the application's messenger
        // database; the other DAOs come from the component's database provider.
        val chats = MessengerDatabaseModule().let { it.provideChatEntityDao(it.provideMessengerDatabase(RuntimeEnvironment.getApplication())) }
        return RealExtraElementsRepository(daos.getExtraElementDao(), chats, CommentMapper(app.component.getGson()), daos.getCommentCacheEntityDao())
    }

    /** Feed elements: a smiled comment trends; the session keeps the element and reads it back with its comment. */
    @Test
    fun smiledCommentTrendsInTheFeed() {
        val coffee = post("Coffee first").id
        app.signIn("lena@example.org", "lena-pass-1")
        // Lena adds the comment and Kai, signed in next, smiles it, so a second account's smile
        // makes it trend.
        val comment = app.await<CommentResponse> { s, cb -> GarlaVelRestRequest.Comments.addComment(s, "add", coffee, "Decaf is fine", null, null, "comments", null, cb) }.ok().comment
        app.signIn("kai@example.org", "kai-pass-1")
        app.await<SmilesCounter> { s, cb -> GarlaVelRestRequest.Comments.smileComment(s, "smile", coffee, comment.id, cb) }.ok()
        val elements = extraElements()
        // The loaded elements are written into the session's store, and query then reads them back
        // by type with their comments.
        elements.insert(elements.loadExtraElements(listOf("trending_comments")).blockingFirst())
        assertEquals(listOf("Decaf is fine"), elements.query("trending_comments")!!.comments!!.map { it.text })
    }

    /** Feed elements: a new account is asked to confirm its e-mail until the ask is marked seen. */
    @Test
    fun emailConfirmationElementUntilSeen() {
        val elements = extraElements()
        // types loads both element types again on each call and keeps only their type names, in
        // the order returned.
        fun types() = elements.loadExtraElements(listOf("email_confirmation", "upload_content")).blockingFirst().map { it.type }
        // Registers a new account, Mia, by e-mail; it is signed in on the next line before the
        // elements are asked for.
        EmailRegisterInteractor(app.sessionManager(), RemoteSocialValueValidator(), GarlaVelRestRequestRx.Users::checkNick, GarlaVelRestRequestRx.Users::checkMail)
            .performRegister(AuthInfo(AuthSystem.EMAIL).also { it.nick = "mia"; it.email = "mia@example.org"; it.password = "mia-pass-1" }, false).blockingFirst()
        app.signIn("mia@example.org", "mia-pass-1")
        assertEquals(listOf("email_confirmation", "upload_content"), types())
        // Marks the confirmation element as viewed.
        ViewedElementsViewModel(ViewedElementsRepository()).putViewedElement("email_confirmation")
        // Polls, because the viewed mark is applied asynchronously; afterwards only the upload
        // element is left.
        app.waitFor { types() == listOf("upload_content") }
    }

    /** Feed elements: the view state an element saved comes back when the user returns to a screen that went to the background and was not recreated. */
    @Test
    fun elementStateSurvivesTheBackground() {
        // onCreate(null) starts the holder as for a fragment created without saved state.
        val holder = FragmentViewStatesHolderImpl().apply { onCreate(null) }
        val context = RuntimeEnvironment.getApplication()
        // The state is saved under the key "list" for the view with id 7.
        holder.saveState("list", CheckBox(context).apply { id = 7; isChecked = true })
        holder.onSaveInstanceState(Bundle())
        val rebound = CheckBox(context).apply { id = 7 }
        // A new CheckBox with the same id 7 gets the saved state, so the state follows the key and
        // the view id, not the view object. The unchecked new box comes back checked.
        holder.restoreState("list", rebound)
        assertTrue(rebound.isChecked)
    }
}
